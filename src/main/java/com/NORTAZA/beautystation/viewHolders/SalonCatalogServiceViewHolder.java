/*
 * Holds the views of one expandable salon catalogue row: an ExpandableLayoutItem, a service name,
 * an arrow image and a nested RecyclerView. It implements the project's ListAdapter.ViewHolder
 * rather than extending RecyclerView.ViewHolder, and it takes an already inflated view instead of
 * inflating one.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.ListAdapter;
import com.andexert.expandablelayout.library.ExpandableLayoutItem;

public class SalonCatalogServiceViewHolder implements ListAdapter.ViewHolder {
    private ExpandableLayoutItem row;
    private TextView salonServiceNameTextView;
    private ImageView salonServiceArrowImageView;
    private RecyclerView salonServiceRecyclerView;

    public SalonCatalogServiceViewHolder(View view) {
        // All four lookups search the given view directly, not inside row, so the widgets may be
        // placed anywhere in that view.
        row = (ExpandableLayoutItem) view.findViewById(R.id.row);

        salonServiceNameTextView = (TextView) view.findViewById(R.id.salon_service_name_textView);
        salonServiceArrowImageView = (ImageView) view.findViewById(R.id.salon_service_arrow_imageView);
        salonServiceRecyclerView = (RecyclerView) view.findViewById(R.id.salon_service_recyclerView);

    }

    public ImageView getSalonServiceArrowImageView() {
        return salonServiceArrowImageView;
    }

    public ExpandableLayoutItem getRow() {
        return row;
    }

    public TextView getSalonServiceNameTextView() {
        return salonServiceNameTextView;
    }

    public RecyclerView getSalonServiceSubRecyclerView() {
        return salonServiceRecyclerView;
    }
}
