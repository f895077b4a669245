/*
 * Tests the app's Dialogs. The loading dialog runs its frame animation while it shows. The
 * language dialog marks the current language; picking one saves it, switches the locale and
 * restarts the app at LanuchAct, while closing keeps the saved choice. marked tells the current
 * entry by its bg_liveplay_normal background. Dialogs is used both through getInstance and as new
 * instances.
 */
package com.example.BOBO.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.BOBO.AppTest;
import com.example.BOBO.LanuchAct;
import com.example.BOBO.MainAct;
import com.example.BOBO.PermisionAct;
import com.example.BOBO.R;
import com.example.BOBO.utils.PreferenceUtil;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.VLCApplication;

public class DialogsTest extends AppTest {

    @Test
    public void theLoadingDialogRunsItsFrameAnimationUntilDismissed() {
        // PermisionAct serves only as a host activity for the dialog.
        PermisionAct act = Robolectric.buildActivity(PermisionAct.class).setup().get();
        Dialogs.getInstance().showLoadingDialog(act);
        Dialog loading = ShadowDialog.getLatestDialog();
        AnimationDrawable animation = (AnimationDrawable) loading.findViewById(R.id.iv_loading_spot).getBackground();
        assertTrue(loading.isShowing());
        assertTrue(animation.isRunning());

        // Dismissing must stop the animation as well as hide the dialog.
        Dialogs.getInstance().dismissDialog();
        assertFalse(loading.isShowing());
        assertFalse(animation.isRunning());
    }

    /**
     * A null background counts as unmarked.
     */
    private static boolean marked(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view.getBackground() != null
                && shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.bg_liveplay_normal;
    }

    @Test
    public void pickingALanguageSavesItAndStartsTheAppAgain() {
        MainAct main = startMain();
        new Dialogs().showLanguageDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(marked(dialog, R.id.tv_language_en));// the device's language, none saved yet
        assertFalse(marked(dialog, R.id.tv_language_tw));

        // Picking tw saves language zh and country tw, sets the language code to 2 and the locale
        // to traditional Chinese. It then closes the dialog, finishes MainAct and starts
        // LanuchAct.
        dialog.findViewById(R.id.tv_language_tw).performClick();
        assertEquals("zh", PreferenceUtil.getString(main, "language", "language"));
        assertEquals("tw", PreferenceUtil.getString(main, "country", "country"));
        assertEquals(2, VLCApplication.getLangCode());
        assertEquals(Locale.TRADITIONAL_CHINESE, main.getResources().getConfiguration().locale);
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(LanuchAct.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void closeKeepsTheSavedLanguage() {
        PermisionAct act = Robolectric.buildActivity(PermisionAct.class).setup().get();
        // With zh and cn saved, the cn entry is marked rather than the device's language. Close
        // saves nothing new and starts no activity.
        PreferenceUtil.putString(act, "language", "language", "zh");
        PreferenceUtil.putString(act, "country", "country", "cn");
        new Dialogs().showLanguageDialog(act);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(marked(dialog, R.id.tv_language_cn));
        assertFalse(marked(dialog, R.id.tv_language_en));

        dialog.findViewById(R.id.tv_language_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("zh", PreferenceUtil.getString(act, "language", "language"));
        assertEquals("cn", PreferenceUtil.getString(act, "country", "country"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
