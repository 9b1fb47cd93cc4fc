// Stand-in for the ad SDK's loader: a slot whose code id is all digits loads and renders a
// placeholder ad; any other id fails. Answers come on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(slot.codeId) || !TextUtils.isDigitsOnly(slot.codeId)) {
            handler.post(() -> listener.onSplashLoadFail(new CSJAdError(20001, "no ad slot " + slot.codeId)));
            return;
        }
        handler.post(listener::onSplashLoadSuccess);
        handler.post(() -> listener.onSplashRenderSuccess(new CSJSplashAd()));
    }
}
