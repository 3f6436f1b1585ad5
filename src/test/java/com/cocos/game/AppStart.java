/*
 * Runs a cold start from the launcher activity and prints each step instead of asserting anything,
 * so it passes whatever it shows. It advances the main looper past the splash and opens the screen
 * the splash started. It then taps the positive button of each dialog in turn and finally presses
 * Back, printing each screen's views, each dialog and the latest toast.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way Android does and prints, step by step, what the user would see.
 * Not a test: run it with mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        say("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Launch.launcher() has already taken the activity through setup(), which runs create,
        // start and resume.
        Activity splash = Launch.launcher().get();
        // idle(0) runs what the start posted, such as the SDK init's answer, before the screen is
        // printed.
        Launch.idle(0);
        screen(splash);
        // Ten seconds of looper time outlast the splash ad's three-second show, so the splash has
        // finished and started the next screen.
        Launch.idle(10000);
        say("splash finished: " + splash.isFinishing());
        // If the splash started nothing, next returns null and screen throws a
        // NullPointerException.
        Activity game = Launch.next(splash);
        screen(game);
        dialog();
        // The first positive tap answers the login dialog, and the second answers the real-name
        // dialog that follows.
        say("tap: " + Launch.dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
        Launch.tap(DialogInterface.BUTTON_POSITIVE);
        dialog();
        say("tap: " + Launch.dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
        Launch.tap(DialogInterface.BUTTON_POSITIVE);
        say("toast: " + ShadowToast.getTextOfLatestToast());
        say("key: Back");
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog();
    }

    private static void screen(Activity activity) {
        say("screen: " + activity.getClass().getSimpleName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // Only a TextView's text is printed, in quotes. isShown is false when the view or any
            // ancestor isn't VISIBLE or the view isn't attached to a window.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            say("  view: " + view.getClass().getSimpleName() + text + (view.isShown() ? "" : " (hidden)"));
        }
    }

    private static void dialog() {
        AlertDialog dialog = Launch.dialog();
        // Both buttons must exist: AlertDialog.getButton gives null for a button that was never
        // set, and getText on it would throw.
        say("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " ["
                + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
    }

    private static void say(String line) {
        System.out.println("| " + line);
    }
}
