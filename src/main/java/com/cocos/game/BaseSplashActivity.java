/*
 * Runs at launch. It sets up the game SDK, the ad SDK and analytics, requests a splash ad, and
 * moves on to AppActivity once the ad is done. Moving on uses a two-step canJump handshake: next
 * starts AppActivity only if canJump is already true, and otherwise just sets it. onPause clears
 * canJump. onResume moves on if canJump is set and then sets it, so an ad dismissed while the
 * activity is paused is acted on when the activity returns. When no ad is available, onNoAD closes
 * the ad object and moves on at once.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.qq.e.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

/**
 * Launch screen. It initialises the SDKs, shows a splash ad, then opens nextActivity_class and
 * finishes.
 */
public class BaseSplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    public boolean canJump = false;

    protected SplashAdParams.Builder builder;

    private int mStartedCount = 0;//onStart 调用次数

    protected VivoSplashAd vivoSplashAd;

    private Class nextActivity_class = AppActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order is game SDK, ad SDK, analytics, and then the splash request inside doInit.
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
        doInit();
    }

    /**
     * 初始化
     */
    protected void doInit() {
        // fetchSplashAd must run first, because loadAd builds the ad from the builder that
        // fetchSplashAd fills in.
        fetchSplashAd(BaseSplashActivity.this);
        loadAd(BaseSplashActivity.this, mSplashAdListener);
        Log.v("qrj", "********开屏广告********");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    /**
     * Only fills the builder field with the slot id, a 3000 ms timeout, the app name, a
     * description and an orientation. No request is made here.
     */
    protected void fetchSplashAd(Activity activity) {
        //广告位id
        builder = new SplashAdParams.Builder(Mapplication.KAIPING_ID);
        //设置超时时间 单位毫秒
        builder.setFetchTimeout(3000);
        //设置应用名称
        builder.setAppTitle(getResources().getString(R.string.app_name));
        //设置应用描述
        builder.setAppDesc("娱乐休闲首选游戏");
        //设置屏幕方向（竖屏）
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity, final SplashAdListener mSplashAdListener) {
        vivoSplashAd = new VivoSplashAd(activity, mSplashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * 跳转到下一个页面
     */
    private void next() {
        // The first caller only sets canJump, and the move happens on the second call, whether
        // that comes from onResume or from the ad listener.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent();
        intent.setClass(BaseSplashActivity.this, nextActivity_class);
        startActivity(intent);
        // finish takes the splash off the back stack, so pressing back in the game does not return
        // here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground clears the flag, so a dismissal while paused only sets it, and
        // the move waits for onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Back and home key events are consumed here and never reach the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            showTip("广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            showTip("没有广告：" + error.getErrorMsg());
            // onNoAD skips the canJump handshake and moves on immediately, even if the activity is
            // paused.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            showTip("广告展示成功");
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
            showTip("广告被点击");
        }

    };

    /**
     * Compares the onStart count with a threshold. After one onStart, needStatistics(true) is
     * false, because 1 < 1 fails, and needStatistics(false) is true, because 1 < 2 holds.
     */
    public boolean needStatistics(boolean isImport) {
        if (isImport) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }

    /**
     * 启动activity
     */
    protected void startActivity(Class<? extends Activity> activityClazz) {
        Intent startIntent = new Intent(BaseSplashActivity.this, activityClazz);
        startActivity(startIntent);
    }

    /**
     * Empty, so every tip passed in by the listener is discarded.
     */
    protected void showTip(String msg) {
    }

    private void init_ad() {

    }
}
