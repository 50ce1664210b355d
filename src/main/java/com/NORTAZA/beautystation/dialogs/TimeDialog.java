/*
 * Lists reservation times in a scrolling dialog and returns the tapped one through a TimeLisner.
 * Each incoming string is wrapped in a NavigationModel in disList, which backs a RecyclerAdapter;
 * when there are no times, an error view replaces the list. Each row's text is parsed with an
 * English "hh:mma" pattern and written back with the same pattern in the app's language. Odd rows
 * are shaded grey and even rows white. A tap passes the shown text and the row position to the
 * listener and closes the dialog.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.models.NavigationModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.viewHolders.TimeViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeDialog extends Dialog {
    /**
     * Both use the "hh:mma" pattern: the server one, with an English locale, parses incoming
     * times, and the display one, with the app's locale, renders them. The output therefore
     * differs from the input only where the locale changes it, such as the AM/PM marker.
     */
    SimpleDateFormat serverTimeFormat, displayTimeFormat;
    RecyclerView recyclerView;
    TextView error;
    private TimeLisner timeLisner;
    /**
     * One entry per available time, in the same order as availableTimes.
     */
    public List<NavigationModel> disList = new ArrayList<>();


    /**
     * availableTimes must not be null, because its size() is called; the size decides between the
     * list and the error view.
     */
    public TimeDialog(final Activity context, List<String> availableTimes, TimeLisner timeLisner) {
        super(context);
        setContentView(R.layout.timedialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.timeLisner = timeLisner;
        // For example, "09:30AM" parses to 9:30 in the morning under this English pattern.
        serverTimeFormat = new SimpleDateFormat("hh:mma", new Locale("en"));
        System.out.println(new Locale(LanguageManager.getLanguage(getContext())) + "ppppp");
        displayTimeFormat = new SimpleDateFormat("hh:mma", new Locale(LanguageManager.getLanguage(getContext())));

        error = findViewById(R.id.error);
        recyclerView = findViewById(R.id.recycler);

        // A default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplication());
        recyclerView.setLayoutManager(layoutManager);


        // With no times, only the error view is shown and the recycler never gets an adapter.
        if (availableTimes.size() == 0) {
            error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            for (int i = 0; i < availableTimes.size(); i++) {

                NavigationModel dis = new NavigationModel(availableTimes.get(i));

                disList.add(dis);


            }


            recyclerView.setAdapter(new RecyclerAdapter(disList, R.layout.navigationrow, TimeViewHolder.class, new RecyclerAdapter.AdapterInterface<NavigationModel, TimeViewHolder>() {
                @Override
                public void fillData(final NavigationModel Model, final TimeViewHolder viewHolder) {
                    viewHolder.gettimeTextView().setTextColor(getContext().getResources().getColor((R.color.colorPrimary)));
                    viewHolder.gettimeTextView().setTextSize(18f);
                    viewHolder.gettimeTextView().setGravity(Gravity.CENTER);

                    // getAdapterPosition is zero-based, so the first, third and fifth rows are
                    // white and the second and fourth are grey.
                    if (viewHolder.getAdapterPosition() % 2 != 0) {
                        viewHolder.gettimeLinearLayout().setBackgroundColor(context.getResources().getColor(R.color.colorGreyLight));
                    } else {
                        viewHolder.gettimeLinearLayout().setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                    }

                    // If parsing fails, the stack trace is printed and setText is skipped, so the
                    // row keeps whatever text it already held.
                    try {
                        viewHolder.gettimeTextView().setText(displayTimeFormat.format(serverTimeFormat.parse(Model.getText())));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    viewHolder.gettimeTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener receives the displayed, localized text rather than the
                            // original string. The position matches the index in availableTimes
                            // because disList keeps that order.
                            timeLisner.ontimechange(viewHolder.gettimeTextView().getText() + "", viewHolder.getAdapterPosition());
                            dismiss();
                        }
                    });

                }
            }));


        }

    }


    /**
     * Receives the tapped time and its zero-based row position before the dialog is dismissed.
     */
    public interface TimeLisner {
        void ontimechange(String time, int position);

    }


}
