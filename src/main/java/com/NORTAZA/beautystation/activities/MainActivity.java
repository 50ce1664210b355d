/*
 * Hosts the app's main screen: a toolbar, a side drawer with a list and a login/sign-out footer,
 * and one container where a single fragment at a time is swapped in. onCreate sizes the drawer and
 * footer from the screen height, wires item clicks, and opens either the appointments or the
 * catalogs fragment. onStart fills the drawer list for a guest or a logged-in user, so each
 * entry's index must match a case in clickNavigationGuest or clickNavigationUser. The public
 * static isMainFragment, currentFragmentClass and toolbar fields are read and written by these
 * methods and drive back-button handling. The search action either reuses cached cities or posts a
 * request whose reply getResponse turns into the city list before opening search.
 */
package com.NORTAZA.beautystation.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.NavigationAdapter;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.dialogs.LanguageDialog;
import com.NORTAZA.beautystation.fragments.AboutFragment;
import com.NORTAZA.beautystation.fragments.CatalogsFragment;
import com.NORTAZA.beautystation.fragments.MyAppointmentsFragment;
import com.NORTAZA.beautystation.fragments.NearestSalonsFragment;
import com.NORTAZA.beautystation.fragments.PartnersFragment;
import com.NORTAZA.beautystation.fragments.ProfileFragment;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.GetAllCitiesWithRegionsModel;
import com.NORTAZA.beautystation.models.GetAllContactUSModel;
import com.NORTAZA.beautystation.models.NavigationModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ShareManager;
import com.NORTAZA.beautystation.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements NetworkCallback {
    private NavigationView navigationView;
    /**
     * Static, so the static openFragment helper and other classes can reach it; it holds the
     * toolbar of the most recently created MainActivity.
     */
    public static Toolbar toolbar;
    /**
     * True only while the catalogs fragment is the current screen; onBackPressed uses it to choose
     * between returning to catalogs and the leave prompt.
     */
    public static boolean isMainFragment = false;
    /**
     * Class of the fragment last passed to openFragment; set to null when the language dialog is
     * opened.
     */
    public static Class currentFragmentClass;
    public NavigationAdapter mAdapter;
    /**
     * Request codes passed to startActivityForResult when the footer opens the login or register
     * screen.
     */
    public static final int REQUEST_CODE_LOGIN = 12;
    public static final int REQUEST_CODE_REGISTER = 13;
    /**
     * Backing list of mAdapter; the footer methods clear and refill it, and an entry's index is
     * the position the click handlers switch on.
     */
    public List<NavigationModel> disList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Screen size in pixels, read once in onCreate.
     */
    int width, height;
    /**
     * Not assigned anywhere in this class; it is handed to SearchActivity unchanged.
     */
    public static List<CatalogsModel.Catalog> catalogsList;
    /**
     * Back-press counter at the catalogs screen: 0 shows the leave toast and becomes 1, 1 sends
     * the task to the background; onPostResume resets it.
     */
    int back = 0;
    /**
     * Static cache of countries, each carrying its states, filled by getResponse; while it is
     * non-empty the search action skips the network request.
     */
    public static List<GetAllCitiesWithRegionsModel.CityEntity> citys = new ArrayList<>();
    /**
     * Loading dialog shown while the country/state request runs; getResponse closes it.
     */
    ProgressDialog progressDialog;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate so the layout and strings inflated below
        // use the chosen locale.
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        // The default custom font is configured only for Arabic, while attachBaseContext wraps the
        // context for every language.
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar"))
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        setContentView(R.layout.activity_main);
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Log.e("MainActivity", "onCreate");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the visible title is the toolbar_title TextView
        // set next.
        setActionBarTitle(R.string.empty);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.app_name);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as drawer listener animates the drawer icon while sliding;
        // syncState makes the icon match the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        setupNavigationDrawer(navigationView);
        recyclerView = findViewById(R.id.recycler);
        mAdapter = new NavigationAdapter(disList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Login status is read at click time, so one position leads to different screens:
                // position 1 opens the profile for a user but nearest salons for a guest.
                if (LogInManager.isUserLoggedIn(MainActivity.this, false, false))
                    clickNavigationUser(position);
                else
                    clickNavigationGuest(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // push the layout down by a third of the screen height
        FrameLayout footerLayout = findViewById(R.id.test);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) footerLayout.getLayoutParams();
        // For a 1920 px high screen this gives a 640 px top margin.
        layoutParams.setMargins(0, height / 3, 0, 0);
        footerLayout.setLayoutParams(layoutParams);

        findViewById(R.id.nav_footer_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is opened for a result and the drawer is closed so it is not
                // left open on return.
                startActivityForResult(new Intent(MainActivity.this, LoginActivity.class)
                        , REQUEST_CODE_LOGIN);
                DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.nav_footer_register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, RegisterActivity.class)
                        , REQUEST_CODE_REGISTER);
                DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        findViewById(R.id.nav_footer_sign_out_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawerLayout.closeDrawer(GravityCompat.START);
                // Sign-out is confirmed first; OK logs the user out, returns to catalogs, resets
                // the title and swaps the drawer list to the guest entries.
                CustomDialog customDialog = new CustomDialog(MainActivity.this, getString(R.string.msg_logout));
                customDialog
                        .setOkButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogInManager.setUserLoggedOut(MainActivity.this);
                                isMainFragment = true;
                                openFragment(CatalogsFragment.newInstance(), MainActivity.this);
                                TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
                                toolbarTitle.setText(R.string.app_name);
                                showGuestFooter();
                                customDialog.dismiss();
                            }
                        })
                        .setCancelButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                customDialog.show();
            }
        });
        // An intent extra "Home" of 1 opens the appointments screen; a missing extra defaults to 0
        // and, like any other value, opens catalogs.
        if (getIntent().getIntExtra("Home",0) == 1) {
            isMainFragment = false;
            openFragment(MyAppointmentsFragment.newInstance(), MainActivity.this);
            // User type 0 gets the "my appointments" title, every other type the "reservation"
            // title.
            if (LogInManager.getUserType(MainActivity.this) == 0)
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_my_appointments);
            else
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.reservation);
        }else{
            isMainFragment = true;
            openFragment(CatalogsFragment.newInstance(), MainActivity.this);
        }
        // One second after creation the login check runs again with its third argument true; its
        // return value is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogInManager.isUserLoggedIn(MainActivity.this, false, true);
            }
        }, 1000);
    }

    /**
     * For a logged-in user: hides the login buttons, shows sign-out and fills nine entries whose
     * order matches cases 0 to 8 of clickNavigationUser.
     */
    private void showUsersFooter() {
        findViewById(R.id.nav_footer_log_in_layout).setVisibility(View.GONE);
        findViewById(R.id.nav_footer_sign_out_layout).setVisibility(View.VISIBLE);


        String[] listing = {
                getString(R.string.nav_main_page),
                getString(R.string.nav_profile),
                getString(R.string.nav_my_appointments),
                getString(R.string.nav_near_salons),
                getString(R.string.nav_about_us),
                getString(R.string.nav_blog),
                getString(R.string.nav_contact_us),
                getString(R.string.nav_language),
                getString(R.string.nav_share)

        };
        // Entry 2 is relabelled by user type, matching the title case 2 of clickNavigationUser
        // sets.
        if (LogInManager.getUserType(MainActivity.this) == 0)
            listing[2] = getString(R.string.nav_my_appointments);
        else
            listing[2] = getString(R.string.reservation);

        // Clearing first keeps entries from piling up, since onStart calls this on every start.
        disList.clear();
        for (int i = 0; i < listing.length; i++) {
            NavigationModel navigationModel = new NavigationModel(listing[i]);
            disList.add(navigationModel);
            // The adapter is notified after each added entry; the list ends with nine entries.
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * For a guest: shows the login buttons, hides sign-out and fills seven entries without profile
     * or appointments, matching cases 0 to 6 of clickNavigationGuest.
     */
    private void showGuestFooter() {
        findViewById(R.id.nav_footer_log_in_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.nav_footer_sign_out_layout).setVisibility(View.GONE);

        String[] listing = {
                getString(R.string.nav_main_page),
                getString(R.string.nav_near_salons),
                getString(R.string.nav_about_us),
                getString(R.string.nav_blog),
                getString(R.string.nav_contact_us),
                getString(R.string.nav_language),
                getString(R.string.nav_share)
        };


        disList.clear();
        for (int i = 0; i < listing.length; i++) {
            NavigationModel navigationModel = new NavigationModel(listing[i]);
            disList.add(navigationModel);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Sizes the drawer from the screen height: width one third of it, bottom padding one sixth,
     * and the footer one sixth high with an equal negative bottom margin; at 1800 px that is 600
     * px wide, 300 px padding, a 300 px footer and a -300 px margin.
     */
    private void setupNavigationDrawer(NavigationView navigationView) {
        int height = getResources().getDisplayMetrics().heightPixels;
        Log.e("nav height", "" + height);
        ViewGroup.LayoutParams layoutParams = navigationView.getLayoutParams();
        // The drawer width is taken from the height, not the width.
        layoutParams.width = height / 3;
        navigationView.setLayoutParams(layoutParams);
        navigationView.setPadding(0, 0, 0, height / 6);
        disableNavigationViewScrollbars(navigationView);

        FrameLayout footerLayout = findViewById(R.id.nav_footer_layout);
        FrameLayout.LayoutParams layoutParams2 =
                (FrameLayout.LayoutParams) footerLayout.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, height * -1 / 6);
        layoutParams2.height = height / 6;
        footerLayout.setLayoutParams(layoutParams2);
    }

    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // The menu list is taken to be the NavigationView's first child, and only its vertical
            // scrollbar is turned off.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Back steps in order: close an open drawer; from any non-catalog screen return to catalogs;
     * at catalogs the first press shows a toast and the second moves the task to the background.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!isMainFragment) {
            isMainFragment = true;
            openFragment(CatalogsFragment.newInstance(), MainActivity.this);
            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.app_name);
        } else if (back == 0) {
            Toast.makeText(MainActivity.this, R.string.leave, Toast.LENGTH_LONG).show();
            back++;
        } else if (back == 1) {
            // moveTaskToBack hides the app without finishing this activity; back stays 1 until
            // onPostResume resets it.
            this.moveTaskToBack(true);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Resetting on resume means the leave toast is shown again after the app returns to the
        // foreground.
        back = 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // A non-empty cache opens search at once; otherwise a loading dialog is shown and the
            // countries are fetched, with this activity as the NetworkTask callback.
            if (citys.size() > 0)
                SearchActivity.startWithCatalogs(MainActivity.this, catalogsList, citys);
            else {
                progressDialog = APIManager.showLoadingDialog2(this);
                String jsonRequest = "{\"params\":\n" +
                        "                {\n" +
                        "                \t\"type\":\"all\"\n" +
                        "          }\n" +
                        "}";
                // This body asks for all countries and states. The reply arrives in getResponse,
                // which also closes the loading dialog.
                new NetworkTask(MainActivity.this, "http://203.0.113.10:8069/app_api/getCountyAndState/", NetworkTask.TYPE_POST_JSON, jsonRequest)
                        .execute("http://203.0.113.10:8069/app_api/getCountyAndState/");

            }
            // Returning true marks the search item as handled so the superclass does not see it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on setSupportActionBar having run, which onCreate does before its first call.
     */
    private void setActionBarTitle(int titleResId) {
        getSupportActionBar().setTitle(getString(titleResId));
    }

    private void getAllContactUS() {
        APIManager.getAllContactUS(MainActivity.this, new APIManager.ResponseListener<GetAllContactUSModel>() {
            @Override
            public void done(GetAllContactUSModel getAllContactUSModel) {

            }

            @Override
            public void failed(boolean fail) {

            }
        });
    }

    /**
     * Static so any FragmentActivity whose layout has main_container_layout can use it; it records
     * the class, then replaces whatever that container holds, and commit applies the change
     * asynchronously.
     */
    public static void openFragment(Fragment fragment, FragmentActivity activity) {
        currentFragmentClass = fragment.getClass();
        Log.e("openFragment", fragment.getClass().getName() + "");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container_layout, fragment).commit();
    }

    /**
     * The drawer list is rebuilt each time the activity becomes visible, so a login or logout made
     * in another activity is reflected on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("MainActivity", "onStart");
        if (LogInManager.isUserLoggedIn(MainActivity.this, false, false))
            showUsersFooter();
        else
            showGuestFooter();

    }

    /**
     * Clears isMainFragment before the switch and only case 0 sets it again, so contact, language
     * and share also count as non-catalog screens for back handling; the drawer closes for every
     * position, including ones with no case.
     */
    public void clickNavigationUser(int position) {
        isMainFragment = false;

        switch (position) {
            case 0:
                isMainFragment = true;
                openFragment(CatalogsFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.app_name);
                break;
            case 1:
                openFragment(ProfileFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_profile);
                break;
            case 2:
                openFragment(MyAppointmentsFragment.newInstance(), MainActivity.this);
                if (LogInManager.getUserType(MainActivity.this) == 0)
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_my_appointments);
                else
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.reservation);
                break;
            case 3:
                openFragment(NearestSalonsFragment.newInstance(), MainActivity.this);
                // Besides the toolbar text, this case also sets the action bar's own title.
                setActionBarTitle(R.string.nav_near_salons);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_near_salons);
                break;
            case 4:
                openFragment(AboutFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.label_about_us);
                break;
            case 5:
                openFragment(PartnersFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_blog);
                break;
            case 6:
                startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
                break;
            case 7:
                // The recorded fragment class is cleared before the language dialog opens.
                currentFragmentClass = null;
                LanguageDialog languageDialog = new LanguageDialog(MainActivity.this);
                languageDialog.show();
                break;
            case 8:
                ShareManager.shareApp(MainActivity.this);
                break;
        }
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * Guest version of the drawer click mapping; positions follow the seven entries of
     * showGuestFooter.
     */
    public void clickNavigationGuest(int position){
        isMainFragment = false;

        switch (position) {
            case 0:
                isMainFragment = true;
                openFragment(CatalogsFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.app_name);
                break;
            case 1:
                openFragment(NearestSalonsFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_near_salons);
                break;
            case 2:
                openFragment(AboutFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.label_about_us);
                break;
            case 3:
                openFragment(PartnersFragment.newInstance(), MainActivity.this);
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.nav_blog);
                break;
            case 4:
                startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
                break;
            case 5:
                currentFragmentClass = null;
                LanguageDialog languageDialog = new LanguageDialog(MainActivity.this);
                languageDialog.show();
                break;
            case 6:
                ShareManager.shareApp(MainActivity.this);
                break;
        }
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * Every context is wrapped so font attributes in layouts can be resolved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Closes the loading dialog, then treats an empty or whitespace-only reply as a connection
     * failure; otherwise reads result.countries and result.states, gives each country the states
     * whose country_id matches its id and opens search.
     */
    @Override
    public void getResponse(String response) {
        APIManager.closeLoadingDialog2(progressDialog);
        if (response.toString().trim().length() == 0) {
            CustomDialog customDialog = new CustomDialog(this, getString(R.string.msg_check_connection));
            customDialog.show();
        } else {
            try {

                JSONObject object = new JSONObject(response).getJSONObject("result");

                JSONArray countriesArray = object.getJSONArray("countries");
                JSONArray statesArray = object.getJSONArray("states");
                // For a country with id 5 and states whose country_id are 5, 5 and 7, the country
                // gets two regions.
                for (int i = 0; i < countriesArray.length(); i++) {
                    GetAllCitiesWithRegionsModel.CityEntity c = new GetAllCitiesWithRegionsModel.CityEntity();
                    c.setCity_ID(countriesArray.getJSONObject(i).getInt("id"));
                    // The single "name" field fills both the Arabic and English names, for
                    // countries and states alike.
                    c.setCity_Name_AR(countriesArray.getJSONObject(i).getString("name"));
                    c.setCity_Name_EN(countriesArray.getJSONObject(i).getString("name"));
                    List<GetAllCitiesWithRegionsModel.CityEntity.RegionsEntity> list = new ArrayList<>();
                    // The full states array is scanned once per country, so the work grows with
                    // countries times states.
                    for (int j = 0; j < statesArray.length(); j++) {
                        if (c.getCity_ID() == statesArray.getJSONObject(j).getInt("country_id")) {
                            GetAllCitiesWithRegionsModel.CityEntity.RegionsEntity r = new GetAllCitiesWithRegionsModel.CityEntity.RegionsEntity();
                            r.setRegion_Name_AR(statesArray.getJSONObject(j).getString("name"));
                            r.setRegion_Name_EN(statesArray.getJSONObject(j).getString("name"));
                            r.setRegion_ID(statesArray.getJSONObject(j).getInt("id"));
                            r.setCity_Name(c.getCity_Name_AR());
                            r.setCity_ID(c.getCity_ID());
                            list.add(r);
                        }
                    }
                    c.setRegions(list);
                    // Entries are appended to the static cache, which this method fills only when
                    // the search action found it empty.
                    citys.add(c);
                }
                SearchActivity.startWithCatalogs(MainActivity.this, catalogsList, citys);
            } catch (JSONException e) {
                e.printStackTrace();
                // A partly filled cache is cleared so the next search request fetches again
                // instead of using incomplete data.
                citys.clear();
                new CustomDialog(this, getString(R.string.msg_check_server)).show();
            }
        }
    }
}
