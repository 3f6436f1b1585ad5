package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's script bridge: the engine is a host that is not part of this
 * project, so the script is only logged.
 */
public class CocosJavascriptJavaBridge {

    private static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        // Only logs the script under TAG, whereas the Cocos bridge evaluates it in the game's
        // JavaScript engine.
        Log.d(TAG, script);
    }
}
