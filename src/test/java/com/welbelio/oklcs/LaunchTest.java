/*
 * Checks the splash screen and its consent dialog. On a first run the dialog shows; agreeing
 * stores true under isAgreeAgreement, starts MainActivity and finishes the splash, and disagreeing
 * stores false, starts nothing and finishes it. When consent is already stored, no dialog shows
 * and MainActivity opens after a two-second delay, which back press and teardown cancel. Each of
 * the two clauses in the dialog carries one link to the web view screen. Tests that need stored
 * consent write it before launching.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.nextStarted;
import static com.welbelio.oklcs.TestSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welbelio.oklcs.mvp.ui.activity.MainActivity;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.welbelio.oklcs.mvp.ui.activity.SplashActivity;
import com.welbelio.oklcs.mvp.ui.view.PrivacyPolicyDialog;
import com.welbelio.oklcs.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch and consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Resolves the activity the launcher would open and asserts it is the splash, so a manifest
     * change fails here first.
     */
    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * The latest dialog must be the policy dialog and be showing; the cast fails if some other
     * dialog came last.
     */
    private PrivacyPolicyDialog policy() {
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensMain() {
        SplashActivity splash = launch();
        policy().findViewById(R.id.btn_agree).performClick();

        assertTrue(AppSettings.getAppSetting("isAgreeAgreement"));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeStoresFalseAndCloses() {
        SplashActivity splash = launch();
        policy().findViewById(R.id.tv_disagree).performClick();

        // contains proves a value was written, so the false read next is a stored refusal, not a
        // missing key.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("appSettings", 0)
                .contains("isAgreeAgreement"));
        assertFalse(AppSettings.getAppSetting("isAgreeAgreement"));
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainAfterTwoSeconds() {
        // With consent stored first, the splash skips the dialog and only runs its timer.
        AppSettings.putAppSetting("isAgreeAgreement", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());

        // The looper clock moves 1900 ms and nothing has started, then 100 ms more, so
        // MainActivity starts at 2000 ms and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        AppSettings.putAppSetting("isAgreeAgreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Back press and a full teardown come before the clock runs the whole 2000 ms; no start
        // afterwards shows the pending open was dropped.
        splash.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextStarted());
    }

    @Test
    public void eachClauseOpensItsPage() {
        launch();
        PrivacyPolicyDialog dialog = policy();
        // The clause views and their expected titles pair up by index.
        int[] clauses = {R.id.tv_show_clause1, R.id.tv_show_clause2};
        String[] titles = {"服务协议", "隐私协议"};
        for (int i = 0; i < 2; i++) {
            TextView clause = dialog.findViewById(clauses[i]);
            Spanned text = (Spanned) clause.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(1, links.length);
            // Clicking the span itself stands in for a tap on the linked text.
            links[0].onClick(clause);

            Intent page = nextStarted();
            assertEquals(OkWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            // Both clauses open the same link; only the title differs.
            assertEquals("http://policy.example/privacy", page.getStringExtra("link"));
        }
    }
}
