package com.NORTAZA.beautystation.adapters;

/**
 * Holds the contract for ListView row holders (see SalonCatalogServiceViewHolder).
 */
public class ListAdapter {

    /** A holder that looks up its views in a ListView row. */
    public interface ViewHolder {
    }
}
