/*
 * Builds and sends JSON HTTP requests for the game's profile, session, leaderboard, social,
 * storage, config, country and real-time room endpoints through one shared Volley queue. Most
 * public calls get a body from json_object, keyed by a state constant, and pass it to executeJson.
 * The room calls build their bodies inline instead. executeJson appends the endpoint path to a
 * base URL, adds the session cookie and other headers, and merges the response headers into the
 * parsed JSON body. It hands the result or the VolleyError to a NordeLioResponce and starts it on
 * its own thread. Request bodies are read from ServerConstant.USER_PROFILE and other static fields
 * at call time, so callers must fill those in first.
 */
package com.nordelio;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.multiplyer.WebSocketClientHelper;
import com.server.ServerConstant;
import com.server.ServerSettings;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through getInst; the private constructor stops other code from making a second queue.
 */
public class RestHelper {

	/**
	 * Created lazily on the first getInst call and kept for the life of the process.
	 */
	private static RestHelper inst;

	/**
	 * Both this and SERVER_URL come from ServerSettings.BASE_URL, so the room calls and the REST
	 * calls currently go to the same host.
	 */
	private static String REAL_TIME_SERVER_URL = ServerSettings.BASE_URL;
	public static String REAL_TIME_SERVER_WS_URL = ServerSettings.WEB_SOCKET_URL;

	public static int IS_CHANGE = -1;
	/**
	 * Set by the getSessionID success callback. While it is non-null, executeJson sends it as the
	 * PHPSESSID cookie on every later request.
	 */
	public static String backend_sessionID = null;

	private static final String SERVER_URL = ServerSettings.BASE_URL;

	// Welcome API.
	public static final String WELCOME_PROFILE_API = "/com/garlevel/api/client/profile/WelcomeAPI.php";
	/**
	 * Has the same value as CREATE_PROFILE_STATE, so json_object builds the create-profile body
	 * for the welcome call as well.
	 */
	public static final int WELCOME_STATE = 0;

	// Profile API.
	public static final String GET_PROFILE_API = "/com/garlevel/api/client/profile/GetProfile.php";
	public static final int GET_PROFILE_STATE = 1;

	public static final String CREATE_PROFILE_API = "/com/garlevel/api/client/profile/CreateProfile.php";
	public static final int CREATE_PROFILE_STATE = 0;

	public static final String UPDATE_PROFILE_API = "/com/garlevel/api/client/profile/UpdateProfile.php";
	public static final int UPDATE_PROFILE_STATE = 2;

	public static final String DELETE_PROFILE_API = "/com/garlevel/api/client/profile/DeleteProfile.php";
	public static final int DELETE_PROFILE_STATE = 3;

	public static final String WALLET_PROFILE_API = "/com/garlevel/api/client/profile/WalletMatchMaking.php";

	// Session API
	public static final String READ_SESSION_API = "/com/garlevel/api/client/profile/ReadSessionId.php";
	/**
	 * json_object has no case for 14, 15 or GET_CONFIG_STATE, so these bodies hold only appId and
	 * secretKey.
	 */
	public static final int READ_SESSION_STATE = 14;

	public static final String GET_SESSION_API = "/com/garlevel/api/client/profile/GetSessionId.php";
	public static final int GET_SESSION_STATE = 15;

	// Get Config API
	public static final String GAME_CONFIG_API = "/com/garlevel/api/client/config/GetConfig.php";
	public static final int GET_CONFIG_STATE = 4;

	public static final int UPDATE_LEADERBOARD_CONFIG_STATE = 5;

	// Set Access Token API
	public static final String SET_ACCESS_TOKEN_API = "/com/garlevel/api/client/social/SetAccessToken.php";
	public static final int SET_ACCESS_TOKEN_STATE = 10;

	// Fetch Friends Profile
	public static final String FETCH_FRIEND_PROFILE_API = "/com/garlevel/api/client/social/FetchFriendsProfile.php";
	public static final int FETCH_FB_FRIEND_STATE = 11;

	// Update Leaderboard API.
	public static final String UPDATE_LEADERBOARED_API = "/com/garlevel/api/client/leaderboard/UpdateLeaderboard.php";
	public static final int UPDATE_LEADERBOARD_STATE = 6;

	// Update and get Leaderboard API.
	public static final String UPDATE_AND_GET_LEADERBOARED_API = "/com/garlevel/api/client/leaderboard/UpdateAndGetLeaderboard.php";
	public static final int UPDATE_AND_GET_LEADERBOARD_STATE = 7;

