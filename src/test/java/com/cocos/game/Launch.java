/*
 * Shared by all the test classes. launcher() clears each ad slot's shared _interface, resolves the
 * manifest's launch intent to a class and builds it through Robolectric to the resumed state.
 * next() does the same for the intent the last screen started, and game() chains the two with ten
 * seconds of main-looper time in between. The other helpers advance the paused main looper, drop
 * the network, and find the latest dialog and the view added last to an activity's content.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's launcher activity, with Mapplication as the
 * application, and the screens it opens.
 */
final class Launch {

    private Launch() {
    }

    /** Starts the launcher activity in a fresh process: the ad slots' shared instances are new. */
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        // Robolectric keeps application static fields between tests in one JVM, so without this
        // reset a slot would keep its state and the activity of an earlier test.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        Ad_RewardVideo._interface = null;
        Ad_Native_Banner._interface = null;
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's MAIN/LAUNCHER entry; with no such entry the intent is null
        // and start fails with a NullPointerException.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // returning.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the screen that the activity opened last, or returns null when it opened none. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent it returns, so asking twice after one start
        // gives null the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent).get();
    }

    /** The game screen, opened by the splash once its ad has run its course. */
    static AppActivity game() throws ClassNotFoundException {
        Activity splash = launcher().get();
        // Ten seconds covers the splash ad's three-second timer; with less, the splash would still
        // be up and next would return null.
        idle(10000);
        return (AppActivity) next(splash);
    }

    /** Lets the main thread run for the given time. */
    static void idle(long millis) {
        // idleFor advances the looper's clock and runs every task due within that span; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void offline() {
        Application app = RuntimeEnvironment.getApplication();
        // From here on, getActiveNetworkInfo on this ConnectivityManager returns null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog. */
    static void tap(int button) {
        dialog().getButton(button).performClick();
        // idle(0) runs what the click posted, such as the next dialog.
        idle(0);
    }

    /** The view laid over the activity last. */
    static View top(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With an empty content view the index is -1, and getChildAt returns null for an index out
        // of range.
        return content.getChildAt(content.getChildCount() - 1);
    }
}
