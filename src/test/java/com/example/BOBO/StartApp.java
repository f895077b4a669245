package com.example.BOBO;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.webkit.WebView;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;

import org.junit.Test;

/**
 * The app's start, not one of the tests: runs BOBO under Robolectric as a user would start it,
 * against the stand-in server, agreeing in PermisionAct, and prints each screen it reaches and
 * what the main screen lists. Run it with the README's start command.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        // Prints each screen in the order startMain reaches it: splash, LanuchAct, PermisionAct,
        // MainAct.
        MainAct main = startMain(screen -> {
            System.out.println("== " + screen.getClass().getSimpleName());
            if (screen instanceof PermisionAct) {
                WebView agreement = (WebView) screen.findViewById(R.id.webview);
                // startMain hands over PermisionAct before clicking agree, so the page is printed
                // first and the click follows.
                System.out.println("   agreement page: " + shadowOf(agreement).getLastLoadedUrl() + " (agreed)");
            }
        });
        ExpandableListAdapter menu = ((ExpandableListView) main.findViewById(R.id.lv_channel)).getExpandableListAdapter();
        System.out.println("   menu: " + menu.getGroup(0));
        // Only group 0 holds channels as children; the other groups are printed by name alone.
        for (int i = 0; i < menu.getChildrenCount(0); i++) {
            Channels channel = (Channels) menu.getChild(0, i);
            System.out.println("     " + channel.getTitle() + " (" + channel.getTotal() + ")");
        }
        for (int i = 1; i < menu.getGroupCount(); i++) {
            System.out.println("   menu: " + menu.getGroup(i));
        }
        ListAdapter matches = ((ListView) main.findViewById(R.id.lv_channel_detail)).getAdapter();
        System.out.println("   matches:");
        // Only the first page shows, as MainAct starts with the data LanuchAct passed.
        for (int i = 0; i < matches.getCount(); i++) {
            ChannelDetails match = (ChannelDetails) matches.getItem(i);
            System.out.println("     " + match.getTime() + "  " + match.getName() + "  " + match.getTeam() + "  " + match.getScore());
        }
    }
}
