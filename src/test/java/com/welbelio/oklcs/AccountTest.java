/*
 * Robolectric tests that drive the login, register and user-info activities by clicks and typed
 * text against a MockWebServer started through TestSupport with the answer bodies each test
 * passes. The test instance also subscribes to EventBus and records the name of every event it
 * gets, so tests can check which events a screen posts. Checks cover button enabling, consent and
 * field validation toasts, the exact form bodies sent, what UserInfoStore holds afterwards, and
 * the screens that links open.
 */
package com.welbelio.oklcs;

import static com.welbelio.oklcs.TestSupport.await;
import static com.welbelio.oklcs.TestSupport.nextStarted;
import static com.welbelio.oklcs.TestSupport.startedClass;
import static com.welbelio.oklcs.TestSupport.toast;
import static com.welbelio.oklcs.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.common.event.bus.EventFactory;

import com.welbelio.oklcs.mvp.ui.activity.MainActivity;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.LoginActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.RegisterActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.UserInfoActivity;
import com.welbelio.oklcs.mvp.ui.view.widget.LoginItemView;
import com.welbelio.oklcs.util.UserInfoStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Login, register and user info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A success answer, code 0 with a user whose id is 7 and name alice; it serves as the server's
     * reply to both login and register.
     */
    private static final String ALICE = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":\"7\",\"username\":\"alice\"}}";

    /**
     * Filled from onEvent; it starts empty in each test because JUnit makes a new test instance
     * per test.
     */
    private final List<String> events = new ArrayList<>();
    private MockWebServer server;

    @Subscribe
    public void onEvent(EventFactory.Event event) {
        events.add(event.name);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus is shared by every test, so leaving this instance registered would let
        // later tests' events reach it.
        EventBus.getDefault().unregister(this);
        TestSupport.stopServer(server);
    }

    private LoginActivity openLogin(String... bodies) throws Exception {
        server = TestSupport.startServer(bodies);
        // Registered before the activity is built, so events posted during its setup are recorded
        // too.
        EventBus.getDefault().register(this);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private RegisterActivity openRegister(String... bodies) throws Exception {
        server = TestSupport.startServer(bodies);
        EventBus.getDefault().register(this);
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void loginButtonNeedsBothFieldsAndConsent() throws Exception {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.tv_to_login);
        // Both fields must be non-empty: the button stays off with the account alone and goes off
        // again when the account is cleared.
        assertFalse(button.isEnabled());
        type(login.findViewById(R.id.liv_login_account), "alice");
        assertFalse(button.isEnabled());
        type(login.findViewById(R.id.liv_login_pwd), "secret");
        assertTrue(button.isEnabled());
        type(login.findViewById(R.id.liv_login_account), "");
        assertFalse(button.isEnabled());

        type(login.findViewById(R.id.liv_login_account), "alice");
        // Both fields are filled but the consent box is unticked, so the click must not log in.
        button.performClick();
        assertEquals(login.getString(R.string.please_consent), toast());
        // No request reached the server, so the consent check runs before any network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void rightPasswordStoresTheUserAndFillsTheTab() throws Exception {
        LoginActivity login = openLogin();
        // MainActivity is built to watch its personal tab update; its start requests the stories,
        // which takeRequest consumes so the next takeRequest sees the login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("/stories", server.takeRequest().getPath());
        // Queued after the stories request has arrived, so this body answers the login.
        server.enqueue(new MockResponse().setBody(ALICE));
        // Filled by setText, as autofill or a restore does.
        ((LoginItemView) login.findViewById(R.id.liv_login_account)).getEtInputContent().setText("alice");
        ((LoginItemView) login.findViewById(R.id.liv_login_pwd)).getEtInputContent().setText("secret");
        // The test requires the button to turn on from setText alone, with no typing.
        assertTrue(login.findViewById(R.id.tv_to_login).isEnabled());
        login.findViewById(R.id.cb_receive_agreement).performClick();
        login.findViewById(R.id.tv_to_login).performClick();

        // The answer is handled asynchronously, so the test waits until UserInfoStore holds a
        // user.
        await(() -> UserInfoStore.getInstance().getUserInfo() != null);
        assertEquals("username=alice&password=secret", server.takeRequest().getBody().readUtf8());
        assertEquals("7", UserInfoStore.getInstance().getUserInfo().getUserid());
        // Exactly one event, named updateUserInfo; List.of equality fails on any extra or missing
        // event.
        assertEquals(List.of("updateUserInfo"), events);
        assertEquals("alice", ((TextView) main.findViewById(R.id.tv_nickname)).getText());
    }

    @Test
    public void wrongPasswordStoresNothingAndSaysWhy() throws Exception {
        // Code 1 with null data: requestUser treats it as a refusal and toasts the server's msg.
        LoginActivity login = openLogin("{\"code\":1,\"msg\":\"用户名或密码错误\",\"data\":null}");
        type(login.findViewById(R.id.liv_login_account), "alice");
        type(login.findViewById(R.id.liv_login_pwd), "wrong");
        login.findViewById(R.id.cb_receive_agreement).performClick();
        login.findViewById(R.id.tv_to_login).performClick();

        await(() -> "用户名或密码错误".equals(toast()));
        assertNull(UserInfoStore.getInstance().getUserInfo());
        // A refusal neither stores a user nor posts any event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void linksOpenAgreementsAndRegister() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_receive_agreement1).performClick();
        // The intent started by the first agreement link opens OkWebViewActivity with a title
        // extra.
        Intent agreement = nextStarted();
        assertEquals(OkWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("服务协议", agreement.getStringExtra("title"));
        login.findViewById(R.id.tv_receive_agreement2).performClick();
        assertEquals("隐私协议", nextStarted().getStringExtra("title"));
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), startedClass());
    }

    @Test
    public void codeRequestChecksTheMobileThenCountsDown() throws Exception {
        RegisterActivity register = openRegister("{\"code\":0,\"msg\":\"ok\",\"data\":\"sent\"}");
        LoginItemView codeInput = register.findViewById(R.id.liv_register_code);
        TextView codeButton = codeInput.getTvVerificationCode();
        codeButton.performClick();
        // With the mobile empty the click only toasts, asking for a mobile.
        assertEquals(register.getString(R.string.input_mobile), toast());
        // Ten digits, one short of a mobile number, so the format check toasts and sends nothing.
        type(register.findViewById(R.id.liv_register_mobile), "1380013800");
        codeButton.performClick();
        assertEquals(register.getString(R.string.input_correct_mobile), toast());
        assertEquals(0, server.getRequestCount());

        type(register.findViewById(R.id.liv_register_mobile), "13800138000");
        codeButton.performClick();
        assertEquals("mobile=13800138000", server.takeRequest().getBody().readUtf8());
        // idleFor moves the main looper's clock ahead and runs the delayed tasks due in that time,
        // driving the countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(codeButton.getText().toString().startsWith("重新获取"));
        assertFalse(codeButton.isClickable());
        // Sixty-one seconds after the click the countdown is over, the idle label is back and the
        // button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeButton.getText());
        assertTrue(codeButton.isClickable());
    }

    @Test
    public void registerNeedsConsentAndAllFourFieldsThenStoresTheUser() throws Exception {
        RegisterActivity register = openRegister(ALICE);
        TextView button = register.findViewById(R.id.tv_to_register);
        type(register.findViewById(R.id.liv_register_code), "123456");
        // Only the code is filled and consent is unticked, yet the consent toast comes first, so
        // consent is checked before the fields.
        button.performClick();
        assertEquals(register.getString(R.string.please_consent), toast());
        register.findViewById(R.id.cb_receive_agreement).performClick();
        button.performClick();
        assertEquals(register.getString(R.string.improve_register_information), toast());
        assertEquals(0, server.getRequestCount());

        type(register.findViewById(R.id.liv_register_account), "alice");
        type(register.findViewById(R.id.liv_register_pwd), "secret");
        type(register.findViewById(R.id.liv_register_mobile), "13800138000");
        button.performClick();
        await(() -> UserInfoStore.getInstance().getUserInfo() != null);
        // All four fields are sent as one form, in the declared order.
        assertEquals("username=alice&password=secret&mobile=13800138000&code=123456",
                server.takeRequest().getBody().readUtf8());
        assertEquals("alice", UserInfoStore.getInstance().getUserInfo().getUsername());
        assertEquals(List.of("updateUserInfo"), events);
    }

    @Test
    public void userInfoShowsTheNameAndLogsOut() throws Exception {
        server = TestSupport.startServer();
        // Puts user 7 named alice in place through TestSupport before the screen opens, so it has
        // a name to show.
        TestSupport.logIn("7", "alice");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("alice", ((TextView) info.findViewById(R.id.tv_user_name)).getText());

        info.findViewById(R.id.tv_logout).performClick();
        // Both the clearing and the finishing happen within the click, with no server answer
        // awaited.
        assertNull(UserInfoStore.getInstance().getUserInfo());
        assertTrue(info.isFinishing());
    }
}