	// GetSocialLeaderboard.
	public static final String GET_SOCIAL_LEADERBOARD_API = "/com/garlevel/api/client/leaderboard/GetSocialLeaderboard.php";
	public static final int GET_SOCIAL_LEADERBOARD_STATE = 8;

	// Save storage data.
	public static final String STOREATE_DATA_API = "/com/garlevel/api/client/storage/StoreData.php";
	public static final int SAVE_STORAGE_DATA_STATE = 13;

	// Fetch storage data.
	public static final String FETCH_DATA_API = "/com/garlevel/api/client/storage/FetchData.php";
	public static final int FETCH_STORAGE_LATEST_STATE = 12;

	// Get Country.
	public static final String TIME_API_URL = "/util/GetCountry.php";
	public static final int GET_COUTNRY_TIME_STATE = 9;

	// Real time room API.
	public static final String TIME_API_FETCH_ROOM_DETAILS_FROM_ID = "/com/garlevel/api/client/realtime/FetchRoomsDetailsFromId.php";
	public static final String TIME_API_JOIN_CLOSEST = "/com/garlevel/api/client/realtime/JoinClosest.php";
	public static final String TIME_API_JOIN_OR_CREATE = "/com/garlevel/api/client/realtime/JoinOrCreateRoom.php";
	public static final String TIME_API_LEAVE_GAME = "/com/garlevel/api/client/realtime/LeaveGame.php";
	public static final String TIME_API_LEAVE_ROOM = "/com/garlevel/api/client/realtime/LeaveRoom.php";
	public static final String TIME_API_UPDATE_ROOM_DETAILS = "/com/garlevel/api/client/realtime/UpdateRoomDetails.php";
	
	/**
	 * Stays null until initQueue runs. executeJson adds to it without a null check, so requests
	 * must go through an instance obtained from getInst.
	 */
	RequestQueue requestQueue;

	private RestHelper() {
	}

	/**
	 * The first call builds the instance and its queue together, so every later caller shares one
	 * Volley queue.
	 */
	public static RestHelper getInst() {
		if (inst == null) {
			inst = new RestHelper();
			inst.initQueue();
		}

		return inst;
	}

	/**
	 * The queue takes its context from AppOnAdActivity.getAdsActivity(), so that must be able to
	 * supply one on the first getInst call.
	 */
	private void initQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(AppOnAdActivity.getAdsActivity());
		}
	}
	
	public static final int  NORDELIO_APP_ID = 2;
	public static final String  NORDELIO_SECRET_KEY = "YOUR_NORDELIO_SECRET_KEY";


// Get country API.
	public void getCountry(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		// Passing a null body makes this a GET with no payload. The only request key for the
		// country lookup is the path itself.
		executeJson(SERVER_URL, Request.Method.GET, null, TIME_API_URL, onSuccess, onFailled);
	}

	/**
	 * The JSONObject calls are inside the try, so any exception while building the body is printed
	 * and the request is never queued. Neither callback runs in that case.
	 */
	public void fetchRoomDetailsFromId(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_FETCH_ROOM_DETAILS_FROM_ID, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other room calls, this body carries no clientId. The room is identified by name
	 * alone, together with the auto and closed flags.
	 */
	public void updateRoomDetails(NordeLioResponce onSuccess, NordeLioResponce onFailled, boolean auto, boolean closed, String name) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("auto", auto);
			obj.put("closed", closed);
			obj.put("name", name);
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_UPDATE_ROOM_DETAILS, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void joinClosest(NordeLioResponce onSuccess, NordeLioResponce onFailled, int score, int catagory) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			obj.put("score", score);
			obj.put("catagory", catagory);
			obj.put("auto", true);
			// getDeviceid() must be a decimal integer string. Otherwise parseInt throws, the catch
			// prints it, and no request or callback happens.
			obj.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_JOIN_CLOSEST, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the same fields as joinClosest apart from auto, plus the room name given by the
	 * caller.
	 */
	public void JoinOrCreateRoom(NordeLioResponce onSuccess, NordeLioResponce onFailled, String name, int catagory, int score) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			obj.put("name", name);
			obj.put("catagory", catagory);
			obj.put("score", score);
			obj.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_JOIN_OR_CREATE,
					onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The second put of secretKey replaces the first with the same value, so the body has three
	 * keys: appId, secretKey and clientId.
	 */
	public void LeaveGame(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_LEAVE_GAME, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void LeaveRoom(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		try {
			JSONObject obj = new JSONObject("{}");
			obj.put("appId", NORDELIO_APP_ID);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			obj.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			// Leaves whichever room WebSocketClientHelper currently records. If that field is
			// null, JSONObject.put removes the key and the body has no name.
			obj.put("name", WebSocketClientHelper.currentPlayingRoomName);
			obj.put("secretKey", NORDELIO_SECRET_KEY);
			executeJson(REAL_TIME_SERVER_URL, Request.Method.POST, obj, TIME_API_LEAVE_ROOM, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Because WELCOME_STATE equals CREATE_PROFILE_STATE, the welcome call sends the guest
	 * create-profile body, only to a different path.
	 */
	public void WelocomeProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(WELCOME_STATE), WELCOME_PROFILE_API, onSuccess,
			onFailled);
	}

//Create profile API.
	public void createProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(CREATE_PROFILE_STATE), CREATE_PROFILE_API, onSuccess,
			onFailled);
	}

// Update profile API.
	public void updateProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(UPDATE_PROFILE_STATE), UPDATE_PROFILE_API, onSuccess,
			onFailled);
	}

