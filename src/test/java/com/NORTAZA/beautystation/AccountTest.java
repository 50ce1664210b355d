/*
 * Robolectric tests that drive the account screens as a user would. They type into fields, click
 * buttons and wait for conditions, then check views, toasts, stored settings and the records of
 * the stub server held by AppTest. Each test makes its own phone numbers and ids from the shared
 * counter seq, so records left by other tests do not clash. Several tests also confirm that a
 * refused form sends nothing, by counting server records before and after.
 */
package com.NORTAZA.beautystation;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.NORTAZA.beautystation.activities.ActivationActivity;
import com.NORTAZA.beautystation.activities.ContactUsActivity;
import com.NORTAZA.beautystation.activities.LoginActivity;
import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.activities.RegisterActivity;
import com.NORTAZA.beautystation.models.RegisterModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DataManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * Starts at a random value below 800000 and only grows, so numbers differ between runs as well
     * as within one.
     */
    private static int seq = new Random().nextInt(800000);

    private static String fresh() {
        // Nine digits starting with 58: with seq 1234 this gives "580001234", and seq becomes
        // 1235.
        return String.format("58%07d", seq++);
    }

    private static StubServer.Customer customer() {
        StubServer.Customer c = new StubServer.Customer();
        // The id uses seq before fresh() advances it: with seq 1234 the id is 901234 and the phone
        // is "00966580001234".
        c.id = 900000 + seq;
        c.name = "Test " + c.id;
        c.phone = "00966" + fresh();
        c.password = "oldpass";
        // Locked on server, as message() is, while its lists are changed.
        synchronized (server) { server.customers.add(c); }
        return c;
    }

    private static EditText type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText(text);
        return field;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * True while any shown ProgressDialog is still up, so waiting on !loading() waits for a
     * request to finish and its dialog to close.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    private static final int[] REGISTER_FIELDS = {R.id.register_full_name_editText, R.id.register_phone_editText,
            R.id.register_password_editText, R.id.register_password2_editText};

    private static RegisterActivity fillRegister(String... values) {
        RegisterActivity r = start(RegisterActivity.class, null);
        // Fills only as many fields as values are given, in REGISTER_FIELDS order: name, phone,
        // password, confirmation.
        for (int i = 0; i < values.length; i++) type(r, REGISTER_FIELDS[i], values[i]);
        r.findViewById(R.id.register_create_button).performClick();
        return r;
    }

    private static ActivationActivity register(String name, String phone) {
        RegisterActivity r = fillRegister(name, phone, "pw1234", "pw1234");
        // A started activity means the registration reply arrived and the app moved on.
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        return next(r, ActivationActivity.class);
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_email_phone_editText, phone);
        type(login, R.id.login_password_editText, password);
        ((CheckBox) login.findViewById(R.id.login_remember_password_textView)).setChecked(true);
        login.findViewById(R.id.login_ok_button).performClick();
        return login;
    }

    private static void tap(RecyclerView list, int position) {
        View v = row(list, position);
        long t = SystemClock.uptimeMillis();
        // A point 10 px inside the row's corner lands on that row. The up event comes 50 ms after
        // the down, which makes it a tap rather than a long press, so RecyclerItemClickListener
        // reports a click.
        float x = v.getLeft() + 10, y = v.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void passwordResetThenLocalNumberLogsInIsRememberedAndSendsToken() {
        StubServer.Customer c = customer();
        // Strips "00966", leaving the nine-digit local number.
        String number = c.phone.substring(5);
        LoginActivity login = start(LoginActivity.class, null);
        // A fresh number never belongs to a customer, so the reset must be refused.
        type(login, R.id.login_email_phone_editText, "0" + fresh());
        login.findViewById(R.id.btn_fromgetPassword).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !loading());
        assertEquals("This phone number is not registered", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_email_phone_editText, "0" + number);
        login.findViewById(R.id.btn_fromgetPassword).performClick();
        // The stub server records the new password, which the login below uses.
        waitFor(() -> !c.password.equals("oldpass") && !loading());

        LoginActivity in = login("0" + number, c.password);
        waitFor(in::isFinishing);
        assertEquals(String.valueOf(c.id), LogInManager.getUserID(in));
        assertEquals(c.name, LogInManager.getUserFullName(in));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), c.token);

        LoginActivity again = start(LoginActivity.class, null);
        // The saved phone is the normalised 00966 form, not the typed 0-form.
        assertEquals("00966" + number, text(again, R.id.login_email_phone_editText));
        assertEquals(c.password, text(again, R.id.login_password_editText));
        assertTrue(((CheckBox) again.findViewById(R.id.login_remember_password_textView)).isChecked());
    }

    @Test
    public void registerStoresCustomerOpensActivationTakenPhoneShowsServerMessage() {
        String number = fresh();
        ActivationActivity activation = register("Hala Saad", "0" + number);
        StubServer.Customer c = server.byPhone("00966" + number);
        assertEquals("Hala Saad", c.name);
        assertEquals(String.valueOf(c.id), LogInManager.getUserID(activation));
        assertEquals("00966" + number, LogInManager.getUserPhone(activation));
        assertFalse(LogInManager.isUserLoggedIn(activation, false, true));

        RegisterActivity taken = fillRegister("Other", "0" + number, "pw1234", "pw1234");
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !loading());
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(taken.isFinishing());
    }

    @Test
    public void activationRefusesWrongPinResendsWithCountdownAcceptsPrintedPinBackLogsOut() {
        String number = fresh();
        ActivationActivity a = register("Reem Ali", "0" + number);
        StubServer.Customer c = server.byPhone("00966" + number);

        // The test expects this code to be refused and the customer to stay inactive.
        type(a, R.id.activation_code_editText, "0000");
        a.findViewById(R.id.activation_send_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wrong activation code", ShadowToast.getTextOfLatestToast());
        assertFalse("a loading dialog stays on screen", loading());
        assertFalse(c.active);

        // Cleared so that a non-null PIN afterwards proves the resend made a new one.
        c.pin = null;
        Button resend = a.findViewById(R.id.activation_resend_button);
        resend.performClick();
        waitFor(() -> !resend.isEnabled());
        assertTrue(resend.getText().toString().startsWith("Resend code in "));
        assertNotNull("no new PIN was sent", c.pin);
        // Idling the main looper for 61 s lets the countdown run out and restore the label.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend code", resend.getText().toString());

        type(a, R.id.activation_code_editText, c.pin);
        a.findViewById(R.id.activation_send_button).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.active);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), c.token);
        assertTrue(LogInManager.isUserLoggedIn(a, false, true));

        a.findViewById(R.id.activation_back_imageView).performClick();
        // The default is true, so a missing key would fail the check too.
        assertFalse(DataManager.getBoolSetting(a, "loggedIn", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndSavesANewNameAndCityToServerAndSettings() {
        StubServer.Customer c = customer();
        // Logged in directly as a customer (type 0) with an address of two comma-separated parts,
        // skipping the login screen.
        LogInManager.setUserLoggedIn(RuntimeEnvironment.getApplication(), true, String.valueOf(c.id), c.name, c.phone, "السعودية,جدة", 0);
        MainActivity main = start(MainActivity.class, null);
        // Row 1 of the main list is expected to open the profile.
        tap(main.findViewById(R.id.recycler), 1);
        waitFor(() -> main.findViewById(R.id.profile_name_textView) != null);
        assertEquals(c.name, text(main, R.id.profile_name_textView));
        assertEquals("السعودية,جدة", text(main, R.id.profile_city_textView));
        assertEquals(c.phone, text(main, R.id.profile_phone_number_textView));

        main.findViewById(R.id.profile_edit_button).performClick();
        Spinner city = main.findViewById(R.id.search_city_spinner), region = main.findViewById(R.id.search_region_spinner);
        // The edit form is expected to put the first part of the stored address in the city
        // spinner and the second part in the region spinner.
        waitFor(() -> "جدة".equals(region.getSelectedItem()));
        assertEquals("السعودية", city.getSelectedItem());
        // Choosing the first region gives the saved address its first part, a comma and that
        // region, which both the server and the settings must then hold.
        region.setSelection(0);
        type(main, R.id.profile_name_editText, "Sara New");
        main.findViewById(R.id.profile_edit_save_button).performClick();
        waitFor(() -> "Sara New".equals(c.name) && !loading());
        assertEquals("السعودية,الرياض", c.address);
        assertEquals("Sara New", LogInManager.getUserFullName(main));
        assertEquals(c.address, LogInManager.getUserAddress(main));
        assertEquals("Sara New", text(main, R.id.profile_name_textView));
        assertEquals("Your profile has been saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsChecksKindAndEmailStoresMessageAndSendsJoinRequest() {
        ContactUsActivity a = start(ContactUsActivity.class, null);
        type(a, R.id.contact_us_full_name_editText, "Mona");
        EditText email = type(a, R.id.contact_us_email_editText, "mona.example.com");
        // seq keeps the text unique, so message() finds this test's record.
        String msg = "More salons in Dammam " + seq++;
        type(a, R.id.contact_us_message_editText, msg);
        a.findViewById(R.id.contact_us_send_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.error).getVisibility());
        ((Spinner) a.findViewById(R.id.contactkind)).setSelection(1);
        a.findViewById(R.id.contact_us_send_button).performClick();
        assertNotNull(email.getError());
        assertFalse(loading());
        email.setText("mona@example.com");
        a.findViewById(R.id.contact_us_send_button).performClick();
        waitFor(() -> message("msg", msg) != null && !loading());
        assertEquals("contact", message("msg", msg).get("kind"));
        assertEquals("Suggestion", message("msg", msg).get("msg_type"));
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.contact_us_add_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.salonadd).getVisibility());
        a.findViewById(R.id.salon_send_button).performClick();
        assertNotNull(error(a, R.id.salon_full_name_editText));
        String salon = "Dana Salon " + seq++;
        type(a, R.id.salon_full_name_editText, salon);
        type(a, R.id.salonat_mobile_editText, "0551234567");
        type(a, R.id.salon_descrip_editText, "Hair and nails");
        a.findViewById(R.id.salon_send_button).performClick();
        waitFor(a::isFinishing);
        assertEquals("join", message("Name", salon).get("kind"));
        assertEquals("0551234567", message("Name", salon).get("PhoneNumber"));
    }

    /**
     * Returns the first stored message whose key holds the value, or null, read under the server
     * lock.
     */
    private static Map<String, String> message(String key, String value) {
        synchronized (server) { for (Map<String, String> m : server.messages) if (value.equals(m.get(key))) return m; }
        return null;
    }

    @Test
    public void apiRegisterSendsWholeJsonAndHandsOverParsedModel() {
        String phone = "00966" + fresh();
        // One-element arrays let the anonymous listener store results, since captured locals must
        // be effectively final.
        RegisterModel[] got = new RegisterModel[1];
        boolean[] failed = new boolean[1];
        APIManager.register(start(RegisterActivity.class, null), "Lina", "lina@example.com", phone, "pw1234",
                new APIManager.ResponseListener<RegisterModel>() {
                    public void done(RegisterModel model) { got[0] = model; }
                    public void failed(boolean connection) { failed[0] = true; }
                });
        waitFor(() -> got[0] != null || failed[0]);
        assertFalse("the server could not read the body", failed[0]);
        assertEquals(1, got[0].getISResultHasData());
        assertEquals("Registered, the activation code was sent by SMS", got[0].getResult());
        assertEquals("lina@example.com", server.byPhone(phone).email);
    }

    @Test
    public void phoneNumbersAreNormalisedOrRefusedOnRegisterAndLogin() {
        // fresh() minus its first digit leaves eight digits starting with 8.
        String eight = fresh().substring(1);
        register("Eight", eight);
        assertNotNull(server.byPhone("00966" + eight));
        String full = "00966" + fresh();
        register("Full", full);
        assertNotNull(server.byPhone(full));

        LoginActivity in = login(eight, "pw1234");
        waitFor(in::isFinishing);
        assertEquals(String.valueOf(server.byPhone("00966" + eight).id), LogInManager.getUserID(in));
        // The "Login" preferences keep the normalised phone under "name".
        assertEquals("00966" + eight, in.getSharedPreferences("Login", 0).getString("name", ""));

        int before = server.customers.size();
        // Five digits, ten digits without a leading 0, and eleven digits with one: none of these
        // fits PHONE_PATTERN.
        for (String bad : new String[]{"12345", "5812345678", "05812345678"}) {
            RegisterActivity r = fillRegister("Bad", bad, "pw1234", "pw1234");
            assertNotNull(bad, error(r, R.id.register_phone_editText));
            assertNotNull(bad, error(login(bad, "pw1234"), R.id.login_email_phone_editText));
            assertFalse(bad, loading());
        }
        assertEquals(before, server.customers.size());
    }

    @Test
    public void emptyFieldsAndPasswordMismatchAreRefusedBeforeSending() {
        RegisterActivity r = fillRegister("", "", "", "");
        for (int id : REGISTER_FIELDS) assertNotNull(error(r, id));
        String number = fresh();
        RegisterActivity mismatch = fillRegister("Noor", "0" + number, "pw1234", "pw4321");
        assertNotNull(error(mismatch, R.id.register_password2_editText));
        // The number is valid, so only the confirmation field carries an error.
        assertNull(error(mismatch, R.id.register_phone_editText));
        assertNotNull(error(login("0" + number, ""), R.id.login_password_editText));
        ActivationActivity a = start(ActivationActivity.class, null);
        a.findViewById(R.id.activation_send_button).performClick();
        assertNotNull(error(a, R.id.activation_code_editText));

        int messages = server.messages.size();
        ContactUsActivity c = start(ContactUsActivity.class, null);
        ((Spinner) c.findViewById(R.id.contactkind)).setSelection(0);
        // A lone space, which the test expects to count as empty.
        type(c, R.id.contact_us_message_editText, " ");
        c.findViewById(R.id.contact_us_send_button).performClick();
        for (int id : new int[]{R.id.contact_us_full_name_editText, R.id.contact_us_email_editText, R.id.contact_us_message_editText})
            assertNotNull(error(c, id));
        assertFalse(loading());
        // Neither the refused registration nor the contact form reached the server.
        assertNull(server.byPhone("00966" + number));
        assertEquals(messages, server.messages.size());
    }
}
