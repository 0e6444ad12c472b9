package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CaiboServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private CaiboServer server;

    @Before
    public void start() throws Exception {
        File data = tmp.newFile("data.json");
        Files.write(data.toPath(), "{\"users\":[{\"userName\":\"ann\",\"password\":\"pw1\",\"nickName\":\"Ann\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        server = CaiboServer.start(data, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(ByteStreams.toByteArray(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void loginChecksThePasswordInTheData() throws Exception {
        JsonObject ok = post("user/login", "userName=ann&password=pw1");
        assertEquals("0000", ok.get("code").getAsString());
        assertEquals("Ann", ok.getAsJsonObject("data").get("nickName").getAsString());
        assertFalse(ok.getAsJsonObject("data").has("password"));
        assertEquals("1", post("user/login", "userName=ann&password=nope").get("code").getAsString());
    }

    @Test
    public void anUnloginIdIsKeptForLaterRequests() throws Exception {
        String first = post("config/unloginId?uniqueId=dev-1", "").getAsJsonObject("data").get("unloginId").getAsString();
        assertEquals(first, post("config/unloginId", "uniqueId=dev-1").getAsJsonObject("data").get("unloginId").getAsString());
        assertNotEquals(first, post("config/unloginId", "uniqueId=dev-2").getAsJsonObject("data").get("unloginId").getAsString());
    }

    @Test
    public void aRangedRequestGetsTheAskedBytes() throws Exception {
        server.register("app.apk", (p, d) -> "0123456789".getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app.apk").openConnection();
        c.setRequestProperty("Range", "bytes=2-5");
        assertEquals(206, c.getResponseCode());
        assertEquals("bytes 2-5/10", c.getHeaderField("Content-Range"));
        assertEquals("2345", new String(ByteStreams.toByteArray(c.getInputStream()), StandardCharsets.UTF_8));
    }
}
