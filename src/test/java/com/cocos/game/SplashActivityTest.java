/*
 * Checks the launcher screen. It is a BaseSplashActivity whose SDK init reports success, and it
 * stays up until the splash ad dismisses itself, then finishes and opens AppActivity. With no
 * network it goes on at once, a dismissal while paused waits for resume, and the Back and Home
 * keys don't close it.
 */
package com.cocos.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashAdRunsItsCourseThenTheGameScreenOpens() throws Exception {
        Activity splash = Launch.launcher().get();
        assertTrue(splash instanceof BaseSplashActivity);
        Launch.idle(0);
        // The first SDKInit log line must contain the success callback's name, spelled suceess as
        // in VInitCallback.
        assertTrue(ShadowLog.getLogsForTag("SDKInit").get(0).msg.contains("suceess"));
        // After one looper pass the ad is showing, so the splash must not have finished yet.
        assertFalse(splash.isFinishing());

        // Ten seconds outlast the ad's three-second show, so the dismissal has fired.
        Launch.idle(10000);
        assertTrue(splash.isFinishing());
        assertTrue(Launch.next(splash) instanceof AppActivity);
    }

    @Test
    public void withoutAnAdTheGameScreenOpensAtOnce() throws Exception {
        // Going offline before launch makes the splash load fail, so one looper pass is enough for
        // the jump.
        Launch.offline();
        Activity splash = Launch.launcher().get();
        Launch.idle(0);
        assertTrue(splash.isFinishing());
        assertTrue(Launch.next(splash) instanceof AppActivity);
    }

    @Test
    public void adDismissedWhilePausedJumpsOnResumeNotBefore() throws Exception {
        ActivityController<? extends Activity> controller = Launch.launcher();
        controller.pause();
        // The ad is dismissed while the splash is paused, yet the screen must neither finish nor
        // start anything.
        Launch.idle(10000);
        assertFalse(controller.get().isFinishing());
        assertNull(Launch.next(controller.get()));

        // resume alone triggers the jump, with no idle needed.
        controller.resume();
        assertTrue(controller.get().isFinishing());
        assertTrue(Launch.next(controller.get()) instanceof AppActivity);
    }

    @Test
    public void backAndHomeAreSwallowed() throws Exception {
        Activity splash = Launch.launcher().get();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // true means the key-down was consumed; the matching key-up is sent too, so each key
            // makes a full press.
            assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(splash.isFinishing());
        assertNull(Launch.next(splash));
    }
}
