package com.NORTAZA.beautystation.tools;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeManager {
    // The date the reservation calls send to the server.
    public static String formatToServer(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    // A readable date in the app language, e.g. "Monday 5 March 2018".
    public static String formatToDisplay(Context context, Date date) {
        return new SimpleDateFormat("EEEE d MMMM yyyy", new Locale(LanguageManager.getLanguage(context))).format(date);
    }
}
