#!/usr/bin/env python3
"""Stand-in for the game's server, for local runs and tests only (not the real game server).

It stands for the three services the game reaches through com.server.ServerSettings:
- the REST API of com.nordelio.RestHelper (profiles, sessions, config, social, leaderboards,
  storage, and the real-time room calls), JSON in and JSON out, at the base URL;
- the real-time WebSocket of com.garlevel.multiplyer.WebSocketClientHelper at /ws: it gives each
  connection "clientId <id>", sends "joined <room> true" / "joined <room> false" when a room
  has two players, relays every other frame to the peer unchanged and sends "left" to the peer
  of a player who leaves;
- the stadium downloads at /downloads/<name>, served from stubs/server/files/.

Profiles, scores and stored data are kept in <data>/server.json between runs; client ids and
rooms live while the program runs. Python 3 standard library only.

    python3 stubs/server/server.py [--port 8000] [--data run/server]
"""
import argparse
import base64
import hashlib
import json
import os
import secrets
import struct
import threading
import time
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
NO_PROFILE = 209  # the code GetProfile answers for an unknown user; the game then creates one

lock = threading.RLock()
store = {"next_user_id": 1, "profiles": {}, "leaderboards": {}, "storage": {}, "config": {}}
data_file = None
sessions = set()
clients = {}   # client id -> Client
rooms = {}     # room name -> {"name", "catagory", "auto", "closed", "clients": [ids], "host_user"}
next_client = [1]
next_room = [1]


def save():
    tmp = data_file + ".tmp"
    with open(tmp, "w") as f:
        json.dump(store, f, indent=1)
    os.replace(tmp, data_file)


def ok(**fields):
    return dict(Result="OK", **fields)


def error(message, code=None):
    reply = {"Result": "Error", "Message": message}
    if code is not None:
        reply["Code"] = code
    return reply


def profile_of(req):
    return store["profiles"].get(str(req.get("userId")))


# ---- profiles, sessions, config, social ----

def create_profile(req, handler):
    uid = store["next_user_id"]
    store["next_user_id"] = uid + 1
    profile = {"userId": uid, "mode": req.get("mode", "Guest"), "name": req.get("name", ""),
               "picture_url": req.get("picture_url", ""), "country": req.get("country", ""),
               "version": req.get("version", ""), "fb_id": ""}
    store["profiles"][str(uid)] = profile
    save()
    return ok(userId=uid, Data=profile)


def get_profile(req, handler):
    profile = profile_of(req)
    if profile is None:
        return error("profile not found", NO_PROFILE)
    return ok(userId=profile["userId"], Data=profile)


def update_profile(req, handler):
    profile = profile_of(req)
    if profile is None:
        return error("profile not found", NO_PROFILE)
    for key in ("mode", "fb_id", "version", "picture_url", "name"):
        if key in req:
            profile[key] = req[key]
    save()
    return ok(userId=profile["userId"], Data=profile)


def delete_profile(req, handler):
    uid = str(req.get("userId"))
    if store["profiles"].pop(uid, None) is None:
        return error("profile not found", NO_PROFILE)
    for board in store["leaderboards"].values():
        board.pop(uid, None)
    store["storage"].pop(uid, None)
    save()
    return ok(userId=int(uid))


def get_session(req, handler):
    sid = secrets.token_hex(16)
    sessions.add(sid)
    return ok(**{"session Id": sid})


def read_session(req, handler):
    cookie = handler.headers.get("Cookie", "")
    sid = cookie.split("PHPSESSID=", 1)[1].split(";")[0] if "PHPSESSID=" in cookie else None
    if sid not in sessions:
        return error("no session")
    return ok(**{"session Id": sid})


def get_config(req, handler):
    return ok(Data=store["config"])


def get_country(req, handler):
    return ok(country="", time=int(time.time() * 1000))


def set_access_token(req, handler):
    profile = profile_of(req)
    if profile is None:
        return error("profile not found", NO_PROFILE)
    if req.get("fb_id"):
        profile["fb_id"] = req["fb_id"]
        save()
    return ok(userId=profile["userId"])


def fetch_friends(req, handler):
    # There is no Facebook friend graph behind the stand-in, so a player has no friends.
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    return ok(friends=[])


# ---- leaderboards: one value a player per board, rank 1 = highest value ----

