/*
 * Caches the card, logo and name views of one partner row inflated from recycler_item_partner, so
 * an adapter can bind a partner without repeated view lookups.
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

public class PartnerViewHolder extends RecyclerView.ViewHolder {
    private ImageView partnerLogoImageView;
    private TextView partnerNameTextView;
    private CardView partnerCardView;

    public PartnerViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.recycler_item_partner, parent, false));
    }

    public PartnerViewHolder(View itemView) {
        super(itemView);
        // The card is found first because the logo lookup below is scoped to it; if
        // partner_logo_imageView is not nested inside partner_card_view, the logo field is null.
        partnerCardView =
                (CardView) itemView
                        .findViewById(R.id.partner_card_view);
        partnerLogoImageView = (ImageView) partnerCardView
                .findViewById(R.id.partner_logo_imageView);
        // Unlike the logo, the name is searched across the whole item view, so it may lie inside
        // or outside the card.
        partnerNameTextView = (TextView) itemView
                .findViewById(R.id.partner_name_textView);
    }

    public ImageView getPartnerLogoImageView() {
        return partnerLogoImageView;
    }

    public TextView getPartnerNameTextView() {
        return partnerNameTextView;
    }

    public CardView getPartnerCardView() {
        return partnerCardView;
    }


}
