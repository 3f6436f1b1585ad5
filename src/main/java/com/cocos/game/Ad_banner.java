/*
 * Keeps one bottom banner ad from the vivo SDK in a layout laid over the activity, and switches
 * its visibility on and off. init_ad must run first. It adds a vertical LinearLayout anchored
 * bottom-centre to the activity's content, creates the banner with a 30-second refresh, puts the
 * banner view inside and hides the layout. After that, show_ad and close_ad only post visibility
 * changes to the UI thread, so the banner is created once and then reused. If init_ad has not run,
 * the layout is null and both calls do nothing.
 */
package com.cocos.game;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface {
    private static final String TAG = "qrj";

    static Ad_banner _interface;

    public static Ad_banner get_interface() {
        if (_interface == null) {
            _interface = new Ad_banner();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity mainActivity) {
        // With no slot id no layout is added, so later show and close calls find a null layout and
        // do nothing.
        if (get_ad_id() == null)
            return;


        this.initVivoBanner(mainActivity);

    }

    @Override
    public void show_ad(AppActivity mainActivity) {
        if (get_ad_id() == null) {
            return;
        }

        // View visibility may only change on the UI thread, so the change is posted there.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });


    }

    @Override
    public void close_ad(AppActivity mainActivity) {
        if (get_ad_id() == null) {
            return;
        }


        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });


    }

    Runnable _fail_event;

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;

    }

    /**
     * Runs the stored fail callback at most once, then clears it.
     */
    public void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    Runnable _close_event;

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;

    }

    /**
     * Runs the stored close callback at most once, then clears it.
     */
    public void do_close_event() {
        if (_close_event != null) {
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
        return Mapplication.BANNER_ID;
    }

    int state = STATE_WAIT;


    private VivoBannerAd mBottomVivoBannerAd;

    private LinearLayout adMiniLayout;

    private void initVivoBanner(AppActivity mainActivity) {
        adMiniLayout = new LinearLayout(mainActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT makes the overlay only as large as the banner, so it covers no more of the
        // game view than the ad itself.
        FrameLayout.LayoutParams adMiniLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adMiniLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // addContentView lays the layout over the existing content rather than replacing it.
        // Calling init_ad a second time would add a second layout and a second banner.
        mainActivity.addContentView(adMiniLayout, adMiniLayoutParams);

        BannerAdParams.Builder builder;

        builder = new BannerAdParams.Builder(get_ad_id());
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), new IAdListener() {

            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: " + "Bottom" + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: " + "Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: " + "Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: " + "Bottom");
            }
        });

        // The banner view is attached straight away, before any ad is ready. The hidden parent
        // keeps it off screen until show_ad is called.
        View mBottomAdView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(mBottomAdView);

        // GONE means the layout takes no space until show_ad makes it visible.
        adMiniLayout.setVisibility(View.GONE);


    }

    private void show_banner() {
        if (adMiniLayout != null) {
            adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    private void close_banner() {
        if (adMiniLayout != null) {
            // INVISIBLE hides the banner but, unlike the GONE set in init, keeps its space in the
            // layout. show_ad makes it visible again.
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }
}
