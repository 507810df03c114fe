package com.welbelio.oklcs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.RetrofitClient;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.mvp.ui.view.widget.LoginItemView;
import com.welbelio.oklcs.util.SignInStore;
import com.welbelio.oklcs.util.UserInfoStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/**
 * What the tests share: a server on this machine that the app is pointed at, the stores emptied,
 * and the host's part (providers, the main looper, typing).
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts a server answering the queued bodies (404 when none is left) and points the app at it. */
    static MockWebServer startServer(String... bodies) throws IOException {
        MockWebServer server = new MockWebServer();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
        server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url("/").toString());
        // The stores are single instances that outlive each test's application.
        UserInfoStore.getInstance().clearUserInfo();
        SignInStore.getInstance().saveSignInData(null);
        // Robolectric starts no provider from the manifest; the system would start Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welbelio.oklcs.com.squareup.picasso");
        return server;
    }

    static void stopServer(MockWebServer server) throws IOException {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.shutdown();
    }

    static void logIn(String userid, String username) {
        UserInfoStore.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"userid\":\"" + userid + "\",\"username\":\"" + username + "\"}", UserInfoBean.class));
    }

    /** Runs the main looper until the condition holds, giving the io threads real time. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types into the field in place, as a keyboard does, so the screens' watchers see it. */
    static void type(LoginItemView item, String text) {
        item.getEtInputContent().getText().replace(0, item.getEtInputContent().length(), text);
    }

    /** Pulls the list down as a finger does: the indicator shows and the listener is told. */
    static SwipeRefreshLayout pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started, past the system's permission prompts. */
    static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static String startedClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
