package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.renrivel.StaxActivity;

import server.PlayerServer;

/**
 * Runs the app under Robolectric against the stand-in server, as a user would start it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PlayerServer.start();
    }

    /** Runs the main looper, to which the app's threads post, until the condition holds. */
    static void runUntil(BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** The next activity that the given one starts, waiting while the app loads. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Starts the app at its splash, agrees in PermisionAct and gives MainAct with the loaded data. */
    static MainAct startMain() {
        return startMain(screen -> { });
    }

    /** The same, handing each screen that the app reaches to the consumer. */
    static MainAct startMain(Consumer<Activity> reached) {
        StaxActivity splash = Robolectric.buildActivity(StaxActivity.class).setup().get();
        reached.accept(splash);
        LanuchAct lanuch = Robolectric.buildActivity(LanuchAct.class, next(splash, LanuchAct.class)).setup().get();
        reached.accept(lanuch);
        Intent permission = next(lanuch, PermisionAct.class);
        PermisionAct permisionAct = Robolectric.buildActivity(PermisionAct.class, permission).setup().get();
        reached.accept(permisionAct);
        permisionAct.findViewById(R.id.tv_agree).performClick();
        shadowOf(lanuch).receiveResult(permission, shadowOf(permisionAct).getResultCode(), null);
        MainAct main = Robolectric.buildActivity(MainAct.class, next(lanuch, MainAct.class)).setup().get();
        reached.accept(main);
        return main;
    }
}
