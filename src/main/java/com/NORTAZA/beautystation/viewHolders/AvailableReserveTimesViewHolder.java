/*
 * Holds the image and text views of one available reservation time row, inflated from
 * recycler_item_available_reserve_times. Both views are looked up once in the constructor, so
 * binding code reaches them through the two getters.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class AvailableReserveTimesViewHolder extends RecyclerView.ViewHolder {
    private TextView availableReserveTimeTextView;
    private ImageView availableReserveTimeImageView;

    public AvailableReserveTimesViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // The row is inflated detached from parent, because RecyclerView attaches item views
        // itself.
        this(layoutInflater.inflate(R.layout.recycler_item_available_reserve_times, parent, false));
    }

    public AvailableReserveTimesViewHolder(View itemView) {
        super(itemView);
        // Both lookups search the whole item view, so the two widgets may sit anywhere in the
        // layout.
        availableReserveTimeImageView = (ImageView) itemView
                .findViewById(R.id.available_reserve_time_imageView);
        availableReserveTimeTextView = (TextView) itemView
                .findViewById(R.id.available_reserve_time_textView);
    }

    public TextView getAvailableReserveTimeTextView() {
        return availableReserveTimeTextView;
    }

    public ImageView getAvailableReserveTimeImageView() {
        return availableReserveTimeImageView;
    }
}
