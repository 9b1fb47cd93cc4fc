/*
 * Shows a full-screen splash ad from an ad SDK before starting the host game's main activity.
 * onCreate loads the layout, reads the SDK parameters and sets the orientation, and initSDK checks
 * the app and splash ids before starting SDK init. A successful init leads to loadSplash, whose
 * listener puts the rendered ad in the container and waits for it to close. goMainActivity is the
 * exit point. It runs when config is missing, when init or the ad fails, or when the ad closes,
 * and it finishes this activity.
 */
package com.welretia.sdk.channel.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;

import com.welretia.sdk.SDKParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class SplashActivity extends Activity {
    private static final String TAG = "WelretiaSDKCSJad";
    /**
     * Load timeout in milliseconds, given as the last argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private String appId;
    private String appName;
    private String splashId;
    /**
     * A value of 1 selects portrait; any other value, such as 0 or 2, selects landscape. The same
     * value is also passed to the ad slot.
     */
    private int mOrientation;

    private boolean mForceGoMain;

    private FrameLayout mSplashContainer;
    /**
     * Holds the rendered ad so its close listener can be attached after it is shown.
     */
    private CSJSplashAd mSplashAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置布局
        setContentView(getResources().getIdentifier("loading", "layout", this.getPackageName()));
        // The layout and container are looked up by resource name at runtime, so the host package
        // must define a "loading" layout with a "splash_container" id.
        mSplashContainer = findViewById(getResources().getIdentifier("splash_container", "id", this.getPackageName()));
        // Preferences are set up here, before the SDK callbacks later write their flags.
        Utils.initPreferences(this);
        SDKParams params = Utils.getSDKParams(this);
        mOrientation = params.getInt("CSJ_GROMORE_GAME_ORIENTATION");
        //初始化sdk
        this.initSDK(params);
        //设置屏幕方向
        if (mOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Runs three checks in order: the app id is present, the splash id is present, and the splash
     * id is non-empty. Any failed check logs, starts the main activity and returns, so SDK init
     * starts only when both ids are usable.
     */
    private void initSDK(SDKParams params) {
        if(params == null) {
            Log.e(TAG, "params为空");
        }

        if(params == null || !params.contains("CSJ_GROMORE_AD_APPID")){
            Log.e(TAG, "CSJ_GROMORE_AD_APPID为空");
            goMainActivity();
            return;
        }
        if(params == null || !params.contains("CSJ_GROMORE_AD_SPLASH")){
            Log.e(TAG, "CSJ_GROMORE_AD_SPLASH");
            goMainActivity();
            return;
        }
        // This also catches a key that is present but empty, which contains() alone would let
        // through.
        if(params.getString("CSJ_GROMORE_AD_SPLASH") == null || TextUtils.isEmpty(params.getString("CSJ_GROMORE_AD_SPLASH"))){
            Log.e(TAG, "CSJ_GROMORE_AD_SPLASH为空");
            goMainActivity();
            return;
        }
        appId = params.getString("CSJ_GROMORE_AD_APPID");
        appName = params.getString("CSJ_GROMORE_AD_APPNAME");
        splashId = params.getString("CSJ_GROMORE_AD_SPLASH");
        //初始化TTAdSdk，成功后加载开屏广告
        TTAdSdk.init(SplashActivity.this,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(appName)
                        .supportMultiProcess(true)
                        .debug(true)
                        .useMediation(true) //设置使用聚合功能
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        // Records the successful init in preferences before requesting the ad.
                        Utils.writePreferences("csjADInit", true);
                        loadSplash();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.e(TAG, "初始化失败 错误码：" + code + "，错误信息：" + msg);
                        goMainActivity();
                    }
                });
    }

    private void loadSplash() {
        // splashId is set in initSDK before init starts, so this return only matters if loadSplash
        // runs some other way.
        if(splashId == null) {
            return;
        }

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The full screen size is passed as the accepted image size so the ad fills the display.
        int width = Utils.getScreenWidth(this);
        int height = Utils.getScreenHeight(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashId)
                .setImageAcceptedSize(width, height)
                .setOrientation(mOrientation)
                .setMediationAdSlot(
                        new MediationAdSlot
                                .Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .build()
                )
                .setAdCount(1) //请求广告数量为1条
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success only logs; showing waits for the render callback that follows.
            @Override
            public void onSplashLoadSuccess() {
                //开屏广告加载成功
                Log.e(TAG, "开屏加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                //开屏广告加载失败
                Log.e(TAG, "开屏加载失败 错误码：" + error.getCode() + "，错误信息：" + error.getMsg());
                // If the ad does not load, the user goes straight on to the game.
                goMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.e(TAG, "开屏渲染开始");
                //开屏广告渲染成功
                if (csjSplashAd == null) {
                    return;
                }
                // A null render result returns above without showing anything.
                mSplashAd = csjSplashAd;
                //在布局容器中展示开屏广告
                mSplashAd.showSplashView(mSplashContainer);
                //调用show后，等待回调
                mSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d(TAG, "开屏广告：onSplashAdShow");
                        // Stores flags in preferences that record whether the ad was shown or
                        // clicked.
                        Utils.writePreferences("show", true);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.i(TAG, "开屏广告：onSplashAdClick");
                        Utils.writePreferences("click", true);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        Log.i(TAG, "开屏广告：onSplashAdClose");
                        // The close code tells how the ad ended: 1 is skip, 2 is countdown end, 3
                        // is a jump through the ad. Every code leads to the main activity.
                        if (closeType == 1) {
                            Log.i(TAG, "开屏广告点击跳过");
                        } else if (closeType == 2) {
                            Log.i(TAG, "开屏广告点击倒计时结束");
                        } else if (closeType == 3) {
                            Log.i(TAG, "点击跳转广告跳转");
                        }
                        // 开屏广告关闭
                        goMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                //开屏广告渲染失败
                Log.e(TAG, "开屏渲染失败 错误码：" + error.getCode() + "，错误信息：" + error.getMsg());
                goMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * The target class name comes from the "MainActivity" string resource, so the host app picks
     * the destination. Calling finish() after starting it takes the splash off the back stack.
     */
    private void goMainActivity() {
        Intent startMainActivity = new Intent();
        startMainActivity.setClassName(SplashActivity.this, getString(getResources().getIdentifier("MainActivity", "string", this.getPackageName())));
        startActivity(startMainActivity);
        finish();
    }

    //屏蔽返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so pressing back does not close the splash while the
        // ad runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
