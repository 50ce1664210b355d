/*
 * Caches the container and text view of one row inflated from the navigationrow layout. The text
 * view is looked up inside the timeliner container, and the two getters return them.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class TimeViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout timeLinearLayout;
    private TextView TimeTextView;

    public TimeViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.navigationrow, parent, false));
    }

    public TimeViewHolder(View itemView) {
        super(itemView);
        timeLinearLayout = (LinearLayout) itemView
                .findViewById(R.id.timeliner);
        // This lookup is scoped to timeLinearLayout, so Navigationtext must be nested in timeliner
        // or this field is null.
        TimeTextView = (TextView) timeLinearLayout.findViewById(R.id.Navigationtext);
    }

    public TextView gettimeTextView() {
        return TimeTextView;
    }

    public LinearLayout gettimeLinearLayout() {
        return timeLinearLayout;
    }

}
