/*
 * Stand-in for the sign-in SDK com.svkj.lib_trackz (not served; a sign-in service is not rebuilt).
 * It checks what it is given and signs in with no server: a phone login needs an 11-digit phone
 * and a code; the WeChat login (no WeChat here) signs in at once. Answers come on the main looper.
 */
package com.svkj.lib_trackz;

import android.os.Handler;
import android.os.Looper;

import com.svkj.lib_trackz.bean.WxLoginBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void submitVerificationCode(String phone, String code, OnTrackListener<Void> listener) {
        String error = phone == null || !phone.matches("\\d{11}") ? "请输入正确的手机号"
                : code == null || code.isEmpty() ? "请输入验证码" : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) listener.onSuccess(null);
            else listener.onFailure(error);
        });
    }

    public void wxLogin(OnTrackListener<WxLoginBean> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new WxLoginBean()));
    }
}
