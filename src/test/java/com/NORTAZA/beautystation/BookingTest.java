/*
 * Drives the booking screens, the customer's appointment list and the salon admin's reservation
 * list through Robolectric against the shared stub server from AppTest. Tests seed reservations
 * with server.book and then read server.reservations to check what the app sent, so the server is
 * both the fixture and the place results are checked. That server and its reservations live for
 * the whole run, so each test dates its bookings with day() and its own week count, and looks its
 * rows up by id, client name or customer. Log-in state is set through LogInManager before a screen
 * is started.
 */
package com.NORTAZA.beautystation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.NORTAZA.beautystation.Service.Datelollipop;
import com.NORTAZA.beautystation.activities.*;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.fragments.AdminHome;
import com.NORTAZA.beautystation.fragments.MyAppointmentsFragment;
import com.NORTAZA.beautystation.models.GetAllUserReservationsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LogInManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {
    @Test
    public void bookingAsksToLogInFirstThenBooksThePickedTimeAndThanks() {
        SalonDetailsActivity host = salonScreen();
        LogInManager.setUserLoggedOut(host);
        // Started while logged out, this raises the log-in alert checked below rather than opening
        // the booking screen: next() further down fails unless the first activity started
        // afterwards is LoginActivity, launched by the alert's positive button.
        Reservationnew.startActivityWithData(host, "Lamsa", "Haircut", 1, 11, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please log in first", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued so the LoginActivity intent is recorded before next()
        // reads it.
        idle();
        next(host, LoginActivity.class);

        // openBooking logs in as customer 1, the customer that reservation(1, ...) looks for
        // below, and this time the booking screen opens straight away.
        Reservationnew booking = openBooking(host);
        Calendar sunday = day(20, Calendar.SUNDAY);
        pickDate(booking, sunday);
        AlertDialog times = openTimes(booking, "10:00AM - 11:00AM", "11:00AM - 12:00PM", "04:00PM - 05:00PM");
        // Item 1 is the second offered time, 11:00AM - 12:00PM; the stored reservation keeps only
        // its start, as the assertion on its time shows.
        shadowOf(times).clickOnItem(1);
        booking.findViewById(R.id.book).performClick();
        // The booking request finishes on another thread, so the thank-you CustomDialog appears
        // only after waitFor has idled the looper for a while.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        String thanks = text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dialog_message_textView);
        assertTrue(thanks, thanks.contains("Lamsa") && thanks.contains("11:00AM - 12:00PM"));
        assertEquals("11:00AM", reservation(1, sunday, null).time);
        // Advancing 1.5 s of looper time runs the delayed close, after which the screen is
        // finishing and the done toast is the latest one.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(booking.isFinishing());
        assertEquals(booking.getString(R.string.msg_reservation_is_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingOffersOnlyWorkDaysWithThatDaysTimesAndRefusesATakenSlot() {
        Reservationnew booking = openBooking(salonScreen());
        pickDate(booking, day(21, Calendar.FRIDAY));
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        TextView date = booking.findViewById(R.id.reservation_step_2_date_editText);
        assertEquals("", date.getText().toString());
        assertFalse(booking.findViewById(R.id.reservation_step_2_time_editText).isEnabled());

        Calendar thursday = day(21, Calendar.THURSDAY);
        pickDate(booking, thursday);
        // The field shows the date as iso() with slashes, yyyy/MM/dd; Thursday offers two times
        // where Sunday offered three.
        assertEquals(iso(thursday).replace('-', '/'), date.getText().toString());
        AlertDialog times = openTimes(booking, "10:00AM - 11:00AM", "04:00PM - 05:00PM");
        // Another client takes 04:00PM only after the list was read, so the list still offers it
        // and the clash shows up only in the booking reply.
        book("Other", 1, 12, iso(thursday), "04:00PM");
        shadowOf(times).clickOnItem(1);
        booking.findViewById(R.id.book).performClick();
        String unavailable = booking.getString(R.string.msg_unavailable_reservation);
        // The refusal toast arrives after the request returns; customer 1 then has no 04:00PM
        // reservation and the screen stays open for another pick.
        waitFor(() -> unavailable.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(reservation(1, thursday, "04:00PM"));
        assertFalse(booking.isFinishing());
        // another date needs its own time
        pickDate(booking, day(22, Calendar.SUNDAY));
        assertEquals("", text(booking.getWindow().getDecorView(), R.id.reservation_step_2_time_editText));
    }

    @Test
    public void stepBookingListsFreeTimesReloadsThemWhenTheDayChangesAndBooksInThreeSteps() throws Exception {
        SalonDetailsActivity host = salonScreen();
        LogInManager.setUserLoggedIn(host, true, "1", "Sara Ahmed", "0500000001", "Riyadh", 0);
        // ReservationActivity starts the Datelollipop service, but Robolectric only records the
        // service intent without running it, so the service is built below from that recorded
        // intent.
        ReservationActivity.startActivityWithData(host, "Lamsa", "Haircut", 1, 11, 0);
        ReservationActivity steps = next(host, ReservationActivity.class);
        Intent started = shadowOf(steps).getNextStartedService();
        assertEquals(Datelollipop.class.getName(), started.getComponent().getClassName());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closes once the first times request has returned.
        waitFor(() -> !loading.isShowing());
        // the service's first check records the day shown (today)
        ServiceController<Datelollipop> service = Robolectric.buildService(Datelollipop.class, started).create().startCommand(0, 1);
        // A real half-second pause for work on other threads, then 1.1 s of looper time for
        // delayed main-thread work, let that first check finish before the date changes.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));

        Calendar monday = day(22, Calendar.MONDAY);
        String d = iso(monday);
        // Two bookings by another client on Monday: 10:00AM, whose status is then set to 2
        // straight in the server, and 11:00AM, left as booked.
        int refused = book("Other", 1, 11, d, "10:00AM");
        // Found by id; as the expected list below shows, a reservation with status 2 no longer
        // takes its slot, so Monday offers 10:00AM and 04:00PM but not 11:00AM.
        server.reservations.stream().filter(r -> r.id == refused).findFirst().get().status = 2;
        book("Other", 1, 11, d, "11:00AM");
        RadioGroup group = steps.findViewById(R.id.reservation_step_1_times_radioGroup);
        // datePicker is a static field of ReservationActivity; changing its date makes the screen
        // reload the free times, which arrive asynchronously, hence the wait.
        ReservationActivity.datePicker.updateDate(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> texts(group).equals(Arrays.asList("10:00AM", "04:00PM")));
        // a second pick replaces the first
        group.getChildAt(1).performClick();
        group.getChildAt(0).performClick();
        // With 10:00AM picked the steps move to the confirm step, whose text ends with the picked
        // time; the two back presses return to step 1, where the radio group is shown again.
        steps.findViewById(R.id.reservation_step_1_next_textView).performClick();
        steps.findViewById(R.id.reservation_step_2_next_textView).performClick();
        assertTrue(text(steps.getWindow().getDecorView(), R.id.reservation_step_3_confirm_reserve_textView).endsWith(" 10:00AM"));
        steps.onBackPressed();
        steps.onBackPressed();
        // taken meanwhile: only the service's reload on its next check can drop it
        book("Other", 1, 11, d, "04:00PM");
        // Each pass advances the looper 500 ms so the service's next check can run, reload
        // Monday's times and drop 04:00PM.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return texts(group).equals(Arrays.asList("10:00AM"));
        });
        // the polling does not grow a stack from one check to the next
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            assertTrue(Arrays.stream(stack).filter(f -> f.getClassName().equals(Datelollipop.class.getName() + "$1")
                    && f.getMethodName().equals("run")).count() <= 1);
        service.destroy();

        // the reloaded times have none picked
        steps.findViewById(R.id.reservation_step_1_next_textView).performClick();
        // Next with no time picked only toasts msg_reserveTime; after a pick, the same button
        // reaches the data step and then the confirm step.
        assertEquals(steps.getString(R.string.msg_reserveTime), ShadowToast.getTextOfLatestToast());
        group.getChildAt(0).performClick();
        steps.findViewById(R.id.reservation_step_1_next_textView).performClick();
        assertEquals(View.VISIBLE, steps.findViewById(R.id.reservation_step_2_data_layout).getVisibility());
        steps.findViewById(R.id.reservation_step_2_next_textView).performClick();
        assertEquals(View.VISIBLE, steps.findViewById(R.id.reservation_step_3_confirm_layout).getVisibility());
        String confirm = text(steps.getWindow().getDecorView(), R.id.reservation_step_3_confirm_reserve_textView);
        // The confirm text names both the service and the picked time before the reservation is
        // sent.
        assertTrue(confirm, confirm.contains("Haircut") && confirm.contains("10:00AM"));
        steps.findViewById(R.id.reservation_step_3_ok_textView).performClick();
        waitFor(steps::isFinishing);
        assertEquals(steps.getString(R.string.msg_reservation_is_done), ShadowToast.getTextOfLatestToast());
        // The stored reservation carries its slot's end, 11:00AM for the 10:00AM slot.
        assertEquals("11:00AM", reservation(1, monday, "10:00AM").endTime);
    }

    @Test
    public void aCustomerSeesHerReservationsFromTheDrawer() {
        Calendar tuesday = day(23, Calendar.TUESDAY);
        // Seeds one reservation under customer id 9103 in salon 3; logging in with that same id is
        // what makes the list below hold exactly this one row.
        server.book(9103, "Huda", "0512349103", 3, 31, iso(tuesday), "12:00PM", "01:00PM", false);
        LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, "9103", "Huda", "0512349103", "Jeddah", 0);
        MainActivity main = start(MainActivity.class, null);
        // Position 2 of a logged-in user's drawer is My Appointments; tap() sends a real touch so
        // the row's own click handling runs.
        tap(main.findViewById(R.id.recycler), 2);
        assertEquals(main.getString(R.string.nav_my_appointments), title());
        RecyclerView list = appointments(main);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(iso(tuesday), text(row, R.id.appointment_reserve_day_textView));
        assertEquals("12:00PM", text(row, R.id.appointment_reserve_time_textView));
        // A freshly seeded reservation shows the status text new.
        assertEquals("new", text(row, R.id.appointment_service_name_status_textView));
        // the same reservations written to a parcel and read back keep their status
        GetAllUserReservationsModel[] got = new GetAllUserReservationsModel[1];
        // The listener writes into a one-slot array because an anonymous class can only read
        // effectively final locals, not assign them.
        APIManager.getAllUserReservations(main, "9103", new APIManager.ResponseListener<GetAllUserReservationsModel>() {
            public void done(GetAllUserReservationsModel result) { got[0] = result; }
            public void failed(boolean isConnectionError) { }
        });
        waitFor(() -> got[0] != null);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(got[0], 0);
        // Reading must start from position 0; otherwise it would continue from where the write
        // stopped.
        parcel.setDataPosition(0);
        GetAllUserReservationsModel back = parcel.readParcelable(GetAllUserReservationsModel.class.getClassLoader());
        assertEquals("new", back.getResult().get(0).getStatus());
    }

    @Test
    public void aSalonAdminAcceptsRefusesAndDeletesTheSalonsReservations() {
        // Logged in as the admin account, whose list shows the salon 2 reservations booked below.
        adminLogIn();
        String d = iso(day(24, Calendar.SATURDAY));
        int accept = book("Client A", 2, 21, d, "09:00AM");
        int refuse = book("Client B", 2, 21, d, "10:00AM");
        int delete = book("Client C", 2, 21, d, "01:00PM");
        // The Home extra set to 1 opens MainActivity straight on the reservations list, as the
        // title check confirms.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Home", 1));
        assertEquals(main.getString(R.string.reservation), title());
        RecyclerView list = appointments(main);

        View a = rowOf(list, "Client A");
        // Each seeded row shows the fixed phone that book() passes.
        assertEquals("0555555555", text(a, R.id.phone));
        a.findViewById(R.id.confirm).performClick();
        // Accept and refuse go through the server; waitFor polls the stored status until the
        // request has landed.
        waitFor(() -> status(accept) == MyAppointmentsFragment.STATUS_ACCEPTED);
        rowOf(list, "Client B").findViewById(R.id.refused).performClick();
        waitFor(() -> status(refuse) == MyAppointmentsFragment.STATUS_REFUSED);
        // After a refusal the row hides its owner buttons and shows the refused label as its
        // status, which may take a reload, hence the wait.
        waitFor(() -> {
            View b = rowOf(list, "Client B");
            return b.findViewById(R.id.Owner_buttons).getVisibility() == View.GONE
                    && text(b, R.id.refused).equals(text(b, R.id.appointment_service_name_status_textView));
        });
        // A long press asks for confirmation; after the positive button the reservation is gone
        // from the server, so status() returns -1.
        rowOf(list, "Client C").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> status(delete) == -1);
    }

    @Test
    public void adminHomeCountsTheNewReservationsAndATapOpensThem() {
        adminLogIn();
        book("Client D", 2, 22, iso(day(25, Calendar.SUNDAY)), "09:00AM");
        // The expected count comes from the whole shared server, so it includes salon 2
        // reservations with status 0 left by other tests, not only Client D.
        int fresh = 0;
        for (StubServer.Reservation r : server.reservations)
            if (r.salonId == 2 && r.status == 0) fresh++;
        MainActivity main = start(MainActivity.class, null);
        // AdminHome is put on top of the started home screen; the wait is for its main layout to
        // turn visible, after which the count text is read.
        MainActivity.openFragment(AdminHome.newInstance(), main);
        waitFor(() -> main.findViewById(R.id.main) != null && main.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        // The number sits in quotes with spaces: with 3 new reservations the text is the you_have
        // string, then " 3 ", then the reservations string.
        assertEquals(main.getString(R.string.you_have) + " \" " + fresh + " \" " + main.getString(R.string.reservations),
                text(main.getWindow().getDecorView(), R.id.reservation_time));
        // The reservations button switches to the list, where Client D's row shows its 09:00AM
        // time.
        main.findViewById(R.id.admin_reservation).performClick();
        assertEquals(main.getString(R.string.reservation), title());
        assertEquals("09:00AM", text(rowOf(appointments(main), "Client D"), R.id.appointment_reserve_time_textView));
    }

    /**
     * Runs only what is due on the main looper now; delayed posts need idleFor instead.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static SalonDetailsActivity salonScreen() {
        loadSalons();
        SalonDetailsActivity host = start(SalonDetailsActivity.class, null);
        // Sets the static SalonDetailsActivity.salonDataModel to salon 1 from the list loadSalons
        // filled; with no such salon it is left as it was.
        for (SalonDataModel.ResultEntity salon : SplashActivity.salonDataModels)
            if (salon.getSalon_ID() == 1) SalonDetailsActivity.salonDataModel = salon;
        return host;
    }

    private static Reservationnew openBooking(SalonDetailsActivity host) {
        LogInManager.setUserLoggedIn(host, true, "1", "Sara Ahmed", "0500000001", "Riyadh", 0);
        Reservationnew.startActivityWithData(host, "Lamsa", "Haircut", 1, 11, 0);
        return next(host, Reservationnew.class);
    }

    private static void adminLogIn() {
        // User id 2 with 2 as the final argument; the admin tests rely on this account to see the
        // admin lists.
        LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, "2", "Noura Al-Harbi", "00966500000002", "Riyadh", 2);
    }

    /**
     * The date field opens a dialog holding a DatePicker; setting it and pressing OK applies the
     * date, and idle() runs what the OK click queued, such as the Not available toast.
     */
    private static void pickDate(Reservationnew booking, Calendar c) {
        booking.findViewById(R.id.reservation_step_2_date_editText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.reservation_step_1_datePicker))
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        idle();
    }

    /** Opens the time field's list and checks that it offers exactly the given times. */
    private static AlertDialog openTimes(Reservationnew booking, String... expected) {
        booking.findViewById(R.id.reservation_step_2_time_editText).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) items.add(item.toString());
        assertEquals(Arrays.asList(expected), items);
        return dialog;
    }

    /** A weekday some weeks ahead: each test books its own week. */
    private static Calendar day(int weeks, int weekday) {
        // Starts at today plus the given weeks, then steps forward one day at a time, at most six
        // steps, to the wanted weekday: weeks 20 and SUNDAY give the first Sunday on or after that
        // date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_YEAR, weeks);
        while (c.get(Calendar.DAY_OF_WEEK) != weekday) c.add(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private static String iso(Calendar c) {
        // %tF gives yyyy-MM-dd, the form server reservations are compared in; Locale.ENGLISH keeps
        // the digits ASCII.
        return String.format(Locale.ENGLISH, "%tF", c);
    }

    /**
     * Searches only salon 1; a null time matches any time on that date, the first match wins, and
     * null means none.
     */
    private static StubServer.Reservation reservation(int customer, Calendar date, String time) {
        for (StubServer.Reservation r : server.reservations)
            if (r.customerId == customer && r.salonId == 1 && r.date.equals(iso(date)) && (time == null || time.equals(r.time)))
                return r;
        return null;
    }

    private static int book(String client, int salon, int line, String date, String time) {
        // Seeds a reservation for another client (customer id 0, fixed phone, empty end time) and
        // returns the id the server gave it.
        return server.book(0, client, "0555555555", salon, line, date, time, "", false);
    }

    /**
     * Returns -1 when no reservation has that id, which the delete check relies on.
     */
    private static int status(int id) {
        for (StubServer.Reservation r : server.reservations) if (r.id == id) return r.status;
        return -1;
    }

    /**
     * Labels of the radio buttons in their shown order, for comparing with the expected times.
     */
    private static List<String> texts(RadioGroup group) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) list.add(((TextView) group.getChildAt(i)).getText().toString());
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        View child = row(list, position);
        // Touch at the row's centre, down then up 50 ms later, dispatched to the list itself so
        // its touch handling sees a tap; idle() then runs the resulting click work.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static String title() {
        // Reads the title through the static MainActivity.toolbar.
        return text(MainActivity.toolbar, R.id.toolbar_title);
    }

    private static RecyclerView appointments(MainActivity main) {
        // idle() first lets a pending fragment transaction commit; the assertion message names the
        // fragment shown when it is the wrong kind.
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        assertTrue(String.valueOf(shown), shown instanceof MyAppointmentsFragment);
        return shown.getView().findViewById(R.id.appointments_recyclerView);
    }

    /** The admin list's row of that client, once shown. */
    private static View rowOf(RecyclerView list, String client) {
        // Every pass re-lays out and scans all rows, so rows added by a reload are seen; a later
        // matching row overwrites an earlier one, and waitFor fails after 15 s if none appears.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++)
                if (text(row(list, i), R.id.name).equals(client)) found[0] = row(list, i);
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View parent, int id) {
        // A missing id or a view that is not a TextView ends the test with an exception.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
