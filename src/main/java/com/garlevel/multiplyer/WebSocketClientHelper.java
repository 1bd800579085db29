/*
 * Keeps one OkHttp WebSocket to the real-time multiplayer server and passes its messages to
 * MultiplayerHandler. start opens the socket on a new thread, with an EchoWebSocketListener
 * holding the caller's success, error and disconnect callbacks; the listener sends every message
 * to msg. A "clientId" message marks the link as connected, stores the id, runs success and starts
 * a loop calling updateMultiplayer until isConnected turns false. A "joined" message either
 * reports a reconnection or sets up a new match. Close or failure on the current socket clears the
 * flags, runs the matching callback and reports an error code to the handler.
 */
package com.garlevel.multiplyer;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class WebSocketClientHelper {
    /**
     * Parsed from the "clientId" message, and stored only when a success callback was given.
     */
    public static int REAL_TIME_CLIENT_ID = 0;

    public static Object syncObj = new Object();
    WebSocket ws;

    private static final int NORMAL_CLOSURE_STATUS = 1000;


    /**
     * isConnected is true from "clientId" until disconnect, close or failure, and it also keeps
     * the update loop running. isSocketOpen is set in onOpen and makes start close the earlier
     * socket first.
     */
    boolean isConnected = false;
    boolean isSocketOpen = false;

    /**
     * Fetched in the background after a fresh "joined"; it keeps its old value until the request
     * answers.
     */
    public static String currentPlayingRoomName;

    static WebSocketClientHelper inst;

    /**
     * Creates the shared instance on first call.
     */
    public static WebSocketClientHelper getInst(){
        if( inst == null){
            inst = new WebSocketClientHelper();
        }
        return inst;
    }

    public boolean isConnected(){
        return isConnected;
    }

    OkHttpClient client;

    public WebSocketClientHelper(){
        client =  createClient(CricketGameActivity.getInstance());
    }


    /**
     * Clears isConnected, which ends the update loop, runs error if given and reports code 2.
     * closeSock does the same with onDisconnect and code 3.
     */
    private void errorSock(Runnable success, Runnable error, Runnable onDisconnect){
        isConnected = false;
        if(error!=null) error.run();
        MultiplayerHandler.getInstance().ConnectionError(2);
    }
    private void closeSock(Runnable success, Runnable error, Runnable onDisconnect){
        isConnected = false;
        if(onDisconnect!=null) onDisconnect.run();
        MultiplayerHandler.getInstance().ConnectionError(3);
    }

    /**
     * Messages are matched by prefix in this order; anything else, including null, goes to
     * recieveMethod as game data.
     */
    private void msg(String msg, Runnable success, Runnable error, Runnable onDisconnect){
        Log.v("nordelio", "msg received:  "+msg);

        if( msg != null && msg.startsWith("clientId ")){
            isConnected = true;

            // Polls updateMultiplayer about every millisecond on its own thread. Each "clientId"
            // message starts another such thread, and all of them stop once isConnected is false.
            // Exceptions are printed and the loop goes on.
            Thread t = new Thread( new Runnable() {
                @Override
                public void run() {
                    Log.v("nordelio", "thread started");
                    while(isConnected){
                        try{
                            MultiplayerHandler.getInstance().updateMultiplayer();
                            Thread.yield();
                            Thread.sleep(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.v("nordelio", "lastthreadwas closed");
                }
            });

            t.start();

            // The id is the second space-separated token, e.g. "clientId 42" gives 42; a missing
            // or non-numeric token throws after the loop thread has started.
            int id = Integer.parseInt(msg.split(" ")[1]);
            if(success!=null) {
                REAL_TIME_CLIENT_ID = id;
                Log.e("nordelio", "id received "+id);
                success.run();
            }
        }  else if(msg!=null && msg.startsWith("error")){
            CricketGameActivity.DisplayMsg("Server sent Error!");
            MultiplayerHandler.getInstance().ConnectionError(1);
        } else if( msg != null && msg.startsWith("left")){
            MultiplayerHandler.getInstance().HostLeft();
        } else if( msg != null && msg.startsWith("joined")){

            Log.v("RECONNECT" , "listning joined");
            /**
             * For reconnect purpose
             */
            if( WorldOfCricketEngine.getWorldOfCricketEngineState() == 51 && !MultiplayerHandler.isReplayButtonClick){
                Log.v("RECONNECT" , "reconnected called");
                Log.v("nordelio", "reconnected called");
                MultiplayerHandler.getInstance().reconnected();
                return;
            } else {
                MultiplayerHandler.isReplayButtonClick = false;

                // request here server to get the room name from roomId
                RestHelper.getInst().fetchRoomDetailsFromId(new NordeLioResponce() {
                    @Override
                    public void handleResponce(JSONObject responce, VolleyError error) {
                        try {
                            Log.v("nordelio", "fetchRoomDetailsFromId onSuccess: " + responce.toString());
                            if(responce.has("Data")){
                                currentPlayingRoomName = responce.getJSONObject("Data").getString("name");
                                Log.v("nordelio", "received room name#####: " + currentPlayingRoomName);
                            }
                            Log.v("nordelio", "received room name=====: " + currentPlayingRoomName);
                        }catch (Exception e){
                            Log.v("nordelio", "error while fetching room name: " + e.toString());
                        }
                    }
                }, new NordeLioResponce() {
                    @Override
                    public void handleResponce(JSONObject responce, VolleyError error) {
                        Log.v("nordelio", "fetchRoomDetailsFromId onError : " + error );
                        if( error != null)
                            Log.v("nordelio", "fetchRoomDetailsFromId onError : " + error.getMessage());
                    }
                });

                MultiplayerHandler.setState(5);
                // Third token, e.g. "joined 7 true" gives true; parseBoolean gives false for any
                // other text, and fewer than three tokens throws.
                boolean isHost = Boolean.parseBoolean(msg.split(" ")[2]);
                MultiplayerHandler.getInstance().setHost(isHost);
                MultiplayerHandler.getInstance().sendConfiguration();
                Log.v("nordelio", "connected called");
            }
        } else {
            MultiplayerHandler.getInstance().recieveMethod(msg);
        }
    }


    /**
     * Builds a client with OkHttp's default settings, and falls back to the plain constructor if
     * the builder throws.
     */
    public static OkHttpClient createClient(Context context) {
        try {
            // platform default certificate and hostname verification
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            System.out.println("CLIENT: "+client);
            return client;
        } catch (Exception ex) {
            return new OkHttpClient();
        }
    }

    /**
     * Closes an earlier open socket, then connects on a new thread. ws is set on that thread, so
     * right after start it may still be null or the previous socket.
     */
    public void start(final Runnable success, final Runnable error, final Runnable onDisconnect){


        try {
            if(isSocketOpen == true) {
                disconnect();
            }

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("SOCKET: connect: "+RestHelper.REAL_TIME_SERVER_WS_URL);
                    Request request = new Request.Builder().url(RestHelper.REAL_TIME_SERVER_WS_URL).build();
                    EchoWebSocketListener listener = new EchoWebSocketListener(success, error, onDisconnect);
                    ws = client.newWebSocket(request, listener);

                }
            });
            t.start();
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Needs ws to have been set by start's connect thread.
     */
    public void sendMessage(String msg){
        ws.send(msg);

    }

    /**
     * isConnected is cleared first so the update loop ends, then a normal close with code 1000 is
     * requested.
     */
    public void disconnect(){
        try {
        isConnected = false;
            if (ws != null) ws.close(NORMAL_CLOSURE_STATUS, null);
    } catch (Exception e){
        e.printStackTrace();
    }
    }


    /**
     * Bound to one connection's callbacks; each start makes a new listener.
     */
    private final class EchoWebSocketListener extends WebSocketListener {

        Runnable success, error, onDisconnect;

        public EchoWebSocketListener(Runnable success, Runnable error, Runnable onDisconnect) {
            this.success = success;
            this.error = error;
            this.onDisconnect = onDisconnect;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.e("nordelio", "Opened");
            System.out.println("Socket Opened");


            isSocketOpen = true;
        }

        @Override
        public void onMessage( WebSocket webSocket, String text) {
            System.out.println("Socket Receiving : "+text);

            msg(text, success, error, onDisconnect);
        }

        @Override
        public void onMessage( WebSocket webSocket, ByteString bytes) {
            System.out.println("Socket Receiving bytes: "+bytes.toString());
            msg(bytes.utf8(), success, error, onDisconnect);
        }

        @Override
        public void onClosing( WebSocket webSocket, int code,  String reason) {
            System.out.println("Socket Closing reason:"+reason+" Code:"+code);
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            if (webSocket != ws) return;
            closeSock(success, error, onDisconnect);
            isConnected = false;

            isSocketOpen = false;

        }

        @Override
        public void onFailure( WebSocket webSocket,  Throwable t,  Response response) {
            System.out.println("Socket onFailure : =============");
            if (webSocket != ws) return;
            errorSock(success, error, onDisconnect);
            isConnected = false;

            isSocketOpen = false;
            t.printStackTrace();
        }
    }


}
