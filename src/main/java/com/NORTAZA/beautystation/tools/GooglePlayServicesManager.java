package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.NORTAZA.beautystation.R;

public class GooglePlayServicesManager {
    // Whether the Google Play services app is installed; tells the user when it is not.
    public static boolean checkPlayServices(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            DialogManager.showToast(activity, activity.getString(R.string.msg_no_play_services));
            return false;
        }
    }
}
