/*
 * Plays a rewarded video ad from the vivo SDK and reports the outcome to the game's JavaScript
 * side through AppActivity.callJs_video_end. Callers take the one shared instance from
 * get_interface and call show_ad. show_ad moves to the UI thread, builds a new VivoVideoAd for the
 * configured slot id and starts loading, and the listener shows the ad as soon as it has loaded.
 * The JS side gets true once the reward is verified. It gets false on a failed load, a playback or
 * network error, or a close before the reward was verified.
 */
package com.cocos.game;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements Ad_Interface {

    public static final String TAG = "qrj";

    static  Ad_RewardVideo _interface;
    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    public static Ad_RewardVideo get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity mainActivity) {

    }

    @Override
    public void show_ad(final AppActivity app) {
        // With a null slot id nothing is loaded, so no callback reaches the JS side for this
        // request.
        if (get_ad_id() == null)
        {
            return;
        }
        // Building, loading and showing the ad are posted to the UI thread, so the ad objects are
        // created there whichever thread called show_ad.
        app.runOnUiThread(new Runnable() {

            @Override
            public void run()
            {
                showVivoVideo(app);
            }
        });

    }

    @Override
    public void close_ad(AppActivity mainActivity) {

    }
    Runnable _fail_event = null;
    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;

    }
    /**
     * Runs the stored fail callback at most once, then clears it so a second failure does not run
     * it again.
     */
    private void do_fail_event() {
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }
    Runnable _close_event = null;
    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;

    }
    /**
     * Same one-shot rule for the close callback: run it if set, then drop it.
     */
    public void do_close_event() {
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
        return Mapplication.VIDEO_ID;
    }

    private VivoVideoAd mVivoVideoAd;

    int state = STATE_WAIT;

    /**
     * Each call builds a fresh ad and listener, so the reward flag starts false for every request,
     * and mVivoVideoAd only ever holds the latest ad.
     */
    private void showVivoVideo(final AppActivity mainActivity) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        // Each onAdLoad shows its own ad, also when a later call has replaced the field.
        final VivoVideoAd[] ad = new VivoVideoAd[1];
        ad[0] = mVivoVideoAd = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {

            // Set when the SDK confirms the reward, and checked by the close and error callbacks
            // so that a false never follows a true for the same video.
            boolean is_reward_verify = false;

            @Override
            public void onAdLoad() {
                ad[0].showAd(mainActivity);
            }
            @Override
            public void onAdFailed(String s) {
                Log.e("test", "video onAdFailed " + s);
                // On a failed load the player sees a long toast, and the game is told the video
                // ended without a reward.
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }
            @Override
            public void onRequestLimit() {

            }
            @Override
            public void onVideoCached() {

            }
            @Override
            public void onVideoStart() {

            }
            @Override
            public void onVideoCompletion() {
                Log.e("test", "video onVideoCompletion ");
            }

            @Override
            public void onVideoClose(int i) {
                Log.e("test", "video onVideoClose " + i);
                // A close before verification counts as no reward. After verification the true
                // that was already sent stands and nothing more is sent.
                if (!is_reward_verify)
                {
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test", "video onVideoCloseAfterComplete ");
                // Same rule as onVideoClose: only an unrewarded close sends false.
                if (!is_reward_verify)
                {
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onVideoError(String s) {
                Log.e("test", "video onVideoError " + s);
                // An error that arrives after verification sends nothing, so the reward already
                // reported is kept.
                if (!is_reward_verify)
                {
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onNetError(String s) {
                Log.e("test", "video onNetError " + s);
                if (!is_reward_verify)
                {
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onRewardVerify() {
                is_reward_verify = true;
                // True is sent at the moment of verification, before the player closes the video.
                AppActivity.callJs_video_end(true);
            }

            @Override
            public void onFrequency() {

            }
        });
        // The outcome of loading comes back through onAdLoad, which shows the ad, or through
        // onAdFailed.
        mVivoVideoAd.loadAd();
    }
}
