/*
 * Checks the game screen's start-up and its dialogs. It covers the hidden ad containers, the login
 * followed by the real-name dialog (each answered through the buttons of the latest AlertDialog),
 * the resulting toast and whether the screen finishes, and the exit dialog that Back opens. Every
 * test starts from Launch.game(), so the splash has already run its course.
 */
package com.cocos.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.xd.yyjmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void gameScreenPreparesTheAdSlots() throws Exception {
        AppActivity game = Launch.game();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner's container, child 0 of the content view, starts GONE; the native
        // interstitial's root starts INVISIBLE.
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        View nativeInterst = (View) game.findViewById(R.id.fl_container).getParent();
        assertEquals(View.INVISIBLE, nativeInterst.getVisibility());
        // The login dialog is already up as soon as the screen opens.
        assertTrue(Launch.dialog().isShowing());
    }

    @Test
    public void loginThenRealNameVerified() throws Exception {
        AppActivity game = Launch.game();
        // The first positive tap accepts the login; the second answers the real-name dialog that
        // follows it.
        Launch.tap(BUTTON_POSITIVE);
        Launch.tap(BUTTON_POSITIVE);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
    }

    @Test
    public void realNameRefusedFinishesTheScreen() throws Exception {
        AppActivity game = Launch.game();
        Launch.tap(BUTTON_POSITIVE);
        // Refusing the real-name check finishes the screen.
        Launch.tap(BUTTON_NEGATIVE);
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
    }

    @Test
    public void loginCancelledShowsTheTipsWhoseOkLogsInAgain() throws Exception {
        Launch.game();
        // Cancelling the login brings up a tips dialog; its OK starts the login again, so three
        // positive taps follow: tips, login, real-name.
        Launch.tap(BUTTON_NEGATIVE);
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(Launch.dialog()).getMessage());
        Launch.tap(BUTTON_POSITIVE);
        Launch.tap(BUTTON_POSITIVE);
        Launch.tap(BUTTON_POSITIVE);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitDialog() throws Exception {
        AppActivity game = Launch.game();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // true means the key was consumed here; the negative button then keeps the screen open,
        // and the positive one finishes it.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Launch.tap(BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Launch.tap(BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}
