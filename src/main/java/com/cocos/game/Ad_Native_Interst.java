/*
 * Shows a native express interstitial ad in a full-screen overlay added to the activity. init_ad
 * inflates the overlay hidden and starts a background load, and the listener's onAdReady parks the
 * delivered view in ad_data. show_ad, on the UI thread, either runs the fail callback and reloads
 * when nothing is ready, or moves the ready view into the container, makes the overlay visible and
 * preloads the next one. Closing, by the caller or by the ad itself, clears the container, hides
 * the overlay and returns state to STATE_WAIT.
 */
package com.cocos.game;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xd.yyjmnq.vivo.R;

//插屏广告
public class Ad_Native_Interst implements Ad_Interface {
    public final static String TAG = "qrj";
    static Ad_Native_Interst _interface = null;
    public static Ad_Native_Interst get_interface(){
        if (_interface == null) _interface = new Ad_Native_Interst();
        return _interface;
    }

    /**
     * Each callback runs at most once, because do_fail_event and do_close_event clear it after
     * running, so a new one must be set for each show.
     */
    Runnable    _fail_event;
    Runnable    _close_event;
    /**
     * Set to STATE_SHOWING only on a successful show_native, and back to STATE_WAIT on a miss or
     * in close_native; STATE_LOADING is never set in this class.
     */
    int         state = STATE_WAIT;

    //加载广告
    public void init_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;
        // The layout must exist before any show or close, because close_native and
        // display_NativeAD use it without a null check.
        init_layout(app);
        load_native_interst(app);
    }
    //显示广告
    public void show_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;
        // show_native touches views, so it is posted to the UI thread and show_ad returns before
        // the ad is displayed.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(app);
            }
        });
    }
    //关闭广告
    public void close_ad(AppActivity app){
        //没配广告ID，返回
        if (get_ad_id() == null) return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_native(app);
            }
        });
    }
    //设置广告加载失败回调
    public void set_fail_event(Runnable event) { _fail_event = event; }
    //广告加载失败回调
    private void do_fail_event(){
        Log.v(TAG,"do_fail_event!!!");
        if (_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }
    //设置广告关闭回调
    public void set_close_event(Runnable event) { _close_event = event; }
    //广告关闭回调
    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    //获取广告状态
    public int get_state() { return state; }
    //获取广告ID
    public String get_ad_id() { return "YOUR_VIVO_NATIVE_INTERSTITIAL_POSITION_ID"; }
    //具体广告实现-----------------------------------------------------------------

    private View ad_layout_root = null;
    /**
     * Non-null while a load thread is pending; volatile so that the thread's reset to null is seen
     * by later load_native_interst calls.
     */
    private volatile Thread _load_ad_thread = null;
    /**
     * Ready ad waiting to be shown; show_native hands it off and nulls it, so each loaded view is
     * displayed at most once.
     */
    private VivoNativeExpressView ad_data;
    public void init_layout(AppActivity app){
        // Inflated with no parent, then added over the activity content at full size, so it covers
        // the game view when visible.
        ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express,null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        app.addContentView(ad_layout_root,layoutParams);
        nativeExpressContainer = app.findViewById(R.id.fl_container);
        // Hidden rather than removed, so later shows and closes only toggle visibility.
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    //延迟1秒后在后台线程加载广告，同一时间只有一个加载线程
    private synchronized void load_native_interst(final AppActivity app){
        // A load that is already scheduled or running absorbs this call, so repeated misses or
        // failures start at most one thread at a time.
        if (_load_ad_thread != null) return;
        _load_ad_thread = new Thread(){
            public void run(){
                try {
                    // The one-second delay comes before every load, including retries after a
                    // failure; an interrupt only prints the trace, and loading continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LoadVivoNativeExpressAd(app);
                // Cleared once LoadVivoNativeExpressAd returns, which lets the next
                // load_native_interst call start a new thread.
                _load_ad_thread = null;

            }
        };
        _load_ad_thread.start();
    }
    private void LoadVivoNativeExpressAd(final AppActivity app){

        // Each call builds a new request with its own listener, so that listener's _data tracks
        // only the view this request produced.
        AdParams.Builder builder = new AdParams.Builder(get_ad_id());
        builder.setVideoPolicy(2);
        builder.setNativeExpressWidth(250);
        UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(app, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            // Per-request reference kept after ad_data is handed off, so onAdClose and onAdFailed
            // can destroy the view this request delivered.
            VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.i("test", "onAdReady................");
                if (vivoNativeExpressView != null) {
                    // A ready view that was never shown is destroyed before a newer one replaces it.
                    if (ad_data != null) ad_data.destroy();
                    ad_data = vivoNativeExpressView;
                    _data   = vivoNativeExpressView;
                } else {
                    // A ready callback with no view counts as a miss and schedules another load.
                    load_native_interst(app);
                }
            }
            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            }
            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            }
            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // The caller's close callback runs before the overlay is hidden; close_native is
                // called directly here rather than through runOnUiThread.
                do_close_event();
                close_native(app);
                if (_data != null){
                    _data.destroy();
                    _data = null;
                }
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                if (_data != null){
                    _data.destroy();
                    _data = null;
                }
                // Every failure retries through load_native_interst, so each retry waits one
                // second first.
                load_native_interst(app);
            }
        });
        nativeExpressAd.loadAd();
    }
    private void display_NativeAD(VivoNativeExpressView adData){
        if(adData == null){
            return;
        }
        // 设置视频广告播放监听
        adData.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }
            @Override
            public void onVideoPlay() {
            }
            @Override
            public void onVideoPause() {
            }
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i("test", "onVideoError................" + vivoAdError.getMsg());
            }
            @Override
            public void onVideoCached() {
            }
            @Override
            public void onVideoCompletion() {
            }
        });

        // ad is ready and we can show this ad
        nativeExpressContainer.removeAllViews();
        // removeAllViews first leaves this view as the container's only child; it is sized to its
        // own content inside the full-screen overlay.
        nativeExpressContainer.addView(adData, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    }
    private void show_native(AppActivity app){
        // No ad is ready: the fail callback runs once, state stays STATE_WAIT, and a load is
        // scheduled for the next show.
        if (ad_data == null){
            do_fail_event();
            state = STATE_WAIT;
            load_native_interst(app);
        }
        else{
            display_NativeAD(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // Cleared so that a second show before the next onAdReady takes the miss branch
            // instead of reattaching the same view.
            ad_data = null;
            load_native_interst(app);
            state = STATE_SHOWING;
            // Dropped without running once the show succeeds, so a later miss cannot fire a
            // callback that was set for this show.
            _fail_event = null;
        }
    }
    private FrameLayout nativeExpressContainer ;
    private void close_native(AppActivity app){
        // Shared by close_ad and the ad's own close; it does not run _close_event, so only the
        // ad-initiated close triggers that callback.
        state = STATE_WAIT;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }
}
