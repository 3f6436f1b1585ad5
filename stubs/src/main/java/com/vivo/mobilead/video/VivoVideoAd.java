package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.util.StandIn;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Stand-in for the vivo ad SDK's rewarded video: a full-screen placeholder that plays for a few
 * seconds, then completes and grants the reward; a tap closes it.
 */
public class VivoVideoAd {

    private static final long PLAY_MILLIS = 5000;

    private final Activity activity;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VivoNativeExpressView video;
    private long startedAt;
    private boolean complete;

    /**
     * params is ignored here, while the real SDK loads the video for its position id.
     */
    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, listener::onAdLoad, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        video = StandIn.show(activity, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT), this::close);
        startedAt = SystemClock.uptimeMillis();
        listener.onVideoStart();
        handler.postDelayed(this::complete, PLAY_MILLIS);
    }

    private void complete() {
        complete = true;
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }

    private void close() {
        handler.removeCallbacksAndMessages(null);
        video.destroy();
        if (complete) {
            listener.onVideoCloseAfterComplete();
        } else {
            listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
        }
    }
}
