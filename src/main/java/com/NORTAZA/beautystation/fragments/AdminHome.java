/*
 * Builds the admin home screen and, while the view is being created, asks
 * APIManager.ReservationAdmin for the reservation count, passing the user type from LogInManager.
 * When the reply reports data, the main layout is revealed with text such as you_have " 3 "
 * reservations; otherwise a toast shows an error. A tap on admin_reservation opens
 * MyAppointmentsFragment through MainActivity's static openFragment and updates MainActivity's
 * static toolbar title and isMainFragment flag.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.models.AddContactUSMessageModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LogInManager;

public class AdminHome extends Fragment {

    /**
     * Held as a field so the asynchronous callback can still reach the views after onCreateView
     * has returned.
     */
    View rootView;
    public static Fragment newInstance() {
        return new AdminHome();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_admin_home,container,false);
        // Runs after rootView is assigned on the line above, because the callback looks up views
        // in rootView.
        get_reservations();
        rootView.findViewById(R.id.admin_reservation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openFragment(MyAppointmentsFragment.newInstance(),getActivity());
                ((TextView) MainActivity.toolbar.findViewById(R.id.toolbar_title)).setText(R.string.reservation);
                // Clears MainActivity's static flag to record that the screen now shown is not the
                // main fragment.
                MainActivity.isMainFragment=false;
            }
        });
        return rootView;


    }

    public void get_reservations(){
        APIManager.ReservationAdmin(getActivity(), LogInManager.getUserType(getActivity()), new APIManager.ResponseListener<AddContactUSMessageModel>() {
            @Override
            public void done(AddContactUSMessageModel result) {
                // Only the value 1 counts as having data; for example a result of 3 shows you_have
                // " 3 " reservations, with both words taken from string resources. Any other value
                // shows the some_error toast.
                if (result.getISResultHasData()==1){
                    rootView.findViewById(R.id.main).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.reservation_time)).setText(getActivity().getString(R.string.you_have) +" \" "+
                        result.getResult()+" \" "+ getActivity().getString(R.string.reservations)  );
                }else {
                    Toast.makeText(getActivity(), R.string.some_error, Toast.LENGTH_LONG).show();
                }
            }

            // A failure leaves the main layout in its layout-file visibility and shows nothing.
            @Override
            public void failed(boolean noInternet) {

            }
        });
    }
}