// Get profile API.
	public void getProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(GET_PROFILE_STATE), GET_PROFILE_API, onSuccess,
			onFailled);
	}

//Delete profile API.
	public void deleteProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(DELETE_PROFILE_STATE), DELETE_PROFILE_API, onSuccess,
			onFailled);
	}

// Read session API
	public void readSessionID(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(READ_SESSION_STATE), READ_SESSION_API, onSuccess,
			onFailled);
	}

// Get session API
	public void getSessionID(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(GET_SESSION_STATE), GET_SESSION_API, onSuccess,
			onFailled);
	}

	/**
	 * Logs the result of the read-session call. It is started by the getSessionID() success
	 * callback once a session id has been stored.
	 */
	public void ReadSessionID() {
		getInst().readSessionID(new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject object, VolleyError error) {
				System.out.println("VOLLEY: ReadSessionID success: " + object.toString());
			}
		}, new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject object, VolleyError error) {
				System.out.println("VOLLEY: ReadSessionID success: " + error);
			}
		});
	}

	/**
	 * Fetches a new session id, stores it in backend_sessionID, and then calls ReadSessionID so
	 * that request goes out with the new cookie.
	 */
	public void getSessionID() {
		getInst().getSessionID(new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject object, VolleyError error) {
				System.out.println("VOLLEY: getSessionID success");
				try {
					// If the response has no "session Id" key, getString throws. backend_sessionID
					// then keeps its old value and ReadSessionID is not called.
					backend_sessionID = object.getString("session Id");
					System.out.println("VOLLEY SessionID received");

					// Called only after backend_sessionID is assigned, so the header code in
					// executeJson sees the new id when this request is built.
					ReadSessionID();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject object, VolleyError error) {
				System.out.println("VOLLEY:getSessionID success: " + error);
			}
		});
	}

