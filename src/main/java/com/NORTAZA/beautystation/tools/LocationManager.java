package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.NORTAZA.beautystation.R;

public class LocationManager {
    // Whether GPS or network location is on; if neither is, asks the user to turn location on.
    public static boolean checkLocationEnableAll(final Activity activity) {
        android.location.LocationManager manager =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER))
            return true;
        DialogManager.showConfirmDialog(activity,
                LanguageManager.text(activity, "Location is off. Turn it on to find the nearest salons.",
                        "خدمة الموقع متوقفة. شغّلها لإيجاد أقرب الصالونات."),
                LanguageManager.text(activity, "Settings", "الإعدادات"),
                activity.getString(R.string.label_cancel),
                new DialogManager.Confirm() {
                    @Override
                    public void ok() {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }, null);
        return false;
    }
}
