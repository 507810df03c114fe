package com.welbelio.oklcs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welbelio.oklcs.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** The rules the sign-in and account jobs rest on: the day check and the two stores. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void isTodayMatchesOnlyTodayAndRejectsUnparsableText() {
        assertTrue(DateUtil.isToday(LocalDate.now().toString()));
        assertFalse(DateUtil.isToday(LocalDate.now().minusYears(1).toString()));
        assertFalse(DateUtil.isToday("today"));
    }

    @Test
    public void userInfoStoreRoundTripsAndClears() {
        UserInfoStore store = UserInfoStore.getInstance();
        store.clearUserInfo();
        assertNull(store.getUserInfo());

        store.saveUserInfo(new Gson().fromJson("{\"userid\":\"7\",\"username\":\"alice\"}", UserInfoBean.class));
        assertEquals("7", store.getUserInfo().getUserid());
        assertEquals("alice", store.getUserInfo().getUsername());
        store.clearUserInfo();
        assertNull(store.getUserInfo());
    }

    @Test
    public void signInStoreRoundTripsAndStartsEmpty() {
        SignInStore store = SignInStore.getInstance();
        store.saveSignInData(null);
        assertNull(store.getSignInData());

        store.saveSignInData(List.of("2026-12-01", "2026-12-02"));
        assertEquals(List.of("2026-12-01", "2026-12-02"), store.getSignInData());
    }
}
