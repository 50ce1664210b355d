/*
 * Shows a salon's work days, address and phone, and pins its location on an embedded Google map.
 * All data is read from the salonDataModel of the host SalonDetailsActivity, so the fragment works
 * only inside that activity. The map is created in onCreateView, and the pin is added once
 * getMapAsync delivers the map; the text views are filled in onViewCreated. Tapping the phone
 * number or the phone icon opens the dialer with that number.
 */
package com.NORTAZA.beautystation.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class SalonDetailsFragment extends Fragment {
    private static final String TAG_SALON_DATA = "salonData";
    private TextView workDaysTextView;
    private TextView addressTextView;
    private TextView phoneTextView;
    private SalonDataModel.ResultEntity salonDataModel;
    MapView mMapView;
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_salon_details, container, false);
        mMapView = (MapView) fragmentView.findViewById(R.id.mapView);
        // A MapView needs the host's lifecycle calls passed to it by hand; onCreate and onResume
        // are called here so the map starts drawing.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                // The pin needs mMap, so it can only be added inside this callback.
                addSalonPin();
            }
        });
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        workDaysTextView = (TextView) view.findViewById(R.id.salon_details_work_days_textView);
        addressTextView = (TextView) view.findViewById(R.id.salon_details_address_textView);
        phoneTextView = (TextView) view.findViewById(R.id.salon_details_phone_textView);

        List<SalonDataModel.ResultEntity.SalonsWorkDaysEntity> workDays = getSalonData().getSalons_WorkDays();
        String salonWorkDays = "";
        for (int i = 0; i < workDays.size(); i++) {
            SalonDataModel.ResultEntity.SalonsWorkDaysEntity workDay = workDays.get(i);
            // A newline goes only between entries: two days give "Sat 09:00 - 17:00" and "Sun
            // 09:00 - 17:00" on separate lines with no trailing newline, and an empty list gives
            // empty text.
            if (salonWorkDays.length() > 0) salonWorkDays += "\n";
            salonWorkDays += workDay.getDayName() + " " + workDay.getStartTime() + " - " + workDay.getEndTime();
        }
        workDaysTextView.setText(salonWorkDays);
        addressTextView.setText(getSalonData().getSalon_Address());
        phoneTextView.setText(getSalonData().getOwnerPhoneNumber());

        phoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialer(getActivity(), getSalonData().getOwnerPhoneNumber());
            }
        });

        view.findViewById(R.id.salon_details_phone_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialer(getActivity(), getSalonData().getOwnerPhoneNumber());
            }
        });

    }

    private void addSalonPin() {
        LatLng salonLocation = new LatLng(getSalonData().getLatitude(), getSalonData().getLongitude());
        mMap.addMarker(new MarkerOptions().position(salonLocation).title(getSalonData().getSalon_Name_AR()));

    // Moves the camera at once, without animation, to zoom level 10 centred on the pin.
    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(salonLocation, 10));

      }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * method is public and static, so it can be called without a fragment instance.
     */
    public static void openDialer(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * Casts the host activity, so any other host throws ClassCastException.
     */
    private SalonDataModel.ResultEntity getSalonData() {
        return ((SalonDetailsActivity) getActivity()).salonDataModel;
    }
}
