package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.StandIn;

/**
 * Stand-in for the vivo ad SDK's splash ad: a full-screen placeholder that dismisses itself after
 * a few seconds; a tap reports a click.
 */
public class VivoSplashAd {

    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VivoNativeExpressView ad;

    /**
     * params is ignored, so the timeout, title, description and orientation change nothing here,
     * unlike the real SDK.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, this::present, reason -> listener.onNoAD(new AdError(reason)));
    }

    private void present() {
        ad = StandIn.show(activity, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT), listener::onADClicked);
        listener.onADPresent();
        handler.postDelayed(() -> {
            close();
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
