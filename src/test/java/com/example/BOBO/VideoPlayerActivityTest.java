/*
 * Tests VideoPlayerActivity, reached by clicking a match row in MainAct. Through MainAct's static
 * mLibVLC it checks which stream is played and how the play/pause and back buttons change
 * playback.
 */
package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class VideoPlayerActivityTest extends AppTest {

    /** Clicks a row of MainAct's match list and opens the player that it starts. */
    private static ActivityController<VideoPlayerActivity> play(int row) {
        MainAct main = startMain();
        ListView list = (ListView) main.findViewById(R.id.lv_channel_detail);
        // getChildAt indexes the rows on screen, so the row must be visible after startMain. The
        // tests use rows 0 and 3.
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(VideoPlayerActivity.class, next(main, VideoPlayerActivity.class)).setup();
    }

    @Test
    public void clickingAMatchPlaysItsStream() {
        // Row 3 is the 意甲 match. Its stream under the server's live path is what the player was
        // told to play, and the latest dialog is no longer showing.
        VideoPlayerActivity player = play(3).get();
        assertEquals("意甲", ((TextView) player.findViewById(R.id.tv_team_msg)).getText().toString());
        assertEquals("http://int.player.example/live/104.m3u8", MainAct.mLibVLC.getMRL());
        assertTrue(MainAct.mLibVLC.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pauseResumesAndBackStopsTheStream() {
        ActivityController<VideoPlayerActivity> player = play(0);
        player.get().findViewById(R.id.video_player_playpause).performClick();
        assertFalse(MainAct.mLibVLC.isPlaying());
        player.get().findViewById(R.id.video_player_playpause).performClick();
        assertTrue(MainAct.mLibVLC.isPlaying());

        player.get().findViewById(R.id.iv_back).performClick();
        assertTrue(player.get().isFinishing());
        // Back only marks the activity finishing. Driving it through pause, stop and destroy is
        // what ends playback.
        player.pause().stop().destroy();
        assertFalse(MainAct.mLibVLC.isPlaying());
    }
}
