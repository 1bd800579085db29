/*
 * Zips five picture files from stubs/server/files and serves the zip from a local HTTP server on a
 * free port. The game is pointed at that server through the cricket.server system property, set in
 * @BeforeClass before any test boots the game. The test walks from the main menu to the stadium
 * choice, downloads the data, unlocks the stadium, and checks the settings, the wallet and a
 * loaded picture. @AfterClass stops the server.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 13: Kolkata's data is downloaded (its zip served here as the server stand-in serves it,
 * from stubs/server/files), then the stadium is unlocked for 5000 coins and picked; its pitch is
 * then found where the game looks for pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StadiumDownloadTest {

    private static HttpServer server;

    @BeforeClass
    public static void serveTheStadiumZip() throws Exception {
        // The zip is built once in memory, so every request writes the same bytes.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : new String[] {"pitch1_2.jpg", "pitch2_2.jpg", "pitch3_2.jpg", "pitch4_2.jpg", "2288x1540_2.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(Files.readAllBytes(new File("stubs/server/files", name).toPath()));
            }
        }
        byte[] body = zip.toByteArray();
        // Port 0 takes any free port, and the port actually bound is read back for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/downloads/STADIUM_2_Xres.zip", exchange -> {
            // The exact byte count is sent as the content length, so the body has a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("cricket.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadAndUnlockKolkata() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        // Adds the difference, negative if need be, so the wallet holds exactly 5000 whatever the
        // boot left. The 5000-coin unlock must then leave exactly 0.
        Wallet.getInstance().addCoins(5000 - Wallet.getInstance().getTotalCoins());
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        // the data question, the storage permission, the download
        host.tap(445, 240);
        assertTrue(host.dialog("yes"));
        assertTrue(host.permission(true));
        // Steps up to 150 frames until data slot 0 is reported present.
        for (int i = 0; i < 150 && !OnlineDataCallBacks.getInstance().isDataAvilable(0); i++) {
            host.frames(1);
        }
        assertTrue("downloaded", OnlineDataCallBacks.getInstance().isDataAvilable(0));
        host.frames(5);
        assertTrue(host.dialog("yes"));
        // then the unlock for 5000 coins
        host.tap(445, 240);
        assertTrue(host.dialog("yes"));
        host.frames(10);
        MatchSettingInformation settings = MatchSettingMenu.getQuickPlayMatchSettingInformation();
        assertTrue(settings.getIsStediumUnLockd(1));
        // The unlocked stadium must also be the one selected, id 1.
        assertEquals(1, settings.getStediumId());
        assertEquals(0, Wallet.getInstance().getTotalCoins());
        ImageLoadInfo pitch = new ImageLoadInfo("pitch1_2.jpg", (byte) 0);
        pitch.loadImage();
        // The pitch picture must load at width 1144 through the game's own image loader.
        assertEquals(1144, pitch.getWidth());
        host.stop();
    }
}
