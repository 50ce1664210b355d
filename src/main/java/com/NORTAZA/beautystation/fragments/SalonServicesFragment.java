/*
 * Lists a salon's services in two ways: a flat ListView of sub-service rows and a collapsible
 * section per catalog, switchable between in-salon and at-home services. onCreateView maps every
 * service of the host's salon data to a SalonSubServicesModel row. onViewCreated then groups the
 * services by catalog name into catalogServicesHashMap and records which catalogs hold home or
 * in-salon services, after which loadList draws one section per catalog for the chosen mode. The
 * two mode buttons call loadList again with the other catalog list and restyle themselves, and
 * each service's reserve button opens Reservationnew with the salon, the service and the mode.
 */
package com.NORTAZA.beautystation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.Reservationnew;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.adapters.AdapterSalonSubServices;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.models.SalonSubServicesModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.viewHolders.SalonServiceViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalonServicesFragment extends Fragment implements View.OnClickListener {

    /**
     * Container of the flat sub-services list; shown in in-salon mode and hidden in at-home mode.
     */
    LinearLayout salonSubServicesLinearLayout;
    ListView salonSubServicesListView;

    /**
     * Key is "" + catalog name, so a null catalog name is stored under the text "null"; loadList
     * must build its keys the same way to find the entries.
     */
    private HashMap<String, List<SalonDataModel.ResultEntity.SalonServicesEntity>> catalogServicesHashMap;
    private LinearLayout servicesLinearLayout;
    private Button inSalonButton;
    private Button inHomeButton;
    /**
     * Catalog names with at least one home service, in first-seen order and without duplicates; a
     * catalog holding both kinds of service appears in both lists.
     */
    private List<String> inHomeCatalogsList;
    private List<String> inSalonCatalogsList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_salon_services, container,false);

        salonSubServicesLinearLayout = view.findViewById(R.id.salonSubServicesLinearLayout);
        List<SalonSubServicesModel> services = new ArrayList<>();
        // One row per service in the salon's service list; every row gets the salon's default
        // image rather than a per-service one.
        for (int i=0; i<SalonDetailsActivity.salonDataModel.getSalon_Services().size(); i++){
            SalonSubServicesModel servicesModel = new SalonSubServicesModel();
            servicesModel.setCatalog_Name(SalonDetailsActivity.salonDataModel.getSalon_Services().get(i).getCatalog_Name());
            servicesModel.setSalonID(SalonDetailsActivity.salonDataModel.getSalon_ID());
            servicesModel.setSubServicesName_AR(SalonDetailsActivity.salonDataModel.getSalon_Services().get(i).getServiceName());
            servicesModel.setCatalog_ID(SalonDetailsActivity.salonDataModel.getSalon_Services().get(i).getCatalog_ID());
            servicesModel.setSubServicesImage(SalonDetailsActivity.salonDataModel.getSalonDefulteImage());
            // Appending "" turns the price into a String for the row model, e.g. 50 becomes "50".
            servicesModel.setPrice(SalonDetailsActivity.salonDataModel.getSalon_Services().get(i).getPrice() +"");
            services.add(servicesModel);

        }

        salonSubServicesListView =  view.findViewById(R.id.salonSubServicesListView);
        AdapterSalonSubServices adapterSalonSubServices = new AdapterSalonSubServices(getActivity(),R.layout.row_salon_sub_services,services);
        salonSubServicesListView.setAdapter(adapterSalonSubServices);
        salonSubServicesListView.setSmoothScrollbarEnabled(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        inSalonButton = view.findViewById(R.id.salon_service_in_salon_button);
        inSalonButton.setOnClickListener(this);

        inHomeButton = view.findViewById(R.id.salon_service_in_home_button);
        inHomeButton.setOnClickListener(this);

        // Both mode buttons start hidden here, so the in-salon view loaded below is what shows
        // unless the layout makes them visible again.
        inHomeButton.setVisibility(View.GONE);
        inSalonButton.setVisibility(View.GONE);
        List<SalonDataModel.ResultEntity.SalonServicesEntity> services = getSalonData().getSalon_Services();

        inHomeCatalogsList = new ArrayList<>();
        inSalonCatalogsList = new ArrayList<>();

        catalogServicesHashMap = new HashMap<>();

        for (int i = 0; i < services.size(); i++) {
            SalonDataModel.ResultEntity.SalonServicesEntity service = services.get(i);
            int serviceID = service.getServiceID();
            int serviceIDBuyNowSP = getContext().getSharedPreferences("SALON_SERVICE_ID", Context.MODE_PRIVATE).getInt("SERVICE_ID",0);
            String salonDetailsName = services.get(i).getServiceName();
            String catalogName = service.getCatalog_Name();
            boolean providesHomeService = service.getProvide_home_service();

            // Each service lands in exactly one mode list depending on its home-service flag,
            // which keeps the catalog lists aligned with the filter loadList applies.
            if (providesHomeService){
                if (!inHomeCatalogsList.contains(catalogName)) {
                    inHomeCatalogsList.add( catalogName );
                }
            } else {
                if (!inSalonCatalogsList.contains(catalogName)) {
                    inSalonCatalogsList.add( catalogName );
                }
            }

            // Fetch-or-create then put keeps all services of one catalog in a single list in their
            // original order.
            List<SalonDataModel.ResultEntity.SalonServicesEntity> salonServicesEntities = catalogServicesHashMap.get("" + catalogName);
            if (salonServicesEntities == null) {
                salonServicesEntities = new ArrayList<>();
            }
            salonServicesEntities.add(service);

            catalogServicesHashMap.put("" + catalogName, salonServicesEntities);


        }


        servicesLinearLayout = view.findViewById(R.id.salon_services_layout);
        // The in-salon catalogs are drawn first, matching the hidden sub-services container
        // staying visible.
        loadList(inSalonCatalogsList,0);
    }



    /**
     * isHomeService 0 keeps only in-salon services of each catalog and 1 keeps only home services;
     * any other value leaves each section's list empty. It is also forwarded to Reservationnew.
     */
    private void loadList(List<String> catalogsList, final int isHomeService) {
        // Clears the previous mode's sections first so switching modes does not stack both lists.
        servicesLinearLayout.removeAllViews();

        for (int i = 0; i < catalogsList.size(); i++) {
            String catalogName = catalogsList.get(i);

            // Separators go only between sections, so n catalogs produce n-1 separators.
            if (i > 0) {
                View seperator = LayoutInflater.from(getActivity()).inflate(R.layout.layout_separator, null);
                servicesLinearLayout.addView(seperator);
            }

            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_salon_service, null);

            TextView catalogNameTextView = layout.findViewById(R.id.salon_service_name_textView);
            catalogNameTextView.setText(catalogName + "");

            final View headerLayout = layout.findViewById(R.id.salon_service_header_layout);
            final View bodyLayout = layout.findViewById(R.id.salon_service_body_layout);
            final ImageView arrowImageView = layout.findViewById(R.id.salon_service_arrow_imageView);

            List<SalonDataModel.ResultEntity.SalonServicesEntity> providedServices = new ArrayList<>();

            if (isHomeService == 0){
                // A catalog in the current list always has a map entry, since both lists and the
                // map are filled in the same loop of onViewCreated.
                for (int j = 0; j < catalogServicesHashMap.get(catalogName + "").size(); j++) {
                    SalonDataModel.ResultEntity.SalonServicesEntity service = catalogServicesHashMap.get(catalogName + "").get(j);
                    boolean providesHomeService = service.getProvide_home_service();
                    if (!providesHomeService){
                        providedServices.add(service);
                    }
                }
            } else if (isHomeService == 1) {
                for (int j = 0; j < catalogServicesHashMap.get(catalogName + "").size(); j++) {
                    SalonDataModel.ResultEntity.SalonServicesEntity service = catalogServicesHashMap.get(catalogName + "").get(j);
                    boolean providesHomeService = service.getProvide_home_service();
                    if (providesHomeService){
                        providedServices.add(service);
                    }
                }
            }

            RecyclerAdapter recyclerAdapter = new RecyclerAdapter(providedServices, R.layout.recycler_item_salon_service, SalonServiceViewHolder.class, new RecyclerAdapter.AdapterInterface<SalonDataModel.ResultEntity.SalonServicesEntity, SalonServiceViewHolder>() {
                @Override
                public void fillData(SalonDataModel.ResultEntity.SalonServicesEntity dataModel, SalonServiceViewHolder viewHolder) {
                    // Shows the Arabic-field service name when the app language is "ar" and the
                    // English name otherwise.
                    if (LanguageManager.getLanguage(getContext()).equals("ar")) {
                        viewHolder.getSalonServiceNameTextView().setText(dataModel.getServiceName());

                    } else {
                        viewHolder.getSalonServiceNameTextView().setText(dataModel.getServiceNameEN());
                    }


                    viewHolder.getSalonServiceEmployeeNoTextView().setText(dataModel.getNumber_Of_Employee() + " " + getString(R.string.label_employee));
                    viewHolder.getSalonServicePriceTextView().setText(dataModel.getPrice() + " " + getString(R.string.label_currency));

                    viewHolder.getSalonServiceReserveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int serviceID = dataModel.getServiceID();
                            // The salon's Arabic name and the service's getServiceName value are
                            // sent regardless of the display language chosen above.
                            Reservationnew.startActivityWithData(getActivity(), getSalonData().getSalon_Name_AR(), dataModel.getServiceName(), getSalonData().getSalon_ID(), serviceID,isHomeService);
                        }
                    });

                }
            });

            RecyclerView salonServiceRecyclerView = layout.findViewById(R.id.salon_services_recyclerView);
            salonServiceRecyclerView.setAdapter(recyclerAdapter);

            // the first catalog starts expanded
            if (i == 0) {
                bodyLayout.setVisibility(View.VISIBLE);
                arrowImageView.setImageResource(R.drawable.ic_arrow_up);
            }


            // Each header toggles only its own body and arrow through the captured final views, so
            // sections open and close independently.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bodyLayout.getVisibility() == View.VISIBLE) {
                        bodyLayout.setVisibility(View.GONE);
                        arrowImageView.setImageResource(R.drawable.ic_arrow_down);
                    } else {
                        bodyLayout.setVisibility(View.VISIBLE);
                        arrowImageView.setImageResource(R.drawable.ic_arrow_up);
                    }
                }
            });


            servicesLinearLayout.addView(layout);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch restyles both buttons, filled for the selected mode and bordered grey for
        // the other, then redraws the sections for that mode.
        switch (v.getId()) {
            case R.id.salon_service_in_salon_button:
                salonSubServicesLinearLayout.setVisibility(View.VISIBLE);
                inSalonButton.setBackgroundResource( R.drawable.shape_fill_button_primary);
                inSalonButton.setTextColor(getResources().getColor(R.color.colorWhite));
                inHomeButton.setBackgroundResource(R.drawable.shape_border_grey_button);
                inHomeButton.setTextColor(getResources().getColor(R.color.colorBlack));
                loadList(inSalonCatalogsList,0);
                break;

            case R.id.salon_service_in_home_button:
                salonSubServicesLinearLayout.setVisibility(View.GONE);
                inHomeButton.setBackgroundResource(R.drawable.shape_fill_button_primary);
                inHomeButton.setTextColor(getResources().getColor(R.color.colorWhite));
                inSalonButton.setBackgroundResource(R.drawable.shape_border_grey_button);
                inSalonButton.setTextColor(getResources().getColor(R.color.colorBlack));
                loadList(inHomeCatalogsList,1);

                break;
        }

    }

    /**
     * Requires the host to be SalonDetailsActivity; any other host throws ClassCastException on
     * the cast.
     */
    private SalonDataModel.ResultEntity getSalonData() {
        SalonDetailsActivity salonDetailsActivity = (SalonDetailsActivity) getActivity();
        SalonDataModel.ResultEntity result = salonDetailsActivity.salonDataModel;
        return result;
    }

    /**
     * Sizes a ListView to show every row without its own scrolling, e.g. three rows of 100px,
     * divider 2px and padding 10 give 300 + 2*2 + 10 = 314px. Returns without change when no
     * adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int padding) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back as the convertView so the adapter can reuse one view to
            // measure each row in turn.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            // UNSPECIFIED height lets each row report its full natural height.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = (totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+padding);
        listView.setLayoutParams(params);
    }

}
