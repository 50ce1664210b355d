/*
 * Shows a date picker whose chosen day is passed to a DateLisiner before the dialog closes. The
 * constructor inflates the layout, stretches the window to full width over a transparent
 * background, and wires the two buttons. OK turns the picker's day, month and year into a Date
 * through getDateFromDatePicker. getAllAvailableReservation is a separate path: it asks APIManager
 * for one salon and service's reservation times on a date, gathers the returned times, then
 * reports that same date to the same listener and closes.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.models.AvailableReservationModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DateTimeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateDialog extends Dialog
{
    private Button cancelButton, okButton;
    private DatePicker datePicker;

    /**
     * Set once in the constructor and shared by the OK button and the reservation lookup's success
     * callback.
     */
    private DateLisiner dateListener;
    private SimpleDateFormat formatter;

    public DateDialog(final Activity activity, int salonId, int serviceId, DateLisiner dateListener, int year)
    {
        super(activity);
        setContentView(R.layout.datedialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.dateListener = dateListener;
        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        datePicker = findViewById(R.id.reservation_step_1_datePicker);
        // Past days cannot be chosen because the lower bound is the current moment, moved back by
        // one second.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener runs before dismiss, so it runs while the dialog is still showing.
                dateListener.ondatechange(getDateFromDatePicker(datePicker));
                dismiss();

            }
        });
    }


    // fetches the available reservation times for the date, then reports the date
    public void getAllAvailableReservation(Activity activity , final Date date, int salonId, int serviceId) {
        APIManager.getAvailableReservation(activity, salonId, serviceId, DateTimeManager.formatToServer(date), new APIManager.ResponseListener<AvailableReservationModel>() {
            @Override
            public void done(AvailableReservationModel availableReservationModel) {
                // Holds each result's reservation time in the order the server returned it, and
                // stays empty when the result list is empty.
                List<String> allTimes = new ArrayList<>();
                if (availableReservationModel.getResult().size() != 0) {
                    List<AvailableReservationModel.ResultEntity> result = availableReservationModel.getResult();
                    for (int i = 0; i < availableReservationModel.getResult().size(); i++) {
                        allTimes.add(result.get(i).getReservationTime());
                    }
                    System.out.println(allTimes +"ppppp");
                }

                // The listener gets the queried date rather than the collected times, and it is
                // called whether or not any times came back.
                dateListener.ondatechange(date);
                dismiss();
            }


            @Override
            public void failed(boolean isConnectionError) {
            }
        });

    }

    /**
     * DatePicker's month is already zero-based, as Calendar.set expects, so month index 2 with day
     * 15 goes in as set(year, 2, 15) with no adjustment. Calendar.getInstance starts from the
     * current time, so the hour, minute, second and millisecond of the result are those of the
     * call, not midnight.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }


    /**
     * Called from the OK button and from the reservation lookup's success path, in both cases just
     * before the dialog is dismissed.
     */
    public interface DateLisiner
    {
        void ondatechange(Date reservationDate);
    }


}
