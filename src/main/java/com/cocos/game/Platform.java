/*
 * Static helpers around the vivo game and ad SDKs and Umeng analytics. The splash screen calls
 * init_game_core, init_game_ad and init_um in that order. onInit, given an activity, initialises
 * the game SDK again without a config, registers account callbacks and starts login. A successful
 * login leads to the real-name check, in which statuses 2 to 5 finish the activity. A logout or a
 * cancelled login shows a dialog that either retries login or exits the process. onExit hands the
 * exit prompt to the SDK.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xd.yyjmnq.vivo.R;

public class Platform {

    public static void init_game_core() {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.GAME_ID, false, vivoConfigInfo);

    }

    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(), Mapplication.APP_ID, new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                // On failure, init_game_ad calls itself again on the main thread after 1000 ms
                // with no retry limit, so a lasting failure retries every second.
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // 初始化失败时1秒后重试
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Platform.init_game_ad();
                    }
                }, 1000);
            }
        });
        // Logging is switched on right after init is requested, without waiting for its callback.
        VOpenLog.setEnableLog(true);
    }


    public static void init_um() {
        // The steps run in a fixed order: preInit, then the policy grant result, then full init,
        // so consent is submitted before initialisation.
        UMConfigure.preInit(Mapplication.getInstance(), Mapplication.UM_ID, "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page views are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void moreGame(Activity act) {
    }

    public static void onInit(Activity mainActivity) {
        // init_vivo calls initSdk again, this time without the config object used in
        // init_game_core.
        getInstance().init_vivo(mainActivity);
        getInstance().setLoginListener(mainActivity);
    }

    public static void onExit(final Activity acti) {
        getInstance().close_yindao(acti);
    }

    /********************************************
     *
     *
     *
     *            以下为vivo 平台sdk操作，工具方法
     *
     *
     *
     *********************************************/
    private static Platform instance;

    /**
     * Lazily created single instance that the static entry points go through.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * 初始化sdk
     */
    private void init_vivo(Activity acti) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.GAME_ID, false);
    }

    /**
     * 设置登录验证回调
     */
    private void setLoginListener(final Activity mainActivity) {
        // The callbacks are registered before login starts, so the login result arrives at this
        // listener.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String authToken, String nickName) {
                // Every successful login runs the real-name check.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + openId + authToken + nickName);
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: " + i);
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);

    }

    private void showLoginTips(final Activity mainActivity) {
        // The dialog cannot be cancelled, so the user must either retry login or refuse and exit.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A retried login reports back through the same account callback, so
                        // cancelling again shows this dialog again.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        // System.exit(0) ends the whole process right after the activity is
                        // finished.
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }


    public void fillRealName(final Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 1 and 0 let play continue. Statuses 2, 3, 4 and 5 show a toast and
                // finish the activity. Any other value does nothing.
                switch (status) {
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;

                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    public void close_yindao(final Activity acti) {
        // The SDK shows its own exit prompt. Only a confirm finishes the activity, and a cancel
        // leaves it running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });

    }

}
