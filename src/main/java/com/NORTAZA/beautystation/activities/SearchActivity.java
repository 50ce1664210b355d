/*
 * Builds a salon search form from the catalog and city lists passed in the launching intent, then
 * filters the already loaded salons in memory and opens a results screen. startWithCatalogs packs
 * both lists, onCreate turns them into spinner entries, and picking a city fills the region
 * spinner. The search button runs searchSalons, which maps each spinner position back into the
 * matching list to get IDs. It then filters the static salon list held by SplashActivity and
 * either shows a toast or hands the matches to SalonsListActivity.
 */
package com.NORTAZA.beautystation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.SpinnerAdapter;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.GetAllCitiesWithRegionsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchActivity extends AppCompatActivity implements View.OnFocusChangeListener, NetworkCallback {

    /**
     * Intent extra keys shared by startWithCatalogs, which writes them, and onCreate, which reads
     * them back.
     */
    private static final String TAG_CATALOGS = "catalogs";
    private static final String TAG_CITIES = "cities";
    private Spinner catalogSpinner;
    private EditText priceEditText;
    private Spinner citySpinner;
    private Spinner regionSpinner;
    private Spinner rateSpinner;
    private CheckBox inHomeCheckBox;
    private Button searchButton;


    private SpinnerAdapter catalogSpinnerAdapter;
    private SpinnerAdapter citySpinnerAdapter;
    private SpinnerAdapter regionSpinnerAdapter;
    private SpinnerAdapter rateSpinnerAdapter;
    /**
     * These lists keep the same order as their spinner entries, so a spinner's selected position
     * indexes straight into them.
     */
    private List<CatalogsModel.Catalog> catalogsList;
    private List<GetAllCitiesWithRegionsModel.CityEntity> citiesList;
    private List<GetAllCitiesWithRegionsModel.CityEntity.RegionsEntity> regionsList;
    private List<String> rateList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default font is configured only for Arabic, and before setContentView, so the views
        // inflated from the layout go through the wrapped context from attachBaseContext with that
        // font.
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            );
        }

        setContentView(R.layout.activity_search);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.label_search));


        catalogSpinner = findViewById(R.id.search_catalog_spinner);
        priceEditText = findViewById(R.id.search_price_editText);
        priceEditText.setOnFocusChangeListener(this);
        citySpinner = findViewById(R.id.search_city_spinner);
        regionSpinner = findViewById(R.id.search_region_spinner);
        inHomeCheckBox = findViewById(R.id.search_in_home_checkBox);
        searchButton = findViewById(R.id.search_search_button);
        error = findViewById(R.id.error);


        catalogSpinnerAdapter = new SpinnerAdapter(SearchActivity.this,
                catalogSpinner, R.layout.spinner_item_simple, R.string.label_catalogs);
        citySpinnerAdapter = new SpinnerAdapter(SearchActivity.this,
                citySpinner, R.layout.spinner_item_simple, R.string.label_region);
        regionSpinnerAdapter = new SpinnerAdapter(SearchActivity.this,
                regionSpinner, R.layout.spinner_item_simple, R.string.label_city);


        // In a layered RatingBar drawable, layer 2 is the filled-star layer, so only the selected
        // stars get the accent tint; any other drawable is tinted whole.
        ratingBar = findViewById(R.id.dialog_rate_ratingBar);
        if (ratingBar.getProgressDrawable() instanceof LayerDrawable) {
            DrawableCompat.setTint(((LayerDrawable) ratingBar.getProgressDrawable()).getDrawable(2),
                    getResources().getColor(R.color.colorAccent));
        } else {
            DrawableCompat.setTint(ratingBar.getProgressDrawable(),
                    getResources().getColor(R.color.colorAccent));

        }

        // Touching the city spinner hides the "pick a city" error; returning false lets the
        // spinner still handle the touch and open.
        citySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                error.setVisibility(View.GONE);
                return false;
            }
        });


        // Only the Arabic catalog names go into the spinner, in list order, so position 0 in the
        // spinner is catalogsList.get(0). A null or empty extra leaves the spinner unfilled.
        catalogsList = getIntent().getParcelableArrayListExtra(TAG_CATALOGS);
        if (catalogsList != null && catalogsList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < catalogsList.size(); i++) {
                list.add(catalogsList.get(i).getCatalog_Name_AR());
            }
            catalogSpinnerAdapter.setDataList(list);
        }

        citiesList = getIntent().getParcelableArrayListExtra(TAG_CITIES);
        if (citiesList != null && citiesList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < citiesList.size(); i++) {
                list.add(citiesList.get(i).getCity_Name_AR());
            }
            citySpinnerAdapter.setDataList(list);

            // Each city pick rebuilds the region spinner and keeps regionsList aligned with it by
            // position. A city with null regions empties the region spinner.
            citySpinnerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    regionsList = citiesList.get(position).getRegions();
                    if (regionsList != null) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < regionsList.size(); i++) {
                            list.add(regionsList.get(i).getRegion_Name_AR());
                        }
                        regionSpinnerAdapter.setDataList(list);
                    } else {
                        regionSpinnerAdapter.setDataList(null);
                    }
                }
            });

        }


        // The button is wired last, after the adapters and lists it depends on are set up.
        rateList = new ArrayList<>();


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSalons();
            }
        });
    }

    /**
     * Both views are looked up in onCreate and read later by searchSalons.
     */
    TextView error;
    RatingBar ratingBar;
    private void searchSalons() {

        // a position equal to the list size means no city has been picked yet
        if(citySpinner.getSelectedItemPosition()==citiesList.size()){
            error.setVisibility(View.VISIBLE);
        } else {
            // An ID of 0 means no choice for that field, and the filter below treats it as "any"
            // where it checks for 0.
            int catalogId = 0;
            if (catalogSpinnerAdapter.isSelected()) {
                catalogId = catalogsList.get(catalogSpinner.getSelectedItemPosition()).getCatalog_ID();
            }

            // The price falls back to "0" when the field is empty; an empty or unreadable price
            // sets no limit.
            String price = "0";
            double maxPrice = 0;
            try {
                if (priceEditText.length() > 0) {
                    // The typed text is kept even when parsing fails, so the log can show "abc"
                    // while maxPrice stays 0.
                    price = priceEditText.getText().toString();
                    maxPrice = Double.parseDouble(price);
                }
            } catch (Exception e) {
            }


            int cityId = 0;
            if (citySpinnerAdapter.isSelected()) {
                cityId = citiesList.get(citySpinner.getSelectedItemPosition()).getCity_ID();
            }

            int regionId = 0;
            if (regionSpinnerAdapter.isSelected()) {
                // regionsList is the list set by the last city pick, so this index matches the
                // region spinner's current entries.
                regionId = regionsList.get(regionSpinner.getSelectedItemPosition()).getRegion_ID();
            }

            int rate = 0;
            String s = "";
            // The rating is truncated to a whole number, e.g. 3.5 stars gives 3, which becomes the
            // string "3" and parses back to 3. With no stars set, s is empty, becomes "0" and
            // admits any rating of 0 or more.
            if ((int) ratingBar.getRating() != 0) {
                rate = (int) ratingBar.getRating();
                s += rate;
            }


            if (s.length() == 0) {
                s = "0";
            }

            rate = Integer.parseInt(s);


            Log.e("searchSalons", catalogId + " + 0 + " + price + " + " + regionId + " + " + cityId + " + " + price + " + " + (inHomeCheckBox.isChecked() ? 1 : 0));


            // The filter runs over every preloaded salon. A salon matches when one of its services
            // fits the catalog, price and in-home choices (a catalog, region or price of 0 admits
            // any), so salons with no services never match, and a rate of 0 admits any
            // non-negative rating.
            List<SalonDataModel.ResultEntity> tempList = new ArrayList<>();
            for (int i = 0; i < SplashActivity.salonDataModels.size(); i++) {
                SalonDataModel.ResultEntity currentSalon = SplashActivity.salonDataModels.get(i);

                boolean hasService = false;
                for (int j = 0; j < currentSalon.getSalon_Services().size(); j++) {
                    SalonDataModel.ResultEntity.SalonServicesEntity service = currentSalon.getSalon_Services().get(j);
                    // A single matching service is enough to set hasService. Later services can't
                    // clear it, because it is only ever set to true.
                    if ((catalogId == 0 || service.getCatalog_ID() == catalogId)
                            && (maxPrice == 0 || service.getPrice() <= maxPrice)
                            && (!inHomeCheckBox.isChecked() || service.getProvide_home_service())) {
                        hasService = true;
                    }
                }

                // The first ID check is skipped when no region is picked. The second ID check
                // always applies, so it is compared even when cityId is 0.
                if (
                        (regionId == 0 || currentSalon.getCity_ID() == regionId)
                                && currentSalon.getRegion_ID() == cityId
                                && currentSalon.getRating() >= Integer.parseInt(s)
                                && hasService) {
                    tempList.add(currentSalon);
                }
            }

            // An empty result stays on this screen with a toast instead of opening an empty list.
            if (tempList.size() == 0) {
                Toast.makeText(this, getString(R.string.msg_no_salons_found), Toast.LENGTH_LONG).show();
            } else {
                SalonsListActivity.startActivityWithSalonsList(SearchActivity.this, tempList);
            }
        }
    }

    @Override
    public void getResponse(String response) {

    }

    /**
     * Callers must pass real ArrayList instances: both casts fail with a ClassCastException
     * otherwise, and the list elements must be Parcelable to travel in the intent.
     */
    public static void startWithCatalogs(Activity activity, List<CatalogsModel.Catalog> catalogs,
                                         List<GetAllCitiesWithRegionsModel.CityEntity> cities) {

        Intent intent = new Intent(activity, SearchActivity.class);
        HashMap<String, ArrayList<CatalogsModel.Catalog>> data = new HashMap<>();
        intent.putExtra(TAG_CATALOGS, (ArrayList<CatalogsModel.Catalog>) catalogs);
        intent.putParcelableArrayListExtra(TAG_CITIES, (ArrayList<GetAllCitiesWithRegionsModel.CityEntity>) cities);
        activity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The view is only used for its window token, which the input method manager needs in order to
     * close the soft keyboard for that window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so the keyboard is hidden both when the price field gains focus
        // and when it loses it.
        switch (v.getId()) {
            case R.id.search_price_editText:
                hideKeyboard(v);
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets Calligraphy apply the configured font to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
