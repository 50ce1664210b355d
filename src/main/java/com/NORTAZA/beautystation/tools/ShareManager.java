/*
 * Opens the system share chooser with a plain-text message holding the app name and a store link
 * built from the app's package name, so the link follows whatever package the app is installed as.
 */
package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.content.Intent;

import com.NORTAZA.beautystation.R;

public class ShareManager {
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.nav_share)));
    }
}
