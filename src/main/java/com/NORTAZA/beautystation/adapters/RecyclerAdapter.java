/*
 * Generic RecyclerView adapter: each row is inflated from layoutId and wrapped in a holder of
 * viewHolderClass, created by reflection through its public (View) constructor. The row is then
 * bound by passing its model and holder to the caller's AdapterInterface. A null list counts as
 * zero rows.
 */
package com.NORTAZA.beautystation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One adapter for every list: rows are inflated from layoutId, wrapped in a holder made through
 * its (View) constructor and filled by the caller's AdapterInterface.
 */
public class RecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface AdapterInterface<M, VH> {
        void fillData(M model, VH holder);
    }

    private final List<M> list;
    private final int layoutId;
    private final Class<VH> viewHolderClass;
    private final AdapterInterface<M, VH> adapterInterface;

    public RecyclerAdapter(List<M> list, int layoutId, Class<VH> viewHolderClass, AdapterInterface<M, VH> adapterInterface) {
        this.list = list;
        this.layoutId = layoutId;
        this.viewHolderClass = viewHolderClass;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // getConstructor finds only a public constructor taking exactly one View, so every
            // holder class needs one. A missing constructor, or an exception thrown inside it,
            // comes out as the RuntimeException below.
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + viewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        adapterInterface.fillData(list.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
