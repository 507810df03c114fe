/*
 * Robolectric checks two screens. The About activity must show an icon and the version text, and
 * it must finish when its back button is tapped. The single-button dialog must show its hint and
 * dismiss when confirm is tapped.
 */
package com.welbelio.oklcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbelio.oklcs.mvp.ui.activity.AboutOkActivity;
import com.welbelio.oklcs.mvp.ui.view.SingleBtnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, and the hint dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsIconAndVersionAndBackCloses() {
        AboutOkActivity about = Robolectric.buildActivity(AboutOkActivity.class).setup().get();
        assertNotNull(((ImageView) about.findViewById(R.id.iv_app_icon)).getDrawable());
        assertEquals("OK阅读 V1.0", ((TextView) about.findViewById(R.id.iv_app_version)).getText());

        about.findViewById(R.id.ibn_go_back).performClick();
        // isFinishing turns true once the back button's click has called finish on the activity.
        assertTrue(about.isFinishing());
    }

    @Test
    public void hintDialogShowsItsHintAndConfirmCloses() {
        // A dialog needs an activity window to attach to, so a plain Activity is built and set up
        // to host it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SingleBtnDialog dialog = new SingleBtnDialog(host);
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_hint_desc)).getText());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // The dialog has no window left showing, so the confirm click dismissed it.
        assertFalse(dialog.isShowing());
    }
}
