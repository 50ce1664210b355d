/*
 * Builds Retrofit clients for APIManager's interface and turns Retrofit's callbacks into a simpler
 * success or failure pair.
 */
package com.NORTAZA.beautystation.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    /**
     * One OkHttpClient serves every builder, so all clients share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    // Callbacks touch views, so they always run on the main looper.
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Builds a new Retrofit on each call; only the HTTP client and executor are reused.
     */
    public static APIManager.APIsInterface getAPIBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .callbackExecutor(MAIN_THREAD)
                // Scalars first, so a String body goes out unchanged.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIManager.APIsInterface.class);
    }

    public abstract static class APICallBack<T> implements Callback<T> {
        /**
         * Receives the parsed body as Object, so implementations cast it to the type they asked
         * for.
         */
        public abstract void onSuccess(Object result);

        public abstract void onFailed(boolean isConnectionError);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A non-2xx status or an empty body is reported with isConnectionError false; network
            // errors arrive in onFailure and are reported as true.
            if (response.isSuccessful() && response.body() != null)
                onSuccess(response.body());
            else
                onFailed(false);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A call cancelled by closing its loading dialog is not a failure to report.
            if (!call.isCanceled())
                onFailed(true);
        }
    }
}
