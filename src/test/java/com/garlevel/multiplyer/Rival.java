package com.garlevel.multiplyer;

import com.garlevel.worldofcricket.accessories.GameHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

/**
 * Test helper for online matches: starts the server stand-in (stubs/server/server.py) on a free
 * port, points the game at it (cricket.server, so call it before the game boots), and plays the
 * other player over its WebSocket in the game's own frames (MultiplayerHandler: the
 * configuration line and the gameplay packets with id and checksum, each byte shifted by 129).
 */
public final class Rival {

    private final Process server;
    private final File data;
    private final String base;
    private final OkHttpClient http = new OkHttpClient();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
    private WebSocket ws;
    private int clientId;
    private int nextPacketId;

    private Rival(Process server, File data, String base) {
        this.server = server;
        this.data = data;
        this.base = base;
    }

    /** Starts the server stand-in and gives its address to the game. */
    public static Rival start() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File data = Files.createTempDirectory("server").toFile();
        Process p = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "" + port, "--data", data.getPath())
                .redirectErrorStream(true).redirectOutput(new File(data, "server.log")).start();
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 100) {
                    p.destroy();
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        String base = "http://127.0.0.1:" + port;
        System.setProperty("cricket.server", base);
        return new Rival(p, data, base);
    }

    /**
     * From the main menu: the game opens the profile and presses PLAY; once it waits in a
     * matchmaking room the rival joins it (so the game hosts) and the two swap their
     * configurations. Returns the game's configuration frame.
     */
    public String meetOnline(GameHost host, String name, int trophies, int flag) throws Exception {
        openProfile(host);
        host.tap(640, 587);
        return meet(host, "JoinClosest.php", new JSONObject().put("auto", true), name, trophies, flag);
    }

    /** The same through play with friends: the game and the rival give the same room name. */
    public String meetInRoom(GameHost host, String room, String name, int trophies, int flag) throws Exception {
        openProfile(host);
        host.tap(880, 587);
        host.type(room);
        host.dialog("yes");
        return meet(host, "JoinOrCreateRoom.php", new JSONObject().put("name", room), name, trophies, flag);
    }

    private static void openProfile(GameHost host) {
        host.tap(765, 620);
        host.until(false, 26, 100);
        host.frames(10);
    }

    private String meet(GameHost host, String call, JSONObject join, String name, int trophies, int flag) throws Exception {
        host.until(false, 27, 100);
        for (int i = 0; i < 300 && !inRoom(WebSocketClientHelper.REAL_TIME_CLIENT_ID); i++) {
            host.frames(1);
        }
        connect();
        post(call, join.put("clientId", clientId).put("score", trophies).put("catagory", 0).put("userId", 999));
        await("joined", host);
        String config = await(MultiplayerHandler.CONFIGURATION + " ", host);
        sendConfiguration(name, trophies, flag);
        return config;
    }

    private void connect() throws Exception {
        ws = http.newWebSocket(new Request.Builder().url(base.replaceFirst("^http", "ws") + "/ws").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        String first = received.poll(10, TimeUnit.SECONDS);
        clientId = Integer.parseInt(first.split(" ")[1]);
    }

    private boolean inRoom(int gameClientId) throws Exception {
        return gameClientId != 0 && "OK".equals(post("FetchRoomsDetailsFromId.php", new JSONObject().put("clientId", gameClientId)).optString("Result"));
    }

    private JSONObject post(String call, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(base + "/com/garlevel/api/client/realtime/" + call)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The next frame from the game that starts with prefix, running the game's frames meanwhile. */
    public String await(String prefix, GameHost host) throws Exception {
        for (int i = 0; i < 300; i++) {
            String m = received.poll();
            if (m == null) {
                host.frames(1);
            } else if (m.startsWith(prefix)) {
                return m;
            }
        }
        throw new AssertionError("no frame " + prefix + " from the game");
    }

    private void sendConfiguration(String name, int trophies, int flag) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeUTF("");
        dos.writeUTF(name);
        dos.writeInt(4);
        dos.writeInt(2);
        dos.writeInt(trophies);
        dos.writeInt(flag);
        dos.writeInt(36);
        dos.writeUTF("1.0");
        dos.writeBoolean(false);
        dos.writeInt(0);
        dos.writeInt(0);
        ws.send(MultiplayerHandler.CONFIGURATION + " " + encode(bos.toByteArray()));
    }

    /**
     * A gameplay packet: marker 1, then id and checksum of the payload, then the payload: the key
     * and the values (Integer as int, String as UTF, Boolean as boolean).
     */
    public void sendGamePlay(byte key, Object... values) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        out.writeByte(key);
        for (Object v : values) {
            if (v instanceof Integer) {
                out.writeInt((Integer) v);
            } else if (v instanceof Boolean) {
                out.writeBoolean((Boolean) v);
            } else {
                out.writeUTF((String) v);
            }
        }
        CRC32 crc = new CRC32();
        crc.update(payload.toByteArray());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeShort(nextPacketId++);
        dos.writeLong(crc.getValue());
        dos.write(payload.toByteArray());
        ws.send("\u0001" + encode(bos.toByteArray()));
    }

    /**
     * The payload after the key of the next gameplay packet from the game whose key is key (the
     * packets' first byte), running the game's frames meanwhile; null if none comes in n frames.
     */
    public DataInputStream awaitPacket(byte key, GameHost host, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            String m = received.poll();
            if (m == null) {
                host.frames(1);
            } else if (m.length() > 11 && (m.charAt(0) == 1 || m.charAt(0) == 4)) {
                byte[] bytes = decode(m.substring(1));
                if (bytes[10] == key) {
                    return new DataInputStream(new ByteArrayInputStream(bytes, 11, bytes.length - 11));
                }
            }
        }
        return null;
    }

    /** Leaves the match as a player whose connection drops: the socket closes. */
    public void leave() {
        ws.close(1000, null);
    }

    public void stop() throws InterruptedException {
        if (ws != null) {
            ws.cancel();
        }
        server.destroy();
        server.waitFor(5, TimeUnit.SECONDS);
        System.clearProperty("cricket.server");
        for (File f : data.listFiles()) {
            f.delete();
        }
        data.delete();
    }

    private static byte[] decode(String s) {
        byte[] bytes = new byte[s.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (s.charAt(i) - 129);
        }
        return bytes;
    }

    private static String encode(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append((char) (b + 129));
        }
        return s.toString();
    }
}
