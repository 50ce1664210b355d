/*
 * Shows one salon's name, owner, brief and banner, with a tab host holding details, services,
 * gallery and reviews fragments. onCreate finds the salon whose id matches the Salon_ID extra in
 * SplashActivity.salonDataModels and keeps it in the static salonDataModel. fillData, addTabs and
 * the map menu action then read that static field. When the user leaves by home or back, a nonzero
 * rating from SalonReviewsFragment.rate1 is pushed to SalonsListActivity.updaterow so the list
 * row's stars change before this screen finishes.
 */
package com.NORTAZA.beautystation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.fragments.EmptyFragment;
import com.NORTAZA.beautystation.fragments.SalonDetailsFragment;
import com.NORTAZA.beautystation.fragments.SalonGalleryFragment;
import com.NORTAZA.beautystation.fragments.SalonReviewsFragment;
import com.NORTAZA.beautystation.fragments.SalonServicesFragment;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.bumptech.glide.Glide;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SalonDetailsActivity extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous touch listener below can reach the view and its parent.
     */
    TextView aboutTextView;
    private static final String TAG_SALON_DATA = "salonData";
    private FragmentTabHost salonDetailsTabHost;
    /**
     * Static, so it is shared by every instance and also written by SalonsListActivity before it
     * opens the reservation screen. onCreate replaces it only when a loaded salon matches the id,
     * and fillData needs it to be non-null.
     */
    public static SalonDataModel.ResultEntity salonDataModel;

    public static Activity fa;

    //  Activity Method
    //---------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so whatever language setting it applies
        // is in place before the layout and strings are loaded.
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        String currentLanguage = LanguageManager.getLanguage(getApplicationContext());
        // Only for Arabic does this set the library's default font, through a global Calligraphy
        // setting. getLanguage must not return null, or equals throws.
        if (currentLanguage.equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
        setContentView(R.layout.activity_salon_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The visible title is the custom toolbar_title view; the action bar's own title is set to
        // the empty resource so the two do not both show.
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.label_details);
        getSupportActionBar().setTitle(getString(R.string.empty));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        System.out.println(getIntent().getIntExtra("Service_Id",1)+"jjjj");
        aboutTextView = (TextView)findViewById(R.id.salon_details_about_textView);
        // ScrollingMovementMethod lets the text scroll within its own bounds instead of growing
        // the layout.
        aboutTextView.setMovementMethod(new ScrollingMovementMethod());

        // Let the about text scroll on its own inside the outer scroll view
        aboutTextView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This asks every ancestor, including the outer ScrollView, not to steal this
                // gesture. Returning false leaves the touch to the TextView itself, so its
                // movement method does the scrolling.
                aboutTextView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Without Salon_ID the layout still shows, but no data is filled and no tabs are built.
        if(getIntent().hasExtra("Salon_ID"))
        {
            // The tab host gets a placeholder tab first; addTabs later clears it and adds the real
            // ones.
            addInitTabs();
            // This is a linear scan over every loaded salon, so if ids repeat, the last match
            // wins. If nothing matches, the value set earlier, for example by
            // startActivityWithSalonData, is kept.
            for(int i=0;i<SplashActivity.salonDataModels.size();i++)
            {
                if(getIntent().getIntExtra("Salon_ID",0) == SplashActivity.salonDataModels.get(i).getSalon_ID())
                {
                    salonDataModel =SplashActivity.salonDataModels.get(i);
                }
            }

            fillData();
            addTabs();

            ScrollView scrollView = (ScrollView) findViewById(R.id.salon_details_main_scrollView);
            // The view is scrolled back to the top after the content and tabs have been filled in.
            scrollView.scrollTo(0, 0);
        }
    }

    private void addInitTabs() {
        salonDetailsTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // FragmentTabHost needs setup with a fragment manager and a content container before
        // addTab can be called.
        salonDetailsTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        salonDetailsTabHost.addTab(salonDetailsTabHost.newTabSpec("").setIndicator(""), EmptyFragment.class, new Bundle());
    }

    private void fillData() {
        // Arabic uses the _AR fields; any other language uses the _EN fields.
        if (LanguageManager.getLanguage(this).equals("ar")) {
            ((TextView) findViewById(R.id.salon_details_name_textView)).setText(salonDataModel.getSalon_Name_AR());
        } else {
            ((TextView) findViewById(R.id.salon_details_name_textView)).setText(salonDataModel.getSalon_Name_EN());
        }
        ((TextView) findViewById(R.id.salon_details_owner_textView)).setText(salonDataModel.getOwnerFullName());

        if (LanguageManager.getLanguage(this).equals("ar")) {
            ((TextView) findViewById(R.id.salon_details_about_textView)).setText(salonDataModel.getBrief_AR());
        } else {
            ((TextView) findViewById(R.id.salon_details_about_textView)).setText(salonDataModel.getBrief_EN());
        }
        // The logo shows while the image loads and stays if loading fails.
        Glide.with(this).load(salonDataModel.getSalonDefulteImage()).placeholder(R.drawable.logo).error(R.drawable.logo).crossFade().into(((ImageView) findViewById(R.id.salon_details_banner_imageView)));
    }

    private void addTabs() {
        salonDetailsTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        salonDetailsTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Each time the tab changes, every title is set to the primary color and then the current
        // tab's title to the accent color, so only one tab is highlighted.
        salonDetailsTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                final TabWidget tabWidget = salonDetailsTabHost.getTabWidget();
                for (int i = 0; i < salonDetailsTabHost.getTabWidget().getChildCount(); i++) {
                    TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
                    tv.setTextColor(getResources().getColorStateList(R.color.colorPrimary));
                }

                TextView tv = (TextView) tabWidget.getChildAt(salonDetailsTabHost.getCurrentTab()).findViewById(android.R.id.title);
                tv.setTextColor(getResources().getColorStateList(R.color.colorAccent));
            }
        });
        // This removes the placeholder EmptyFragment tab added by addInitTabs.
        salonDetailsTabHost.clearAllTabs();

        // One empty Bundle is shared by all four tabs, so the fragments receive no arguments from
        // here.
        Bundle args = new Bundle();

        salonDetailsTabHost.addTab(salonDetailsTabHost.newTabSpec("Details").setIndicator(getString(R.string.label_details)), SalonDetailsFragment.class, args);

        salonDetailsTabHost.addTab(salonDetailsTabHost.newTabSpec("Services").setIndicator(getString(R.string.label_services)), SalonServicesFragment.class, args);

        salonDetailsTabHost.addTab(salonDetailsTabHost.newTabSpec("Gallery").setIndicator(getString(R.string.label_gallery)), SalonGalleryFragment.class, args);

        salonDetailsTabHost.addTab(salonDetailsTabHost.newTabSpec("Reviews").setIndicator(getString(R.string.label_reviews)), SalonReviewsFragment.class, args);
        // This has to run after the tabs are added, because their title views exist only once each
        // indicator has been created.
        setTabsTextColor();

        // Tabs are indexed in the order they were added (0 Details, 1 Services, 2 Gallery, 3
        // Reviews), so this opens Services. Moving away from tab 0 also fires the listener, which
        // applies the accent color.
        salonDetailsTabHost.setCurrentTab(1);
    }

    private void setTabsTextColor() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        TabWidget tabWidget = salonDetailsTabHost.getTabWidget();

        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(getResources().getColorStateList(R.color.colorPrimary));
            // The typeface is loaded from assets once per tab title, and the size of 10 is in
            // scaled pixels.
            tv.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "Fonts/font.ttf"));
            tv.setTextSize(10);
        }
    }

    //  Start Activity Methods
    //------------------------------------------------------------------------------
    public static void startActivityWithSalonData(Context mContext, SalonDataModel mSalonDataModel) {
        Intent i = new Intent(mContext, SalonDetailsActivity.class);
        // onCreate reads only Salon_ID: it fills the screen from the loaded salon with that id, or
        // else from this one.
        salonDataModel = mSalonDataModel.getResult();
        i.putExtra("Salon_ID", salonDataModel.getSalon_ID());
        // The whole model is added as an extra too, which needs it to be Parcelable or
        // Serializable for putExtra to accept it.
        i.putExtra(TAG_SALON_DATA, mSalonDataModel);
        mContext.startActivity(i);
    }


    //  Calligraphy Method
    //------------------------------------------------------------------------------
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fontPath fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    //  Toolbar Methods
    //------------------------------------------------------------------------------
    private void setActionBarTitle(int titleResId) {
        getSupportActionBar().setTitle(getString(titleResId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated navigation menu show in the toolbar.
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action_search item opens directions here, and only when Salon_ID was given, since
        // only then was the salon looked up.
        if (id == R.id.action_search && getIntent().hasExtra("Salon_ID")) {
                // Open directions to the salon in the maps app
                String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)", salonDataModel.getLatitude(), salonDataModel.getLongitude(), getApplicationContext().getResources().getString(R.string.way));
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));

            return true;
        }else if (id == android.R.id.home) {
            // A nonzero rate1 means a rating is waiting to be shown. The Service_Id extra (0 if
            // absent) is passed as updaterow's row position.
            if(SalonReviewsFragment.rate1!=0)
            {
                SalonsListActivity.updaterow(getIntent().getIntExtra("Service_Id",0), SalonReviewsFragment.rate1);

            }

            SalonDetailsActivity.this.finish();
            return true;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // This does the same rating hand-off as the home button before finishing.
        if(SalonReviewsFragment.rate1!=0)
        {
            SalonsListActivity.updaterow(getIntent().getIntExtra("Service_Id",0), SalonReviewsFragment.rate1);

        }

        SalonDetailsActivity.this.finish();
        return;
    }

}
