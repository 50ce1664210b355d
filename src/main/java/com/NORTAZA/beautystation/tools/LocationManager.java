/*
 * Checks whether GPS or network positioning is on. When neither is, it shows a non-cancelable
 * prompt whose Settings button opens the system location settings, and returns false at once
 * without waiting for the user.
 */
package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.NORTAZA.beautystation.R;

public class LocationManager {
    // Whether GPS or network location is on; if neither is, asks the user to turn location on.
    public static boolean checkLocationEnableAll(final Activity activity) {
        // The fully qualified name is needed because this class has the same simple name,
        // LocationManager.
        android.location.LocationManager manager =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER))
            return true;
        DialogManager.showConfirmDialog(activity,
                activity.getString(R.string.msg_location_off),
                activity.getString(R.string.label_settings),
                activity.getString(R.string.label_cancel),
                new DialogManager.Confirm() {
                    @Override
                    public void ok() {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }, null);
        // Stays false even if the user then turns location on, so callers must check again later.
        return false;
    }
}
