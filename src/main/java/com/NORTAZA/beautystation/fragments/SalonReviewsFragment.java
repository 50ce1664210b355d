/*
 * Shows a salon's comments and star rating inside a SalonDetailsActivity and lets a logged-in user
 * post a star rating or a text comment. onViewCreated pulls the salon result from the host
 * activity, binds commentsEntityList to a RecyclerAdapter and paints five star icons whose clicks
 * each post a rating. Both kinds of post go as a JSON body through NetworkTask with this fragment
 * as the callback, sharing the single progressDialog field. getResponse closes that dialog and,
 * when the server reports a nonzero status, rebuilds the adapter so any comment appended locally
 * becomes visible.
 */
package com.NORTAZA.beautystation.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.dialogs.InputDialog;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.viewHolders.ReviewsViewHolder;

import java.util.List;

import org.json.JSONObject;

public class SalonReviewsFragment extends Fragment implements NetworkCallback {

    /**
     * Public static and not read or written anywhere in this file.
     */
    public static int rate1;

    private RecyclerView reviewsRecyclerView;
    /**
     * Backing list for the reviews adapter; addSalonComment appends to it and fillCommentsList
     * rebinds over it.
     */
    private List<SalonDataModel.ResultEntity.SalonCommentsEntity> commentsEntityList;

    private ImageView editImageView;
    private ImageView star1ImageView, star2ImageView, star3ImageView, star4ImageView, star5ImageView;
    /**
     * Copied from the host's salon data in onViewCreated and sent as center_id in every post, so
     * it must be set before any star or edit click can fire.
     */
    private int salonID;
    /**
     * Holds only the most recent loading dialog; a second post started before the first response
     * replaces the reference, so getResponse closes the newer one.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_salon_reviews, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editImageView = view.findViewById(R.id.salon_reviews_edit_imageView);
        star1ImageView = view.findViewById(R.id.salon_reviews_star1_imageView);
        star2ImageView = view.findViewById(R.id.salon_reviews_star2_imageView);
        star3ImageView = view.findViewById(R.id.salon_reviews_star3_imageView);
        star4ImageView = view.findViewById(R.id.salon_reviews_star4_imageView);
        star5ImageView = view.findViewById(R.id.salon_reviews_star5_imageView);

        reviewsRecyclerView = view.findViewById(R.id.salon_reviews_recyclerView);

        // The comment list is read before fillCommentsList because the adapter is built directly
        // over this reference.
        commentsEntityList = getSalonData().getSalon_Comments();
        fillCommentsList();

        salonID = getSalonData().getSalon_ID();
        // Painting the stars also attaches their click handlers, so until this call the stars do
        // not react to taps.
        setRating(getSalonData().getRating());

        view.findViewById(R.id.salon_reviews_edit_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });
    }

    /**
     * Builds a new adapter on every call rather than notifying an existing one; getResponse relies
     * on this to show a comment appended after the first bind.
     */
    private void fillCommentsList() {
        RecyclerAdapter adapter = new RecyclerAdapter(commentsEntityList, R.layout.recycler_item_reviews, ReviewsViewHolder.class, new RecyclerAdapter.AdapterInterface<SalonDataModel.ResultEntity.SalonCommentsEntity, ReviewsViewHolder>() {
            @Override
            public void fillData(SalonDataModel.ResultEntity.SalonCommentsEntity dataModel, ReviewsViewHolder viewHolder) {
                viewHolder.getReviewContentTextView().setText(dataModel.getComment());
                viewHolder.getReviewNameTextView().setText(dataModel.getUserName());
            }
        });

        reviewsRecyclerView.setAdapter(adapter);

    }

