/*
 * Checks MainAct, which shows the channels in a sliding menu and a channel's matches in a list,
 * after AppTest's startMain has passed the start screens with the server's data. The helpers read
 * the match list and click menu entries by their packed expandable-list position. Tests cover the
 * menu contents, loading a channel, offline and unreadable replies, paging on scroll, the removal
 * of matches that ended long ago, row layout by team text and the other menu groups. Messages are
 * posted straight to MainAct's handler and run by idling the main looper.
 */
package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActTest extends AppTest {

    private static ListView matches(MainAct main) {
        return (ListView) main.findViewById(R.id.lv_channel_detail);
    }

    /**
     * The adapter items are the ChannelDetails in the order they are shown.
     */
    private static ChannelDetails match(MainAct main, int position) {
        return (ChannelDetails) matches(main).getAdapter().getItem(position);
    }

    private static void clickMenu(MainAct main, long packedPosition) {
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.lv_channel);
        // getFlatListPosition turns a packed group or child position into the flat row that
        // performItemClick takes. A null view and id 0 are passed, so only the position reaches
        // the click listener.
        menu.performItemClick(null, menu.getFlatListPosition(packedPosition), 0);
    }

    @Test
    public void theMenuListsTheChannelsWithTheirTotals() {
        MainAct main = startMain();
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.lv_channel);
        ExpandableListAdapter channels = menu.getExpandableListAdapter();
        // The channel group starts expanded. Its four children are the four channels from the
        // intent, with All first.
        assertTrue(menu.isGroupExpanded(0));
        assertEquals(4, channels.getChildrenCount(0));
        assertEquals("All", ((Channels) channels.getChild(0, 0)).getTitle());
        // Child 2's row is built straight from the adapter. The count view puts the channel total
        // in brackets, here 3.
        View basketball = channels.getChildView(0, 2, false, null, menu);
        assertEquals("篮球", ((TextView) basketball.findViewById(R.id.tv_expandListChild_name)).getText().toString());
        assertEquals("(3)", ((TextView) basketball.findViewById(R.id.tv_expandListChild_count)).getText().toString());
    }

    @Test
    public void theMenuButtonShowsTheMenuAndAChannelLoadsItsFirstPage() {
        MainAct main = startMain();
        View menu = main.findViewById(R.id.lv_channel);
        assertFalse(menu.isShown());
        main.findViewById(R.id.iv_sliding_menu).performClick();
        assertTrue(menu.isShown());

        // Picking child 2 closes the menu and loads that channel's first page away from the main
        // thread, so runUntil waits until the list holds the channel's three matches.
        clickMenu(main, ExpandableListView.getPackedPositionForChild(0, 2));
        assertFalse(menu.isShown());
        runUntil(() -> matches(main).getAdapter().getCount() == 3);
        assertEquals("NBA", match(main, 0).getName());
        assertEquals("CBA", match(main, 2).getName());
    }

    @Test
    public void aChannelPickedOfflineEmptiesTheShownList() {
        MainAct main = startMain();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, picking a channel gives the network-error toast and leaves the
        // list with no rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        clickMenu(main, ExpandableListView.getPackedPositionForChild(0, 2));
        assertEquals(main.getString(R.string.msg_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, matches(main).getCount());
    }

    @Test
    public void aFailedPageOrAnUnreadableChannelLeavesTheListUsable() {
        MainAct main = startMain();
        // Message 12289 with two null strings leaves the ten matches already loaded in place.
        main.handler.obtainMessage(12289, new String[] { null, null }).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, matches(main).getAdapter().getCount());

        // Message 12290 carries a second string that is not JSON. Followed by message 1999, it
        // leaves an empty adapter that still answers getCount.
        main.handler.obtainMessage(12290, new String[] { null, "<html>busy</html>" }).sendToTarget();
        main.handler.sendEmptyMessage(1999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, matches(main).getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheTotal() throws Exception {
        MainAct main = startMain();
        ListView list = matches(main);
        assertEquals(10, list.getAdapter().getCount());
        // Selecting row 9 reaches the end of the ten loaded rows, which loads the next page. The
        // All total is 16, so six more rows arrive.
        list.setSelection(9);
        runUntil(() -> list.getAdapter().getCount() == 16);
        assertEquals("中超", match(main, 10).getName());
        assertEquals("CBA", match(main, 13).getName());

        // The log is cleared so that only requests made after this point are seen; the check below
        // expects each request to be logged under the tag "test" with a "url" prefix.
        ShadowLog.clear();
        list.setSelection(15);
        shadowOf(Looper.getMainLooper()).idle();
        // When all 16 of the total are shown, reaching the end must send no request and keep the
        // count at 16.
        runUntil(() -> list.getLastVisiblePosition() == 15);
        Thread.sleep(300);// time for a request, were one sent
        assertTrue(ShadowLog.getLogsForTag("test").stream().noneMatch(log -> log.msg.startsWith("url")));
        assertEquals(16, list.getAdapter().getCount());
    }

    @Test
    public void everyMinuteMatchesThatEndedLongAgoAreRemoved() throws Exception {
        MainAct main = startMain();
        // Message 1999 runs the removal of old matches. Matches loaded just now must survive it
        // without a toast.
        main.handler.sendEmptyMessage(1999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, matches(main).getAdapter().getCount());// loaded just now: kept
        assertNull(ShadowToast.getLatestToast());

        // loadTimer is private in ChannelDetails, so reflection moves each match's load time 11 s
        // into the past.
        Field loadTimer = ChannelDetails.class.getDeclaredField("loadTimer");
        loadTimer.setAccessible(true);
        for (int i = 0; i < 10; i++) {
            loadTimer.setLong(match(main, i), System.currentTimeMillis() - 11 * 1000);
        }
        main.handler.sendEmptyMessage(1999);
        shadowOf(Looper.getMainLooper()).idle();
        // After the backdating, two of the ten are removed and the toast reports the count 2. The
        // former row 0 is among them, so 德甲 is now first.
        assertEquals(8, matches(main).getAdapter().getCount());
        assertEquals("德甲", match(main, 0).getName());
        assertEquals("删除过期数据< 2 >个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsSplitTheTeamsOrShowTheTeamText() throws Exception {
        MainAct main = startMain();
        ListView list = matches(main);
        // getView is called on the adapter directly, so each row is checked without laying out the
        // list. Row 0's two names fill the two team views, and the single-text view is gone.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("曼联", ((TextView) row.findViewById(R.id.tv_match_team1)).getText().toString());
        assertEquals("切尔西", ((TextView) row.findViewById(R.id.tv_match_team2)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_match_team_null).getVisibility());

        // Row 6 hides the two-team container and shows the single-text view instead.
        row = list.getAdapter().getView(6, null, list);// a match without teams
        assertEquals(View.GONE, row.findViewById(R.id.ll_match_team_contain).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_match_team_null).getVisibility());

        // team is private and is set by reflection. Without a colon the text is shown whole in the
        // single view. With colons, the text before the first colon becomes team 1 and the rest,
        // colons included, becomes team 2: "皇马:巴萨:B" gives "皇马" and "巴萨:B".
        Field team = ChannelDetails.class.getDeclaredField("team");
        team.setAccessible(true);
        team.set(match(main, 1), "皇马");
        row = list.getAdapter().getView(1, null, list);
        assertEquals("皇马", ((TextView) row.findViewById(R.id.tv_match_team_null)).getText().toString());
        team.set(match(main, 1), "皇马:巴萨:B");
        row = list.getAdapter().getView(1, null, list);
        assertEquals("皇马", ((TextView) row.findViewById(R.id.tv_match_team1)).getText().toString());
        assertEquals("巴萨:B", ((TextView) row.findViewById(R.id.tv_match_team2)).getText().toString());
    }

    @Test
    public void theOtherMenuGroupsOpenTheirEntries() {
        MainAct main = startMain();
        // Clicking group 1 toasts "Recommended" and group 4 toasts "1.0". Group 3 opens the
        // language dialog with its English entry shown.
        clickMenu(main, ExpandableListView.getPackedPositionForGroup(1));
        assertEquals("Recommended", ShadowToast.getTextOfLatestToast());
        clickMenu(main, ExpandableListView.getPackedPositionForGroup(4));
        assertEquals("1.0", ShadowToast.getTextOfLatestToast());
        clickMenu(main, ExpandableListView.getPackedPositionForGroup(3));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_language_en).isShown());
    }
}
