package com.example.BOBO;

import static org.junit.Assert.assertEquals;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;

import java.util.ArrayList;

import org.junit.Test;
import org.videolan.libvlc.VLCApplication;

public class LanuchActTest extends AppTest {

    @Test
    public void agreeingLoadsTheChannelsAndOpensMainAct() {
        MainAct main = startMain();
        ArrayList<Channels> channels = (ArrayList<Channels>) main.getIntent().getBundleExtra(VLCApplication.BUNDLE_FLAG)
                .getSerializable(VLCApplication.CHANNEL_DATAS);
        assertEquals("All", channels.get(0).getTitle());
        assertEquals("16", channels.get(0).getTotal());
        assertEquals(4, channels.size());
    }
}
