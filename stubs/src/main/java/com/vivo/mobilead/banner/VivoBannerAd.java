package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.StandIn;

/**
 * Stand-in for the vivo ad SDK's banner: its view is a placeholder that the caller lays out; the
 * ad loads as soon as it is made.
 */
public class VivoBannerAd {

    private final VivoNativeExpressView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new VivoNativeExpressView(activity);
        StandIn.load(activity, listener::onAdReady, reason -> listener.onAdFailed(new VivoAdError(reason)));
    }

    public View getAdView() {
        return adView;
    }
}
