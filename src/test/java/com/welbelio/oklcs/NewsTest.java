/*
 * Opens OkWebView2Activity with a webId extra and checks that it requests /news/9, shows the
 * answer's title in the header, and loads the body into the web view as HTML that links each
 * stylesheet and drops the headline class. The server is stopped after the test.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbelio.oklcs.mvp.ui.activity.OkWebView2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;

/** News by id. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    @Test
    public void loadsTheNewsBodyWithItsStylesheet() throws Exception {
        // One stylesheet and a body whose headline div wraps an h1, so the built HTML shows what
        // is kept and what is removed.
        server = TestSupport.startServer("{\"id\":\"9\",\"title\":\"Coffee\",\"css\":[\"http://css.example/a.css\"],"
                + "\"body\":\"<div class=\\\"headline\\\"><h1>Coffee</h1></div><p>Text</p>\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OkWebView2Activity.class)
                .putExtra("webId", "9");
        OkWebView2Activity page = Robolectric.buildActivity(OkWebView2Activity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        // The title is set only once the answer arrives, so the test waits for it before reading
        // the request and the HTML.
        await(() -> "Coffee".contentEquals(title.getText()));

        assertEquals("/news/9", server.takeRequest().getPath());
        String html = shadowOf((WebView) page.findViewById(R.id.swv_ok_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<link rel=\"stylesheet\" href=\"http://css.example/a.css\"/>"));
        assertTrue(html.contains("<h1>Coffee</h1></div><p>Text</p>"));
        // The h1 and text remain, but no trace of the headline class is left.
        assertFalse(html.contains("headline"));
    }
}
