package app;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.data.ShopUtils;
import app.util.AppSession;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.ui.member.LoginFragment;
import com.mobile.app.mcdelivery.R;

import stub.server.BackendServer;

/** What the app's tests share: the replacement backend, and waiting for the app's answers. */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    /** Starts the replacement backend once and points the app's API at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer(Paths.get("stubs/stub/server/data"));
                System.setProperty("api.base.url", "http://127.0.0.1:" + server.start(0) + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on it), or fails. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the steps with the phone offline: the app's API points at a port that nothing listens on. */
    public static void whileOffline(Runnable steps) {
        String base = System.getProperty("api.base.url");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            steps.run();
        } finally {
            System.setProperty("api.base.url", base);
        }
    }

    /**
     * Logs in through the app's own login screen (MemberActivity, Log in, e-mail and password,
     * remember me) and waits for the session; then closes that screen. AppSession's fields are
     * static and outlive a test: a test that needs a guest sets AppSession.loggedIn itself.
     */
    public static void logIn(String email, String password) {
        backend();
        ActivityController<MemberActivity> controller = Robolectric.buildActivity(MemberActivity.class).setup();
        MemberActivity activity = controller.get();
        AppSession.loggedIn = false;
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("the login screen", () -> activity.getContentFragment() instanceof LoginFragment);
        LoginFragment login = (LoginFragment) activity.getContentFragment();
        login.etEmail.setText(email);
        login.etPassword.setText(password);
        login.cbRememberMe.setChecked(true);
        login.btnLogin.performClick();
        waitUntil("the member's profile", () -> AppSession.loggedIn && ShopUtils.loadProfile(activity) != null);
        controller.pause().stop().destroy();
    }

    /** A plain JSON call to the backend, as a test's own set-up step. */
    public static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a member with a verified e-mail on the backend (SMS code and mail link taken from its outbox). */
    public static void registerMember(String email, String password, String mobile) {
        BackendServer backend = backend();
        String person = "\"email\":\"" + email + "\",\"mobile_number\":\"" + mobile + "\"";
        post("membership/sendregistersms", "{" + person + "}");
        post("membership/verifyregistersms", "{" + person + ",\"password\":\"" + password
                + "\",\"first_name\":\"Test\",\"last_name\":\"Member\",\"verification_code\":\"" + backend.outbox.get(mobile) + "\"}");
        try {
            new URL(System.getProperty("api.base.url") + "membership/verifyemail?code=" + backend.outbox.get(email)).openStream().close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
