/*
 * Binds each NavigationModel's text into a TimeViewHolder row for the drawer's RecyclerView. The
 * holder builds its own row view from the inflater and parent, and the row count follows the list
 * passed in.
 */
package com.NORTAZA.beautystation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.models.NavigationModel;
import com.NORTAZA.beautystation.viewHolders.TimeViewHolder;

import java.util.List;

/**
 * The drawer's rows (layout navigationrow), one per NavigationModel text. Taps are reported by
 * the RecyclerItemClickListener that MainActivity adds.
 */
public class NavigationAdapter extends RecyclerView.Adapter<TimeViewHolder> {
    private final List<NavigationModel> list;

    public NavigationAdapter(List<NavigationModel> list) {
        this.list = list;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        // Reads the stored list at bind time, so the row shows whatever text the list holds when
        // the RecyclerView binds it.
        holder.gettimeTextView().setText(list.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
