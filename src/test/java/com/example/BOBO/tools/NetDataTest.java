/*
 * Checks that ParseJsonDatas and HttpUtils give null on bad input: text that is not JSON, a total
 * that is not a number, an empty or incomplete detail list, a refused connection and a missing
 * page. The one exception is getbackdata on a missing page, which gives an empty string.
 */
package com.example.BOBO.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.BOBO.utils.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlayerServer;

@RunWith(RobolectricTestRunner.class)
public class NetDataTest {

    @Test
    public void malformedRepliesParseToNull() {
        ParseJsonDatas parse = new ParseJsonDatas();
        assertNull(parse.readDataJson("<html>busy</html>", RuntimeEnvironment.getApplication()));
        // The only entry's total is not a number, and the whole channel reply then parses to null.
        assertNull(parse.readDataJson("{\"datas\":[{\"channelID\":\"1\",\"title\":\"x\",\"total\":\"many\"}]}",
                RuntimeEnvironment.getApplication()));
        assertNull(parse.readDetailsJson("{\"datas\":[]}"));
        assertNull(parse.readDetailsJson("{\"detailDatas\":[{\"channelID\":\"1\"}]}"));
    }

    @Test
    public void refusedOrFailingRequestsGiveNull() throws Exception {
        // Nothing answers on port 1, so all three calls get no reply at all.
        String refused = "http://int.player.example:1/service/";
        assertNull(HttpUtils.getNetString(refused + "getClass", ""));
        assertNull(HttpUtils.getNetDetails(refused + "list", "1", "0"));
        assertNull(HttpUtils.getbackdata(refused + "License?lange=0"));

        // The server is started here because this class does not extend AppTest. A missing page
        // makes the two JSON calls give null but getbackdata an empty string.
        PlayerServer.start();
        String missing = "http://int.player.example/legal/missing.html";
        assertNull(HttpUtils.getNetString(missing, ""));
        assertNull(HttpUtils.getNetDetails(missing, "1", "0"));
        assertEquals("", HttpUtils.getbackdata(missing));
    }
}
