/*
 * Inflates fragment_appointment_tab into the given container without attaching it and adds no
 * logic, so the layout alone decides what this tab shows.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.R;

public class AppointmentTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_tab, container, false);
        return view;
    }
}
