/*
 * Checks the home tab of MainActivity against a MockWebServer. The tests cover the story list and
 * banner filled from a stories answer, a pull loading again, a failed or dataless answer still
 * ending the refresh indicator, and taps on a row or a banner page starting the web view screen
 * with that story's title and link. Each test builds the screen through openHome, which starts the
 * server before the activity exists, and tearDown stops the server after every test. The list
 * fills only after an answer comes back, so checks on it go through await.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.await;
import static com.welbelio.oklcs.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.welbelio.oklcs.mvp.ui.activity.MainActivity;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The home stories, and opening a story. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Two plain stories and two top stories. The list then counts three items: the banner header
     * plus one row per plain story, while the top stories feed the banner.
     */
    static final String STORIES = "{\"code\":0,\"msg\":\"ok\",\"data\":{"
            + "\"stories\":[{\"id\":\"1\",\"title\":\"Story one\",\"images\":\"http://img.example/1.png\",\"url\":\"http://s.example/1\"},"
            + "{\"id\":\"2\",\"title\":\"Story two\",\"images\":\"http://img.example/2.png\",\"url\":\"http://s.example/2\"}],"
            + "\"top_stories\":[{\"id\":\"3\",\"title\":\"Top one\",\"images\":\"http://img.example/3.png\",\"url\":\"http://s.example/3\"},"
            + "{\"id\":\"4\",\"title\":\"Top two\",\"images\":\"http://img.example/4.png\",\"url\":\"http://s.example/4\"}]}}";

    private MockWebServer server;
    private MainActivity main;

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * The server starts first because building the screen already sends the first load. The tests
     * pass one body per request they expect: two when they also pull, one otherwise.
     */
    private RecyclerView openHome(String... bodies) throws Exception {
        server = TestSupport.startServer(bodies);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.findViewById(R.id.rv_home);
    }

    /**
     * Hands back the refresh layout so the caller can wait for isRefreshing to turn false, which
     * happens whether the load worked or not.
     */
    private SwipeRefreshLayout pullToRefresh() throws Exception {
        return TestSupport.pull(main.findViewById(R.id.srl_home));
    }

    @Test
    public void loadsStoriesAndBannerAndLoadsAgainOnPull() throws Exception {
        RecyclerView list = openHome(STORIES, STORIES);
        // Three items, the header and the two stories, show that the first answer has been
        // applied.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("/stories", server.takeRequest().getPath());
        assertEquals("Top one", ((TextView) main.findViewById(R.id.tv_banner_title)).getText());
        // The adapter count can be right before rows are laid out, so this waits for three
        // children; child 2 is the second story row, after the header at 0.
        await(() -> list.getChildCount() == 3);
        assertEquals("Story two", ((TextView) list.getChildAt(2).findViewById(R.id.tv_stories_title)).getText());
        // The device info must be logged under the oklcs tag as a JSON object with an os field of
        // "0".
        assertTrue(ShadowLog.getLogsForTag("oklcs").stream()
                .anyMatch(log -> log.msg.startsWith("MobileDeviceHelper info is {") && log.msg.contains("\"os\":\"0\"")));

        SwipeRefreshLayout refresh = pullToRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals(2, server.getRequestCount());
        // Two requests, yet still three items: a reload replaces the stories instead of adding
        // them after the old ones.
        assertEquals(3, list.getAdapter().getItemCount()); // each story once
    }

    @Test
    public void failedLoadStopsTheRefreshIndicator() throws Exception {
        RecyclerView list = openHome(STORIES);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Queued after the first answer has been used, so only the pull gets the 500.
        server.enqueue(new MockResponse().setResponseCode(500));

        SwipeRefreshLayout refresh = pullToRefresh();
        await(() -> !refresh.isRefreshing());
        // The stories from before stay when the reload fails.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void answerWithoutStoriesShowsDataErrorAndStopsTheRefresh() throws Exception {
        String noData = "{\"code\":1,\"msg\":\"busy\",\"data\":null}";
        RecyclerView list = openHome(noData, noData);
        // Code 1 with null data must make the app show this exact toast text.
        await(() -> "数据异常".equals(TestSupport.toast()));
        // The header is still there with no story rows.
        assertEquals(1, list.getAdapter().getItemCount()); // the banner header alone
        // The second noData body answers the pull, and the refresh must still stop.
        SwipeRefreshLayout refresh = pullToRefresh();
        await(() -> !refresh.isRefreshing());
    }

    @Test
    public void rowAndBannerOpenTheirStoryInTheWebView() throws Exception {
        RecyclerView list = openHome(STORIES);
        await(() -> list.getChildCount() == 3);
        // Child 1 is the first story row, whose clickable group starts the web view screen.
        list.getChildAt(1).findViewById(R.id.rl_item_home_group).performClick();
        Intent row = nextStarted();
        assertEquals("Story one", row.getStringExtra("title"));
        assertEquals("http://s.example/1", row.getStringExtra("link"));

        ViewGroup bannerView = main.findViewById(R.id.banner_home);
        ((ViewPager) bannerView.getChildAt(0)).getChildAt(0).performClick(); // the first banner page
        Intent banner = nextStarted();
        assertEquals("Top one", banner.getStringExtra("title"));
        assertEquals("http://s.example/3", banner.getStringExtra("link"));

        // Builds the web view screen from the row's intent to check it reads the title and link
        // extras.
        OkWebViewActivity page = Robolectric.buildActivity(OkWebViewActivity.class, row).setup().get();
        WebView webView = page.findViewById(R.id.swv_ok_view);
        assertEquals("Story one", ((TextView) page.findViewById(R.id.tv_title)).getText());
        assertEquals("http://s.example/1", shadowOf(webView).getLastLoadedUrl());
        // Drives the chrome client by hand; the progress bar must then show the same value, 40.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) page.findViewById(R.id.pb_load_view)).getProgress());

        page.findViewById(R.id.ibn_go_back).performClick();
        // The back button finishes the web view screen.
        assertTrue(page.isFinishing());
    }
}
