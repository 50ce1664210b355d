/*
 * Builds a holder either from an inflater and a parent, which inflates recycler_item_services, or
 * from a ready item view; both paths end in the same three lookups.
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

/**
 * This holder keeps the views of one service card: service_card_view with
 * its logo and title.
 */
public class ServicesViewHolder extends RecyclerView.ViewHolder {
    private ImageView serviceLogoImageView;
    private TextView serviceTitleTextView;
    private CardView serviceCardView;

    public ServicesViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // The item is inflated detached from parent, because RecyclerView attaches item views
        // itself.
        this(layoutInflater.inflate(R.layout.recycler_item_services, parent, false));
    }

    public ServicesViewHolder(View itemView) {
        super(itemView);
        // The card comes first because the logo and title lookups are scoped to it, and either
        // field is null if its view is not nested inside service_card_view.
        serviceCardView =
                (CardView) itemView
                        .findViewById(R.id.service_card_view);
        serviceLogoImageView = (ImageView) serviceCardView
                        .findViewById(R.id.service_logo_imageView);
        serviceTitleTextView = (TextView) serviceCardView
                        .findViewById(R.id.service_title_textView);

    }

    public TextView getServiceTitleTextView() {
        return serviceTitleTextView;
    }

    public CardView getServiceCardView() {
        return serviceCardView;
    }

    public ImageView getServiceLogoImageView() {
        return serviceLogoImageView;
    }
}
