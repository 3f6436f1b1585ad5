package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.StandIn;

/**
 * Stand-in for the vivo ad SDK's interstitial: a placeholder laid over the middle of the activity;
 * a tap closes it.
 */
public class VivoInterstitialAd {

    private final Activity activity;
    private final IAdListener listener;
    private VivoNativeExpressView ad;

    /**
     * params is ignored here, while the real SDK loads the ad for its position id.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(activity, listener::onAdReady, reason -> listener.onAdFailed(new VivoAdError(reason)));
    }

    public void showAd() {
        ad = StandIn.show(activity, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER), () -> {
            ad.destroy();
            listener.onAdClosed();
        });
        listener.onAdShow();
    }
}
