/*
 * Checks sign-in through CrazyGuessHomeActivity against the server that ServerRule provides, whose
 * stored users decide the outcome. The login helper fills the two fields and clicks the button but
 * does not wait. Each test therefore polls with waitFor until the activity finishes, the account
 * changes, a toast appears or a request arrives. One test points the server_url preference at a
 * local HttpServer instead, so it can see the raw request.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.PreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import server.CaiboServer;

@RunWith(RobolectricTestRunner.class)
public class CrazyGuessHomeActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Returns right after the click; the login request completes later.
     */
    private CrazyGuessHomeActivity login(String user, String password) {
        CrazyGuessHomeActivity activity = Robolectric.setupActivity(CrazyGuessHomeActivity.class);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theRightPasswordSignsTheUserIn() {
        CrazyGuessHomeActivity activity = login("alice", "alice123");
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("Alice", CaiboApp.getInstance().getAccount().nickName);
        assertEquals("token-alice", CaiboApp.getSessionId());
    }

    @Test
    public void signingInAgainUpdatesTheSavedAccount() throws Exception {
        assertTrue(waitFor(login("alice", "alice123")::isFinishing));
        // Reaches into the running CaiboServer's private data object to rename the first entry in
        // users, so the second login returns a changed nick name.
        Field data = CaiboServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(serverRule.server)).getAsJsonArray("users").get(0).getAsJsonObject().addProperty("nick_name", "Ally");
        assertTrue(waitFor(login("alice", "alice123")::isFinishing));
        // Polled rather than asserted once, because the saved account may update after the
        // activity has finished.
        assertTrue(waitFor(() -> "Ally".equals(CaiboApp.getInstance().getAccount().nickName)));
    }

    @Test
    public void thePasswordIsSentInTheBodyNotInTheUrl() throws Exception {
        String[] seen = new String[2];
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress.
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        capture.createContext("/", ex -> {
            // The body is stored before the method and URI, so once seen[0] is set the body is
            // already there.
            seen[1] = new String(ByteStreams.toByteArray(ex.getRequestBody()), StandardCharsets.UTF_8);
            seen[0] = ex.getRequestMethod() + " " + ex.getRequestURI();
            // A 500 with length -1 sends no body, so the login fails after the request has been
            // recorded.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        capture.start();
        PreferenceUtil.putString(CaiboApp.getInstance(), "server_url", "http://127.0.0.1:" + capture.getAddress().getPort() + "/");
        login("alice", "alice123");
        assertTrue(waitFor(() -> seen[0] != null));
        capture.stop(0);
        assertEquals("POST /user/login", seen[0]);
        assertTrue(seen[1].contains("password=alice123"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        CrazyGuessHomeActivity activity = login("alice", "nope");
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("wrong user name or password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and saves no account.
        assertFalse(activity.isFinishing());
        assertNull(CaiboApp.getInstance().getAccount());
    }
}
