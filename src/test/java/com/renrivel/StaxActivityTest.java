package com.renrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.BOBO.LanuchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaxActivityTest {

    @Test
    public void startsTheEngineAndOpensLanuchAct() {
        StaxActivity splash = Robolectric.buildActivity(StaxActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanuchAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
