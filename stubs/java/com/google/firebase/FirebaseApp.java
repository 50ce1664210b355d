// Stand-in for Firebase (com.google.firebase:firebase-core): the real library needs Google's servers,
// which cannot be reached here. It only keeps the application context for FirebaseInstanceId.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static Context context;

    public static void initializeApp(Context c) {
        context = c.getApplicationContext();
    }

    /** The kept context; if initializeApp never ran in this process, the running application. */
    public static Context getApplicationContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("FirebaseApp is not initialized", e);
            }
        }
        return context;
    }
}
