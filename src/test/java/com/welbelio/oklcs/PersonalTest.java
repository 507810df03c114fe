/*
 * Checks the personal tab, page 1 of MainActivity: the cache size shown and cleared, the about
 * page, and which items open the login screen until a user is logged in with TestSupport.logIn.
 * setUp starts a server with no bodies and tearDown stops it. openTab builds the screen and moves
 * the pager, so each test arranges cache files before calling it.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welbelio.oklcs.mvp.ui.activity.AboutOkActivity;
import com.welbelio.oklcs.mvp.ui.activity.MainActivity;
import com.welbelio.oklcs.mvp.ui.activity.SignInActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.LoginActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockWebServer;

/** The personal tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private MockWebServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // 2048 zero bytes are written before the tab opens so the size read then includes them:
        // 2048 / 1024 shows as "2.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "page.tmp"))) {
            out.write(new byte[2048]);
        }
        openTab();
        TextView cacheSize = main.findViewById(R.id.miv_clear_cache).findViewById(R.id.tv_mine_describe);
        assertEquals("2.0KB", cacheSize.getText());

        click(R.id.miv_clear_cache);
        // After clearing, the label reads "0KB" with no decimal, the toast confirms, and the cache
        // dir holds no files.
        assertEquals("0KB", cacheSize.getText());
        assertEquals("清理完毕", TestSupport.toast());
        assertEquals(0, cacheDir.listFiles().length);

        click(R.id.miv_about_us);
        assertEquals(AboutOkActivity.class.getName(), startedClass());
    }

    @Test
    public void itemsAskForLoginUntilSomeoneIsLoggedIn() {
        openTab();
        // The four items that need a user; with no one logged in, each must open LoginActivity.
        int[] gated = {R.id.rl_login_group, R.id.ll_daily_sign, R.id.miv_info, R.id.miv_sign_in};
        for (int id : gated) {
            click(id);
            assertEquals(LoginActivity.class.getName(), startedClass());
        }

        // The login happens after the tab is open, yet the clicks and nickname below must see it.
        TestSupport.logIn("7", "alice");
        click(R.id.rl_login_group);
        // With a user, the login group starts nothing and the nickname shows instead.
        assertNull(startedClass());
        assertEquals("alice", ((TextView) main.findViewById(R.id.tv_nickname)).getText());
        click(R.id.ll_daily_sign);
        assertEquals(SignInActivity.class.getName(), startedClass());
        click(R.id.miv_info);
        assertEquals(UserInfoActivity.class.getName(), startedClass());
        click(R.id.miv_sign_in);
        assertEquals(SignInActivity.class.getName(), startedClass());
    }
}
