/*
 * Lists the salons that offer a chosen service and lets the user open a salon's details or start a
 * reservation. startActivityWithServiceID finds the catalog and service by id in
 * CatalogsFragment.catalogsList and takes that service's centers. It keeps the salons from
 * SplashActivity.salonDataModels whose id equals a center id, then either opens this screen
 * through the static salonsList_data or shows a dialog. The static recyclerAdapter and
 * salonRecyclerView let SalonDetailsActivity repaint one row's stars later through updaterow.
 */
package com.NORTAZA.beautystation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.fragments.CatalogsFragment;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.viewHolders.SalonsViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SalonsListActivity extends AppCompatActivity {

    Toolbar toolbar;
    static RecyclerAdapter recyclerAdapter;
    private String serviceName;
    static int serviceIDI;
    /**
     * A static int, so it is 0 until something assigns it; getSalonData forwards it as
     * real_Service_Id.
     */
    static int serviceIdFromSalonID;
    private static final String TAG_SALONS_LIST = "salonsList";
    /**
     * Static and replaced on every onCreate, so updaterow always works on the list most recently
     * created.
     */
    private static RecyclerView salonRecyclerView;

    /**
     * Filled by startActivityWithSalonsList before the activity starts; onCreate reads it because
     * the Intent carries no list.
     */
    public static List<SalonDataModel.ResultEntity> salonsList_data = new ArrayList<>();

    //  Activity Method
    //---------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        String currentLanguage = LanguageManager.getLanguage(getApplicationContext());
        // As on the details screen, only Arabic sets Calligraphy's global default font.
        if (currentLanguage.equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
        setContentView(R.layout.activity_salons);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.empty));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        salonRecyclerView = (RecyclerView) findViewById(R.id.salons_recyclerView);


        // An empty list leaves the RecyclerView with no adapter, so nothing is drawn.
        if (salonsList_data.size() > 0) {
            fillData(salonsList_data);
        }


    }

    private void fillData(List<SalonDataModel.ResultEntity> salonsList_data) {
        // The callback fills one row from one salon: its name in the current language, address,
        // price label, first image, stars and two button handlers.
        recyclerAdapter = new RecyclerAdapter(salonsList_data, R.layout.recycler_item_salons, SalonsViewHolder.class, new RecyclerAdapter.AdapterInterface<SalonDataModel.ResultEntity, SalonsViewHolder>() {
            @Override
            public void fillData(final SalonDataModel.ResultEntity dataModel, final SalonsViewHolder viewHolder) {
                if (LanguageManager.getLanguage(SalonsListActivity.this).equals("ar")) {
                    viewHolder.getSalonNameTextView().setText(dataModel.getSalon_Name_AR());
                } else {
                    viewHolder.getSalonNameTextView().setText(dataModel.getSalon_Name_EN());
                }
                viewHolder.getSalonAddressTextView().setText(dataModel.getSalon_Address());
                try {
                    // Each bound row resets serviceName and writes it into the toolbar title, so
                    // the title ends up as the value set by the last row bound.
                    serviceName = new String("");
                    final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                    mTitle.setText(serviceName);


                    // Both the try and the catch paths show the same text: 0.0, a space, then the
                    // currency label.
                    viewHolder.getSalonServicePriceButton().setText(0.0 + " " + getString(R.string.label_currency));
                } catch (Exception e) {
                    viewHolder.getSalonServicePriceButton().setText(0.0 + " " + getString(R.string.label_currency));
                }

                // A salon with no images keeps the placeholder.
                Glide.with(SalonsListActivity.this).load(dataModel.getSalon_Images().isEmpty() ? null : dataModel.getSalon_Images().get(0).getImage()).placeholder(R.drawable.bs_icon).crossFade().into(viewHolder.getSalonsLogoImageView());

                viewHolder.getSalonDetailsButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // startActivity only queues the launch; the new screen's lifecycle runs
                        // later on this same main thread, so the preference writes below finish
                        // first.
                        getSalonData(dataModel.getSalon_ID(),viewHolder.getAdapterPosition());
                        SharedPreferences sharedPreferences = getSharedPreferences("SALON_SERVICE_DATA_PREF", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("SALON_ID", dataModel.getSalon_ID());
                        if (LanguageManager.getLanguage(SalonsListActivity.this).equals("ar")) {
                            editor.putString("SALON_NAME", dataModel.getSalon_Name_AR());
                        } else {
                            editor.putString("SALON_NAME", dataModel.getSalon_Name_EN());
                        }
                        // get(0) needs the salon to have at least one service; an empty list makes
                        // this click throw.
                        editor.putInt("SERVICE_ID", dataModel.getSalon_Services().get(0).getServiceID());
                        editor.putString("SERVICES_NAME", serviceName);
                        // commit writes synchronously, unlike apply, so the values are on disk
                        // before the handler returns.
                        editor.commit();

                    }
                });
                ImageView[] rateImageViews = new ImageView[]{
                        viewHolder.getSalonRate1ImageView(),
                        viewHolder.getSalonRate2ImageView(),
                        viewHolder.getSalonRate3ImageView(),
                        viewHolder.getSalonRate4ImageView(),
                        viewHolder.getSalonRate5ImageView()};
                // A star is full when the rating is above its index. A rating of 3 fills stars 0,
                // 1 and 2 and leaves 3 and 4 empty; 5 or more fills all five, and 0 or less leaves
                // all empty.
                for (int i = 0; i < rateImageViews.length; i++) {
                    if (dataModel.getRating() > i) {
                        rateImageViews[i].setImageResource(R.drawable.star_full);
                    } else {
                        rateImageViews[i].setImageResource(R.drawable.star_empty);
                    }
                }

                viewHolder.getSalonReserveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("Reserve", "book");
                        try {
                            // This sets the shared salon on SalonDetailsActivity before the
                            // reservation screen opens.
                            SalonDetailsActivity.salonDataModel = dataModel;
                            Reservationnew.startActivityWithData(SalonsListActivity.this, dataModel.getSalon_Name_AR(), dataModel.getSalon_Services().get(0).getServiceName(), dataModel.getSalon_ID(), dataModel.getSalon_Services().get(0).getServiceID(), 0);
                        } catch (Exception e) {
                            // Any failure, such as a salon with no services making get(0) throw,
                            // falls back to opening the details screen instead.
                            getSalonData(dataModel.getSalon_ID(),viewHolder.getAdapterPosition());

                        }
                    }
                });

            }
        });
        salonRecyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * This only repaints the five star images of the row at that adapter position; salonsList_data
     * is left unchanged, so a later rebind shows the model's rating again. salonRecyclerView must
     * already be set by onCreate.
     */
    public static void updaterow(int adapterPosition, int rate)
    {
        // This returns null when no holder is bound to that position.
        RecyclerView.ViewHolder holder = salonRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
        // The row may not be laid out (e.g. scrolled off screen)
        if (holder == null) {
            return;
        }
        ImageView salonRate1ImageView = (ImageView) holder.itemView.findViewById(R.id.salon_rate_1_imageView);
        ImageView salonRate2ImageView = (ImageView) holder.itemView.findViewById(R.id.salon_rate_2_imageView);
        ImageView salonRate3ImageView = (ImageView) holder.itemView.findViewById(R.id.salon_rate_3_imageView);
        ImageView salonRate4ImageView = (ImageView) holder.itemView.findViewById(R.id.salon_rate_4_imageView);
        ImageView salonRate5ImageView = (ImageView) holder.itemView.findViewById(R.id.salon_rate_5_imageView);

        ImageView[] rateImageViews = new ImageView[]{
                salonRate1ImageView,
                salonRate2ImageView,
                salonRate3ImageView,
                salonRate4ImageView,
                salonRate5ImageView};

        // It uses the same full-or-empty rule as the row binding: a rate of 4 fills stars 0 to 3.
        for (int i = 0; i < rateImageViews.length; i++) {
            if (rate > i) {
                rateImageViews[i].setImageResource(R.drawable.star_full);
            } else {
                rateImageViews[i].setImageResource(R.drawable.star_empty);
            }
        }

    }
    /**
     * The salon ID is sent as both Service_Id and Salon_ID, and SalonDetailsActivity looks the
     * salon up by Salon_ID.
     */
    public void getSalonData(final int salonID, int position) {
        Log.e("Salon", "" + salonID);

        Intent i = new Intent(SalonsListActivity.this, SalonDetailsActivity.class);

        // The salon id also goes in as Service_Id, and SalonDetailsActivity passes it back to
        // updaterow as a row position.
        i.putExtra("Service_Id",salonID);
                i.putExtra("real_Service_Id",serviceIdFromSalonID);
// position is only printed here and is not put into the Intent.
System.out.println(position+"jjjj1");
        i.putExtra("Salon_ID",salonID);


        startActivity(i);
    }

    public static void startActivityWithServiceID(Context mContext, int ServiceID, int catalog_id) {
        int i = 0;
        List<SalonDataModel.ResultEntity> salonDataModels = SplashActivity.salonDataModels;
        List<CatalogsModel.Catalog> newCatalogList = new ArrayList<>();
        List<CatalogsModel.Catalog.Centers> centersList = new ArrayList<>();
        List<SalonDataModel.ResultEntity> salonsListModels = new ArrayList<>();

        // Every catalog is scanned. When the ids match, the centers of the last matching service
        // are kept; when nothing matches, centersList stays empty and the dialog below is shown.
        for (i = 0; i < CatalogsFragment.catalogsList.size(); i++) {
            if (catalog_id == CatalogsFragment.catalogsList.get(i).getCatalog_ID()) {
                List<CatalogsModel.Catalog.Service> mServiceList = CatalogsFragment.catalogsList.get(i).getServiceList();
                for (int l = 0; l < mServiceList.size(); l++) {
                    if (ServiceID == mServiceList.get(l).getServiceID()) {
                        centersList = mServiceList.get(l).getCentersList();
                    }
                }
            }
        }

        // add salons not services
       for (i = 0; i < salonDataModels.size(); i++) {
            for (int y = 0; y < centersList.size(); y++) {
                if (centersList.get(y).getCenter_id() == salonDataModels.get(i).getSalon_ID()) {
                    salonsListModels.add(salonDataModels.get(i));
                }
            }
        }

        if(salonsListModels.size() > 0)
        {
            startActivityWithSalonsList(mContext, salonsListModels);
        }
        else
        {
            // mContext must be an Activity here, or the cast throws.
            DialogManager.showDialog((Activity) mContext,mContext.getString(R.string.msg_no_salons_found));
        }

    }

    public static void startActivityWithSalonsList(Context mContext, List<SalonDataModel.ResultEntity> salonsList) {
        // The list reference itself is stored, and the new activity's onCreate reads it from this
        // static field.
        salonsList_data = salonsList;
        Intent intent = new Intent(mContext, SalonsListActivity.class);

        mContext.startActivity(intent);
    }


    //  Toolbar Methods
    //------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button goes through onBackPressed, so it behaves the same as the system
            // back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //  Calligraphy Method
    //------------------------------------------------------------------------------
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy fonts apply to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
