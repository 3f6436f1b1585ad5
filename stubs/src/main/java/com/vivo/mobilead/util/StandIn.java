package com.vivo.mobilead.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.function.Consumer;

/**
 * Stand-in for the vivo ad SDK: what its ads share. A load asks the device for an active network
 * connection and answers on the main thread; a shown ad is a placeholder laid over the activity.
 */
public final class StandIn {

    public static final String NO_NETWORK = "no active network connection";

    private StandIn() {
    }

    /**
     * Posts ready to the main thread when the device is online, else failed with the reason.
     */
    public static void load(Context context, Runnable ready, Consumer<String> failed) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                ready.run();
            } else {
                failed.accept(NO_NETWORK);
            }
        });
    }

    /**
     * Lays a placeholder over the activity; a tap on it runs onTap. destroy() takes it away.
     */
    public static VivoNativeExpressView show(Activity activity, FrameLayout.LayoutParams params, Runnable onTap) {
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        view.setOnClickListener(v -> onTap.run());
        activity.addContentView(view, params);
        return view;
    }
}
