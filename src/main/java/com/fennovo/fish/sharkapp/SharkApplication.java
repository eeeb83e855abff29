/*
 * Runs once per process, before any screen starts. It publishes itself as AppGlobals.appContext
 * and sets ApiClient's base URL from the api_base_url string, which the tests also read when they
 * start their server.
 */
package com.fennovo.fish.sharkapp;

import android.app.Application;

import app.data.session.AppGlobals;
import app.network.client.ApiClient;

/**
 * Keeps the application context for the session code and points the API client at the server
 * named by the api_base_url setting.
 */
public final class SharkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.appContext = this;
        ApiClient.Companion.setBaseUrl(getString(R.string.api_base_url));
    }
}
