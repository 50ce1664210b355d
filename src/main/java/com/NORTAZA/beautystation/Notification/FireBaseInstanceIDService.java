/*
 * Sends the device's refreshed Firebase instance token to the app server together with the
 * logged-in customer's ID. onTokenRefresh reads the new token, wraps both values in a JSON
 * "params" object and passes it to update_token_request, which posts it through NetworkTask. The
 * server's reply comes back to getResponse, which does nothing with it.
 */
package com.NORTAZA.beautystation.Notification;

import android.util.Log;

import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FireBaseInstanceIDService extends FirebaseInstanceIdService implements NetworkCallback {

  private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void getResponse(String result) {

    }

    @Override
    public void onTokenRefresh() {
        Log.d(TAG, "Refreshed token received");
        String token = FirebaseInstanceId.getInstance().getToken();


        // Both values are concatenated straight into the JSON text, e.g. customer 42 and token abc
        // give {"params": {"customer_id":"42","token":"abc"}}.
        String requestBody = "{\"params\":\n{\"customer_id\":\""
                + LogInManager.getUserID(getApplicationContext()) + "\",\"token\":\"" + token + "\"}\n}\n";
        update_token_request(requestBody);


    }

    public void update_token_request(String requestBody) {
        String URL = "http://203.0.113.10:8069/app_api/updatetoken/";

        // This service is passed as the NetworkCallback, so the reply arrives in getResponse.
        NetworkTask networkTask = new NetworkTask(this, URL, NetworkTask.TYPE_POST_JSON, requestBody);
        networkTask.execute(URL);
    }
}
