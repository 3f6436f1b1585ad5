package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.StandIn;

/**
 * Stand-in for the vivo ad SDK's float icon ad: a square placeholder at the point asked for, kept
 * inside the screen; a tap closes it.
 */
public class UnifiedVivoFloatIconAd {

    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private VivoNativeExpressView icon;

    /**
     * params is ignored here, while the real SDK requests the icon for its position id.
     */
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, listener::onAdReady,
                reason -> listener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, reason)));
    }

    public void showAd(Activity activity, int x, int y) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int size = (int) (64 * screen.density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = Math.max(0, Math.min(x, screen.widthPixels - size));
        lp.topMargin = Math.max(0, Math.min(y, screen.heightPixels - size));
        icon = StandIn.show(activity, lp, () -> {
            destroy();
            listener.onAdClose();
        });
        listener.onAdShow();
    }

    public void destroy() {
        if (icon != null) {
            icon.destroy();
            icon = null;
        }
    }
}
