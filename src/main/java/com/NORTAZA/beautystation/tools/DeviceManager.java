package com.NORTAZA.beautystation.tools;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceManager {
    // Not the IMEI: the Android id, which needs no permission, or a random id kept in the settings.
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null)
            return id;
        id = DataManager.getStringSetting(context, "deviceID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            DataManager.setStringSetting(context, "deviceID", id);
        }
        return id;
    }
}
