/*
 * Shows the signed-in user's name, phone and address, and lets the user edit the name and pick a
 * city and region from spinners. Profile data comes from LogInManager when the view is created;
 * the address is stored as "city,region" and split into the City array, which later drives
 * preselection of the spinners. The edit button switches to edit mode and loads cities from the
 * server, and picking a city fills the region spinner from that city's regions. Save builds a new
 * address from the two selections and sends it through APIManager; on success it stores the data
 * locally and returns to the read-only screen.
 */
package com.NORTAZA.beautystation.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.adapters.SpinnerAdapter;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.GetAllCitiesWithRegionsModel;
import com.NORTAZA.beautystation.models.UpdateUserDataModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LogInManager;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment implements View.OnFocusChangeListener {
    View fragmenView;

    private EditText nameEditText;
    private TextView nameTextView;
    private TextView phoneTextView;
    private TextView cityTextView;
    private Button saveButton, editButton, cancelButton;
    private String name, phone, address;
    private LinearLayout editLinearLayout, backhidden;
    /**
     * Hold View.VISIBLE and View.GONE; they are set in onCreateView and used to switch between the
     * read-only and edit layouts.
     */
    private int visible, gone;
    private Spinner citySpinner, regionSpinner;
    private TextView cityLabelTextView;
    private ImageView pichidden;

    List cityNamesList, regionsNamesList;
    SpinnerAdapter citySpinnerAdapter, regionSpinnerAdapter;

    private List<GetAllCitiesWithRegionsModel.CityEntity> citiesList;
    private List<GetAllCitiesWithRegionsModel.CityEntity.RegionsEntity> regionsList;

    /**
     * Set to 1 when the saved city was not found among the loaded cities, and 0 when it was. While
     * it is 1, the region spinner is not auto-selected from City[1].
     */
    int flag = 0;
    /**
     * Holds the saved city at index 0 and the region at index 1. getUserData replaces it before
     * any read, and the save handler refills it.
     */
    String City[] = new String[2];
    TextView text1;
    private static Fragment fragment;

    public static Fragment newInstance() {
        // Each call stores the new instance in the static field, replacing the one before.
        fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmenView = inflater.inflate(R.layout.fragment_profile, null);

        editLinearLayout = (LinearLayout) fragmenView.findViewById(R.id.profile_edit_layout);
        backhidden = fragmenView.findViewById(R.id.backhidden);
        nameEditText = (EditText) fragmenView.findViewById(R.id.profile_name_editText);
        citySpinner = (Spinner) fragmenView.findViewById(R.id.search_city_spinner);
        regionSpinner = (Spinner) fragmenView.findViewById(R.id.search_region_spinner);

        citySpinnerAdapter = new SpinnerAdapter(getContext(), citySpinner, R.layout.spinner_item_simplem, R.string.label_region);
        regionSpinnerAdapter = new SpinnerAdapter(getContext(), regionSpinner, R.layout.spinner_item_simplem, R.string.label_city);

        nameEditText.setOnFocusChangeListener(this);

        pichidden = (ImageView) fragmenView.findViewById(R.id.pichidden);
        editButton = (Button) fragmenView.findViewById(R.id.profile_edit_button);
        saveButton = (Button) fragmenView.findViewById(R.id.profile_edit_save_button);
        cancelButton = (Button) fragmenView.findViewById(R.id.profile_edit_cancel_button);
        cityLabelTextView = (TextView) fragmenView.findViewById(R.id.city);
        nameTextView = (TextView) fragmenView.findViewById(R.id.profile_name_textView);
        cityTextView = (TextView) fragmenView.findViewById(R.id.profile_city_textView);
        phoneTextView = (TextView) fragmenView.findViewById(R.id.profile_phone_number_textView);
        visible = View.VISIBLE;
        gone = View.GONE;

        // Switches to edit mode: hides the read-only views, shows the name field, both spinners
        // and the save/cancel bar, then fetches cities so the spinners can be filled.
        editButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              nameTextView.setVisibility(gone);
                                              cityTextView.setVisibility(gone);
                                              editButton.setVisibility(gone);
                                              backhidden.setVisibility(gone);
                                              pichidden.setVisibility(gone);
                                              cityLabelTextView.setVisibility(gone);
                                              nameEditText.setVisibility(visible);
                                              citySpinner.setVisibility(visible);
                                              regionSpinner.setVisibility(visible);

                                              editLinearLayout.setVisibility(visible);
                                              loadCities(getActivity(), MainActivity.catalogsList);
                                          }
                                      }

        );

        saveButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              name = nameEditText.getText().toString();
                                              // The address is stored as "city,region"; for
                                              // example, city A and region B give "A,B", which
                                              // getUserData splits back apart.
                                              address = citySpinner.getSelectedItem().toString() + ","+ regionSpinner.getSelectedItem().toString();
                                              City[0] = citySpinner.getSelectedItem().toString();
                                              City[1] = regionSpinner.getSelectedItem().toString();
                                              // Hides the soft keyboard from whichever view has
                                              // focus before the request is sent; getCurrentFocus
                                              // returns null when no view has focus.
                                              View view = getActivity().getCurrentFocus();
                                              if(view != null){
                                                  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                  imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                              }
                                              updateUserData();
                                          }
                                      }

        );

        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // profileScreen restores the read-only layout and
                                                // refills its fields from the name, phone and
                                                // address fields.
                                                profileScreen();
                                            }
                                        }

        );
        // getUserData ends in profileScreen, which makes the edit button visible, so hiding it has
        // to come after this call; the edit button therefore starts hidden.
        getUserData();
        editButton.setVisibility(gone);
        return fragmenView;
    }

    /**
     * Shows the read-only layout: refreshes the texts, shows the labels and the edit button, and
     * hides the edit field, both spinners and the save/cancel bar.
     */
    private void profileScreen() {
        initData();

        nameTextView.setVisibility(visible);
        cityTextView.setVisibility(visible);
        phoneTextView.setVisibility(visible);
        editButton.setVisibility(visible);
        backhidden.setVisibility(visible);
        pichidden.setVisibility(visible);
        cityLabelTextView.setVisibility(visible);
        nameEditText.setVisibility(gone);
        regionSpinner.setVisibility(gone);
        citySpinner.setVisibility(gone);

        editLinearLayout.setVisibility(gone);

        }

    private void initData() {
        nameTextView.setText(name);
        cityTextView.setText(address);
        phoneTextView.setText(phone);
        // The edit field is reset as well, so the next edit starts from the current name.
        nameEditText.setText(name);
    }

    private void getUserData() {
        LogInManager.getUserID(getActivity());
        name = LogInManager.getUserFullName(getContext());
        phone = LogInManager.getUserPhone(getContext());
        address = LogInManager.getUserAddress(getContext());
        // Appending a comma and splitting with limit -1 keeps trailing empty strings, so the array
        // always has at least two entries. For example, "A,B" becomes [A, B, ""], "A" becomes [A,
        // ""] and an empty address becomes ["", ""].
        City = (address + ",").split(",", -1); // saved as "city,region"
        profileScreen();
    }

    private void updateUserData() {
        final String userID = LogInManager.getUserID(getActivity());
        // On success, the new name and address are saved locally and the read-only screen is shown
        // with a toast. On failure nothing happens, so the edit layout stays open.
        APIManager.updateUserData(
                getActivity(),
                userID,
                name,
                name,
                address,
                new APIManager.ResponseListener<UpdateUserDataModel>() {
                    @Override
                    public void done(UpdateUserDataModel s) {
                        LogInManager.setEditProfileData(getActivity(), name, address);

                        profileScreen();
                        DialogManager.showToast(getActivity(), getString(R.string.msg_edit_profile_save));
                    }
                    @Override
                    public void failed(boolean internetOFF) {

                    }
                });
    }
        public void hideKeyboard(View view) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.profile_name_editText:
                hideKeyboard(v);
                break;

        }
    }

    public void loadCities(Activity activity, List<CatalogsModel.Catalog> catalogsList) {

        // Requests all cities with their regions, fills the city spinner with the Arabic city
        // names, then tries to preselect the saved city.
        APIManager.getAllCitiesWithRegions(activity, new APIManager.ResponseListener<GetAllCitiesWithRegionsModel>() {
            @Override
            public void done(GetAllCitiesWithRegionsModel result) {
                {

                    citiesList = result.getResult();
                    // A null or empty result leaves both spinners and their listeners unchanged.
                    if (citiesList != null && citiesList.size() > 0) {

                        cityNamesList = new ArrayList<>();
                        for (int i = 0; i < citiesList.size(); i++) {
                            cityNamesList.add(citiesList.get(i).getCity_Name_AR());

                        }
                        citySpinnerAdapter.setDataList(cityNamesList);
                        if (City != null) {
                            if (!City[0].equals("")) {
                                // indexOf compares exact strings, so the saved city must match an
                                // Arabic city name exactly to be preselected.
                                if (cityNamesList.indexOf(City[0]) == -1) {
                                    System.out.println("ppppp" + City[0]);
                                    // Saved city is not in the list: show it as a hint instead
                                    citySpinner.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on a later pass of the UI thread through post,
                                            // and finds the android.R.id.text1 view inside each
                                            // spinner to show the saved city and region as hints.
                                            text1 = citySpinner.findViewById(android.R.id.text1);
                                            text1.setHint(City[0]);
                                            ((TextView) regionSpinner.findViewById(android.R.id.text1)).setHint(City[1]);
                                            // Marks the saved city as missing, so onItemSelected
                                            // does not auto-select the saved region.
                                            flag = 1;
                                        }
                                    });

                                    citySpinner.setSelection(0);

                                } else {
                                    // Posted like the hint branch, so the selection runs on a
                                    // later pass of the UI thread.
                                    citySpinner.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            System.out.println(City[0] + "ppppp");
                                            citySpinner.setSelection(cityNamesList.indexOf(City[0]));
                                            flag = 0;
                                        }
                                    });
                                }

                            }
                            // Registered only when City is non-null. Each city selection rebuilds
                            // the region spinner from that city's regions.
                            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    ((TextView) arg0.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));

                                    // A position equal to citiesList.size() has no city; for
                                    // example, with 5 cities, position 5 keeps the regionsList
                                    // loaded earlier.
                                    if (arg2 != citiesList.size()) {
                                        regionsList = citiesList.get(arg2).getRegions();
                                    }

                                    if (regionsList != null) {
                                        regionsNamesList = new ArrayList<>();

                                        for (int i = 0; i < regionsList.size(); i++) {
                                            regionsNamesList.add(regionsList.get(i).getRegion_Name_AR());
                                        }
                                        regionSpinnerAdapter.setDataList(regionsNamesList);

                                        // Runs only when the saved city was found: the saved
                                        // region is then selected by its index in the new region
                                        // names.
                                        if (flag == 0) {
                                            if (!City[1].equals("")) {
                                                System.out.println("ppppp" + City[1]);
                                                regionSpinner.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        regionSpinner.setSelection(regionsNamesList.indexOf(City[1]));
                                                    }
                                                });

                                            }
                                        }
                                        // Set on each city selection; a click recolors the first
                                        // child of the region spinner.
                                        regionSpinnerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));

                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        }
                    }
                }}

            @Override
            public void failed(boolean t) {

            }
        });
    }

}
