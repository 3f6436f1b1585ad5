package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.StandIn;

/**
 * Stand-in for the vivo ad SDK's native express ad: a load hands over a placeholder view, which
 * the caller lays out itself; a tap on it reports the ad closed.
 */
public class UnifiedVivoNativeExpressAd {

    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.setOnClickListener(v -> listener.onAdClose(view));
            listener.onAdReady(view);
        }, reason -> listener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, reason)));
    }
}
