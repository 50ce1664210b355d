/*
 * Collects a star rating for a salon and submits it for the logged-in user. The constructor stores
 * the activity, salon ID and listener, and tints the rating bar's filled stars with the accent
 * colour. It also wires OK to accept only a rating of at least one whole star. addSalonRating
 * sends the rating through APIManager with the user ID from LogInManager. On success it passes the
 * salon's new average and rating count to the RateListener and closes the dialog.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.models.AddSalonRatingModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LogInManager;

public class RatingDialog extends Dialog
{
    /**
     * Kept so that addSalonRating can read the user ID and make the API call outside the
     * constructor.
     */
    private Activity activity;

    private int salonID;
    private RateListener rateListener;

    public RatingDialog(Activity activity, int salonID, RateListener rateListener)
    {
        super(activity);
        this.activity = activity;
        this.salonID = salonID;
        this.rateListener = rateListener;

        setContentView(R.layout.dialog_rate);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final RatingBar ratingBar = findViewById(R.id.dialog_rate_ratingBar);
        // When the progress drawable is a LayerDrawable, only the layer at index 2 is tinted,
        // which in the standard rating bar is the filled-star layer; any other drawable is tinted
        // as a whole.
        if (ratingBar.getProgressDrawable() instanceof LayerDrawable) {
            DrawableCompat.setTint(((LayerDrawable) ratingBar.getProgressDrawable()).getDrawable(2),
                    activity.getResources().getColor(R.color.colorAccent));
        } else {
            DrawableCompat.setTint(ratingBar.getProgressDrawable(), activity.getResources().getColor(R.color.colorAccent));
        }

        findViewById(R.id.dialog_ok_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The cast drops fractions: 0.5 becomes 0 and is rejected with a toast, while 3.5
                // is sent as 3.
                int rate = (int) ratingBar.getRating();
                if (rate > 0)
                    addSalonRating(rate);
                else
                    DialogManager.showToast(activity, R.string.msg_invalid_rate);
            }
        });

        findViewById(R.id.dialog_cancel_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }

    private void addSalonRating(int rate)
    {
        String userID = LogInManager.getUserID(activity);
        // The dialog closes only in done; after a failed request it stays open, so OK can be
        // pressed again.
        APIManager.addSalonRating(activity, salonID, userID, rate, new APIManager.ResponseListener<AddSalonRatingModel>()
        {
            @Override
            public void done(AddSalonRatingModel response)
            {
                // Both values arrive as whole numbers and are passed to the listener unchanged.
                int averageRating = response.getResult().getAverageRating();
                int rateNumber = response.getResult().getRatingCount();
                rateListener.onRateAdded(averageRating, rateNumber);
                dismiss();
            }

            @Override
            public void failed(boolean isConnectionError)
            {

            }
        });
    }

    /**
     * Receives the salon's updated average and rating count after a successful submission, just
     * before the dialog closes.
     */
    public interface RateListener
    {
        void onRateAdded(int averageRating, int rateNumber);
    }
}
