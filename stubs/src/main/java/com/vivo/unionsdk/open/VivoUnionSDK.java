package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the vivo game SDK, a sign-in service that is not part of this project. Login,
 * the real-name check and exit are plain dialogs; each login signs a new, unverified account in.
 */
public class VivoUnionSDK {

    private static String gameId;
    private static VivoConfigInfo configInfo;
    private static VivoAccountCallback accountCallback;
    private static boolean verified;

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo info) {
        gameId = appId;
        configInfo = info;
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        gameId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("vivo account")
                .setMessage("Log in to play " + gameId)
                .setPositiveButton("Log in", (dialog, which) -> {
                    // No server issues this open id or the auth token; both are random UUIDs, so a
                    // game server cannot verify them as it can the real SDK's.
                    String openId = UUID.randomUUID().toString();
                    verified = false;
                    accountCallback.onVivoAccountLogin(openId, UUID.randomUUID().toString(),
                            "player-" + openId.substring(0, 8));
                })
                .setNegativeButton("Cancel", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        if (verified) {
            callback.onRealNameStatus(0);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Real-name check")
                .setMessage("Verify your identity")
                .setPositiveButton("Verify", (dialog, which) -> {
                    verified = true;
                    callback.onRealNameStatus(1);
                })
                .setNegativeButton("Cancel", (dialog, which) -> callback.onRealNameStatus(2))
                .setCancelable(false)
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Leave the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
