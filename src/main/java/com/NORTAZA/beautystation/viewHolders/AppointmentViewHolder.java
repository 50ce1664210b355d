/*
 * Caches the views of one appointment row so an adapter can fill them without searching the layout
 * again on each bind. The two constructors form one path: the inflater version builds the row from
 * recycler_item_appointment and passes it to the view version. That version finds
 * appointment_linearLayout first and then looks up every other widget inside it. The getters
 * return these cached references, and only the status text view can be replaced afterwards,
 * through its setter.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class AppointmentViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout appointmentLinearLayout;
    private TextView appointmentServiceNameTextView;
    private TextView appointmentSalonNameTextView;
    private TextView appointmentReserveDayTextView;
    private TextView appointmentReserveTimeTextView;
    private TextView appointmentNameTextView;
    private TextView appointmentPhoneTextView;
    private TextView appointmentConfirmTextView;
    private TextView appointmentRefusedTextView;
    private TextView appointmentStatusTextView;
    /**
     * These two are held as plain View with no cast, so callers get only View methods on them
     * unless they cast themselves.
     */
    private View ButtonsAdmin;
    private View UserInfo;

    public AppointmentViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // With false, the new row takes its layout params from parent but is not added to it; with
        // true, inflate would return parent instead of the row, and RecyclerView adds item views
        // to the list on its own.
        this(layoutInflater.inflate(R.layout.recycler_item_appointment, parent, false));
    }

    public AppointmentViewHolder(View itemView) {
        super(itemView);
        // The container has to be found first because every following lookup searches only inside
        // it, so a widget that sits outside appointment_linearLayout comes back null. Each cast
        // throws a ClassCastException if its id names a widget of another type.
        appointmentLinearLayout = (LinearLayout) itemView
                .findViewById(R.id.appointment_linearLayout);
        appointmentServiceNameTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.appointment_service_name_textView);
        appointmentSalonNameTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.appointment_salon_name_textView);
        appointmentReserveDayTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.appointment_reserve_day_textView);
        appointmentReserveTimeTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.appointment_reserve_time_textView);
        appointmentNameTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.name);
        appointmentPhoneTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.phone);
        appointmentConfirmTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.confirm);
        appointmentRefusedTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.refused);
        appointmentStatusTextView = (TextView) appointmentLinearLayout
                .findViewById(R.id.appointment_service_name_status_textView);
        // No cast is applied here, so Owner_buttons and user_info may name any kind of view.
        ButtonsAdmin =appointmentLinearLayout.findViewById(R.id.Owner_buttons);
        UserInfo =appointmentLinearLayout.findViewById(R.id.user_info);
    }

    public TextView getAppointmentServiceNameTextView() {
        return appointmentServiceNameTextView;
    }

    public TextView getAppointmentReserveDayTextView() {
        return appointmentReserveDayTextView;
    }

    public TextView getAppointmentReserveTimeTextView() {
        return appointmentReserveTimeTextView;
    }

    public LinearLayout getAppointmentLinearLayout() {
        return appointmentLinearLayout;
    }

    public TextView getAppointmentSalonNameTextView() {
        return appointmentSalonNameTextView;
    }

    public TextView getAppointmentConfirmTextView() {
        return appointmentConfirmTextView;
    }

    public TextView getAppointmentNameTextView() {
        return appointmentNameTextView;
    }

    public TextView getAppointmentPhoneTextView() {
        return appointmentPhoneTextView;
    }

    public TextView getAppointmentRefusedTextView() {
        return appointmentRefusedTextView;
    }

    public View getButtonsAdmin() {
        return ButtonsAdmin;
    }

    public View getUserInfo() {
        return UserInfo;
    }

    public TextView getAppointmentStatusTextView() {
        return appointmentStatusTextView;
    }

    /**
     * This replaces only the cached reference: the row's layout is unchanged, so the old status
     * view stays where it is while later getter calls return the new one.
     */
    public void setAppointmentStatusTextView(TextView appointmentStatusTextView) {
        this.appointmentStatusTextView = appointmentStatusTextView;
    }
}
