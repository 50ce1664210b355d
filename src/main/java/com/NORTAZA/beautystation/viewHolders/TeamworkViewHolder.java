/*
 * Caches the views of one team member card inflated from recycler_item_teamwork: the card itself,
 * text views for name, job and hobby, and a photo. The constructor finds the card first, then the
 * three text views inside it, then the photo across the whole row.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class TeamworkViewHolder extends RecyclerView.ViewHolder {
    private TextView teamworkNameTextView;
    private TextView teamworkJobTextView;
    private TextView teamworkHobbyTextView;
    private ImageView teamworkPhotoImageView;
    private CardView teamworkCardView;

    public TeamworkViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.recycler_item_teamwork, parent, false));
    }

    public TeamworkViewHolder(View itemView) {
        super(itemView);
        // The card must be found before the text views because their lookups search only inside
        // it.
        teamworkCardView =
                (CardView) itemView
                        .findViewById(R.id.teamwork_card_view);
        teamworkNameTextView = (TextView) teamworkCardView
                        .findViewById(R.id.teamwork_name_textView);
        teamworkJobTextView = (TextView) teamworkCardView
                        .findViewById(R.id.teamwork_job_textView);
        teamworkHobbyTextView = (TextView) teamworkCardView
                .findViewById(R.id.teamwork_hobby_textView);
        // The photo is searched from itemView, not from the card, so it may sit outside
        // teamwork_card_view. Moving a text view out of the card would make its field null, but
        // moving the photo would not.
        teamworkPhotoImageView = (ImageView) itemView
                .findViewById(R.id.teamwork_photo_imageView);

    }

    public TextView getTeamworkNameTextView() {
        return teamworkNameTextView;
    }

    public TextView getTeamworkJobTextView() {
        return teamworkJobTextView;
    }

    public ImageView getTeamworkPhotoImageView() {
        return teamworkPhotoImageView;
    }

    public TextView getTeamworkHobbyTextView() {
        return teamworkHobbyTextView;
    }

    public CardView getTeamworkCardView() {
        return teamworkCardView;
    }
}
