/*
 * Checks MainActivity's pager and bottom navigation staying in step both ways, the phone-state
 * permission it asks for when built, how PermissionRequester reports a denial, and the two-press
 * exit. setUp starts a server with no bodies and builds the screen before each test; tearDown
 * stops the server.
 */
package com.welbelio.oklcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welbelio.oklcs.mvp.ui.activity.MainActivity;
import com.welbelio.oklcs.util.PermissionRequester;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** The main screen's pages, navigation, permission request and double back press. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MockWebServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    @Test
    public void navigationAndPagesFollowEachOther() {
        ViewPager pager = main.findViewById(R.id.vp_main);
        BottomNavigationView navigation = main.findViewById(R.id.bnv_main);
        Menu menu = navigation.getMenu();
        assertTrue(menu.getItem(0).isChecked());

        // Choosing the second menu item moves the pager to page 1; the next calls check the other
        // direction, from pager to menu.
        navigation.setSelectedItemId(R.id.action_mine);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(menu.getItem(0).isChecked());
        pager.setCurrentItem(1);
        assertTrue(menu.getItem(1).isChecked());

        // The request made while the screen was built asks for READ_PHONE_STATE alone.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aDeniedPermissionIsNotReportedAsGranted() {
        // Callbacks are collected in order, so a wrong "all granted" call would show up in the
        // list.
        List<String> calls = new ArrayList<>();
        PermissionRequester.requestPermissions(new PermissionRequester.PermissionCallback() {
            @Override
            public void onAllPermissionsGranted() {
                calls.add("all granted");
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                calls.addAll(deniedPermissions);
            }
        }, new RxPermissions(main), Manifest.permission.READ_PHONE_STATE);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Answers the pending request by hand with a denial, passing back the recorded request
        // code and permissions unchanged.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Only the denied permission arrives, with no "all granted" call.
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), calls);
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press shows this toast and leaves the screen open.
        assertEquals("再按一次退出应用!", TestSupport.toast());
        assertFalse(main.isFinishing());

        // Sleeps in real time past the two seconds, so the next press counts as a first press
        // again.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());

        // A third press right after the second falls inside the window and finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
