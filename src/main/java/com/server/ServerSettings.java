/*
 * Static settings computed once when the class loads, so changing the property later has no effect
 * on them.
 */
package com.server;

/**
 * Where the game's servers are: one base URL, read at start from the system property
 * "cricket.server" so that a run or a test can point the game at a server of its own, and by
 * default a server on this machine. The REST and room requests go to the base, the WebSocket to
 * its path /ws and the stadium downloads to /downloads/.
 */
public final class ServerSettings {

    public static final String BASE_URL = System.getProperty("cricket.server", "http://127.0.0.1:8000");

    /**
     * Only a leading "http" is replaced, so an https base gives a wss socket address.
     */
    public static final String WEB_SOCKET_URL = BASE_URL.replaceFirst("^http", "ws") + "/ws";

    /**
     * The trailing slash lets a file name be appended directly.
     */
    public static final String DOWNLOAD_URL = BASE_URL + "/downloads/";

    private ServerSettings() {
    }
}
