/*
 * Robolectric tests that open the guest drawer's nearest-salons map, About and Partners screens,
 * and call APIManager against the test `server`, both online and with the network cut. openMap,
 * shown and page click a drawer entry, wait for the fragment it shows, and reach into its map or
 * ViewPager pages. field reads private fields by reflection to check the map's camera and info
 * window, image tags and the Retrofit client. Got records listener callbacks so waitFor can poll
 * for them. SplashActivity.salonDataModels and PartnersFragment.partnersList are static lists
 * shared across tests, so tests reset them before use.
 */
package com.NORTAZA.beautystation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.activities.AboutParteneres;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.activities.SplashActivity;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.fragments.PartnersFragment;
import com.NORTAZA.beautystation.models.LoginModel;
import com.NORTAZA.beautystation.models.NearestSalonsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.RetrofitManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppTest {
    /**
     * Logo URL expected for the partner in row 1, compared with the "model" field of the object
     * set as the logo view's tag on both the list row and the details screen.
     */
    private static final String PURE_OILS = "http://203.0.113.10:8069/web/image/partner2.png";

    @Test
    public void nearestSalonsAreSortedByDistanceFromTheFirstFixAndShownAsMarkers() throws Exception {
        loadSalons();
        // Copied so the finally block can put back the static salon list that loadSalons may have
        // changed.
        List<SalonDataModel.ResultEntity> before = new ArrayList<>(SplashActivity.salonDataModels);
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and installs a package named com.google.android.gms so that neither the
        // Play-services toast nor the location dialog appears; both are asserted absent below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Last known GPS fix at 24.80, 46.76; from here the expected marker order is salon 2, then
        // 1, then 3.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.80);
        here.setLongitude(46.76);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        try {
            MainActivity main = start(MainActivity.class, null);
            GoogleMap map = openMap(main, PackageManager.PERMISSION_GRANTED);
            StringBuilder order = new StringBuilder();
            for (Marker m : map.getMarkers())
                order.append(m.getTitle()).append(';');
            assertEquals(name(2) + ";" + name(1) + ";" + name(3) + ";", order.toString());
            // The map's info window adapter is read by reflection and asked to render the first
            // marker, which should be the nearest salon.
            View window = ((GoogleMap.InfoWindowAdapter) field(map, "infoWindowAdapter")).getInfoContents(map.getMarkers().get(0));
            assertEquals(name(2), text(window, R.id.info_window_title_textView));
            assertEquals("Al Imam Saud Road, Al Nakheel, Riyadh", text(window, R.id.info_window_address_textView));
            // The camera bounds are read by reflection; the northeast latitude equals the fix's
            // own latitude of 24.80.
            LatLngBounds fitted = (LatLngBounds) field(field(map, "camera"), "bounds");
            assertEquals(21.5433, fitted.southwest.latitude, 1e-6);
            assertEquals(24.80, fitted.northeast.latitude, 1e-6);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            here.setLatitude(24.74); // salon 1 is 2.84 miles away, salon 2 2.97
            here.setLongitude(46.71);
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            // Clears the builder so the second order is checked on its own.
            order.setLength(0);
            // A fresh MainActivity reads the moved fix, so salons 1 and 2 swap places while salon
            // 3 stays last.
            for (Marker m : openMap(start(MainActivity.class, null), PackageManager.PERMISSION_GRANTED).getMarkers())
                order.append(m.getTitle()).append(';');
            assertEquals(name(1) + ";" + name(2) + ";" + name(3) + ";", order.toString());
        } finally {
            // Restores the shared static list even when an assertion fails, so later tests see the
            // salons they expect.
            SplashActivity.salonDataModels.clear();
            SplashActivity.salonDataModels.addAll(before);
        }
    }

    @Test
    public void nearestSalonsWarnsWithoutPlayServicesOrLocationAndPlacesNoMarkersWithoutPermission() throws Exception {
        loadSalons();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the "Location is off" dialog appears; no Play-services package
        // is installed, so the toast appears; the denied answer leaves the map without markers.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = start(MainActivity.class, null);
        GoogleMap map = openMap(main, PackageManager.PERMISSION_DENIED);
        assertTrue(map.getMarkers().isEmpty());
        assertEquals("Google Play services are missing: the map may not work.", ShadowToast.getTextOfLatestToast());
        AlertDialog off = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location is off. Turn it on to find the nearest salons.", shadowOf(off).getMessage());
        // The dialog's positive button should dismiss it and open the system location settings.
        off.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !off.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutShowsTheAboutUsTextAndTheTeam() {
        MainActivity main = start(MainActivity.class, null);
        // Guest drawer index 2 opens About.
        main.clickNavigationGuest(2);
        Fragment about = shown(main);
        // Waits until both pager pages exist, the team list has an adapter and the About text has
        // loaded; each of these happens asynchronously.
        waitFor(() -> page(about, 0) != null && page(about, 1) != null
                && ((RecyclerView) page(about, 1).findViewById(R.id.about_teamwork_recyclerView)).getAdapter() != null
                && text(page(about, 0), R.id.about_us_textView).length() > 0);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.about_tabs)).getTabCount());
        assertTrue(text(page(about, 0), R.id.about_us_textView).startsWith("بيوتي ستيشن يساعدك"));
        RecyclerView team = page(about, 1).findViewById(R.id.about_teamwork_recyclerView);
        assertEquals(2, team.getAdapter().getItemCount());
        View first = row(team, 0);
        assertEquals("منى صالح", text(first, R.id.teamwork_name_textView));
        assertEquals("المؤسسة", text(first, R.id.teamwork_job_textView));
    }

    @Test
    public void partnersShowTheirLogosAndATapOpensThePartner() throws Exception {
        // Emptying the static cache makes the fragment fetch partners instead of reusing an
        // earlier list.
        PartnersFragment.partnersList.clear();
        MainActivity main = start(MainActivity.class, null);
        main.clickNavigationGuest(3);
        waitFor(() -> main.findViewById(R.id.partner_recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.partner_recyclerView)).getAdapter() != null);
        // Row 1 is expected to be the pure oils partner.
        View partner = row((RecyclerView) main.findViewById(R.id.partner_recyclerView), 1);
        assertEquals("الزيوت النقية", text(partner, R.id.partner_name_textView));
        ImageView logo = partner.findViewById(R.id.partner_logo_imageView);
        assertEquals(PURE_OILS, field(logo.getTag(), "model"));
        logo.performClick();
        AboutParteneres details = next(main, AboutParteneres.class);
        assertEquals("الزيوت النقية", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(PURE_OILS, field(details.findViewById(R.id.About_img).getTag(), "model"));
        // Tapping the site text should start a VIEW intent for the partner's web address.
        details.findViewById(R.id.txt_site).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://pureoils.example"), web.getData());
    }

    @Test
    public void apiCallsReachTheServerAndHandTheParsedModelToTheListener() {
        // A bare started Activity serves as the context for the three calls.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Got<LoginModel> login = new Got<>();
        Got<SalonDataModel> salon = new Got<>();
        Got<NearestSalonsModel> near = new Got<>();
        APIManager.login(a, "0500000001", "123456", login);
        APIManager.getSalonData(a, 2, salon);
        APIManager.getNearestSalons(a, 24.80, 46.76, near);
        // All three calls finish asynchronously, so the test waits until every listener has a
        // result.
        waitFor(() -> login.result != null && salon.result != null && near.result != null);
        assertEquals("1", login.result.getResult().getUserID());
        assertEquals("Noura Beauty Center", salon.result.getResult().getSalon_Name_EN());
        StringBuilder order = new StringBuilder();
        for (NearestSalonsModel.ResultEntity s : near.result.getResult())
            order.append(s.getSalon_ID());
        // Salon ids are concatenated in reply order: 2, 1, 3, the same order as the map markers at
        // the first fix.
        assertEquals("213", order.toString());
        assertTrue(near.result.getResult().get(0).getDistance_Meters() < 5000);
        assertEquals("Riyadh", near.result.getResult().get(0).getCity());
    }

    @Test
    public void aFailedRequestOffersRetryInAnActivityToastsElsewhereAndNetworkTaskRepliesEmpty() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Waits for the home tabs so the startup requests finish before the network is cut.
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() > 0);
        // Saves the proxy port for the finally block. The client's connection pool is then
        // emptied, so no pooled connection to the working proxy can be reused.
        String port = System.getProperty("http.proxyPort");
        ((OkHttpClient) field(RetrofitManager.class, "CLIENT")).connectionPool().evictAll();
        // Port 0 binds a free port, which is closed at once; pointing the proxy at it makes every
        // new connection fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Got<Object> sent = new Got<>();
        Got<Object> token = new Got<>();
        // The nanoTime suffix makes the message unique, so the final search over server.messages
        // cannot match one from another run.
        String message = "retry " + System.nanoTime();
        try {
            PartnersFragment.partnersList.clear();
            main.clickNavigationGuest(3);
            // With an Activity on screen, the failed partners request shows a CustomDialog
            // carrying the connection message.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
            assertEquals(main.getString(R.string.msg_check_connection),
                    text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_textView));
            // Called with an Activity context, so the failure should later leave a retry
            // AlertDialog.
            APIManager.addContactUSMessage(main, "t5@example.com", "Tee Five", message, 1, sent);
            waitFor(() -> sent.failed);
            // Called with the application context, so the failure shows the connection message as
            // a toast instead.
            APIManager.updateToken(RuntimeEnvironment.getApplication(), "t5-token", token);
            waitFor(() -> token.failed);
            assertEquals(main.getString(R.string.msg_check_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            // The proxy is restored before the retry, so the retried request reaches the server.
            System.setProperty("http.proxyPort", port);
        }
        // The latest alert dialog is the retry offer for the contact message; its positive button
        // resends the request.
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.msg_check_connection), shadowOf(retry).getMessage());
        assertEquals(main.getString(R.string.label_cancel), retry.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> sent.result != null);
        boolean arrived = false;
        // Any stored message whose "Message" value equals the unique text proves the retry
        // arrived.
        for (Map<String, String> m : server.messages)
            arrived |= message.equals(m.get("Message"));
        assertTrue(arrived);
    }

    /** Opens the nearest salons from the guest drawer and answers the permission request. */
    private static GoogleMap openMap(MainActivity main, int answer) {
        // Guest drawer index 1 opens the nearest salons fragment, which asks for permission.
        main.clickNavigationGuest(1);
        Fragment nearest = shown(main);
        // The activity's permission callback is called directly with the recorded request and one
        // result, which is either the granted or the denied answer.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{answer});
        // The one-slot array lets the lambda store the map. The return value is non-null only if
        // getMapAsync calls back before returning.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) nearest.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private static Fragment shown(MainActivity main) {
        // Waits until the container holds a fragment of MainActivity.currentFragmentClass, so a
        // fragment left from before the drawer click is not returned.
        Fragment[] shown = new Fragment[1];
        waitFor(() -> (shown[0] = main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout)) != null
                && shown[0].getClass() == MainActivity.currentFragmentClass);
        return shown[0];
    }

    private static View page(Fragment about, int position) {
        // Pages are found by the tag FragmentPagerAdapter gives them, "android:switcher:<pager
        // id>:<position>". The method returns null until the page and its view exist, which lets
        // waitFor poll it.
        Fragment page = about.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.about_viewPager + ":" + position);
        return page == null ? null : page.getView();
    }

    /**
     * Arabic name of the salon with this id in the static list, or null when no salon matches.
     */
    private static String name(int salonId) {
        for (SalonDataModel.ResultEntity s : SplashActivity.salonDataModels)
            if (s.getSalon_ID() == salonId)
                return s.getSalon_Name_AR();
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A private field of the map stand-in, Glide's request or the Retrofit client (a class for a static one). */
    private static Object field(Object owner, String name) throws Exception {
        // A Class owner means a static field, read with a null instance; any other owner is read
        // through its runtime class. Only fields declared directly on that class are found, not
        // inherited ones.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /**
     * Fields are volatile so values written in a callback on another thread are seen by waitFor's
     * polling; failed ignores whether the error was a connection error.
     */
    private static class Got<M> implements APIManager.ResponseListener<M> {
        volatile M result;
        volatile boolean failed;

        @Override
        public void done(M result) {
            this.result = result;
        }

        @Override
        public void failed(boolean isConnectionError) {
            failed = true;
        }
    }
}
