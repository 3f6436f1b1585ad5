/*
 * Wires the game screen to Platform and to four ad slots, each reached through its shared
 * get_interface() instance and handed this activity, so all of them act on this one screen. The
 * screen calls back into the game's script only through callJs_video_end.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * The game's screen, opened by the splash. It starts the vivo login and prepares the ad slots;
 * the Back key opens the exit dialog.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: Android throws SuperNotCalledException when it is
        // skipped, and the slots below expect a created activity.
        super.onCreate(savedInstanceState);

        Platform.onInit(this);
        // Ad_interst and Ad_RewardVideo load on show, so their init is empty and left out.
        Ad_banner.get_interface().init_ad(this);
        Ad_Native_Interst.get_interface().init_ad(this);
        Ad_Native_icon.get_interface().init_ad(this);
        Ad_Native_Banner.get_interface().init_ad(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键打开退出弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true without calling super means the key is never tracked, so its key-up
            // never reaches onBackPressed and the screen stays open unless the exit dialog
            // finishes it.
            Platform.onExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands the rewarded video's result to the game script through the engine's bridge.
     */
    public static void callJs_video_end(boolean isEnd) {
        // The boolean is joined into the script text, so true gives window.video_end(true) and
        // false gives window.video_end(false); nothing comes back from the script.
        CocosJavascriptJavaBridge.evalString("window.video_end(" + isEnd + ")");
    }
}
