package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK's ad view: a plain placeholder, one solid shape with "AD" on it.
 * Every shown ad of this stand-in is one.
 */
public class VivoNativeExpressView extends TextView {

    MediaListener mediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
        setText("AD");
        setTextSize(20);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFE65100);
        setGravity(Gravity.CENTER);
        setPadding(48, 24, 48, 24);
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
