/*
 * Caches the name, employee number and price text views and the reserve button of one salon
 * service row inflated from recycler_item_salon_service, so binding code reaches them through
 * getters without new lookups.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class SalonServiceViewHolder extends RecyclerView.ViewHolder {
    private TextView salonServiceNameTextView;
    private TextView salonServiceEmployeeNoTextView;
    private TextView salonServicePriceTextView;
    private Button salonServiceReserveButton;

    public SalonServiceViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // The row is inflated detached from parent, because RecyclerView adds item views itself.
        this(layoutInflater.inflate(R.layout.recycler_item_salon_service, parent, false));
    }

    /**
     * Every lookup searches the whole item view. Each cast throws a ClassCastException if its id
     * names another widget type, for example an ImageButton, which is not a Button.
     */
    public SalonServiceViewHolder(View itemView) {
        super(itemView);
        salonServiceNameTextView = (TextView) itemView
                .findViewById(R.id.salon_service_name_textView);
        salonServiceEmployeeNoTextView = (TextView) itemView
                .findViewById(R.id.salon_service_employee_no_textView);
        salonServicePriceTextView = (TextView) itemView
                .findViewById(R.id.salon_service_price_textView);
        salonServiceReserveButton = (Button) itemView
                .findViewById(R.id.salon_service_reserve_button);
    }

    public TextView getSalonServiceNameTextView() {
        return salonServiceNameTextView;
    }

    public TextView getSalonServiceEmployeeNoTextView() {
        return salonServiceEmployeeNoTextView;
    }

    public TextView getSalonServicePriceTextView() {
        return salonServicePriceTextView;
    }

    public Button getSalonServiceReserveButton() {
        return salonServiceReserveButton;
    }
}
