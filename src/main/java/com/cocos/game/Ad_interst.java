/*
 * Loads and shows an interstitial ad from the vivo SDK on demand, and tracks its progress in
 * state. show_ad posts to the UI thread, which builds a new ad for the configured slot, starts
 * loading and sets STATE_LOADING; the listener shows the ad once it is ready. Callers register
 * one-shot runnables beforehand. The fail runnable runs if loading fails, the close runnable runs
 * when the ad is closed, and in both cases state returns to STATE_WAIT.
 */
package com.cocos.game;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Interstitial slot. state is STATE_WAIT when idle, STATE_LOADING while loading, and STATE_SHOWING
 * once the ad is shown.
 */
public class Ad_interst implements Ad_Interface {

    private static final String TAG = "qrj";

    static Ad_interst _interface;

    public static Ad_interst get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity mainActivity) {

    }

    @Override
    public void show_ad(final AppActivity app) {
        if (get_ad_id() == null)
        {
            return;
        }
        app.runOnUiThread(new Runnable() {

            @Override
            public void run()
            {
                showVivoInstAD(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity mainActivity) {

    }
    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;

    }
    private void do_fail_event() {
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }
    Runnable _close_event;
    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;

    }
    private void do_close_event() {
        if (_close_event != null)
        {
            _close_event.run();
            _close_event = null;
        }
    }
    @Override
    public int get_state() {
        return state;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

    private VivoInterstitialAd mVivoInterstitialAd;
    int state = STATE_WAIT;
    /**
     * Each call replaces mVivoInterstitialAd with a new ad and a new listener.
     */
    private void showVivoInstAD(AppActivity mainActivity) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        // Each ready callback shows its own ad, also when a later call has replaced the field.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        ad[0] = mVivoInterstitialAd = new VivoInterstitialAd(mainActivity, builder.build(), new IAdListener() {

            @Override
            public void onAdReady() {
                ad[0].showAd();
            }
            @Override
            public void onAdShow() {
                // Dropping the fail callback here means a failure reported after the ad has
                // appeared runs nothing.
                _fail_event = null;
                state = STATE_SHOWING;

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
                // The fail callback runs and is cleared before state goes back to idle.
                do_fail_event();
                state = STATE_WAIT;

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                // The close callback runs before state returns to STATE_WAIT, so a get_state call
                // made inside it still returns STATE_SHOWING.
                do_close_event();
                state = STATE_WAIT;
            }
        });
        mVivoInterstitialAd.load();

        // STATE_LOADING marks the request as in progress until a listener callback sets
        // STATE_SHOWING or STATE_WAIT.
        state = STATE_LOADING;

    }

}
