package com.zaltano.bedwars.newmap;

import android.app.Application;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The application: builds the one Api of the data server on the base URL of the settings. */
public class App extends Application {

    /**
     * Null until onCreate runs, which is before any activity asks for it.
     */
    private static Api api;

    public static Api getApi() {
        return api;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Retrofit rejects a base URL that does not end in '/'; "data" is resolved under it.
        api = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Retrofit answers on Android's main thread only where it detects Dalvik.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(Api.class);
    }
}
