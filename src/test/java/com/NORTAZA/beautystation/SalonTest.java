/*
 * Robolectric tests for the salon screens: the details tabs (services and reserving, info with
 * dialing and map, gallery, reviews with rating and comments, directions, intent parcelling), the
 * salons list rows, the toolbar search filters, MapsActivity, RatingDialog, SearchDialog and
 * TaskGetSalonSubServices. search loads salons, opens MainActivity, waits for catalogs and presses
 * the toolbar search. salonsList builds on it with pick and a search press. found presses search
 * and reads the static SalonsListActivity.salonsList_data. Static state such as MainActivity.citys
 * and SalonDetailsActivity.salonDataModel carries data between screens, so tests clear or check it
 * directly.
 */
package com.NORTAZA.beautystation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.NORTAZA.beautystation.AsyncTask.TaskGetSalonSubServices;
import com.NORTAZA.beautystation.activities.AdimAction;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.activities.MapsActivity;
import com.NORTAZA.beautystation.activities.Reservationnew;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.activities.SalonsListActivity;
import com.NORTAZA.beautystation.activities.SearchActivity;
import com.NORTAZA.beautystation.dialogs.RatingDialog;
import com.NORTAZA.beautystation.dialogs.SearchDialog;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.models.SalonSubServicesModel;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalonTest extends AppTest {

    @Test
    public void salonDetailsTabsShowTheSalonRateWithTheTappedStarAndBackCloses() {
        // Stores a logged-in user with id "1" before any screen reads the login state.
        login();
        loadSalons();
        MainActivity main = start(MainActivity.class, null);
        // The details button on the first row of the home screen's first tab opens salon 1's
        // details.
        row(HomeTest.firstTab(main), 0).findViewById(R.id.salon_details_button).performClick();
        SalonDetailsActivity d = next(main, SalonDetailsActivity.class);
        assertEquals("Lamsa Beauty Salon", text(d, R.id.salon_details_name_textView));
        FragmentTabHost tabs = d.findViewById(android.R.id.tabhost);
        // The details screen opens on the Services tab, which lists three catalogs with Nails
        // third.
        assertEquals("Services", tabs.getCurrentTabTag());
        LinearLayout catalogs = d.findViewById(R.id.salon_services_layout);
        assertEquals(3, catalogs.getChildCount());
        assertEquals("Nails", text(catalogs.getChildAt(2), R.id.salon_service_name_textView));
        // Reserving the first service of the first catalog starts Reservationnew with ServiceID
        // 11.
        row(catalogs.getChildAt(0).findViewById(R.id.salon_services_recyclerView), 0)
                .findViewById(R.id.salon_service_reserve_button).performClick();
        Intent reserve = shadowOf(d).getNextStartedActivity();
        assertEquals(Reservationnew.class.getName(), reserve.getComponent().getClassName());
        assertEquals(11, reserve.getIntExtra("ServiceID", 0));
        assertEquals(3, ((ListView) d.findViewById(R.id.salonSubServicesListView)).getAdapter().getCount());
        // The in-home button should narrow the catalogs from three to one.
        d.findViewById(R.id.salon_service_in_home_button).performClick();
        assertEquals(1, catalogs.getChildCount());

        // Tab 0 holds the info: working days, address, phone and map.
        tab(tabs, 0);
        assertTrue(text(d, R.id.salon_details_work_days_textView).startsWith("Sunday 10:00AM - 05:00PM\n"));
        assertEquals("King Fahd Road, Al Olaya, Riyadh", text(d, R.id.salon_details_address_textView));
        d.findViewById(R.id.salon_details_phone_textView).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the salon's phone as shown.
        assertEquals("tel:00966511111111", dial.getDataString());
        // The list collects the map only if getMapAsync calls back before returning; the next line
        // depends on that.
        List<GoogleMap> map = new ArrayList<>();
        ((MapView) d.findViewById(R.id.mapView)).getMapAsync(map::add);
        assertEquals(1, map.get(0).getMarkers().size());
        assertEquals(24.7136, map.get(0).getMarkers().get(0).getPosition().latitude, 1e-6);

        tab(tabs, 2);
        PagerContainer gallery = d.findViewById(R.id.salon_gallery_pagerContainer);
        assertEquals(2, gallery.getViewPager().getAdapter().getCount());
        // A positive pager height shows the gallery was laid out, not only filled.
        assertTrue(gallery.getViewPager().getHeight() > 0);

        tab(tabs, 3);
        RecyclerView reviews = d.findViewById(R.id.salon_reviews_recyclerView);
        assertEquals("Very clean and friendly.", text(row(reviews, 0), R.id.review_content_textView));
        // Review and rating counts are taken before the star tap, so the new rating is found at
        // index `rated`.
        int shown = reviews.getAdapter().getItemCount();
        JsonArray ratings = server.salon(1).getAsJsonArray("ratings");
        int rated = ratings.size();
        // Tapping the second star sends a rating of 2; the wait also covers the progress dialog
        // closing.
        d.findViewById(R.id.salon_reviews_star2_imageView).performClick();
        waitFor(() -> ratings.size() > rated && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ratings.get(rated).getAsInt());
        // The old adapter is kept because the reply installs a new one, which the wait below
        // detects.
        RecyclerView.Adapter<?> before = reviews.getAdapter();
        d.findViewById(R.id.salon_reviews_edit_imageView).performClick();
        idle();
        // The comment dialog is shown only after the looper idles; its text is typed and then
        // confirmed.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.dialog_input_editText).setText("Lovely staff");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
        JsonArray comments = server.salon(1).getAsJsonArray("comments");
        // the server's reply refills the list
        waitFor(() -> reviews.getAdapter() != before);
        assertEquals(shown + 1, reviews.getAdapter().getItemCount());
        assertEquals("Lovely staff", comments.get(comments.size() - 1).getAsJsonObject().get("comment").getAsString());
        assertEquals("Lovely staff", text(row(reviews, shown), R.id.review_content_textView));

        shadowOf(d).clickMenuItem(R.id.action_search);
        // The directions link puts the coordinates into daddr with six decimals, so 24.7136
        // becomes 24.713600.
        Intent way = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertTrue(way.getDataString().startsWith("http://maps.google.com/maps?daddr=24.713600,46.675300"));
        // the salon as startActivityWithSalonData sends it, written to a parcel and read back
        SalonDataModel sent = new SalonDataModel();
        sent.setResult(SalonDetailsActivity.salonDataModel);
        SalonDetailsActivity.startActivityWithSalonData(d, sent);
        // Writing the started intent to a parcel and reading it back checks that the nested
        // work-day times survive serialization.
        Parcel parcel = Parcel.obtain();
        shadowOf(d).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent got = Intent.CREATOR.createFromParcel(parcel);
        // The class loader is set so the SalonDataModel extra can be unparcelled.
        got.setExtrasClassLoader(SalonDataModel.class.getClassLoader());
        SalonDataModel.ResultEntity salon = got.<SalonDataModel>getParcelableExtra("salonData").getResult();
        assertEquals("05:00PM", salon.getSalons_WorkDays().get(0).getTimes().get(2).getEnd_date());
        d.onBackPressed();
        assertTrue(d.isFinishing());

        // a screen opened with no salon offers no directions
        SalonDetailsActivity bare = start(SalonDetailsActivity.class, null);
        while (shadowOf(bare).getNextStartedActivity() != null) ;
        // Intents started while the bare screen opened are drained first, so the null check sees
        // only what the menu click started.
        shadowOf(bare).clickMenuItem(R.id.action_search);
        assertNull(shadowOf(bare).getNextStartedActivity());
    }

    @Test
    public void salonsListRowsOpenDetailsAndReserveForThatRowsSalon() {
        login();
        // Country 0 and state 0 list salons 1 and 2 in that order.
        SalonsListActivity list = salonsList(0, 0);
        RecyclerView salons = list.findViewById(R.id.salons_recyclerView);
        assertEquals("Noura Beauty Center", text(row(salons, 1), R.id.salon_name_textView));
        row(salons, 0).findViewById(R.id.salon_details_button).performClick();
        SalonDetailsActivity d = next(list, SalonDetailsActivity.class);
        // The details button passes the row's salon as Salon_ID 1.
        assertEquals(1, d.getIntent().getIntExtra("Salon_ID", 0));
        row(salons, 1).findViewById(R.id.salon_reserve_button).performClick();
        Reservationnew r = next(list, Reservationnew.class);
        assertEquals(2, r.getIntent().getIntExtra("Salon_ID", 0));
        // Reserving also stores the tapped row's salon in the static
        // SalonDetailsActivity.salonDataModel.
        assertEquals(2, SalonDetailsActivity.salonDataModel.getSalon_ID());

        // Ids 99 and 99 match no salon, so an alert with the no-salons message is shown.
        SalonsListActivity.startActivityWithServiceID(list, 99, 99);
        idle();
        assertEquals(list.getString(R.string.msg_no_salons_found),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // a salon with no images keeps the placeholder
        SalonDataModel.ResultEntity bare = new SalonDataModel.ResultEntity();
        bare.setSalon_Images(new ArrayList<>());
        SalonsListActivity.startActivityWithSalonsList(list, Arrays.asList(bare));
        // Binding row 0 must succeed for a salon with an empty image list.
        row(next(list, SalonsListActivity.class).findViewById(R.id.salons_recyclerView), 0);
    }

    @Test
    public void toolbarSearchLoadsCountriesAndFiltersTheLoadedSalons() {
        // Cities are cleared so the count of 2 comes from this search screen's own load.
        MainActivity.citys.clear();
        SearchActivity s = search();
        assertEquals(2, MainActivity.citys.size());
        // Searching before a country is chosen shows the error view and starts nothing.
        s.findViewById(R.id.search_search_button).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.error).getVisibility());

        // a country alone lists all its salons; a price and at-home narrow them
        ((Spinner) s.findViewById(R.id.search_city_spinner)).setSelection(0);
        idle();
        assertEquals(Arrays.asList(1, 2, 3), found(s));
        EditText price = s.findViewById(R.id.search_price_editText);
        // A price of 60 keeps salons 1 and 3; a price of 100 with at-home checked keeps only salon
        // 2.
        price.setText("60");
        assertEquals(Arrays.asList(1, 3), found(s));
        price.setText("100");
        CheckBox home = s.findViewById(R.id.search_in_home_checkBox);
        home.setChecked(true);
        assertEquals(Arrays.asList(2), found(s));
        price.setText("");
        home.setChecked(false);
        Spinner catalog = s.findViewById(R.id.search_catalog_spinner);
        catalog.setSelection(2); // Makeup
        assertEquals(Arrays.asList(3), found(s));
        catalog.setSelection(catalog.getCount());

        // Country 0 and state 1 list only salon 3.
        pick(s, 0, 1);
        assertEquals(Arrays.asList(3), found(s));

        // Two more searches follow, one at five stars and one in country 1, state 0, at zero
        // stars; each should add one toast and start no activity.
        int toasts = ShadowToast.shownToastCount();
        ((RatingBar) s.findViewById(R.id.dialog_rate_ratingBar)).setRating(5);
        s.findViewById(R.id.search_search_button).performClick();
        pick(s, 1, 0);
        ((RatingBar) s.findViewById(R.id.dialog_rate_ratingBar)).setRating(0);
        s.findViewById(R.id.search_search_button).performClick();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(s.getString(R.string.msg_no_salons_found), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(s).peekNextStartedActivity());
    }

    @Test
    public void mapsActivityShowsOneMarkerAndAdminActionInflatesItsLayout() {
        // MapsActivity puts one marker at latitude -34.
        MapsActivity maps = start(MapsActivity.class, null);
        List<GoogleMap> map = new ArrayList<>();
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::add);
        assertEquals(1, map.get(0).getMarkers().size());
        assertEquals(-34, map.get(0).getMarkers().get(0).getPosition().latitude, 1e-6);
        AdimAction admin = start(AdimAction.class, null);
        // AdimAction's content root should be its inflated LinearLayout.
        assertTrue(((ViewGroup) admin.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }

    @Test
    public void ratingDialogReportsTheServersAverageAndRefusesZeroStars() {
        login();
        Activity host = start(AdimAction.class, null);
        // got holds the average and the count passed to the dialog's callback.
        int[] got = new int[2];
        RatingDialog dialog = new RatingDialog(host, 3, (average, count) -> {
            got[0] = average;
            got[1] = count;
        });
        dialog.show();
        JsonArray ratings = server.salon(3).getAsJsonArray("ratings");
        int rated = ratings.size();
        // Confirming with zero stars shows the invalid-rate toast and keeps the dialog open.
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        idle();
        assertEquals(host.getString(R.string.msg_invalid_rate), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.dialog_rate_ratingBar)).setRating(5);
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        // The count grows by one, the server stores 5, the average equals the server's rounded
        // average, and the dialog closes.
        waitFor(() -> got[1] > 0);
        assertEquals(rated + 1, got[1]);
        assertEquals(5, ratings.get(rated).getAsInt());
        assertEquals(Math.round(server.average(3)), got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchDialogFilterIconShowsAndHidesTheFilters() {
        SearchDialog dialog = new SearchDialog(start(AdimAction.class, null));
        dialog.show();
        View filters = dialog.findViewById(R.id.search_filter_layout);
        assertEquals(View.GONE, filters.getVisibility());
        // Each tap on the filter icon toggles the filters, first to visible and then back to gone.
        for (int shown : new int[]{View.VISIBLE, View.GONE}) {
            dialog.findViewById(R.id.search_filter_imageView).performClick();
            assertEquals(shown, filters.getVisibility());
        }
    }

    @Test
    public void subServicesTaskLoadsTheSalonsSubServicesIntoTheServicesTab() {
        SalonsListActivity list = salonsList(0, 0);
        // Row 1 is salon 2, whose details screen the task then fills.
        row(list.findViewById(R.id.salons_recyclerView), 1).findViewById(R.id.salon_details_button).performClick();
        SalonDetailsActivity d = next(list, SalonDetailsActivity.class);
        ListView subs = d.findViewById(R.id.salonSubServicesListView);
        // The old adapter is kept so the wait can detect the task installing a new one.
        Object before = subs.getAdapter();
        new TaskGetSalonSubServices(d).execute();
        waitFor(() -> subs.getAdapter() != before);
        assertEquals(2, subs.getAdapter().getCount());
        assertEquals("French manicure", text(subs.getAdapter().getView(0, null, subs), R.id.sub_service_name_textView));
        assertEquals("Nail art", text(subs.getAdapter().getView(1, null, subs), R.id.sub_service_name_textView));
        assertEquals("مانيكير", text(d, R.id.mainServiceNameTextView));
        SalonSubServicesModel first = (SalonSubServicesModel) subs.getAdapter().getItem(0);
        assertEquals(201, first.getSubServiceID());
        assertEquals(21, first.getServicesID()); // the salon's service entry that the details button stored
    }

    /** Presses search and gives the ids of the salons it lists. */
    private static List<Integer> found(SearchActivity s) {
        // getNextStartedActivity consumes the intent, so every call checks only the activity its
        // own search started.
        s.findViewById(R.id.search_search_button).performClick();
        assertEquals(SalonsListActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        List<Integer> ids = new ArrayList<>();
        for (SalonDataModel.ResultEntity salon : SalonsListActivity.salonsList_data) ids.add(salon.getSalon_ID());
        return ids;
    }

    private static void login() {
        LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, "1", "Sara Ahmed", "00966500000001", "", 0);
    }

    /** The home screen's toolbar search. */
    private static SearchActivity search() {
        // Waits for catalogs so the search screen has data to filter.
        loadSalons();
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> MainActivity.catalogsList != null && !MainActivity.catalogsList.isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Earlier started intents are drained first, so the wait sees the menu click's intent.
        shadowOf(main).clickMenuItem(R.id.action_search);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, SearchActivity.class);
    }

    private static SalonsListActivity salonsList(int country, int state) {
        SearchActivity s = search();
        pick(s, country, state);
        s.findViewById(R.id.search_search_button).performClick();
        return next(s, SalonsListActivity.class);
    }

    private static void pick(SearchActivity s, int country, int state) {
        ((Spinner) s.findViewById(R.id.search_city_spinner)).setSelection(country);
        // Idling 100 ms lets the region spinner fill for the chosen country before a state is
        // picked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Spinner) s.findViewById(R.id.search_region_spinner)).setSelection(state);
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private static void tab(FragmentTabHost tabs, int i) {
        // Idles after the click so the tab's fragment is attached before its views are read.
        tabs.getTabWidget().getChildTabViewAt(i).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
