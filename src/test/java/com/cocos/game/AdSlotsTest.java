/*
 * Drives each ad slot of the game screen through show and close under Robolectric. It checks what
 * would be seen and heard back: view visibility, the slot's state, the fail and close callbacks
 * collected in events, and the scripts read back from the log. Each test builds a fresh screen
 * through Launch.game(), which also clears the slots' shared instances, so no state carries over.
 * Launch.idle advances the paused main looper so posted load results and timers run.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xd.yyjmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    /**
     * Callbacks in the order they arrived; JUnit makes a new object for each test method, so the
     * list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    private void watch(Ad_Interface ad) {
        ad.set_fail_event(() -> events.add("fail"));
        ad.set_close_event(() -> events.add("close"));
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Every evalString call is logged under this tag, so the list holds the scripts in call
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void bannerShowsAndCloses() throws Exception {
        AppActivity game = Launch.game();
        // The first child of the content view is taken as the banner's container, the view that
        // show_ad and close_ad toggle.
        View container = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        Ad_banner.get_interface().show_ad(game);
        assertEquals(View.VISIBLE, container.getVisibility());
        Ad_banner.get_interface().close_ad(game);
        // Closing hides with INVISIBLE rather than GONE; a freshly opened screen has this view
        // GONE (see AppActivityTest).
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void interstitialShownThenTappedClosed() throws Exception {
        AppActivity game = Launch.game();
        Ad_interst ad = Ad_interst.get_interface();
        watch(ad);
        ad.show_ad(game);
        // The test expects show_ad only to start the load, so the state stays STATE_LOADING until
        // the posted load result runs on the next idle.
        assertEquals(Ad_Interface.STATE_LOADING, ad.get_state());
        Launch.idle(0);
        assertEquals(Ad_Interface.STATE_SHOWING, ad.get_state());
        // The interstitial is the view laid over the content last, and a tap on it closes the ad.
        Launch.top(game).performClick();
        // Only a close arrives, with no fail, and the slot goes back to STATE_WAIT.
        assertEquals(List.of("close"), events);
        assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());
    }

    @Test
    public void nativeInterstitialShowsItsLoadedAdAndCloses() throws Exception {
        AppActivity game = Launch.game();
        Ad_Native_Interst ad = Ad_Native_Interst.get_interface();
        FrameLayout container = game.findViewById(R.id.fl_container);
        View root = (View) container.getParent();
        // A real 1.5 s wait and a looper pass both come before show_ad, giving the load started by
        // init_ad time to hand over its view.
        Thread.sleep(1500);
        Launch.idle(0);
        ad.show_ad(game);
        // show_ad puts exactly one view into fl_container and makes its parent, the overlay root,
        // visible.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(Ad_Interface.STATE_SHOWING, ad.get_state());

        ad.close_ad(game);
        assertEquals(View.INVISIBLE, root.getVisibility());
        assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());

        Thread.sleep(1500);
        Launch.idle(0);
        watch(ad);
        ad.show_ad(game);
        // A tap on the ad view reports the ad closed, which the slot passes on as the close event
        // and answers by hiding the root again.
        container.getChildAt(0).performClick();
        assertEquals(List.of("close"), events);
        assertEquals(View.INVISIBLE, root.getVisibility());
    }

    @Test
    public void nativeInterstitialShownBeforeAnyLoadFails() throws Exception {
        AppActivity game = Launch.game();
        Ad_Native_Interst ad = Ad_Native_Interst.get_interface();
        watch(ad);
        // No idle comes between show_ad and the check, so the fail must arrive during show_ad
        // itself when nothing has loaded yet.
        ad.show_ad(game);
        assertEquals(List.of("fail"), events);
        assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());
    }

    @Test
    public void floatIconShowsAtTheTopRight() throws Exception {
        AppActivity game = Launch.game();
        Ad_Native_icon ad = Ad_Native_icon.get_interface();
        ad.show_ad(game);
        Launch.idle(0);
        assertEquals(Ad_Interface.STATE_SHOWING, ad.get_state());
        FrameLayout.LayoutParams icon = (FrameLayout.LayoutParams) Launch.top(game).getLayoutParams();
        // The icon's right edge must meet the screen width while its top margin is 0. For example,
        // on a screen 320 px wide at density 1, the icon is 64 px and any x from 256 up is clamped
        // to leftMargin 256, and 256 + 64 = 320.
        assertEquals(game.getResources().getDisplayMetrics().widthPixels, icon.leftMargin + icon.width);
        assertEquals(0, icon.topMargin);
    }

    @Test
    public void interstitialAndFloatIconFailWithoutNetwork() throws Exception {
        AppActivity game = Launch.game();
        // The screen is already up, so dropping the network affects only the loads that show_ad
        // starts for these two slots.
        Launch.offline();
        for (Ad_Interface ad : new Ad_Interface[]{Ad_interst.get_interface(), Ad_Native_icon.get_interface()}) {
            // Cleared for each slot so that each slot's callbacks are checked on their own.
            events.clear();
            watch(ad);
            ad.show_ad(game);
            Launch.idle(0);
            // The ad id is the assertion message, so a failure names the slot.
            assertEquals(ad.get_ad_id(), List.of("fail"), events);
            assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());
        }
    }

    @Test
    public void rewardedVideoPlayedToTheEndRewardsOnce() throws Exception {
        AppActivity game = Launch.game();
        Ad_RewardVideo.get_interface().show_ad(game);
        Launch.idle(0);
        // Once the load has run, the video is the view laid last over the content.
        View video = Launch.top(game);
        // Ten seconds of looper time let the video reach its end before the tap closes it. A
        // single true script shows the reward is given once and not again on close.
        Launch.idle(10000);
        video.performClick();
        assertEquals(List.of("window.video_end(true)"), scripts());
    }

    @Test
    public void rewardedVideoClosedBeforeTheEndGivesNoReward() throws Exception {
        AppActivity game = Launch.game();
        Ad_RewardVideo.get_interface().show_ad(game);
        // Closed after one second; the later ten-second idle shows that no true follows, only one
        // false.
        Launch.idle(1000);
        Launch.top(game).performClick();
        Launch.idle(10000);
        assertEquals(List.of("window.video_end(false)"), scripts());
    }

    @Test
    public void rewardedVideoWithoutNetworkToastsAndGivesNoReward() throws Exception {
        AppActivity game = Launch.game();
        Launch.offline();
        Ad_RewardVideo.get_interface().show_ad(game);
        Launch.idle(0);
        // With no network, show_ad gives the no-ad toast and reports false to the script exactly
        // once.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("window.video_end(false)"), scripts());
    }

    @Test
    public void nativeBannerHasNoSlotAndAddsNothing() throws Exception {
        AppActivity game = Launch.game();
        View before = Launch.top(game);
        Ad_Native_Banner ad = Ad_Native_Banner.get_interface();
        ad.init_ad(game);
        ad.show_ad(game);
        ad.close_ad(game);
        // The same top view object before and after init, show and close shows that none of them
        // added a view.
        assertSame(before, Launch.top(game));
    }
}
