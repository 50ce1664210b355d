/*
 * Runs one HTTP request on an AsyncTask worker thread and passes the whole reply, decoded as
 * UTF-8, to the NetworkCallback on the main thread. A URL passed to execute() overrides the one
 * given to the constructor.
 */
package com.NORTAZA.beautystation.tools;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request in the background and hands the reply text to the callback on the main
 * thread. Type 2 posts the JSON body; "" is delivered when the request fails.
 */
public class NetworkTask extends AsyncTask<String, Void, String> {
    public static final int TYPE_POST_JSON = 2;

    private final NetworkCallback callback;
    private final String url;
    private final int type;
    private final String body;

    public NetworkTask(NetworkCallback callback, String url, int type, String body) {
        this.callback = callback;
        this.url = url;
        this.type = type;
        this.body = body;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params.length > 0 ? params[0] : url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any other type sends no body and keeps HttpURLConnection's default GET; a null body
            // goes out as an empty one.
            if (type == TYPE_POST_JSON) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write((body == null ? "" : body).getBytes("UTF-8"));
                out.close();
            }
            // For an error status of 400 or above getInputStream throws, so such replies also end
            // in the catch and become "".
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                reply.write(buffer, 0, n);
            in.close();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            // Every failure, from a bad URL to a timeout after 15 s connecting or 30 s reading,
            // collapses to "".
            return "";
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread, so the callback may touch views.
        callback.getResponse(result);
    }
}
