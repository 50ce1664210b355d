package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

public class GooglePlayServicesManager {
    // Whether the Google Play services app is installed; tells the user when it is not.
    public static boolean checkPlayServices(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            DialogManager.showToast(activity, LanguageManager.text(activity,
                    "Google Play services are missing: the map may not work.",
                    "خدمات Google Play غير موجودة: قد لا تعمل الخريطة."));
            return false;
        }
    }
}