def put_score(req):
    """Stores the player's value and returns the board in rank order and the player's place."""
    uid = int(req["userId"])
    board = store["leaderboards"].setdefault(str(req.get("leaderboardId")), {})
    board[str(uid)] = {"value": int(req.get("value", 0)), "name": req.get("name", ""),
                       "picture_url": req.get("picture_url", "")}
    save()
    rows = sorted(board.items(), key=lambda e: (-e[1]["value"], int(e[0])))
    rows = [dict(e, userId=int(u), rank=i + 1) for i, (u, e) in enumerate(rows)]
    return rows, next(i for i, r in enumerate(rows) if r["userId"] == uid)


def update_leaderboard(req, handler):
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    rows, me = put_score(req)
    return ok(mine=rows[me])


def update_and_get_leaderboard(req, handler):
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    rows, me = put_score(req)
    higher, lower, top = int(req.get("higher", 0)), int(req.get("lower", 0)), int(req.get("top", 0))
    return ok(mine=rows[me], top=rows[:top], higher=rows[max(0, me - higher):me],
              lower=rows[me + 1:me + 1 + lower])


def get_social_leaderboard(req, handler):
    # The body carries the player's value, so it is stored as well; the friends are the player
    # alone (see fetch_friends), ranked among themselves.
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    rows, me = put_score(req)
    mine = dict(rows[me], rank=1)
    return ok(mine=mine, friends=[mine])


# ---- storage ----

def store_data(req, handler):
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    if not req.get("key"):
        return error("no key")
    entry = {k: req.get(k) for k in ("key", "content", "checksum", "version")}
    store["storage"].setdefault(str(req["userId"]), {})[req["key"]] = entry
    save()
    return ok(Data=entry)


def fetch_data(req, handler):
    if profile_of(req) is None:
        return error("profile not found", NO_PROFILE)
    entry = store["storage"].get(str(req["userId"]), {}).get(req.get("key"))
    if entry is None:
        return error("no data under this key")
    return ok(Data=entry)


# ---- rooms (with the WebSocket clients) ----

def room_of(cid):
    return next((r for r in rooms.values() if cid in r["clients"]), None)


def leave(cid, room=None):
    """Takes the client out of its room (or of the named one) and tells the peer it left."""
    room = room or room_of(cid)
    if room is None or cid not in room["clients"]:
        return False
    room["clients"].remove(cid)
    for peer in room["clients"]:
        clients[peer].send("left")
    if not room["clients"]:
        del rooms[room["name"]]
    return True


def enter(req, room):
    """Puts a connected client in the room; with two in it, tells each who hosts."""
    cid = req.get("clientId")
    if cid not in clients:
        return error("client %s is not connected" % cid)
    if cid in room["clients"]:
        return ok(Data=room_data(room))
    if room["closed"] or len(room["clients"]) >= 2:
        return error("room %s is %s" % (room["name"], "closed" if room["closed"] else "full"))
    leave(cid)
    clients[cid].user = req.get("userId")
    clients[cid].score = int(req.get("score", 0))
    room["clients"].append(cid)
    rooms[room["name"]] = room
    if len(room["clients"]) == 2:
        waiting, joiner = room["clients"]
        # A player who comes back to a room hosts again if they hosted before.
        host = joiner if clients[joiner].user == room["host_user"] else waiting
        room["host_user"] = clients[host].user
        for c in room["clients"]:
            clients[c].send("joined %s %s" % (room["name"].replace(" ", "_"), str(c == host).lower()))
    return ok(Data=room_data(room))


def new_room(name, req, auto):
    return {"name": name, "catagory": req.get("catagory", 0), "auto": auto, "closed": False,
            "clients": [], "host_user": None}


def room_data(room):
    return {k: room[k] for k in ("name", "catagory", "auto", "closed", "clients")}


def join_closest(req, handler):
    """Joins the open matchmaking room of the category whose waiting player's score is closest."""
    score = int(req.get("score", 0))
    waiting = [r for r in rooms.values() if r["auto"] and not r["closed"] and len(r["clients"]) == 1
               and r["catagory"] == req.get("catagory", 0) and req.get("clientId") not in r["clients"]]
    if waiting:
        room = min(waiting, key=lambda r: abs(clients[r["clients"][0]].score - score))
    else:
        while "room%d" % next_room[0] in rooms:
            next_room[0] += 1
        room = new_room("room%d" % next_room[0], req, bool(req.get("auto", True)))
    return enter(req, room)


