/*
 * Lists reservations in a RecyclerView, with the source chosen by the stored user type. Type 0
 * loads the user's own reservations, read-only. Any other type loads the admin reservations for
 * the same user ID, with accept, refuse and delete actions. Each admin action calls the server
 * and, on success, reloads the whole list with a new adapter. Failures are ignored and leave the
 * list as it was.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.models.AddSalonModel;
import com.NORTAZA.beautystation.models.DeleteReservationsModel;
import com.NORTAZA.beautystation.models.GetAllAdminReservationsModel;
import com.NORTAZA.beautystation.models.GetAllUserReservationsModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.viewHolders.AppointmentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer's reservations (user type 0), or for a salon admin the salon's reservations, where
 * a new one (NotificationStatus 0) can be accepted (1) or refused (2), and a long press deletes.
 */
public class MyAppointmentsFragment extends Fragment {
    /**
     * Status codes sent to the server and read back as NotificationStatus; 0, a reservation not
     * yet decided, has no constant here.
     */
    public static final int STATUS_ACCEPTED = 1, STATUS_REFUSED = 2;

    /**
     * Set in onCreateView before any load starts, since every load callback puts its adapter here.
     */
    private RecyclerView recyclerView;

    public static Fragment newInstance() {
        return new MyAppointmentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_appointments, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.appointments_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only type 0 counts as a customer; every other type is treated as a salon admin.
        if (LogInManager.getUserType(getActivity()) == 0)
            loadUserReservations();
        else
            loadSalonReservations();
        return view;
    }

    private void loadUserReservations() {
        APIManager.getAllUserReservations(getActivity(), LogInManager.getUserID(getActivity()), new APIManager.ResponseListener<GetAllUserReservationsModel>() {
            @Override
            public void done(GetAllUserReservationsModel result) {
                recyclerView.setAdapter(new RecyclerAdapter<>(listOf(result.getResult()), R.layout.recycler_item_appointment, AppointmentViewHolder.class, new RecyclerAdapter.AdapterInterface<GetAllUserReservationsModel.ResultEntity, AppointmentViewHolder>() {
                    @Override
                    public void fillData(GetAllUserReservationsModel.ResultEntity model, AppointmentViewHolder holder) {
                        holder.getAppointmentServiceNameTextView().setText(model.getServiceName());
                        holder.getAppointmentSalonNameTextView().setText(model.getSalo_Name());
                        // Prefers the display date string and falls back to the raw reservation
                        // date when it is null.
                        holder.getAppointmentReserveDayTextView().setText(model.getReservationDate_Str() != null ? model.getReservationDate_Str() : model.getReservationDate());
                        holder.getAppointmentReserveTimeTextView().setText(model.getReservationTime());
                        holder.getAppointmentStatusTextView().setText(model.getStatus());
                        // The row layout is shared with the admin list, so the customer contact
                        // block and the decision buttons are hidden for a customer.
                        holder.getUserInfo().setVisibility(View.GONE);
                        holder.getButtonsAdmin().setVisibility(View.GONE);
                    }
                }));
            }

            // Nothing is shown on a failed load; the list keeps its current adapter, or none on
            // the first load.
            @Override
            public void failed(boolean isConnectionError) {
            }
        });
    }

    private void loadSalonReservations() {
        APIManager.ReservationsAdmin(getActivity(), LogInManager.getUserID(getActivity()), new APIManager.ResponseListener<GetAllAdminReservationsModel>() {
            @Override
            public void done(GetAllAdminReservationsModel result) {
                recyclerView.setAdapter(new RecyclerAdapter<>(listOf(result.getResult()), R.layout.recycler_item_appointment, AppointmentViewHolder.class, new RecyclerAdapter.AdapterInterface<GetAllAdminReservationsModel.ResultEntity, AppointmentViewHolder>() {
                    @Override
                    public void fillData(final GetAllAdminReservationsModel.ResultEntity model, AppointmentViewHolder holder) {
                        // Any language other than "ar" picks the English names, e.g. "en" shows
                        // getServiceName_EN() and getFullName_EN().
                        boolean ar = LanguageManager.getLanguage(getActivity()).equals("ar");
                        holder.getAppointmentServiceNameTextView().setText(ar ? model.getServiceName_AR() : model.getServiceName_EN());
                        // For admins the salon-name view carries the notification message.
                        holder.getAppointmentSalonNameTextView().setText(model.getNotificationMessage());
                        holder.getAppointmentReserveDayTextView().setText(model.getReservationDate_Str() != null ? model.getReservationDate_Str() : model.getReservationDate());
                        holder.getAppointmentReserveTimeTextView().setText(model.getReservationTime());
                        holder.getAppointmentNameTextView().setText(ar ? model.getFullName_AR() : model.getFullName_EN());
                        holder.getAppointmentPhoneTextView().setText(model.getPhoneNumber());
                        holder.getUserInfo().setVisibility(View.VISIBLE);

                        // A decided reservation shows the label of the button that decided it.
                        int status = model.getNotificationStatus();
                        // Visibility is set on every bind because holders are recycled: a holder
                        // that showed a pending row (status 0) and is rebound to an accepted one
                        // must lose its buttons.
                        holder.getButtonsAdmin().setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                        // E.g. status 1 copies the confirm button's text into the status view and
                        // status 2 the refuse button's text; any other status, 0 included, clears
                        // it so no stale label stays.
                        holder.getAppointmentStatusTextView().setText(status == STATUS_ACCEPTED ? holder.getAppointmentConfirmTextView().getText()
                                : status == STATUS_REFUSED ? holder.getAppointmentRefusedTextView().getText() : "");

                        // The listeners are replaced on each bind, so the model they capture is
                        // always the row now shown.
                        holder.getAppointmentConfirmTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setStatus(model.getNotificationID(), STATUS_ACCEPTED);
                            }
                        });
                        holder.getAppointmentRefusedTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setStatus(model.getNotificationID(), STATUS_REFUSED);
                            }
                        });
                        // A long press on any admin row, decided or not, asks to delete it;
                        // returning true consumes the press so no click follows.
                        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                delete(model.getNotificationID());
                                return true;
                            }
                        });
                    }
                }));
            }

            @Override
            public void failed(boolean isConnectionError) {
            }
        });
    }

    /**
     * Sends the decision for one notification, then reloads, so the row's buttons and label come
     * from the server's new status instead of being changed locally.
     */
    private void setStatus(int notificationID, int status) {
        APIManager.NotificationAbmin(getActivity(), notificationID, status, new APIManager.ResponseListener<AddSalonModel>() {
            @Override
            public void done(AddSalonModel result) {
                loadSalonReservations();
            }

            @Override
            public void failed(boolean isConnectionError) {
            }
        });
    }

    /**
     * Asks for confirmation first; with a null cancel action, Cancel just closes the dialog. The
     * ID goes to the server as a string.
     */
    private void delete(final int notificationID) {
        DialogManager.showConfirmDialog(getActivity(), getString(R.string.msg_delete_reservation), getString(R.string.label_delete), getString(R.string.label_cancel), new DialogManager.Confirm() {
            @Override
            public void ok() {
                APIManager.DeleteAdmin(getActivity(), String.valueOf(notificationID), new APIManager.ResponseListener<DeleteReservationsModel>() {
                    @Override
                    public void done(DeleteReservationsModel result) {
                        loadSalonReservations();
                    }

                    @Override
                    public void failed(boolean isConnectionError) {
                    }
                });
            }
        }, null);
    }

    /**
     * Turns a null result list into an empty one, so a load with no results shows zero rows.
     */
    private static <T> List<T> listOf(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }
}
