/*
 * Tests PermisionAct, the agreement screen. The first test checks which agreement page its WebView
 * loads for the saved language. The second checks how the D-pad moves the current choice between
 * agree and disagree, and how Enter answers with that choice. The language is saved through
 * PreferenceUtil under the names the app reads. Every check builds a new activity, so it reads the
 * setting saved at that moment.
 */
package com.example.BOBO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.example.BOBO.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PermisionActTest extends AppTest {

    /**
     * A new activity is built and set up on each call, so the URL reflects the preferences as they
     * are now.
     */
    private static String loadedPage() {
        PermisionAct act = Robolectric.buildActivity(PermisionAct.class).setup().get();
        return shadowOf((WebView) act.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static void saveLanguage(String language, String country) {
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "language", "language", language);
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "country", "country", country);
    }

    @Test
    public void loadsTheAgreementOfTheSavedLanguage() {
        // With nothing saved, the cn page loads. Among Chinese settings the country decides: zh
        // with tw loads the tw page, and zh with cn loads the cn page.
        assertEquals("http://int.player.example/legal/license_cn.html", loadedPage());
        saveLanguage("en", "");
        assertEquals("http://int.player.example/legal/license_en.html", loadedPage());
        saveLanguage("zh", "tw");
        assertEquals("http://int.player.example/legal/license_tw.html", loadedPage());
        saveLanguage("zh", "cn");
        assertEquals("http://int.player.example/legal/license_cn.html", loadedPage());
    }

    /**
     * The resource a background was created from tells which of the two choices is current.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void press(Activity act, int keyCode) {
        act.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void dpadMovesTheChoiceAndEnterGivesIt() {
        PermisionAct act = Robolectric.buildActivity(PermisionAct.class).setup().get();
        View agree = act.findViewById(R.id.tv_agree);
        View disagree = act.findViewById(R.id.tv_disagree);
        // The border drawable marks the current choice and green marks the other. At start agree
        // is current, LEFT moves the choice to disagree and RIGHT moves it back.
        assertEquals(R.drawable.permis_dialog_border, background(agree));
        assertEquals(R.color.green, background(disagree));

        press(act, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.color.green, background(agree));
        assertEquals(R.drawable.permis_dialog_border, background(disagree));
        // Enter answers with the bordered choice. Here it is disagree, which gives RESULT_CANCELED
        // and finishes the activity.
        press(act, KeyEvent.KEYCODE_ENTER);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());

        // A new activity is needed because the first one is finishing.
        act = Robolectric.buildActivity(PermisionAct.class).setup().get();
        press(act, KeyEvent.KEYCODE_DPAD_LEFT);
        press(act, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.drawable.permis_dialog_border, background(act.findViewById(R.id.tv_agree)));
        press(act, KeyEvent.KEYCODE_ENTER);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }
}