// Update leaderboard API.
	public void updateLeaderboard(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		// executeJson already catches its own exceptions and json_object catches its own, so this
		// outer try catches nothing those two do not.
		try {
			executeJson(SERVER_URL, Request.Method.POST, json_object(UPDATE_LEADERBOARD_STATE), UPDATE_LEADERBOARED_API,
				onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateAndGetLeaderboard(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(UPDATE_AND_GET_LEADERBOARD_STATE),
			UPDATE_AND_GET_LEADERBOARED_API, onSuccess, onFailled);
	}

	public void getSocialLeaderboard(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		try {
			executeJson(SERVER_URL, Request.Method.POST, json_object(GET_SOCIAL_LEADERBOARD_STATE),
				GET_SOCIAL_LEADERBOARD_API, onSuccess, onFailled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gameConfig(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(GET_CONFIG_STATE), GAME_CONFIG_API, onSuccess,
			onFailled);
	}

// Accessing social(facebook) related api
	public void setAccessToken(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(SET_ACCESS_TOKEN_STATE), SET_ACCESS_TOKEN_API,
			onSuccess, onFailled);
	}

	public void fetchFriendsProfile(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(FETCH_FB_FRIEND_STATE), FETCH_FRIEND_PROFILE_API,
			onSuccess, onFailled);
	}

// Save storage data.
	public void saveStorageData(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(SAVE_STORAGE_DATA_STATE), STOREATE_DATA_API, onSuccess,
			onFailled);
	}

// fetch storage data.
	public void fetchStroageData(NordeLioResponce onSuccess, NordeLioResponce onFailled) {
		executeJson(SERVER_URL, Request.Method.POST, json_object(FETCH_STORAGE_LATEST_STATE), FETCH_DATA_API, onSuccess,
			onFailled);
	}

	/**
	 * The SERVER_URL parameter hides the static field of the same name, so the base URL always
	 * comes from the caller. The final address is base plus path, for example BASE_URL +
	 * "/util/GetCountry.php".
	 */
	private void executeJson(String SERVER_URL, int method, JSONObject input, String url, NordeLioResponce onSuccess,
							 NordeLioResponce onFailled) {

		try {

			if (input != null) {
				// Only the masked copy from redacted is logged. The body actually sent still holds
				// the real secretKey and accessToken.
				System.out.println("nordelio VOLLEY:  jsonString: " + redacted(input));
			}

			System.out.println("nordelio VOLLEY: SERVER_URL + url: " + SERVER_URL + url);

			JsonObjectRequest req = null;
			// Volley delivers these listeners on its delivery thread. Each one only stores the
			// payload and starts a new thread, so the caller's work never runs on that thread.
			req = new JsonObjectRequest(method, SERVER_URL + url, input, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {


					if (onSuccess != null) {
						// The same NordeLioResponce instance gets the payload and then runs as a
						// Runnable. Reusing one instance for two requests at the same time would
						// let the second setObject overwrite the first.
						onSuccess.setObject(response);
						new Thread(onSuccess).start();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError err) {
					// A null callback means the failure is silently dropped. Failures include
					// parse errors from parseNetworkResponse as well as network and HTTP errors.
					if (onFailled != null) {
						onFailled.setError(err);
						new Thread(onFailled).start();
					}
				}
			}) {

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("Content-Type", "application/json; charset=UTF-8");

					if (backend_sessionID != null) {
						headers.put("Cookie", "PHPSESSID=" + backend_sessionID);

					}

					headers.put("User-Agent", "Nintendo Gameboy");
					headers.put("Access-Control-Allow-Origin", "*");
					headers.put("Access-Control-Allow-Methods", "POST");
					headers.put("Access-Control-Max-Age", "3600");
					headers.put("Access-Control-Allow-Headers",
						"Content-Type, Access-Control-Allow-Headers, Authorization, X-Requested-With");

					return headers;
				}

				@Override
				protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
					try {
						// Decodes with the charset named in the Content-Type header, falling back
						// to UTF-8 when none is given.
						String jsonString = new String(response.data,
							HttpHeaderParser.parseCharset(response.headers, "utf-8"));
						// A body that is not a JSON object, such as an array or empty text, throws
						// JSONException here. It reaches onFailled as a ParseError.
						JSONObject newJson = new JSONObject(jsonString);

						// Response headers are handed to the caller inside the body.
						newJson.put("headers", new JSONObject(response.headers));

						// The merged object is returned with cache metadata parsed from the
						// response headers, so Volley's own cache rules still apply to it.
						return Response.success(newJson, HttpHeaderParser.parseCacheHeaders(response));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						// Each failure is wrapped in a ParseError, so callers see one error type
						// however the decoding failed.
						return Response.error(new ParseError(e));
					} catch (JSONException je) {
						je.printStackTrace();
						return Response.error(new ParseError(je));
					} catch (Exception je) {
						je.printStackTrace();
						return Response.error(new ParseError(je));
					}
				}
			};
			// Queuing is asynchronous. This method returns before any callback runs, and the
			// callbacks run in whatever order responses arrive.
			requestQueue.add(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Copy of a request body with credentials masked, for logging only.
	private static String redacted(JSONObject json) {
		try {
			// Round-trips through toString to make a separate object, so masking never touches the
			// body that is sent. Only the top-level secretKey and accessToken keys are masked, and
			// a JSONException yields an empty log string.
			JSONObject copy = new JSONObject(json.toString());
			if (copy.has("secretKey")) {
				copy.put("secretKey", "***");
			}
			if (copy.has("accessToken")) {
				copy.put("accessToken", "***");
			}
			return copy.toString();
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * Builds a request body for a state constant. It always starts with appId and secretKey, then
	 * adds the fields for that state from ServerConstant.
	 */
	public JSONObject json_object(int index) {
		JSONObject jsonStr = new JSONObject();

		try {
			// Every request carries the app credentials.
			jsonStr.put("appId", NORDELIO_APP_ID);
			jsonStr.put("secretKey", NORDELIO_SECRET_KEY);

			switch (index) {
				case GET_PROFILE_STATE: {
					jsonStr.put("mode", "Guest");
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					// fb_id is added only when it is non-null and non-empty, so guest accounts
					// without a linked Facebook id send only the numeric userId.
					if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0) {
						jsonStr.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
					}

				}
					break;

				// This case also serves WELCOME_STATE, since both constants are 0. It sends empty
				// name, picture and country fields together with the version as a string.
				case CREATE_PROFILE_STATE: {
					jsonStr.put("mode", "Guest");
					jsonStr.put("picture_url", "");
					jsonStr.put("name", "");
					jsonStr.put("version", Float.toString(ServerConstant.USER_PROFILE.getVersionNo()));

					jsonStr.put("country", "");
				}
					break;

				case UPDATE_PROFILE_STATE: {
					jsonStr.put("mode", "Guest");
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0) {
						jsonStr.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
					}
					jsonStr.put("version", Float.toString(ServerConstant.USER_PROFILE.getVersionNo()));
					// These getters are not null-checked. A null picture URL or name throws here,
					// and the body is returned without the fields that follow.
					if (ServerConstant.USER_PROFILE.getPicture_url().length() > 0)
						jsonStr.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
					if (ServerConstant.USER_PROFILE.getName().length() > 0)
						jsonStr.put("name", ServerConstant.USER_PROFILE.getName());
				}
					break;

				case UPDATE_LEADERBOARD_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					jsonStr.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
					jsonStr.put("value", ServerConstant.USER_PROFILE.getScore());
					jsonStr.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
					// saveOrdering takes its value from ServerConstant.LB_ORDER. The
					// update-and-get case also sends top, ordering, higher and lower for the
					// ranking window it asks for.
					jsonStr.put("saveOrdering", ServerConstant.LB_ORDER);
					jsonStr.put("name", ServerConstant.USER_PROFILE.getName());


				}
					break;

				case UPDATE_AND_GET_LEADERBOARD_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					jsonStr.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
					jsonStr.put("value", ServerConstant.USER_PROFILE.getScore());
					jsonStr.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
					jsonStr.put("name", ServerConstant.USER_PROFILE.getName());
					jsonStr.put("saveOrdering", ServerConstant.LB_ORDER);
					jsonStr.put("top", ServerConstant.TOP);
					jsonStr.put("ordering", ServerConstant.ORDER);
					jsonStr.put("higher", ServerConstant.HIGH);
					jsonStr.put("lower", ServerConstant.LOW);

				}
					break;

				case GET_SOCIAL_LEADERBOARD_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					jsonStr.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
					jsonStr.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
					jsonStr.put("name", ServerConstant.USER_PROFILE.getName());
					jsonStr.put("value", ServerConstant.USER_PROFILE.getScore());
					jsonStr.put("saveOrdering", ServerConstant.LB_ORDER);
					jsonStr.put("ordering", ServerConstant.ORDER);

				}
					break;

				case SET_ACCESS_TOKEN_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0) {
						jsonStr.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
					}
					// This raw token is masked by redacted in the logs but sent as-is in the
					// request body.
					jsonStr.put("accessToken", ServerConstant.USER_PROFILE.getAccessToken());

				}
					break;

				case FETCH_FB_FRIEND_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));

				}
					break;

				case FETCH_STORAGE_LATEST_STATE: {
					jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));

					jsonStr.put("key", ServerConstant.CURRENT_KEY);

				}
					break;

				case SAVE_STORAGE_DATA_STATE: {
					// Only the first queued storage entry is sent. With an empty list the body
					// holds just the credentials, and the list itself is left unchanged here.
					if (ServerConstant.storages_arrayList.size() > 0) {

						jsonStr.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
						jsonStr.put("key", ServerConstant.storages_arrayList.get(0).getKey());
						jsonStr.put("content", ServerConstant.storages_arrayList.get(0).getContent());
						jsonStr.put("checksum", ServerConstant.storages_arrayList.get(0).getChecksum());
						jsonStr.put("version", ServerConstant.storages_arrayList.get(0).getVersion());
					}

				}
					break;

				case DELETE_PROFILE_STATE: {
					// Unlike the other cases, this uses ServerConstant.delete_user_id as stored,
					// without parsing it as an integer.
					jsonStr.put("userId", ServerConstant.delete_user_id);
				}
					break;

				// States without a case, such as config, session and welcome, get the
				// credentials-only body.
				default:
					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Logs after the try, so a failed build still logs its index and partial body before
		// returning.
		System.out.println("VOLLEY: jsonStr: index: " + index);
		System.out.println("VOLLEY: jsonStr: " + redacted(jsonStr));

		return jsonStr;
	}
}
