/*
 * Checks that the splash StaxActivity waits for its AsyncTask work before it opens LanuchAct and
 * finishes. overrideExecutor collects the tasks in a list instead of running them, so nothing has
 * started at first. Running the list and idling the main looper then delivers the tasks' results
 * and the start of LanuchAct.
 */
package com.renrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.BOBO.LanuchAct;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StaxActivityTest {

    @Test
    public void startsTheEngineAndOpensLanuchAct() {
        List<Runnable> engine = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(engine::add);
        StaxActivity splash = Robolectric.buildActivity(StaxActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());// the engine is still starting
        engine.forEach(Runnable::run);
        // Idling runs the completion work that the tasks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanuchAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