    /**
     * Fills the first rating stars and empties the rest, e.g. rating 3 gives full, full, full,
     * empty, empty; a value of 0 or below leaves all five empty and 5 or above fills all five.
     */
    private void setRating(int rating) {
        final ImageView[] stars = {star1ImageView, star2ImageView, star3ImageView, star4ImageView, star5ImageView};

        for (int i = 0; i < stars.length; i++) {

            if (rating > i) {
                stars[i].setImageResource(R.drawable.star_full);
            } else {
                stars[i].setImageResource(R.drawable.star_empty);
            }

            // Copied into a final local so each listener keeps its own 1-based value; star index 2
            // posts rate 3.
            final int star = i + 1;
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addRate(star);
                }
            });
        }

    }

    private void addComment() {
        // Both addComment and addRate use the same login check with the same two true flags, so a
        // logged-out user gets no dialog and no request.
        if (LogInManager.isUserLoggedIn(getActivity(), true, true)) {
            final InputDialog inputDialog = new InputDialog(getActivity(), getString(R.string.label_add_comment),
                    getString(R.string.label_comment), new InputDialog.InputListener() {
                @Override
                public void onInputEntered(String input) {
                    addSalonComment(input);
                }
            });
            inputDialog.show();
        }
    }

    /**
     * Posts a bare rating: type 1 with the tapped star value and an empty comment string.
     */
    private void addRate(int rating) {
        if (LogInManager.isUserLoggedIn(getActivity(), true, true)) {
            String customerID = LogInManager.getUserID(getActivity());
            SalonDataModel.ResultEntity.SalonCommentsEntity salonCommentsEntity=new SalonDataModel.ResultEntity.SalonCommentsEntity();

            String url = "http://203.0.113.10:8069/app_api/makeRate/";
            // center_id and customer_id are concatenated unquoted, so the JSON is well formed only
            // while both render as plain tokens.
            String postData = "" +
                    "    {\"params\":{\"center_id\":" + salonID +
                    ",\"customer_id\":" + customerID +
                    ",\"rate\":" + rating +
                    ",\"type\":" + 1 +
                    ",\"comment\":\"\"}}";
            progressDialog = APIManager.showLoadingDialog2(getContext());

            // The response comes back to getResponse; the star icons are not repainted here with
            // the new value.
            new NetworkTask(this, url, NetworkTask.TYPE_POST_JSON, postData).execute(url);
        }

    }

    /**
     * Called only from the input dialog in addComment, so it skips its own login check and reuses
     * the user ID from that session.
     */
    private void addSalonComment(String comment) {
        String customerID = LogInManager.getUserID(getActivity());
        SalonDataModel.ResultEntity.SalonCommentsEntity salonCommentsEntity=new SalonDataModel.ResultEntity.SalonCommentsEntity();
        String url = "http://203.0.113.10:8069/app_api/makeRate/";
        String postData = "" +
                "    {\"params\":{\"center_id\":" + salonID +
                ",\"customer_id\":" + customerID +
                ",\"rate\":" + 5 +
                ",\"type\":" + 2 +
                ",\"comment\":" + JSONObject.quote(comment) + "}}";
        progressDialog = APIManager.showLoadingDialog2(getContext());

        salonCommentsEntity.setComment(comment);
        salonCommentsEntity.setUserName(LogInManager.getUserFullName(getContext()));

        new NetworkTask(this, url, NetworkTask.TYPE_POST_JSON, postData).execute(url);

        // Appended locally whatever the server later answers; the list only refreshes on screen
        // when getResponse sees a nonzero status.
        commentsEntityList.add(salonCommentsEntity);

    }

    /**
     * Casts the host activity, so this fragment must be hosted by SalonDetailsActivity or a
     * ClassCastException is thrown.
     */
    private SalonDataModel.ResultEntity getSalonData() {
        SalonDetailsActivity salonDetailsActivity = (SalonDetailsActivity) getActivity();
        SalonDataModel.ResultEntity result = salonDetailsActivity.salonDataModel;
        return result;
    }

    @Override
    public void getResponse(String response) {

        APIManager.closeLoadingDialog2( progressDialog);
        // Stops here if the fragment was detached while the request ran, since getString and the
        // dialogs need an attached activity.
        if (getActivity() == null) return;
        if (response.toString().trim().length() == 0) {
            CustomDialog customDialog = new CustomDialog( getActivity(), getString( R.string.msg_check_connection ) );
            customDialog.show();
        } else {
            boolean success;
            String message;

            try {
                final JSONObject rootObj = new JSONObject( response );
                final JSONObject resultObj = rootObj.getJSONObject( "result" );

                // Any nonzero status counts as success; 0 shows the server's msg text instead.
                success = resultObj.getInt( "status" ) != 0;
                message = resultObj.getString( "msg" );
                if ( success ) {
                    fillCommentsList();
                } else {
                    new CustomDialog( getActivity(), message ).show();
                }
            } catch (final Exception e) {
                new CustomDialog( getActivity(), getString( R.string.msg_check_server ) ).show();
            }
        }

    }


}
