package com.velvera.withdrawfunds.controller;

import android.app.Application;

import com.velvera.withdrawfunds.utility.LibNetworkManager;

/**
 * The withdraw library's Application base. The app's Application extends it, so the library
 * reaches the running application, its connectivity watcher and the last network state it saw
 * through these statics.
 */
public class LibController extends Application {
    public static LibController instance;
    public static LibController controller;
    public static LibNetworkManager networkManager;

    public LibNetworkManager.NetworkState libraryPreviousNetworkState;

    public static LibController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        controller = this;
        networkManager = new LibNetworkManager();
    }
}
