/*
 * Drives LanuchAct, the screen after the splash, through its start-up branches under Robolectric:
 * no network, agreeing or disagreeing in PermisionAct, a second start after agreeing, and a reply
 * it cannot read. Each test either builds the activity itself or reaches MainAct through AppTest's
 * startMain. It then checks toasts, started intents, the finishing state and the saved preference.
 * The tests use the server that AppTest starts before the class, and AppTest's runUntil and next,
 * to wait for the work the app's threads post to the main looper.
 */
package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;
import com.example.BOBO.utils.PreferenceUtil;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.VLCApplication;

public class LanuchActTest extends AppTest {

    @Test
    public void withoutNetworkItToastsAndTriesAgain() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that the same test can restore it later. Setting the
        // active network to null makes the app see no connection.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LanuchAct lanuch = Robolectric.buildActivity(LanuchAct.class).setup().get();
        // Only 300 ms of main-looper time pass, so the toast from the first attempt is checked and
        // no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(app.getString(R.string.txt_network_status_info), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lanuch).getNextStartedActivity());

        // With the network back, a later retry can succeed. next waits at most 300 rounds of 100
        // ms looper time for PermisionAct to start.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        next(lanuch, PermisionAct.class);
    }

    @Test
    public void agreeingSavesTheTimeAndOpensMainActWithTheData() {
        MainAct main = startMain();
        // startMain returns only after the data has loaded. By then a dialog holding the loading
        // animation view has been shown and is no longer showing.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.findViewById(R.id.iv_loading_spot) != null && !dialog.isShowing()));
        // The stored agreement time must equal the modification time of the agreement file that
        // the server serves from stubs/server.
        assertEquals(new File("stubs/server/legal/license_cn.html").lastModified(),
                PreferenceUtil.getLong(main, "agree", "LAST_TIME"));
        // The channel and match lists reach MainAct in the intent's bundle under VLCApplication's
        // keys. The counts and first entries checked below are those of the served data.
        ArrayList<Channels> channels = (ArrayList<Channels>) main.getIntent().getBundleExtra(VLCApplication.BUNDLE_FLAG)
                .getSerializable(VLCApplication.CHANNEL_DATAS);
        assertEquals(4, channels.size());
        assertEquals("All", channels.get(0).getTitle());
        assertEquals("16", channels.get(0).getTotal());
        assertEquals("足球", channels.get(1).getTitle());
        assertEquals("11", channels.get(1).getTotal());
        ArrayList<ChannelDetails> details = (ArrayList<ChannelDetails>) main.getIntent()
                .getBundleExtra(VLCApplication.BUNDLE_FLAG).getSerializable(VLCApplication.CHANNEL_DETAIL_DATAS);
        assertEquals(10, details.size());
        assertEquals("英超", details.get(0).getName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        LanuchAct lanuch = Robolectric.buildActivity(LanuchAct.class).setup().get();
        Intent permission = next(lanuch, PermisionAct.class);
        PermisionAct permisionAct = Robolectric.buildActivity(PermisionAct.class, permission).setup().get();
        permisionAct.findViewById(R.id.tv_disagree).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permisionAct).getResultCode());
        // receiveResult hands PermisionAct's cancel to LanuchAct as the return of the activity it
        // started. A cancel must make LanuchAct finish.
        shadowOf(lanuch).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertTrue(lanuch.isFinishing());
    }

    @Test
    public void anAgreementNotNewerLoadsTheDataAtOnce() {
        // startMain agrees once and saves the page's time. A fresh LanuchAct then finds an
        // agreement that is not older and goes straight to MainAct, without PermisionAct.
        startMain();
        LanuchAct again = Robolectric.buildActivity(LanuchAct.class).setup().get();
        next(again, MainAct.class);
    }

    @Test
    public void anUnreadableReplyShowsTheNetworkError() {
        // The activity is built without setup, so onCreate does not run and only the posted
        // message drives it.
        LanuchAct lanuch = Robolectric.buildActivity(LanuchAct.class).get();
        lanuch.handler.obtainMessage(12289, new String[] { "<html>busy</html>", "<html>busy</html>" }).sendToTarget();
        // Three seconds of looper time let any delayed work posted while handling message 12289
        // run. The two non-JSON strings must give the network-error toast and must not finish the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(lanuch.getString(R.string.msg_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(lanuch.isFinishing());
    }
}
