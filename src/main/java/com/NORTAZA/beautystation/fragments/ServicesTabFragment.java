/*
 * Shows the services of one catalog as a single-column list of salon cards. onCreateView reads a
 * CatalogsModel.Catalog from the fragment arguments and keeps its service list. It then either
 * fills the RecyclerView through fillList or shows the "no services" text. For each row, fillData
 * looks up a salon in SplashActivity.salonDataModels by the service's ID and binds its name, logo,
 * address and star rating. Tapping the logo or the details button opens SalonDetailsActivity. Two
 * AsyncTask classes download a bitmap from a URL off the UI thread and set it on an ImageView.
 */
package com.NORTAZA.beautystation.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.activities.SplashActivity;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.viewHolders.SalonsViewHolder;
import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Fragment whose list content comes only from the Catalog parcelable in its arguments;
 * servicesList and recyclerView are set in onCreateView and used afterward by fillList.
 */
public class ServicesTabFragment extends Fragment {
    /**
     * Argument key under which callers must put the CatalogsModel.Catalog parcelable that
     * onCreateView reads back.
     */
    public static final String TAG_SERVICE_DATA = "serviceData";

    /**
     * Services of the catalog taken from the arguments; onCreateView reads its size, so the
     * arguments must carry a catalog with a non-null service list.
     */
    private List<CatalogsModel.Catalog.Service> servicesList;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.e("tab1", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.services_list_recyclerView);
        // A grid with span count 1 lays the cards out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        if (getArguments() != null) {
            CatalogsModel.Catalog catalog = getArguments().getParcelable(TAG_SERVICE_DATA);
            servicesList = catalog.getServiceList();
        }


        // With at least one service the adapter is attached and the empty-state text hidden; with
        // an empty list no adapter is set and only the text shows.
        if (servicesList.size() > 0) {
            fillList();
            view.findViewById(R.id.services_no_services_textView).setVisibility(View.GONE);
        } else {

            view.findViewById(R.id.services_no_services_textView).setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * Scans SplashActivity.salonDataModels to the end without stopping, so when several entries
     * share the ID the last one wins: for IDs 3, 7, 3 and a search for 3 it returns the entry at
     * index 2. With no match it returns a newly built ResultEntity whose fields keep their
     * defaults, so callers get empty data rather than null.
     */
    public static   SalonDataModel.ResultEntity getCnter_byID(int id){
        SalonDataModel.ResultEntity  salon =new SalonDataModel.ResultEntity();
        for (int i=0;i<SplashActivity.salonDataModels.size();i++){
            if (SplashActivity.salonDataModels.get(i).getSalon_ID()==id){
                salon=  SplashActivity.salonDataModels.get(i);
            }
        }
        return  salon;
    }
    private void fillList() {

        Log.e("fillList", servicesList + "");
        // RecyclerAdapter gets the list, the item layout and the holder class, and calls fillData
        // for each bound row with that row's service and holder.
        RecyclerAdapter salonsRecyclerAdapter = new RecyclerAdapter(servicesList, R.layout.recycler_item_salons, SalonsViewHolder.class, new RecyclerAdapter.AdapterInterface<CatalogsModel.Catalog.Service, SalonsViewHolder>() {
            @Override
            public void fillData(final CatalogsModel.Catalog.Service dataModel, SalonsViewHolder holder) {
                // The service ID is used as the salon ID, so each card shows the salon whose
                // Salon_ID equals the service's ServiceID.
                SalonDataModel.ResultEntity  salon =getCnter_byID(dataModel.getServiceID());
                // Only an exact "ar" picks the Arabic salon name; any other language value falls
                // back to the English name.
                if (LanguageManager.getLanguage(getContext()).equals("ar")) {
                    holder.getSalonNameTextView().setText(salon.getSalon_Name_AR());
                } else {
                    holder.getSalonNameTextView().setText(salon.getSalon_Name_EN());
                }
                holder.getSalonsLogoImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SalonDetailsActivity.class);
                        // The one service ID is sent under three keys, Service_Id, real_Service_Id
                        // and Salon_ID, so SalonDetailsActivity finds it under whichever key it
                        // reads.
                        intent.putExtra("Service_Id",dataModel.getServiceID());
                        intent.putExtra("real_Service_Id", dataModel.getServiceID());
                        intent.putExtra("Salon_ID", dataModel.getServiceID());
                        startActivity(intent);
                    }
                });
                // Glide loads the salon image tied to this fragment's lifecycle, showing the logo
                // drawable while loading and when the load fails, including when the lookup found
                // no salon.
                Glide.with(ServicesTabFragment.this).load(salon.getSalonDefulteImage()).
                        placeholder(R.drawable.logo).
                        error(R.drawable.logo).
                        into(holder.getSalonsLogoImageView());
                holder.getSalonAddressTextView().setText(salon.getSalon_Address());
                // Five star views in order, so index i stands for star i+1.
                ImageView[] stars = new ImageView[]{holder.getSalonRate1ImageView(),
                        holder.getSalonRate2ImageView(),
                        holder.getSalonRate3ImageView(),
                        holder.getSalonRate4ImageView(),
                        holder.getSalonRate5ImageView()
                };
                for (int i = 0; i < stars.length; i++) {
                    // Star i is full when the rating exceeds i: a rating of 3 fills stars 0, 1 and
                    // 2 and leaves 3 and 4 empty; 0 or less empties all five and 5 or more fills
                    // all five.
                    if (salon.getRating() > i) {
                        stars[i].setImageResource(R.drawable.star_full);
                    } else {
                        stars[i].setImageResource(R.drawable.star_empty);
                    }
                }

                holder.getSalonDetailsButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SalonDetailsActivity.class);
                        intent.putExtra("Service_Id", dataModel.getServiceID());
                        intent.putExtra("real_Service_Id", dataModel.getServiceID());
                        intent.putExtra("Salon_ID",dataModel.getServiceID());
                        startActivity(intent);
                    }
                });
            }
        });

        recyclerView.setAdapter(salonsRecyclerAdapter);
    }

    /**
     * Takes the image URL as params[0] (any object, turned into a string) and the target ImageView
     * as params[1], then shows the decoded bitmap on the UI thread.
     */
    private class SendHttpRequestTask extends AsyncTask<Object, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Object... params) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(params[0].toString());
                // The target view is kept in a field because onPostExecute, which runs later on
                // the UI thread, receives only the bitmap.
                imageView = (ImageView) params[1];
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                InputStream input = urlConnection.getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } catch (Exception e) {

                // A malformed URL, network error or other failure is logged and turns into a null
                // result.
                Log.d("ContentValues", e.getMessage());
                return null;
            }

        }

        ImageView imageView = null;

        @Override
        protected void onPostExecute(Bitmap result) {

            // A null result clears whatever image the view showed.
            imageView.setImageBitmap(result);

        }
    }

    /**
     * Image loader whose target view is fixed at construction; execute must be given the URL as
     * its first string.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                // openStream connects and returns the response body, which BitmapFactory decodes
                // directly.
                InputStream in = new java.net.URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            // Stays null when the download or decode fails, so onPostExecute then clears the
            // image.
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
}
