/*
 * Builds a tab pager with one ServicesTabFragment per catalog, titled with the Arabic or English
 * name depending on LanguageManager. Catalogs live in a static list that is shared by every
 * instance and also handed to MainActivity. If the list already has entries the pager is built at
 * once; otherwise a NetworkTask posts a JSON body and getResponse parses the reply into Catalog
 * objects. The pager is then built in a fixed order: setupViewPager, tabLayout.setupWithViewPager,
 * and setTabsTextColor, which needs the tabs that setupWithViewPager creates.
 */
package com.NORTAZA.beautystation.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.ui.LoadingManager;

import java.util.ArrayList;
import java.util.List;

import klogi.com.RtlViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogsFragment extends Fragment implements NetworkCallback {

    /**
     * Prefix of the catalog endpoint; the request URL is this value followed by
     * getAllCategoryByservices/.
     */
    private static final String BASE_URL = "http://203.0.113.10:8069/app_api/";

    private FrameLayout containerLayout;
    private RtlViewPager viewPager;
    private View tabsLayout;
    private TabLayout tabLayout;
    private FragmentTabHost catalogsTabHost;
    private String[] tabs;
    private Toolbar toolbar;

    ViewPagerAdapter adapter;
    /**
     * Overwritten by every newInstance call, so it refers to the most recently created instance.
     */
    private static Fragment fragment;
    /**
     * Static, so catalogs fetched once outlive this instance; a non-empty list lets getCatalogs
     * skip the network entirely.
     */
    public static List<CatalogsModel.Catalog> catalogsList = new ArrayList<>();

    private LoadingManager loadingManager;


    public static Fragment newInstance() {
        fragment = new CatalogsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalogs, container, false);
        loadingManager = new LoadingManager(getActivity(),view.findViewById(R.id.progressBar));
        containerLayout = (FrameLayout) view.findViewById(R.id.fragment_catalog_container_layout);
        viewPager = (RtlViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        // Runs after viewPager, tabLayout and loadingManager are assigned, because both branches
        // of getCatalogs use them.
        getCatalogs();


        return view;

    }

    private void getCatalogs(){
        // An empty or null list starts a fetch, and the spinner stays up until getResponse hides
        // it.
        if (catalogsList != null && catalogsList.size() !=0){
            ((MainActivity)getActivity()).catalogsList = catalogsList;
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            setTabsTextColor();
            tabLayout.setVisibility(View.VISIBLE);
        }else {
            loadingManager.showLoadingProgress();
            requestCatalogs();
        }
    }

    public void requestCatalogs(){
        // Posts the body {"params":{"type":"all"}} as JSON; the same URL is passed to the
        // constructor and to execute, and the reply arrives in getResponse.
        new NetworkTask(this,BASE_URL+ "getAllCategoryByservices/",NetworkTask.TYPE_POST_JSON,"{\"params\":\n" +
                "                {\n" +
                "                \t\"type\":\"all\"\n" +
                "          }\n" +
                "}").execute(BASE_URL+ "getAllCategoryByservices/" );
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < catalogsList.size(); i++) {
            CatalogsModel.Catalog catalog = catalogsList.get(i);
            Bundle bundle = new Bundle();
            // Each page gets its own Catalog as a Parcelable under "serviceData".
            bundle.putParcelable("serviceData", catalog);

            ServicesTabFragment servicesTabFragment = new ServicesTabFragment();
            servicesTabFragment.setArguments(bundle);
            // Only the language code "ar" picks the Arabic name; any other language gets the
            // English name.
            if (LanguageManager.getLanguage(getContext()).equals("ar"))
                adapter.addFrag(servicesTabFragment, catalogsList.get(i).getCatalog_Name_AR());
            else
                adapter.addFrag(servicesTabFragment, catalogsList.get(i).getCatalog_Name_EN());
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    public void getResponse(String response) {
        // A reply that comes after the screen was left (no activity any more) is dropped; the next
        // visit asks again.
        if (getActivity() == null) return;

        // Appending below needs a list, so a null static list is replaced first.
        if (catalogsList == null)catalogsList = new ArrayList<>();
        // An empty reply is treated as a connection failure: the spinner is hidden, a dialog is
        // shown and no tabs are built.
        if(response.length() == 0){
            loadingManager.hideLoadingProgress();
            new CustomDialog(getActivity(), getString(R.string.msg_check_connection)).show();
        }else{
            try {
                JSONObject object = new JSONObject(response);
                // The reply must carry a top-level "result" array, and each element needs image,
                // name and ar_name, or a JSONException ends parsing.
                JSONArray jsonArray = object.getJSONArray("result");

                for (int i = 0 ; i<jsonArray.length() ; i++){
                    String image = jsonArray.getJSONObject(i).getString("image");
                    String name = jsonArray.getJSONObject(i).getString("name");
                    String arname = jsonArray.getJSONObject(i).getString("ar_name");
                    JSONArray services = new JSONArray();
                    // A missing or non-array "services" entry leaves an empty array, so the
                    // catalog is still added with an empty service list.
                    try {
                        services = jsonArray.getJSONObject(i).getJSONArray("services");
                    }catch (Exception e){
                    }
                    List<CatalogsModel.Catalog.Service>serviceList = new ArrayList<>();
                    // Each service must have id, name, ar_name, image and a centers array; if one
                    // is missing, a JSONException stops all further parsing.
                    for (int j = 0 ; j<services.length() ; j++){
                        String serviceId = services.getJSONObject(j).getString("id");
                        String sname = services.getJSONObject(j).getString("name");
                        String aname = services.getJSONObject(j).getString("ar_name");
                        String simage = services.getJSONObject(j).getString("image");
                        JSONArray center = services.getJSONObject(j).getJSONArray("centers");
                        List<CatalogsModel.Catalog.Centers>centerList = new ArrayList<>();

                        // Each center entry adds one Service whose serviceID is that entry's
                        // center_id, and entries without an int center_id are skipped by the
                        // catch. Example: two services with 3 and 2 centers give a serviceList of
                        // 5.
                        for (int l = 0 ; l<center.length() ; l++){
                            try {
                                CatalogsModel.Catalog.Centers centers = new CatalogsModel.Catalog.Centers();
                                centers.setCenter_id(center.getJSONObject(l).getInt("center_id"));

                                CatalogsModel.Catalog.Service service = new CatalogsModel.Catalog.Service();
                                service.setServiceID(center.getJSONObject(l).getInt("center_id"));
                                serviceList.add(service);
                            }catch (Exception e){

                            }
                        }
                    }
                    CatalogsModel.Catalog catalog = new CatalogsModel.Catalog();
                    catalog.setCatalog_ID(jsonArray.getJSONObject(i).getInt("id"));
                    catalog.setServiceList(serviceList);
                    catalog.setCatalog_Name_AR(arname);
                    catalog.setCatalog_Name_EN(name);
                    // Appended to the static list, which getCatalogs only fetches into while it is
                    // empty.
                    catalogsList.add(catalog);
                }



            }catch (JSONException jso){
                // After a parse error the error is shown, and the code still falls through to build
                // tabs from whatever was parsed.
                jso.printStackTrace();
                new CustomDialog(getActivity(), getString(R.string.msg_check_server)).show();
            }

            ((MainActivity)getActivity()).catalogsList = catalogsList;
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            setTabsTextColor();
            tabLayout.setVisibility(View.VISIBLE);
            loadingManager.hideLoadingProgress();
        }
    }



    /**
     * Keeps two parallel lists in which index i holds page i and its title; setupViewPager adds
     * every page before the adapter is set on the pager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Inflates customtab without a parent, applies the asset font Fonts/font.ttf, and shows
         * the title stored for this position.
         */
        public View getTabView(int position) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.customtab, null);
            TextView title = (TextView) tab.findViewById(R.id.textView);
            title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Fonts/font.ttf"));
            title.setText(getPageTitle(position));
            return tab;
        }
    }

    /**
     * Must run after tabLayout.setupWithViewPager, which creates one tab per adapter page; each
     * tab's default view is then replaced by getTabView.
     */
    private void setTabsTextColor() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

}
