package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.example.BOBO.widget.Dialogs;
import com.renrivel.StaxActivity;

import server.PlayerServer;

/**
 * Runs the app under Robolectric against the stand-in server, as a user would start it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Every MainAct controller that startMain built, so closeScreens can take each through pause,
     * stop and destroy; cleared there so the next test starts empty.
     */
    private static final List<ActivityController<MainAct>> mains = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any activity of the class is built, since the app loads its data from this
        // server while starting.
        PlayerServer.start();
    }

    /** Closes what a test left open: the app's dialogs and the main screens with their timers. */
    @After
    public void closeScreens() {
        Dialogs.getInstance().dismissDialog();
        for (ActivityController<MainAct> main : mains) {
            main.pause().stop().destroy();
        }
        mains.clear();
    }

    /** Runs the main looper, to which the app's threads post, until the condition holds. */
    protected static void runUntil(BooleanSupplier done) {
        // Checked before any idling, so a condition that already holds costs no time.
        boolean held = done.getAsBoolean();
        // At most 300 rounds: 300 x 20 ms is about 6 s of real time and 300 x 100 ms is 30 s of
        // looper time before the assertion fails. The sleep gives the app's own threads real time
        // to finish.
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
    protected static Intent next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it gives, so it is kept in this holder rather
        // than asked for twice.
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Starts the app at its splash, agrees in PermisionAct and gives MainAct with the loaded data. */
    protected static MainAct startMain() {
        return startMain(screen -> { });
    }

    /** The same, handing each screen that the app reaches to the consumer. */
    protected static MainAct startMain(Consumer<Activity> reached) {
        StaxActivity splash = Robolectric.buildActivity(StaxActivity.class).setup().get();
        reached.accept(splash);
        LanuchAct lanuch = Robolectric.buildActivity(LanuchAct.class, next(splash, LanuchAct.class)).setup().get();
        reached.accept(lanuch);
        Intent permission = next(lanuch, PermisionAct.class);
        PermisionAct permisionAct = Robolectric.buildActivity(PermisionAct.class, permission).setup().get();
        reached.accept(permisionAct);
        permisionAct.findViewById(R.id.tv_agree).performClick();
        // The result is handed to LanuchAct by hand, as these activities are built separately and
        // nothing delivers it between them.
        shadowOf(lanuch).receiveResult(permission, shadowOf(permisionAct).getResultCode(), null);
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class, next(lanuch, MainAct.class)).setup();
        mains.add(main);
        reached.accept(main.get());
        return main.get();
    }
}
