/*
 * Robolectric tests the daily sign-in calendar against a local MockWebServer. Each test starts the
 * server with no queued bodies and logs in user 7 before the screen is built. Saved dates appear
 * as flag bitmaps on the picker. A confirm is judged by its toast, the stored date list and the
 * requests the server recorded. Only a lone pick of today is accepted, and only that pick reaches
 * the network.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.findText;
import static com.welbelio.oklcs.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welbelio.oklcs.mvp.ui.activity.SignInActivity;
import com.welbelio.oklcs.util.DateUtil;
import com.welbelio.oklcs.util.SignInStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The daily sign-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final LocalDate today = LocalDate.now();
    private MockWebServer server;
    private SignInActivity signIn;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("7", "alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    private View picker() {
        return signIn.findViewById(R.id.dp_sign);
    }

    /** Picks the given days of this month and confirms. */
    private void confirm(LocalDate... days) {
        for (LocalDate day : days) {
            // Each click toggles a day, and findText returns the first TextView in the picker
            // whose text is exactly that day number.
            findText(picker(), String.valueOf(day.getDayOfMonth())).performClick();
        }
        findText(picker(), "确定").performClick();
    }

    private int decorsDrawn() {
        // The bitmap takes the size the picker got at setup, and an offscreen canvas is enough to
        // record what it draws.
        Bitmap bitmap = Bitmap.createBitmap(picker().getWidth(), picker().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        picker().draw(canvas);
        // Robolectric's canvas records each bitmap drawn on it: here, one flag per signed day.
        return shadowOf(canvas).getDescription().split("Bitmap at", -1).length - 1;
    }

    @Test
    public void onlyTodayAloneCanBeSigned() throws Exception {
        // This picks a day in the shown month that is not today: yesterday, or tomorrow when today
        // is the 1st (on 1 March it picks 2 March).
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        // The list is mutable so that today can be appended later and the whole list compared with
        // the store.
        List<String> signed = new ArrayList<>(List.of(other.toString()));
        SignInStore.getInstance().saveSignInData(signed);
        signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Before any sign-in, only the one saved day carries a flag.
        assertEquals(1, decorsDrawn());

        confirm();
        assertEquals("请选择签到日期", toast());
        confirm(other);
        assertEquals("只能签到当天哦", toast());
        // Two picks are refused even when one is today, and the store keeps only the earlier day.
        confirm(other, today);
        assertEquals("只能签到一天哦", toast());
        assertEquals(signed, SignInStore.getInstance().getSignInData());

        confirm(today);
        assertEquals("签到成功", toast());
        signed.add(today.toString());
        assertEquals(signed, SignInStore.getInstance().getSignInData());
        // Redrawing now flags both the earlier day and today.
        assertEquals(2, decorsDrawn());
        // Only the accepted sign sends the sign and sign-status requests for user 7.
        Set<String> requests = new HashSet<>();
        for (int i = 0; i < 2; i++) { // sent together, so in either order
            RecordedRequest request = server.takeRequest();
            // The GET has an empty body, hence the trailing space in its expected entry.
            requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
        }
        assertEquals(Set.of("POST /sign userid=7", "GET /sign/status?userid=7 "), requests);
        // Exactly two requests reached the server, so opening the screen and the refused confirms
        // sent none.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void unparsableDateIsNotToday() {
        // A string that does not parse as a date yields false rather than an exception.
        assertFalse(DateUtil.isToday("today"));
    }
}
