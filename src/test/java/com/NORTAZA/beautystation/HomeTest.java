/*
 * Checks the home screen for a guest and for a logged-in user: the first catalog tab's salon rows,
 * each drawer row by position, the drawer footer's sign in, register and sign out, the back key,
 * switching to Arabic, sharing, the push token upload and the reservation notification. home()
 * fills the static salon list, optionally logs in and starts MainActivity; row() lays a
 * RecyclerView out so tap() can send touches to it, and settle() lets network replies come back
 * through waitFor. The guest drawer has seven rows and the user's nine, and rows() maps each
 * position to the screen it must open.
 */
package com.NORTAZA.beautystation;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.Notification.FireBaseInstanceIDService;
import com.NORTAZA.beautystation.Service.MyReceiver;
import com.NORTAZA.beautystation.activities.ContactUsActivity;
import com.NORTAZA.beautystation.activities.LoginActivity;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.activities.RegisterActivity;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.activities.SplashActivity;
import com.NORTAZA.beautystation.dialogs.LanguageDialog;
import com.NORTAZA.beautystation.fragments.AboutFragment;
import com.NORTAZA.beautystation.fragments.CatalogsFragment;
import com.NORTAZA.beautystation.fragments.MyAppointmentsFragment;
import com.NORTAZA.beautystation.fragments.NearestSalonsFragment;
import com.NORTAZA.beautystation.fragments.PartnersFragment;
import com.NORTAZA.beautystation.fragments.ProfileFragment;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /** The first catalog tab's salon list, once its rows are bound. */
    static RecyclerView firstTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Waits until the pager has an adapter and its first page's fragment has built its view,
        // since the list is looked up inside that view.
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.services_list_recyclerView);
    }

    private static MainActivity home(boolean user) {
        loadSalons();
        if (user)
            LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, "1", "Sara Ahmed", "00966500000001", "", 0);
        return start(MainActivity.class, null);
    }

    private static void tap(RecyclerView list, int i) {
        // Advances 400 ms of looper time first so pending work, delayed posts included, has run;
        // then touches at x 10 and the row's vertical middle, with down and up at the same time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View v = row(list, i);
        float y = (v.getTop() + v.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Lets the requests the last action sent come back. */
    private static void settle() {
        // waitFor ends only when its condition holds, so this idles the main looper every 20 ms
        // for about 300 ms of wall time while replies arrive on other threads.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static SalonDataModel.ResultEntity salon(CharSequence name) {
        // contentEquals compares the TextView's CharSequence with the English name without
        // building a String; a name with no salon fails the test.
        for (SalonDataModel.ResultEntity s : SplashActivity.salonDataModels)
            if (s.getSalon_Name_EN().contentEquals(name))
                return s;
        throw new AssertionError("no salon " + name);
    }

    private static Class<?> screen(MainActivity main) {
        // The class of the fragment currently in the main container, which the tests compare
        // against expected screens.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout).getClass();
    }

    @Test
    public void homeTabRowsShowTheirSalonAndOpenItsDetails() {
        MainActivity main = home(false);
        RecyclerView list = firstTab(main);
        // For each row its shown name finds the salon, its address must match, and the number of
        // star_full images must equal the rating capped at 5: a rating of 7 shows five full stars.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            SalonDataModel.ResultEntity salon = salon(((TextView) row.findViewById(R.id.salon_name_textView)).getText());
            assertEquals(salon.getSalon_Address(), ((TextView) row.findViewById(R.id.salon_address_textView)).getText().toString());
            int full = 0;
            for (int id : new int[]{R.id.salon_rate_1_imageView, R.id.salon_rate_2_imageView, R.id.salon_rate_3_imageView, R.id.salon_rate_4_imageView, R.id.salon_rate_5_imageView})
                if (shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.star_full)
                    full++;
            assertEquals(Math.min(5, salon.getRating()), full);
        }
        assertEquals("King Fahd Road, Al Olaya, Riyadh", ((TextView) row(list, 0).findViewById(R.id.salon_address_textView)).getText().toString());
        // Row 1's details button starts SalonDetailsActivity carrying that salon's id, 3, in the
        // Salon_ID extra.
        row(list, 1).findViewById(R.id.salon_details_button).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SalonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("Salon_ID", 0));
    }

    @Test
    public void drawerRowsOpenTheirScreensByPositionForGuestAndUser() {
        rows(home(false), CatalogsFragment.class, NearestSalonsFragment.class, AboutFragment.class, PartnersFragment.class,
                ContactUsActivity.class, LanguageDialog.class, Intent.ACTION_CHOOSER);
        // The logged-in list inserts Profile and My Appointments after Catalogs, so every later
        // entry moves down two places.
        rows(home(true), CatalogsFragment.class, ProfileFragment.class, MyAppointmentsFragment.class, NearestSalonsFragment.class,
                AboutFragment.class, PartnersFragment.class, ContactUsActivity.class, LanguageDialog.class, Intent.ACTION_CHOOSER);
    }

    private static void rows(MainActivity main, Object... screens) {
        RecyclerView list = main.findViewById(R.id.recycler);
        // The count check makes each expected entry line up one for one with a drawer position.
        assertEquals(screens.length, list.getAdapter().getItemCount());
        // Positions are tapped from last to first, each followed by settle() so the screen it
        // opened is in place before checking.
        for (int i = screens.length - 1; i >= 0; i--) {
            tap(list, i);
            settle();
            Object s = screens[i];
            // Takes the next started intent; for fragment and dialog rows it stays unread.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (s instanceof String)
                assertEquals(s, started.getAction());
            else if (Activity.class.isAssignableFrom((Class<?>) s))
                assertEquals(((Class<?>) s).getName(), started.getComponent().getClassName());
            else if (Dialog.class.isAssignableFrom((Class<?>) s)) {
                assertTrue(((Class<?>) s).isInstance(ShadowDialog.getLatestDialog()));
                // Dismissing the dialog leaves the drawer ready for the next tap.
                ShadowDialog.getLatestDialog().dismiss();
            } else
                assertEquals("row " + i, s, screen(main));
        }
    }

    @Test
    public void drawerFooterSignsInRegistersAndSignsOutAfterConfirming() {
        MainActivity main = home(false);
        // A guest's footer buttons start LoginActivity and RegisterActivity.
        main.findViewById(R.id.nav_footer_sign_in_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.nav_footer_register_button).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = home(true);
        RecyclerView list = main.findViewById(R.id.recycler);
        // For a logged-in user the log-in layout is hidden, and sign out asks first: cancel keeps
        // the session and the nine rows.
        assertEquals(View.GONE, main.findViewById(R.id.nav_footer_log_in_layout).getVisibility());
        main.findViewById(R.id.nav_footer_sign_out_textView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_logout), ((TextView) confirm.findViewById(R.id.dialog_message_textView)).getText().toString());
        confirm.findViewById(R.id.dialog_cancel_button).performClick();
        assertTrue(LogInManager.isUserLoggedIn(main, false, false));
        assertEquals(9, list.getAdapter().getItemCount());

        main.findViewById(R.id.nav_footer_sign_out_textView).performClick();
        // Confirming logs out, closes the dialog, shrinks the drawer to the guest's seven rows,
        // shows the log-in layout again and returns to the catalogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
        settle();
        assertFalse(LogInManager.isUserLoggedIn(main, false, false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_footer_log_in_layout).getVisibility());
        assertEquals(CatalogsFragment.class, screen(main));
    }

    @Test
    public void backReturnsToTheCatalogWarnsThenLeaves() {
        loadSalons();
        CatalogsFragment.catalogsList.clear();
        MainActivity main;
        synchronized (server) { // the catalogs come back only after the home screen is left
            main = start(MainActivity.class, null);
            tap(main.findViewById(R.id.recycler), 2);
            settle();
            assertEquals(AboutFragment.class, screen(main));
        }
        // Outside the lock the catalogs reply can arrive, and settle() lets it land before back is
        // pressed.
        settle();
        // Back from About returns to the catalogs without a toast; the next back only shows the
        // leave toast, and a third moves the task to the background.
        main.onBackPressed();
        settle();
        assertEquals(CatalogsFragment.class, screen(main));
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertEquals(main.getString(R.string.leave), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void pickingArabicStoresItAndRestartsTheScreenInArabic() {
        MainActivity main = home(false);
        // Guest row 5 is the language dialog; choosing Arabic and OK stores ar, finishes this
        // screen and starts a new MainActivity.
        tap(main.findViewById(R.id.recycler), 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_arabic_radioButton).performClick();
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        assertEquals("ar", LanguageManager.getLanguage(main));
        assertTrue(main.isFinishing());
        MainActivity again = next(main, MainActivity.class);
        TabLayout tabs = again.findViewById(R.id.tabs);
        // Tabs fill in after the catalogs load; the first tab's label, the sign-in button text and
        // the right-to-left layout all show that the new screen uses Arabic.
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("الشعر", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.textView)).getText().toString());
        assertEquals("تسجيل الدخول", ((TextView) again.findViewById(R.id.nav_footer_sign_in_button)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void shareFromTheDrawerSendsTheAppLink() {
        MainActivity main = home(false);
        // Guest row 6 opens a chooser wrapping an ACTION_SEND whose text ends with details?id=
        // followed by this app's package name.
        tap(main.findViewById(R.id.recycler), 6);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
    }

    @Test
    public void refreshedPushTokenIsStoredByTheServer() {
        // Logged in as user 1 so the refreshed token has a user to be stored under; the wait ends
        // once the server's record for that id holds the same token.
        LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, "1", "Sara Ahmed", "00966500000001", "", 0);
        Robolectric.buildService(FireBaseInstanceIDService.class).create().startCommand(0, 0);
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> token.equals(server.byId("1").token));
    }

    @Test
    public void reservationNotificationOpensTheAppointments() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty intent is enough for the receiver to post its notification; the first posted
        // one is read.
        new MyReceiver().onReceive(app, new Intent());
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification), shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("Home", 0));

        // Opening that intent as a logged-in user lands on My Appointments, with its toolbar title
        // and an adapter already set on the list.
        LogInManager.setUserLoggedIn(app, true, "1", "Sara Ahmed", "00966500000001", "", 0);
        MainActivity main = start(MainActivity.class, open);
        settle();
        assertEquals(MyAppointmentsFragment.class, screen(main));
        assertEquals(main.getString(R.string.nav_my_appointments), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(((RecyclerView) main.findViewById(R.id.appointments_recyclerView)).getAdapter());
    }
}
