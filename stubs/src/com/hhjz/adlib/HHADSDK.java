/*
 * Stand-in for the ad SDK com.hhjz.adlib (not served; an ad service is not rebuilt). It shows no
 * ad: loadInner logs each interstitial request and answers that the ad has ended. The user info
 * is a device id kept in the app's preferences.
 */
package com.hhjz.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class HHADSDK {
    public static final String TAG = "HHADSDK";

    public interface AdListener {
        void onAdEnd();
    }

    public interface UserInfoListener {
        void onUserInfo(UserInfo info);
    }

    public static class UserInfo {
        public String userUuid;
    }

    public static void loadInner(Context context, String adId, String description, AdListener listener) {
        Log.i(TAG, "loadInner " + adId + " " + description);
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onAdEnd);
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String uuid = prefs.getString("userUuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("userUuid", uuid).apply();
        }
        UserInfo info = new UserInfo();
        info.userUuid = uuid;
        return info;
    }

    public static void flushUserInfo(Context context, UserInfoListener listener) {
        Log.i(TAG, "flushUserInfo");
        UserInfo info = getUserInfo(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserInfo(info));
    }
}
