/*
 * Shows a floating icon ad placed at fixed fractions of the screen size. init_ad records the
 * display's pixel size. Each show_ad, on the UI thread, destroys any previous icon ad and starts a
 * fresh request whose onAdReady places the icon at (screenWidth * x, screenHeight * y). Listener
 * callbacks drive state and the one-shot fail and close callbacks, while close_ad only destroys
 * the current icon.
 */
package com.cocos.game;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

//悬浮icon广告
public class Ad_Native_icon implements Ad_Interface {
    public final static String TAG = "qrj";
    static Ad_Native_icon _interface = null;
    /**
     * Filled by init_ad; until then both are 0, and the icon is placed at (0, 0).
     */
    private static int screenWidth = 0, screenHeight = 0;
    /**
     * Fractions of the screen width and height for the icon position: on a 1080x2340 screen, x =
     * 1.0 and y = 0.0 give (1080, 0), the top-right edge.
     */
    public static final float x = 1.0f;
    public static final float y = 0.0f;

    public static Ad_Native_icon get_interface(){
        if (_interface == null) _interface = new Ad_Native_icon();
        return _interface;
    }

    Runnable    _fail_event;
    Runnable    _close_event;
    int         state = STATE_WAIT;

    //加载广告
    public void init_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }
    //显示广告
    public void show_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(app);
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
                hideNativeIcon();
            }
        });
    }
    //设置广告加载失败回调
    public void set_fail_event(Runnable event) { _fail_event = event; }
    //广告加载失败回调
    private void do_fail_event(){
        if (_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }
    //设置广告关闭回调
    public void set_close_event(Runnable event) { _close_event = event; }
    //广告关闭回调
    private void do_close_event(){
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }
    //获取广告状态
    public int get_state() { return state; }
    //获取广告ID
    public String get_ad_id() { return "YOUR_VIVO_FLOAT_ICON_POSITION_ID"; }
    //具体广告实现-----------------------------------------------------------------

    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    public void showNativeIcon(final AppActivity app) {
        // Each show discards the previous icon ad first, so only one icon ad object is held.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
        AdParams adParams = new AdParams.Builder(get_ad_id())
                .build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                // The icon is placed only once the request is ready; the int casts truncate, for
                // example 0.0 * 2340 gives 0.
                vivoFloatIconAd.showAd(app, (int) (screenWidth * x), (int) (screenHeight * y));
            }

            @Override
            public void onAdShow() {
                // Once the icon is shown, a later failure no longer runs a fail callback that was
                // set for this show.
                _fail_event = null;
                state = STATE_SHOWING;
            }

            @Override
            public void onAdClose() {
                // State is left unchanged here and in hideNativeIcon; only onAdFailed returns it
                // to STATE_WAIT.
                do_close_event();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                do_fail_event();
                state = STATE_WAIT;
            }

            @Override
            public void onAdClick() {
            }

        });
        vivoFloatIconAd.loadAd();
    }

    /**
     * Destroying and nulling the ad means the next show always starts a new request; with no icon
     * held, the call does nothing.
     */
    public void hideNativeIcon() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }
}
