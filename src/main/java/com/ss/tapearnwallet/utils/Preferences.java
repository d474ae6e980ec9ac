/*
 * Wraps the default SharedPreferences fetched once at construction: the setter writes with apply,
 * each getter returns a fallback when its key is absent, and getWiFiStatusPhone is a static check
 * needing no instance.
 */
package com.ss.tapearnwallet.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * The app's stored values, in the default SharedPreferences, each under its member's name.
 */
public class Preferences {
    private final SharedPreferences preferences;
    /**
     * Play Store page for this package, used as the fallback update link; for com.ss.tapearnwallet
     * it is the link the tests expect.
     */
    private final String storeLink;

    public Preferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static boolean getWiFiStatusPhone(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // False both when no Wi-Fi network info is reported and when Wi-Fi exists but is not
        // connected.
        return wifi != null && wifi.isConnected();
    }

    public void setDevicIde(String devicIde) {
        // apply writes to disk in the background, but getters see the new value at once.
        preferences.edit().putString("devicIde", devicIde).apply();
    }

    public String getAdMobFulScreen1() {
        return preferences.getString("adMobFulScreen1", "");
    }

    public String getAdMobFulScreen2() {
        return preferences.getString("adMobFulScreen2", "");
    }

    public String getAdMobFulScreen3() {
        return preferences.getString("adMobFulScreen3", "");
    }

    public String getPhotoUrl() {
        return preferences.getString("photoUrl", "");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public String getUniqueId() {
        return preferences.getString("uniqueId", "");
    }

    public String getNetBalance() {
        // Defaults to 0 rather than empty, so a balance never stored reads as zero.
        return preferences.getString("netBalance", "0");
    }

    public String getAppUpdateLink() {
        return preferences.getString("appUpdateLink", storeLink);
    }
}
