/*
 * An Application subclass that holds the SDK and ad slot identifiers read across the game, and
 * exposes the running Application through a static getter. instance is set in onCreate, so
 * getInstance returns null until the framework has created the application.
 */
package com.cocos.game;

import android.app.Application;

public class Mapplication extends Application {


    public static final String GAME_ID = "YOUR_VIVO_GAME_ID";

    public static final String UM_ID = "YOUR_UMENG_APP_KEY";

    public static final String APP_ID = "YOUR_VIVO_AD_APP_ID";

    public static final String VIDEO_ID = "YOUR_VIDEO_AD_ID";

    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";

    public static final String KAIPING_ID = "YOUR_SPLASH_AD_ID";

    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";

    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";//原生插屏

    public static final String NATIVED_ICON = "YOUR_NATIVE_ICON_AD_ID";//原生icon

    public static final String NATIVED_BANNER_ID = "";

    private static Mapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Platform passes this to the SDK init calls, so those calls depend on onCreate having run.
     */
    public static Mapplication getInstance() {
        return instance;
    }


}