def join_or_create_room(req, handler):
    name = req.get("name")
    if not name:
        return error("no room name")
    return enter(req, rooms.get(name) or new_room(name, req, False))


def fetch_room_details(req, handler):
    room = room_of(req.get("clientId"))
    if room is None:
        return error("client %s is in no room" % req.get("clientId"))
    return ok(Data=room_data(room))


def update_room_details(req, handler):
    room = rooms.get(req.get("name"))
    if room is None:
        return error("no room %s" % req.get("name"))
    room["auto"], room["closed"] = bool(req.get("auto")), bool(req.get("closed"))
    return ok(Data=room_data(room))


def leave_game(req, handler):
    leave(req.get("clientId"))
    return ok(clientId=req.get("clientId"))


def leave_room(req, handler):
    room = rooms.get(req.get("name"))
    if room is None:
        return error("no room %s" % req.get("name"))
    leave(req.get("clientId"), room)
    return ok(clientId=req.get("clientId"))


API = "/com/garlevel/api/client/"
ROUTES = {
    API + "profile/WelcomeAPI.php": create_profile,
    API + "profile/CreateProfile.php": create_profile,
    API + "profile/GetProfile.php": get_profile,
    API + "profile/UpdateProfile.php": update_profile,
    API + "profile/DeleteProfile.php": delete_profile,
    API + "profile/ReadSessionId.php": read_session,
    API + "profile/GetSessionId.php": get_session,
    API + "config/GetConfig.php": get_config,
    API + "social/SetAccessToken.php": set_access_token,
    API + "social/FetchFriendsProfile.php": fetch_friends,
    API + "leaderboard/UpdateLeaderboard.php": update_leaderboard,
    API + "leaderboard/UpdateAndGetLeaderboard.php": update_and_get_leaderboard,
    API + "leaderboard/GetSocialLeaderboard.php": get_social_leaderboard,
    API + "storage/StoreData.php": store_data,
    API + "storage/FetchData.php": fetch_data,
    API + "realtime/JoinClosest.php": join_closest,
    API + "realtime/JoinOrCreateRoom.php": join_or_create_room,
    API + "realtime/FetchRoomsDetailsFromId.php": fetch_room_details,
    API + "realtime/UpdateRoomDetails.php": update_room_details,
    API + "realtime/LeaveGame.php": leave_game,
    API + "realtime/LeaveRoom.php": leave_room,
    "/util/GetCountry.php": get_country,
}


# ---- WebSocket (RFC 6455) ----

class Client:
    """One WebSocket connection; send() may be called from any thread."""

    def __init__(self, cid, sock):
        self.id, self.sock, self.user, self.score = cid, sock, None, 0
        self.send_lock = threading.Lock()

    def send(self, text, opcode=1):
        self.frame(opcode, text.encode() if isinstance(text, str) else text)
        if opcode in (1, 2):
            print("ws -> %d: %s" % (self.id, shorten(text)), flush=True)

    def frame(self, opcode, payload):
        n = len(payload)
        head = bytes([0x80 | opcode]) + (bytes([n]) if n < 126 else
                                         struct.pack("!BH", 126, n) if n < 65536 else
                                         struct.pack("!BQ", 127, n))
        try:
            with self.send_lock:
                self.sock.sendall(head + payload)
        except OSError:
            pass


def shorten(data):
    text = data if isinstance(data, str) else data.decode("utf-8", "replace")
    text = text if len(text) <= 60 else text[:60] + "..."
    return text.encode("unicode_escape").decode()


def read_exact(rfile, n):
    data = rfile.read(n)
    if len(data) < n:
        raise ConnectionError("closed")
    return data


def read_frame(rfile):
    b0, b1 = read_exact(rfile, 2)
    n = b1 & 0x7F
    if n == 126:
        n = struct.unpack("!H", read_exact(rfile, 2))[0]
    elif n == 127:
        n = struct.unpack("!Q", read_exact(rfile, 8))[0]
    mask = read_exact(rfile, 4) if b1 & 0x80 else bytes(4)
    payload = bytes(b ^ mask[i % 4] for i, b in enumerate(read_exact(rfile, n)))
    return b0 & 0x80, b0 & 0x0F, payload


