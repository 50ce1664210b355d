/*
 * Shows salons on a map ordered by their distance from the user. onCreateView checks Play Services
 * and the location setting; on Android M and later it asks for fine location and loads the map
 * from onRequestPermissionsResult, while older versions load it at once. Once the map is ready and
 * a location permission is held, the first location fix centers the camera and computes each
 * salon's distance in SplashActivity.salonDataModels. That shared list is then sorted nearest
 * first, a marker is added per salon and the camera is fitted. The firstTime flag limits this to
 * one run per view creation.
 */
package com.NORTAZA.beautystation.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SplashActivity;
import com.NORTAZA.beautystation.adapters.CustomInfoWindowAdapter;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.GooglePlayServicesManager;
import com.NORTAZA.beautystation.tools.LocationManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearestSalonsFragment extends Fragment implements OnMapReadyCallback {

    private GoogleMap googleMap;
    private static Fragment fragment;
    /**
     * Set to true in onCreateView and cleared after the first non-null fix, so later location
     * updates do not add markers again.
     */
    private boolean firstTime;
    private List<Marker> nearestSalonsMarkerList;
    private List<SalonDataModel.ResultEntity> nearestSalonsList;
    /**
     * In seconds; multiplied by 1000 because animateCamera takes milliseconds.
     */
    private static final int MAP_ANIMATION_TIME = 2;
    private static final int INITIAL_REQUEST=1337;
    /**
     * Request code that onRequestPermissionsResult matches before loading the map.
     */
    private static final int LOCATION_REQUEST=INITIAL_REQUEST+3;
    private static final String[] LOCATION_PERMS={Manifest.permission.ACCESS_FINE_LOCATION
    };

    SupportMapFragment mapFragment;


    public static Fragment newInstance() {
        fragment = new NearestSalonsFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearest_salons, container, false);

        firstTime = true;
        // The map is a child fragment declared with id map in fragment_nearest_salons, so it is
        // found through the child fragment manager.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // checking google service
        GooglePlayServicesManager.checkPlayServices(getActivity());
        LocationManager.checkLocationEnableAll(getActivity());
        // On M and later the map loads only after the permission dialog is answered, granted or
        // denied; onMapReady then checks the permission again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            requestPermissions(LOCATION_PERMS,LOCATION_REQUEST);
        else mapFragment.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e("onMapReady","onMapReady");
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getActivity()));
        this.googleMap = googleMap;


        // Without fine or coarse permission the map stays without a location layer, and no salons
        // are loaded, because loading is driven by location changes.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // Example: the first fix centers the camera at zoom 15 and loads salons; every
                    // later fix is ignored until the view is created again.
                    if (firstTime && location != null) {
                        double lng = location.getLongitude();
                        double lat = location.getLatitude();

                        NearestSalonsFragment.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
                        Log.e("lat", lat + "");
                        getNearBySalons(lat, lng);
                        firstTime = false;
                    }

                }
            });
        }
    }

    private void getNearBySalons(double fromLatitude, double fromLongitude){
        // Each distance is stored on the shared model object itself.
        for (int i = 0 ; i< SplashActivity.salonDataModels.size() ; i++){
            SalonDataModel.ResultEntity resultEntity = SplashActivity.salonDataModels.get(i);
            // With 'K' the value is in kilometres; times 1000 gives meters. The int cast drops the
            // fraction of a meter.
            double distance = distance(fromLatitude,fromLongitude,resultEntity.getLatitude(),resultEntity.getLongitude(),'K') * 1000;
            SplashActivity.salonDataModels.get(i).setDistance_Meters((int) distance);
        }
        // Takes the same reference, not a copy, so the sort reorders
        // SplashActivity.salonDataModels for every user of that list.
        nearestSalonsList = SplashActivity.salonDataModels;
        Collections.sort(nearestSalonsList, new Comparator<SalonDataModel.ResultEntity>() {
            @Override
            public int compare(SalonDataModel.ResultEntity o1, SalonDataModel.ResultEntity o2) {
                // Distances stay below about 20,040,000 meters (half the Earth's circumference),
                // so this subtraction cannot overflow int.
                return o1.getDistance_Meters() -o2.getDistance_Meters();
            }
        });

            locateSalons();


    }

    private void locateSalons(){
        // A new list is made on each call, and markers added by earlier calls stay on the map.
        nearestSalonsMarkerList = new ArrayList<Marker>();
        for (int i = 0; i < nearestSalonsList.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng latLng = new LatLng(nearestSalonsList.get(i).getLatitude(), nearestSalonsList.get(i).getLongitude());
            markerOptions.position(latLng);
            // Address and logo are packed as a JSON string into the marker snippet, next to the
            // title set from getSalon_Name_AR.
            JSONObject object = new JSONObject();
            try {
                object.put("salonAddress",nearestSalonsList.get(i).getSalon_Address());
                object.put("salonLogo",nearestSalonsList.get(i).getSalonDefulteImage());
                markerOptions.title(nearestSalonsList.get(i).getSalon_Name_AR());
                markerOptions.snippet(object.toString());
                nearestSalonsMarkerList.add(googleMap.addMarker(markerOptions));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showAll();
    }

    public void showAll() {
        // The bounds cover the user's position when the map knows it, plus every marker.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (googleMap.getMyLocation() != null)
            builder.include(new LatLng(googleMap.getMyLocation().getLatitude(), googleMap.getMyLocation().getLongitude()));
        for (int i = 0; i < nearestSalonsMarkerList.size(); i++) {
            builder.include(nearestSalonsMarkerList.get(i).getPosition());
        }
        // With two or more markers the camera fits the bounds with 150 px padding; with exactly
        // one it centers on it at zoom 16; with none the camera does not move.
        LatLngBounds bounds = builder.build();
        // Animate the change in camera view over 2 seconds
        if (nearestSalonsMarkerList.size() > 1)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150), MAP_ANIMATION_TIME * 1000, null);
        else if (nearestSalonsMarkerList.size() == 1)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nearestSalonsMarkerList.get(0).getPosition(), 16), MAP_ANIMATION_TIME * 1000, null);
    }





    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Loads the map whether the permission was granted or denied; onMapReady decides whether
        // location features are enabled.
        if (requestCode==LOCATION_REQUEST)
            mapFragment.getMapAsync(this);
    }


    /**
     * Uses the spherical law of cosines: the central angle in degrees times 60 gives nautical
     * miles and times 1.1515 statute miles, then 'K' converts to km and 'N' to nautical miles,
     * while any other unit leaves miles. Example: one degree of longitude apart on the equator
     * gives 60 × 1.1515 = 69.09 miles, and × 1.609344 ≈ 111.19 km.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }
        return (dist);
    }
    /*::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    /*::	This function converts decimal degrees to radians	 :*/
    /*::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    /*::	This function converts radians to decimal degrees	 :*/
    /*::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

}
