/*
 * Caches the views of one review row inflated from recycler_item_reviews. The constructor walks
 * down a fixed nesting: item_layout from the row, then review_card_view from item_layout, then the
 * logo, name and content views from the card. The getters return these references for binding.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class ReviewsViewHolder extends RecyclerView.ViewHolder {
    private ImageView reviewLogoImageView;
    private TextView reviewNameTextView;
    private TextView reviewContentTextView;
    private CardView reviewCardView;
    private LinearLayout itemLayout;

    public ReviewsViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.recycler_item_reviews, parent, false));
    }

    public ReviewsViewHolder(View itemView) {
        super(itemView);
        // Each lookup below searches only inside the view found just before it, so the order of
        // steps matters and the layout must keep this nesting. A view moved out of its container
        // would be found as null, and a null container makes the next lookup throw a
        // NullPointerException.
        itemLayout = (LinearLayout)
                itemView
                        .findViewById(R.id.item_layout);
        reviewCardView = (CardView)
                itemLayout
                        .findViewById(R.id.review_card_view);
        reviewLogoImageView = (ImageView) reviewCardView
                .findViewById(R.id.review_logo_imageView);
        reviewNameTextView = (TextView) reviewCardView
                .findViewById(R.id.review_name_textView);
        reviewContentTextView= (TextView) reviewCardView
                .findViewById(R.id.review_content_textView);

    }

    public TextView getReviewNameTextView() {
        return reviewNameTextView;
    }

    public ImageView getReviewLogoImageView() {
        return reviewLogoImageView;
    }
    public TextView getReviewContentTextView() {
        return reviewContentTextView;
    }

    public CardView getReviewCardView() {
        return reviewCardView;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }
}