def serve_socket(handler):
    key = handler.headers.get("Sec-WebSocket-Key", "")
    accept = base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode()
    handler.send_response(101, "Switching Protocols")
    handler.send_header("Upgrade", "websocket")
    handler.send_header("Connection", "Upgrade")
    handler.send_header("Sec-WebSocket-Accept", accept)
    handler.end_headers()
    handler.wfile.flush()
    with lock:
        client = Client(next_client[0], handler.connection)
        next_client[0] += 1
        clients[client.id] = client
    print("ws %d connected" % client.id, flush=True)
    client.send("clientId %d" % client.id)
    message, kind = b"", 1
    try:
        while True:
            fin, opcode, payload = read_frame(handler.rfile)
            if opcode == 8:
                client.frame(8, payload[:2])
                break
            if opcode == 9:
                client.frame(10, payload)
                continue
            if opcode in (1, 2):
                message, kind = payload, opcode
            elif opcode == 0:
                message += payload
            else:
                continue
            if fin:
                with lock:
                    room = room_of(client.id)
                    peers = [clients[c] for c in room["clients"] if c != client.id] if room else []
                if not peers:
                    print("ws %d -> nobody: %s" % (client.id, shorten(message)), flush=True)
                for peer in peers:
                    peer.send(message, kind)
    except (ConnectionError, OSError, ValueError):
        pass
    finally:
        with lock:
            leave(client.id)
            del clients[client.id]
        print("ws %d closed" % client.id, flush=True)
    handler.close_connection = True


# ---- HTTP ----

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def reply(self, code, body, kind="application/json; charset=utf-8"):
        if isinstance(body, dict):
            body = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def call(self, req):
        route = ROUTES.get(self.path.split("?")[0])
        if route is None:
            self.reply(404, error("no such call: " + self.path))
            return
        try:
            with lock:
                result = route(req, self)
        except (TypeError, ValueError, KeyError) as e:
            result = error("bad request: %r" % e)
        shown = {k: v for k, v in req.items() if k not in ("secretKey", "accessToken", "content")}
        print("%s %s -> %s" % (self.path.rsplit("/", 1)[1], shown, shorten(json.dumps(result))), flush=True)
        self.reply(200, result)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            req = json.loads(body or b"{}")
        except ValueError:
            req = None
        if not isinstance(req, dict):
            self.reply(400, error("the body is not a JSON object"))
            return
        self.call(req)

    def do_GET(self):
        if self.path == "/ws" and self.headers.get("Upgrade", "").lower() == "websocket":
            serve_socket(self)
        elif self.path.startswith("/downloads/"):
            name = self.path[len("/downloads/"):]
            path = os.path.join(FILES, name)
            if "/" in name or name.startswith(".") or not os.path.isfile(path):
                self.reply(404, error("no such file: " + name))
                return
            with open(path, "rb") as f:
                self.reply(200, f.read(), "application/zip")
            print("download %s" % name, flush=True)
        else:
            self.call({})

    def log_message(self, fmt, *args):
        pass


def make_stadium_zips():
    """STADIUM_2_Xres.zip and STADIUM_3_Xres.zip from the placeholder stadium images in FILES (the
    game has them only from the download): the four pitch images and the background the game names
    with the stadium's suffix, stored flat (the game's unzip keeps flat names as they are)."""
    os.makedirs(FILES, exist_ok=True)
    for n in (2, 3):
        names = ["pitch%d_%d.jpg" % (i, n) for i in range(1, 5)] + ["2288x1540_%d.jpg" % n]
        target = os.path.join(FILES, "STADIUM_%d_Xres.zip" % n)
        tmp = "%s.%d.tmp" % (target, os.getpid())
        with zipfile.ZipFile(tmp, "w") as z:
            for name in names:
                z.write(os.path.join(FILES, name), name)
        os.replace(tmp, target)


def main():
    global data_file
    parser = argparse.ArgumentParser(description="Local stand-in for the game's server.")
    parser.add_argument("--port", type=int, default=8000)
    parser.add_argument("--data", default="run/server", help="folder for server.json")
    args = parser.parse_args()
    os.makedirs(args.data, exist_ok=True)
    data_file = os.path.join(args.data, "server.json")
    if os.path.exists(data_file):
        with open(data_file) as f:
            store.update(json.load(f))
    make_stadium_zips()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("server stand-in on http://127.0.0.1:%d (data %s)" % (args.port, data_file), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
