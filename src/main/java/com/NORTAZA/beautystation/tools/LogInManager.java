/*
 * Stores the signed-in user's id, name, phone, address and type, plus a login flag and an
 * activation flag, in the app settings through DataManager. Login and registration write all
 * fields together through saveUser. Registration marks the user as not activated and hands over to
 * ActivationActivity, whose setActivate call later flips only that flag. isUserLoggedIn checks
 * login first and activation second, and can redirect to LoginActivity or ActivationActivity.
 */
package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.ActivationActivity;
import com.NORTAZA.beautystation.activities.LoginActivity;

/**
 * The logged-in user, kept in the settings. "loggedIn" is the login state; "activated" is false
 * between registering and entering the code. User type 0 is a customer; a salon admin's type is
 * the salon's id.
 */
public class LogInManager {
    private static final String KEY_LOGGED_IN = "loggedIn", KEY_ACTIVATED = "activated";
    private static final String KEY_ID = "userID", KEY_NAME = "userFullName", KEY_PHONE = "userPhone",
            KEY_ADDRESS = "userAddress", KEY_TYPE = "userType";

    public static void setUserLoggedIn(Context context, boolean loggedIn, String id, String fullName,
                                       String phone, String address, int userType) {
        // Marks the user activated, so isUserLoggedIn with checkActivation passes at once.
        saveUser(context, loggedIn, true, id, fullName, phone, address, userType);
    }

    public static void setUserLoggedInFromRegister(Context context, boolean loggedIn, String id,
                                                   String fullName, String phone) {
        // Saved before the activation screen starts, so that screen can already read the new id
        // and phone; address stays blank and type 0 until changed.
        saveUser(context, loggedIn, false, id, fullName, phone, "", 0);
        context.startActivity(new Intent(context, ActivationActivity.class));
        // A non-Activity context has nothing to finish.
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * Overwrites every field, so nothing from a previous user survives a new login or logout.
     */
    private static void saveUser(Context context, boolean loggedIn, boolean activated, String id, String fullName,
                                 String phone, String address, int userType) {
        DataManager.setStringSetting(context, KEY_ID, id);
        DataManager.setStringSetting(context, KEY_NAME, fullName);
        DataManager.setStringSetting(context, KEY_PHONE, phone);
        DataManager.setStringSetting(context, KEY_ADDRESS, address);
        DataManager.setIntSetting(context, KEY_TYPE, userType);
        DataManager.setBoolSetting(context, KEY_ACTIVATED, activated);
        DataManager.setBoolSetting(context, KEY_LOGGED_IN, loggedIn);
    }

    public static void setActivate(Context context) {
        DataManager.setBoolSetting(context, KEY_ACTIVATED, true);
    }

    /**
     * Only name and address change; id, phone, type and both flags are kept.
     */
    public static void setEditProfileData(Context context, String fullName, String address) {
        DataManager.setStringSetting(context, KEY_NAME, fullName);
        DataManager.setStringSetting(context, KEY_ADDRESS, address);
    }

    public static void setUserLoggedOut(Context context) {
        // Blank strings and type 0 replace the stored user; id "0" matches what getUserID reports
        // for a guest.
        saveUser(context, false, false, "0", "", "", "", 0);
    }

    /**
     * Whether a user is logged in (and, with checkActivation, activated). A logged-out user is
     * asked to log in when askToLogIn is set; a user not yet activated is sent to the activation
     * screen when checkActivation is set.
     */
    public static boolean isUserLoggedIn(final Context context, boolean askToLogIn, boolean checkActivation) {
        // A key never written reads as false, so a fresh install counts as logged out.
        if (!DataManager.getBoolSetting(context, KEY_LOGGED_IN, false)) {
            if (askToLogIn) {
                // Only an Activity can host the confirm dialog. From any other context
                // LoginActivity opens straight away, with FLAG_ACTIVITY_NEW_TASK, which Android
                // needs when starting an activity from outside an Activity.
                if (context instanceof Activity)
                    DialogManager.showConfirmDialog((Activity) context,
                            context.getString(R.string.msg_log_in_first),
                            context.getString(R.string.label_log_in),
                            context.getString(R.string.label_cancel),
                            new DialogManager.Confirm() {
                                @Override
                                public void ok() {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                            }, null);
                else
                    context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // False even after prompting, because the login only happens later on the login
            // screen.
            return false;
        }
        // Checked only once logged in; an unactivated user gets false here.
        if (checkActivation && !DataManager.getBoolSetting(context, KEY_ACTIVATED, false)) {
            Intent intent = new Intent(context, ActivationActivity.class);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    // A guest's id is "0".
    public static String getUserID(Context context) {
        // Gated on the login flag, unlike the name, phone, address and type getters below; after
        // setUserLoggedOut those read "" and 0 anyway.
        if (!DataManager.getBoolSetting(context, KEY_LOGGED_IN, false))
            return "0";
        return DataManager.getStringSetting(context, KEY_ID, "0");
    }

    public static String getUserFullName(Context context) {
        return DataManager.getStringSetting(context, KEY_NAME, "");
    }

    public static String getUserPhone(Context context) {
        return DataManager.getStringSetting(context, KEY_PHONE, "");
    }

    public static String getUserAddress(Context context) {
        return DataManager.getStringSetting(context, KEY_ADDRESS, "");
    }

    public static int getUserType(Context context) {
        return DataManager.getIntSetting(context, KEY_TYPE, 0);
    }
}
