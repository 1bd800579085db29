/*
 * Runs a local HTTP server, points the game at it through the cricket.server property, stores
 * profile id 7, starts the game and steps frames until the in-memory id becomes 8. It then checks
 * that the first request was GetProfile carrying userId 7, that the next was CreateProfile, and
 * that storage now holds 8. The handler logs each request as file name plus body into a
 * synchronized list, because it runs on the server's thread while the test reads the list.
 */
package com.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 4: a start reads the server profile id an earlier start stored and fetches that profile
 * (GetProfile); when the server no longer knows it (code 209) a new profile is created and its id
 * stored in place of the old one. A small server in the test answers as the game's server would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServerProfileTest {

    @Test
    public void storedProfileIsFetchedAndReplacedWhenTheServerLostIt() throws Exception {
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system choose a free port, which is read back when the property is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            calls.add(name + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // GetProfile always answers code 209, so the stored profile counts as lost.
            // CreateProfile answers userId 8, and any other call gets a plain OK.
            String reply = name.equals("GetProfile.php") ? "{\"Result\":\"Error\",\"Code\":209}"
                    : name.equals("CreateProfile.php") ? "{\"Result\":\"OK\",\"userId\":8}" : "{\"Result\":\"OK\"}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("cricket.server", "http://127.0.0.1:" + server.getAddress().getPort());

        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        ServerConstant.USER_PROFILE.setDeviceid("7");
        ServerConstant.USER_PROFILE.saveRms();
        // The id is cleared in memory after saving, so the 7 sent with GetProfile can only come
        // from storage.
        ServerConstant.USER_PROFILE.setDeviceid(null);

        GameHost host = new GameHost(null, System.out);
        host.start();
        // The loop is capped at 300 frames. If 8 never arrives it simply ends, and the assertions
        // below fail with the recorded calls as their message.
        for (int i = 0; i < 300 && !"8".equals(ServerConstant.USER_PROFILE.getDeviceid()); i++) {
            host.frames(1);
        }
        host.stop();
        server.stop(0);

        assertTrue(calls.toString(), calls.get(0).startsWith("GetProfile.php") && calls.get(0).contains("\"userId\":7"));
        assertTrue(calls.toString(), calls.get(1).startsWith("CreateProfile.php"));
        UserProfile stored = new UserProfile();
        stored.loadRms();
        assertEquals("8", stored.getDeviceid());
    }
}
