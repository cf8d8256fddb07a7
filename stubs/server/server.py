#!/usr/bin/env python3
"""Stand-in for the restaurant's own LAN ("offline") server that the kitchen app signs in to,
synchronises with, gets realtime pushes from and finds by UDP scan. The real server can't be had;
this one does the same work on its own plain JSON data (standard library only).

Start:   python3 stubs/server/server.py --port PORT [--host 127.0.0.1] [--data DIR]
                 [--udp-port 42016] [--udp-host HOST]
         --data defaults to stubs/server/data; a missing or empty DIR is first filled with a copy of
         that seed. Changes are written back to DIR (use a copy for runs). --udp-port 0 turns the
         scan reply off. On Linux a UDP socket bound to a unicast address gets no broadcasts: for a
         scan test give --udp-host 0.0.0.0 (inside its own network namespace).
Order:   python3 stubs/server/server.py add-order --data DIR --item ITEM [--qty N] [--item ITEM
                 [--qty N] ...] [--kitchen K] [--table T] [--area A] [--note TEXT] [--wait SECONDS]
         writes DIR/incoming/<name>.json = {"Items":[{"Item","Quantity","Kitchen"?,"Description"?}],
         "Kitchen"?,"TableName"?,"Area"?,"Branch"?,"OrderType"?,"NumberOfPeople"?}; a file of that shape
         may also be dropped there by hand. The server polls incoming/ every second, adds the Order and
         its OrderDetails (status SENT=2, PrintKitchenBarID = the item's kitchen), answers in
         incoming/done/<name>.json ({"Success","OrderID","OrderNo"} or {"Success":false,"Message"}) and
         pushes the hub message below. ITEM/K/A/Branch: id, code or name (any case).
Cancel:  python3 stubs/server/server.py cancel-order --data DIR --order ORDER [--wait SECONDS]
         queues {"Cancel":"<OrderID or OrderNo>"} the same way: the server sets the Order's OrderStatus
         to 5 (cancelled) and its details' OrderDetailStatus to 6, then pushes the hub message.
Return:  python3 stubs/server/server.py return-item --data DIR --order ORDER --item ITEM [--qty N]
         queues {"Return":"<order>","Item","Quantity"}: the customer returned N of the order's line of
         ITEM; the server adds N to its ReturnQuantity and pushes the hub message.
Remind:  python3 stubs/server/server.py remind-kitchen --data DIR --order ORDER [--description TEXT]
         queues {"Remind":"<OrderID or OrderNo>","Description"?}: the server pushes the hub message
         remindKitchen with one argument, the JSON text of {OrderID,OrderNo,ListKitchenID (the order
         lines' kitchens, ";"-separated),AreaServiceID,TimesToSendKitchen,RemindTimesDescription}.

Data folder: server.json (CompanyCode, ServerName, ServerDeviceID, Secret), Branch.json,
  User.json ({UserName, Password, EmployeeID, FullName, Email, AvartarURL, Inactive, BranchIDs?}),
  one <Table>.json per app table (rows in the app's entity shape, database/entities/<Table>Base), and
  files the server writes: sync.json (per-row change times, deleted ids), PURequest.json,
  Device.json, AutoID.json, Feedback.json, OrderOnlineStatus.json, Outbox.json (reset passwords).
  A seed date field left as "" is set to the load time. User roles are its MSC_UserJoinRole rows.

HTTP: http://HOST:PORT/Service/<Name>.svc/<Method>, JSON bodies as the app's Retrofit interfaces
  (vn/.../service/*.java). Calls typed String in the app answer a JSON string literal ("...").
  ClientAuthenticationService: LoginMobileKDSWithPrintVIAPC {userName,password,...} ->
    {Success,IsServer:true,DeviceID:<ServerDeviceID>,ErrorType,ErrorMessage,Message,CodeField,
     Data:"<json {ListBranch:[Branch],ListKitchen:[Kitchen],ListDBOption:[DBOption],
     UserInfo:{EmployeeID,FullName,Email,AvartarURL,ListRole:"4,8,10"}}>"} and a session cookie.
    Refusals: LG01/2001 wrong user or password, LG02/2000 user inactive or without a kitchen role
    (4,7,8,9,10,31), LG04/9999 no branch open to LAN login (Branch.LoginMode 1 or 3), LG00/1418 the
    call reached another service. ResetPassword {userName} -> the app's shared response
    {Success,ErrorType,ErrorMessage,Message,...} (the new password goes to Outbox.json).
    ChangePassword (MobileService.svc) {oldPassword,newPassword} needs the session cookie (else 401).
  SynchronizeService (param = JSON text of the app's Sync*Param):
    SyncGenerateToken {param:{BranchID,CompanyCode}} -> "<token>" ("" for an unknown/inactive branch).
    ValidateSyncDataWithoutToken {param:{BranchID,CompanyCode,Version,ResetVersion}} ->
      "<json SyncUploadResult {Success,ErrorType,Message,DataError}>".
    GetChange {param:SyncGetChangeParam{BranchID,Token,ServerDeviceID,ListLastSyncTime:[{GroupID,
      LastSyncTime}],IsFirst,ResetVersion,...}} -> "<json {Success,ErrorType,Message,ListChangeGroupID}>":
      a group is listed when it has no LastSyncTime, or a row/deletion of its tables is newer.
    GetSyncData {param:SyncDownloadParam{GroupID,LastSyncDate,ForceTableName "A;B",IsFirst,IsCompress,
      ...}} -> "<compressed json SyncDownloadQueue {Success,ErrorType,Message,DataError,LastSynDate,
      Data:[{TableName,InsertUpdateList:"<json rows>",DeleteList:"id;id"|null}]}>", whole tables when
      LastSyncDate is empty/unreadable, IsFirst, or the table is in ForceTableName.
    SyncUploadData {param:SyncUploadParam{Data:<compressed json [SynchronizeData{SynchronizeID,
      TableName,ObjectID,RefID,Action 1 insert|2 update|3 delete,Data:"<json row>"}]>,...}} ->
      "<compressed json SyncUploadResult>"; rows of group tables are applied, others acknowledged.
    Sync errors (ErrorType): 6 branch unknown/inactive, 2 bad token, 5 ServerDeviceID differs,
      4 ResetVersion (0..) differs from the DBOption "ResetVersion" row.
    Groups (applied by the app in ascending id; a detail table follows its master in one group):
      60 National DBOption AreaService Kitchen KitchenAreaReference MSC_UserJoinRole
      65 Unit InventoryItemCategory InventoryItem InventoryItemUnitConvert InventoryItemBranchApply
         InventoryItemForKitchen InventoryItemCategoryReference InventoryItemAddition InventoryItemMaterial
      70 Order OrderDetail
      75 Booking BookingDetail InventoryItemOutOfStock InventoryItemMaterialOutOfStock
         InventoryItemMaterialOutOfStockReference
    Compression (app/format/ViewExtensions.kt): Base64( 4-byte little-endian UTF-16 length of the
      text + gzip(UTF-8 text) ); the reader skips the 4 bytes.
  MobileService: UpdateOrderDeatailStatusForKDS {OrderID,Status}, UpdateStatusOrderOnline {data},
    PostDataPURequest {PostData:"{Master,Detail}"} -> the shared response;
    GetQuantityInventoryItemFromKitchen {data:"{BranchID,FromDate,ToDate,...}"} -> "<json {Success,
      ErrorType,Data:{lstKitchen,lstQuantityItemFromKitchen,lstItemType,lstItemCategory,lstUnit}}>",
    GetQuantityInventoryItemFromKitchenDetail {data:"{branchID,fromDate,toDate,ItemID,...}"} ->
      "<json {Success,Data:[per order]}>"; dates "MM/dd/yyyy hh:mm:ss a" or ISO; computed from orders.
  CustomDataService: MappingOrderLedger {branchID,employeeID,userName,refType,deviceID,deviceName} ->
    {MappingOrderLedgerResult:"<json AutoID row>"}.
  PublicService: UpdateDeviceManagement {param} -> the shared response;
    GetLicenseObjectInfoWithHardwareID (POST here, GET on LicenseServiceClient.svc): always refused
    {Success:false,ErrorType:1}. A stand-in never grants a licence.
  Feedback: GET [/Feedback]/services/feedbackservice.svc/json/GetCustomerFeedbackLink?username=&userapp=
    -> "<link to /Feedback/history?username=>"; POST [/Feedback]/CUVOService.svc/json/InsertFeedback
    {feedbackCust} -> {Success:true,FeedbackID}.

Realtime hub (SignalR 1.x wire format, Server-Sent Events transport), under /signalr:
  GET  negotiate?clientProtocol=1.3&connectionData=[{"name":"<hub>"}] -> {"Url":"/signalr",
       "ConnectionToken","ConnectionId","KeepAliveTimeout":20.0,"DisconnectTimeout":30.0,
       "ConnectionTimeout":110.0,"TryWebSockets":false,"ProtocolVersion","TransportConnectTimeout":5.0,
       "LongPollDelay":0.0}
  GET  connect?transport=serverSentEvents&connectionToken=T&connectionData=... (also reconnect) ->
       200 text/event-stream, chunked. Events, each "data: <text>\n\n":
         data: initialized
         data: {"C":"s-0,0","S":1,"M":[]}                       (init done)
         data: {}                                                (keep-alive, every 10 s)
         data: {"C":"d-0,<n>","M":[{"H":"<hub>","M":"clientDataChanged","A":[{"Tables":[...],
               "Reason":"order|upload|status","BranchID":"..."}]}]}   (the server's data changed)
         data: {"C":"d-0,<n>","M":[{"H":"<hub>","M":"remindKitchen","A":["<json>"]}]}  (see Remind)
       Unknown token -> 400.
  GET  start?... -> {"Response":"started"}     GET ping -> {"Response":"pong"}
  POST abort?... -> ends the stream.
  <hub> is the name the client gave in connectionData.

LAN discovery: a UDP datagram "<X>_CLIENT" to --udp-port answers the sender with JSON ServerIP
  {ServerName,ServerAddress,ServerPort (the HTTP port, text),AllowConnectOffline:true,
   ServerIdentifier:"<X>_SERVER"}.
"""
import argparse, base64, gzip, hashlib, json, os, queue, re, secrets, shutil, socket, sys, threading
import time, uuid
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
GROUPS = {
    60: ["National", "DBOption", "AreaService", "Kitchen", "KitchenAreaReference", "MSC_UserJoinRole"],
    65: ["Unit", "InventoryItemCategory", "InventoryItem", "InventoryItemUnitConvert", "InventoryItemBranchApply",
         "InventoryItemForKitchen", "InventoryItemCategoryReference", "InventoryItemAddition", "InventoryItemMaterial"],
    70: ["Order", "OrderDetail"],
    75: ["Booking", "BookingDetail", "InventoryItemOutOfStock", "InventoryItemMaterialOutOfStock",
         "InventoryItemMaterialOutOfStockReference"],
}
TABLES = [t for g in sorted(GROUPS) for t in GROUPS[g]]
KEYS = {"InventoryItemBranchApply": "ItemApplyID", "MSC_UserJoinRole": "UserJoinRoleID", "National": "Language",
        "KitchenAreaReference": "KitchenAreaID", "Kitchen": "KitchenID"}
PARENT = {"OrderDetail": ("Order", "OrderID"), "BookingDetail": ("Booking", "BookingID")}
DROP = ("EditMode", "EditModeSym", "EDataChangedType")   # device-side flags, not row data
KDS_ROLES = {4, 7, 8, 9, 10, 31}
DRINKS = {5, 6, 10, -1}
SENT, SERVED, CANCELED, PAID = 2, 5, 6, 4
CANCELED_ORDER = 5   # Order.OrderStatus of a cancelled order (OrderDetail uses CANCELED)


def key_of(table):
    return KEYS.get(table, table + "ID")


def now():
    return datetime.now().astimezone()


def iso(dt):
    return dt.isoformat(timespec="milliseconds")


def plain(dt):
    return dt.strftime("%Y-%m-%d %H:%M:%S")


def parse_date(text):
    """ISO (with or without offset), 'yyyy-MM-dd HH:mm:ss' or 'MM/dd/yyyy hh:mm:ss a'; None if unreadable."""
    if not text or not isinstance(text, str):
        return None
    t = text.strip().replace("Z", "+00:00")
    try:
        dt = datetime.fromisoformat(t)
    except ValueError:
        t = re.sub(r"\b(SA|sa)$", "AM", re.sub(r"\b(CH|ch)$", "PM", t))
        for fmt in ("%m/%d/%Y %I:%M:%S %p", "%m/%d/%Y %H:%M:%S", "%Y-%m-%d %H:%M:%S"):
            try:
                dt = datetime.strptime(t, fmt)
                break
            except ValueError:
                dt = None
        if dt is None:
            return None
    return dt if dt.tzinfo else dt.astimezone()


def compress(text):
    n = len(text.encode("utf-16-le")) // 2
    return base64.b64encode(n.to_bytes(4, "little") + gzip.compress(text.encode("utf-8"))).decode("ascii")


def decompress(text):
    raw = base64.b64decode(text)
    return gzip.decompress(raw[4:]).decode("utf-8") if len(raw) > 4 else ""


def same(a, b):
    return str(a or "").lower() == str(b or "").lower()


def find(rows, value, *fields):
    """First row whose id/code/name field equals value, ignoring case."""
    for r in rows:
        if any(same(r.get(f), value) for f in fields if r.get(f)):
            return r
    return None


class Store:
    """All data in memory, guarded by one lock, written back to <dir>/<name>.json on change."""

    def __init__(self, folder):
        self.dir, self.lock, self.dirty = folder, threading.RLock(), set()
        self.server = self.load("server", {})
        self.branches, self.users = self.load("Branch", []), self.load("User", [])
        meta = self.load("sync", {})
        self.stamp, self.deleted = meta.get("stamp", {}), meta.get("deleted", {})
        self.tables = {}
        t0 = now()
        for t in TABLES:
            rows = self.load(t, [])
            self.tables[t] = {str(r.get(key_of(t), "")).lower(): r for r in rows}
            st = self.stamp.setdefault(t, {})
            for k, r in self.tables[t].items():
                for f, v in r.items():
                    if f.endswith("Date") and v == "":
                        r[f] = plain(t0) if f in ("FirstSendDate", "LatestSendDate") else iso(t0)
                        self.dirty.add(t)
                if k not in st:
                    st[k] = t0.timestamp()
                    self.dirty.add("sync")
        self.sessions = {}
        self.save()

    def load(self, name, default):
        path = os.path.join(self.dir, name + ".json")
        if not os.path.exists(path):
            return default
        with open(path, encoding="utf-8") as f:
            return json.load(f)

    def write(self, name, obj):
        path = os.path.join(self.dir, name + ".json")
        with open(path + ".tmp", "w", encoding="utf-8") as f:
            json.dump(obj, f, ensure_ascii=False, indent=1)
        os.replace(path + ".tmp", path)

    def save(self):
        with self.lock:
            for name in self.dirty:
                if name == "sync":
                    self.write("sync", {"stamp": self.stamp, "deleted": self.deleted})
                elif name in self.tables:
                    self.write(name, list(self.tables[name].values()))
                elif name == "User":
                    self.write(name, self.users)
                else:
                    self.write(name, getattr(self, "extra_" + name))
            self.dirty.clear()

    def extra(self, name):
        """A list file the server keeps for itself (PURequest, Device, AutoID, ...)."""
        attr = "extra_" + name
        if not hasattr(self, attr):
            setattr(self, attr, self.load(name, []))
        return getattr(self, attr)

    def append(self, name, item):
        self.extra(name).append(item)
        self.dirty.add(name)

    def rows(self, table):
        return list(self.tables[table].values())

    def lines(self, order):
        """The OrderDetail rows of an order."""
        return [d for d in self.rows("OrderDetail") if same(d.get("OrderID"), order["OrderID"])]

    def order(self, ref):
        """The Order whose id or number is ref; a ValueError when there is none."""
        order = find(self.rows("Order"), ref, "OrderID", "OrderNo")
        if not order:
            raise ValueError("unknown order %s" % ref)
        return order

    def put(self, table, row, ts):
        k = str(row.get(key_of(table), "")).lower()
        if not k:
            raise ValueError("%s row without %s" % (table, key_of(table)))
        old = self.tables[table].get(k, {})
        self.tables[table][k] = {**old, **{f: v for f, v in row.items() if f not in DROP}}
        self.stamp.setdefault(table, {})[k] = ts
        self.deleted.get(table, {}).pop(k, None)
        self.dirty.update((table, "sync"))

    def delete(self, table, key, ts):
        k = str(key).lower()
        if self.tables[table].pop(k, None) is not None:
            self.stamp.get(table, {}).pop(k, None)
            self.deleted.setdefault(table, {})[k] = ts
            self.dirty.update((table, "sync"))

    def in_branch(self, table, row, branch):
        if table in PARENT:
            ptable, pkey = PARENT[table]
            row = self.tables[ptable].get(str(row.get(pkey, "")).lower(), {})
        return not row.get("BranchID") or same(row.get("BranchID"), branch)

    def changes(self, table, since, branch):
        """(rows, deleted ids) of table changed after since (epoch seconds; None = all rows)."""
        st = self.stamp.get(table, {})
        rows = [r for k, r in self.tables[table].items()
                if (since is None or st.get(k, 0) > since) and self.in_branch(table, r, branch)]
        gone = [] if since is None else [k for k, t in self.deleted.get(table, {}).items() if t > since]
        return rows, gone

    def option(self, option_id, default=None):
        row = find(self.rows("DBOption"), option_id, "OptionID")
        return row.get("OptionValue") if row else default

    def branch(self, branch_id):
        b = find(self.branches, branch_id, "BranchID")
        return b if b and not b.get("Inactive") else None

    def token(self, branch_id):
        return hashlib.sha256((self.server.get("Secret", "") + str(branch_id).lower()).encode()).hexdigest()[:32]


class Hub:
    """SignalR 1.x style connections; each has a queue of events for its SSE stream."""

    def __init__(self):
        self.conns, self.lock = {}, threading.Lock()

    def negotiate(self, hub):
        token = secrets.token_hex(16)
        with self.lock:
            self.conns[token] = {"hub": hub, "q": queue.Queue(), "n": 0}
        return token

    def broadcast(self, method, *args):
        with self.lock:
            for c in self.conns.values():
                c["n"] += 1
                c["q"].put({"C": "d-0,%d" % c["n"], "M": [{"H": c["hub"], "M": method, "A": list(args)}]})

    def abort(self, token):
        with self.lock:
            c = self.conns.pop(token, None)
        if c:
            c["q"].put(None)


class Server:
    def __init__(self, store, hub):
        self.store, self.hub = store, hub

    # ---- helpers
    def changed(self, reason, tables, branch=None):
        self.store.save()
        self.hub.broadcast("clientDataChanged", {"Tables": sorted(set(tables)), "Reason": reason, "BranchID": branch})

    @staticmethod
    def ok(**extra):
        return {"Success": True, "ErrorType": 0, **extra}

    @staticmethod
    def fail(error_type, message, code=None):
        return {"Success": False, "ErrorType": error_type, "ErrorMessage": code or message, "Message": code or message,
                "CodeField": code}

    def sync_check(self, p, need_token=True):
        s = self.store
        if not s.branch(p.get("BranchID")):
            return 6
        if need_token and p.get("Token") != s.token(p.get("BranchID")):
            return 2
        sd = p.get("ServerDeviceID")
        if sd and not same(sd, s.server.get("ServerDeviceID")):
            return 5
        rv = p.get("ResetVersion")
        if rv is not None and int(rv) >= 0 and int(rv) != int(s.option("ResetVersion", 0)):
            return 4
        return 0

    # ---- sign-in
    def login(self, body, service):
        s = self.store
        if service != "clientauthenticationservice":
            return self.fail(1418, "wrong service address", "LG00"), None
        user = find(s.users, body.get("userName"), "UserName")
        if not user or user.get("Password") != body.get("password"):
            return self.fail(2001, "wrong user name or password", "LG01"), None
        roles = sorted({int(r.get("RoleID", 0)) for r in s.rows("MSC_UserJoinRole") if same(r.get("UserID"), user["EmployeeID"])})
        if user.get("Inactive") or not KDS_ROLES & set(roles):
            return self.fail(2000, "access denied", "LG02"), None
        allowed = user.get("BranchIDs")
        branches = [b for b in s.branches if not b.get("Inactive") and (not allowed or any(same(b["BranchID"], a) for a in allowed))]
        lan = [b for b in branches if b.get("LoginMode") in (1, 3)]
        if branches and not lan:
            return self.fail(9999, "restaurant works online only", "LG04"), None
        ids = {b["BranchID"].lower() for b in lan}
        areas = {a["AreaServiceID"].lower(): a for a in s.rows("AreaService")}
        kitchens = []
        for k in s.rows("Kitchen"):
            if k.get("Inactive") or str(k.get("BranchID", "")).lower() not in ids:
                continue
            refs = [areas[r["AreaServiceID"].lower()] for r in s.rows("KitchenAreaReference")
                    if same(r.get("KitchenID"), k["KitchenID"]) and r.get("AreaServiceID", "").lower() in areas]
            kitchens.append({"KitchenID": k["KitchenID"], "KitchenName": k.get("KitchenName"), "KitchenType": k.get("KitchenType", 0),
                             "KitchenDevice": k.get("KitchenDevice", 0), "BranchID": k["BranchID"], "Inactive": False,
                             "IsAllowMutilServeDishNew": s.option("IsAllowMutilServeDish", "false") == "true",
                             "KitchenIDAndServiceID": k["KitchenID"], "AreaServiceID": None, "AreaServiceName": None,
                             "ListAreaServiceID": ",".join(a["AreaServiceID"] for a in refs),
                             "ListAreaServiceName": ",".join(a.get("AreaServiceName", "") for a in refs)})
        options = [o for o in s.rows("DBOption") if not o.get("BranchID") or o["BranchID"].lower() in ids]
        data = {"ListBranch": lan, "ListKitchen": kitchens, "ListDBOption": options,
                "UserInfo": {"EmployeeID": user["EmployeeID"], "FullName": user.get("FullName"), "Email": user.get("Email"),
                             "AvartarURL": user.get("AvartarURL", ""), "ListRole": ",".join(map(str, roles))}}
        session = secrets.token_hex(12)
        s.sessions[session] = user["UserName"]
        return self.ok(IsServer=True, DeviceID=s.server.get("ServerDeviceID"), Data=json.dumps(data, ensure_ascii=False)), session

    def reset_password(self, body):
        s = self.store
        with s.lock:
            user = find(s.users, body.get("userName"), "UserName")
            if not user:
                return self.fail(2001, "unknown user", "LG01")
            user["Password"] = "%06d" % secrets.randbelow(10 ** 6)
            s.dirty.add("User")
            s.append("Outbox", {"To": user.get("Email"), "UserName": user["UserName"], "NewPassword": user["Password"], "Date": iso(now())})
            s.save()
        return self.ok(Message="a new password was sent to the user's e-mail")

    def change_password(self, body, user_name):
        s = self.store
        with s.lock:
            user = find(s.users, user_name, "UserName")
            if not user or user.get("Password") != body.get("oldPassword"):
                return self.fail(2001, "old password is wrong", "LG01")
            if not body.get("newPassword"):
                return self.fail(99, "new password is empty")
            user["Password"] = body["newPassword"]
            s.dirty.add("User")
            s.save()
        return self.ok()

    # ---- synchronisation
    def generate_token(self, p):
        return self.store.token(p["BranchID"]) if self.store.branch(p.get("BranchID")) else ""

    def validate(self, p):
        e = self.sync_check(p, need_token=False)
        return {"Success": e == 0, "ErrorType": e, "Message": None, "DataError": None}

    def get_change(self, p):
        e = self.sync_check(p)
        if e:
            return {"Success": False, "ErrorType": e, "Message": "sync refused", "ListChangeGroupID": None}
        last = {int(x.get("GroupID", 0)): parse_date(x.get("LastSyncTime")) for x in p.get("ListLastSyncTime") or []}
        out = []
        with self.store.lock:
            for g, tables in sorted(GROUPS.items()):
                since = None if p.get("IsFirst") or not last.get(g) else last[g].timestamp()
                if since is None or any(any(self.store.changes(t, since, p["BranchID"])) for t in tables):
                    out.append(g)
        return {"Success": True, "ErrorType": 0, "Message": None, "ListChangeGroupID": out}

    def get_sync_data(self, p):
        e = self.sync_check(p)
        t0 = now()
        res = {"Success": e == 0, "ErrorType": e, "Message": None, "DataError": None, "LastSynDate": iso(t0), "Data": []}
        group = GROUPS.get(int(p.get("GroupID") or 0))
        if not e and group is None:
            res.update(Success=False, ErrorType=99, Message="unknown group")
        elif not e:
            last = parse_date(p.get("LastSyncDate"))
            forced = {t.lower() for t in (p.get("ForceTableName") or "").split(";") if t}
            with self.store.lock:
                for t in group:
                    full = p.get("IsFirst") or last is None or t.lower() in forced
                    rows, gone = self.store.changes(t, None if full else last.timestamp(), p["BranchID"])
                    if rows or gone:
                        res["Data"].append({"TableName": t, "InsertUpdateList": json.dumps(rows, ensure_ascii=False),
                                            "DeleteList": ";".join(gone) or None})
        text = json.dumps(res, ensure_ascii=False)
        return compress(text) if p.get("IsCompress", True) else text

    def upload(self, p):
        e = self.sync_check(p)
        res = {"Success": e == 0, "ErrorType": e, "Message": None, "DataError": []}
        if not e:
            raw = p.get("Data") or "[]"
            items = json.loads(decompress(raw) if p.get("IsCompress") else raw)
            ts, touched, skipped = now().timestamp(), set(), 0
            with self.store.lock:
                for it in items:
                    table, action = it.get("TableName"), int(it.get("Action") or 0)
                    if table not in self.store.tables:
                        skipped += 1
                        continue
                    try:
                        if action == 3:
                            self.store.delete(table, it.get("ObjectID"), ts)
                        elif action in (1, 2):
                            self.store.put(table, json.loads(it.get("Data") or "{}"), ts)
                        else:
                            raise ValueError("unknown action %s" % action)
                        touched.add(table)
                    except (ValueError, TypeError, AttributeError) as ex:
                        res["DataError"].append({"ErrorMsg": str(ex), "SyncID": it.get("SynchronizeID")})
            res["Message"] = "%d rows applied, %d of device-only tables" % (len(items) - skipped - len(res["DataError"]), skipped)
            if touched:
                self.changed("upload", touched, p.get("BranchID"))
        return compress(json.dumps(res, ensure_ascii=False))

    # ---- mobile service
    def update_detail_status(self, body):
        s, ts = self.store, now()
        with s.lock:
            order = s.tables["Order"].get(str(body.get("OrderID", "")).lower())
            if not order:
                return self.fail(3, "order not found")
            status, n = int(body.get("Status", 0)), 0
            for d in s.lines(order):
                if d.get("OrderDetailStatus") != CANCELED:
                    d2 = dict(d, OrderDetailStatus=status, ModifiedDate=iso(ts))
                    if status == SERVED:
                        d2["ServedQuantity"] = d.get("Quantity", 0)
                    s.put("OrderDetail", d2, ts.timestamp())
                    n += 1
        self.changed("status", ["OrderDetail"], order.get("BranchID"))
        return self.ok(Total=n)

    def update_order_online(self, body):
        p, s = json.loads(body.get("data") or "{}"), self.store
        with s.lock:
            if not find(s.rows("Order"), p.get("OrderOnlineID"), "OrderOnlineID"):
                return self.fail(3, "online order not found")
            s.append("OrderOnlineStatus", dict(p, Date=iso(now())))
            s.save()
        return self.ok()

    def post_pu_request(self, body):
        p = json.loads(body.get("PostData") or "{}")
        master, detail = json.loads(p.get("Master") or "[]"), json.loads(p.get("Detail") or "[]")
        refs = {str(m.get("RefID")).lower() for m in master}
        if not master or any(str(d.get("RefID")).lower() not in refs for d in detail):
            return self.fail(99, "purchase request without master or with an unknown RefID")
        with self.store.lock:
            self.store.append("PURequest", {"Master": master, "Detail": detail, "ReceivedDate": iso(now())})
            self.store.save()
        return self.ok(Total=len(detail))

    def report_rows(self, branch, t_from, t_to, item_id=None):
        """(order, detail) pairs of the branch's orders dated in [t_from, t_to], root items only."""
        s = self.store
        orders = {k: o for k, o in s.tables["Order"].items() if same(o.get("BranchID"), branch)
                  and (d := parse_date(o.get("OrderDate"))) and (not t_from or d >= t_from) and (not t_to or d <= t_to)}
        for d in s.rows("OrderDetail"):
            o = orders.get(str(d.get("OrderID", "")).lower())
            if o and not d.get("ParentID") and (item_id is None or same(d.get("ItemID"), item_id)):
                yield o, d

    @staticmethod
    def quantities(o, d, acc):
        q, cancel = float(d.get("Quantity") or 0), d.get("OrderDetailStatus") == CANCELED
        qty, ret = (0.0 if cancel else q), float(d.get("ReturnQuantity") or 0)
        for f, v in (("Quantity", qty), ("QuantityCancel", q if cancel else 0.0), ("TotalQuantityCancel", (q if cancel else 0.0) + ret),
                     ("QuantityReturn", ret), ("QuantityReturnSAInvoice", float(d.get("ReturnSAInvoiceQuantity") or 0)),
                     ("QuantitySAInvoice", qty if o.get("OrderStatus") == PAID else 0.0), ("RealityQuantity", qty - ret)):
            acc[f] = acc.get(f, 0.0) + v
        acc["DifferentQuantity"] = acc["RealityQuantity"] - acc["QuantitySAInvoice"]

    def quantity_report(self, body):
        p, s = json.loads(body.get("data") or "{}"), self.store
        items, cats, units, kits = (s.tables[t] for t in ("InventoryItem", "InventoryItemCategory", "Unit", "Kitchen"))
        acc = {}
        with s.lock:
            for o, d in self.report_rows(p.get("BranchID"), parse_date(p.get("FromDate")), parse_date(p.get("ToDate"))):
                it = items.get(str(d.get("ItemID", "")).lower(), {})
                key = (str(d.get("ItemID")).lower(), str(d.get("UnitID")).lower(), str(d.get("PrintKitchenBarID")).lower())
                if key not in acc:
                    typ = int(d.get("InventoryItemType") or it.get("InventoryItemType") or 1)
                    cat = cats.get(str(it.get("InventoryItemCategoryID", "")).lower(), {})
                    acc[key] = {"InventoryItemID": d.get("ItemID"), "InventoryItemCode": it.get("InventoryItemCode"),
                                "InventoryItemName": d.get("ItemName") or it.get("InventoryItemName"), "InventoryItemType": typ,
                                "InventoryItemTypeSimple": 2 if typ in DRINKS else 1,
                                "InventoryItemTypeSimpleName": "Drink" if typ in DRINKS else "Dish",
                                "InventoryItemCategoryID": it.get("InventoryItemCategoryID"), "ItemCategoryName": cat.get("ItemCategoryName"),
                                "UnitID": d.get("UnitID"), "UnitName": d.get("UnitName") or units.get(key[1], {}).get("UnitName"),
                                "KitchenID": d.get("PrintKitchenBarID"), "KitchenName": kits.get(key[2], {}).get("KitchenName")}
                self.quantities(o, d, acc[key])
        rows = list(acc.values())

        def distinct(fields):
            return [dict(t) for t in dict.fromkeys(tuple((f2, r[f]) for f, f2 in fields) for r in rows if r[fields[0][0]])]
        data = {"lstQuantityItemFromKitchen": rows,
                "lstKitchen": distinct((("KitchenID", "kitchenID"), ("KitchenName", "kitchenName"))),
                "lstItemType": distinct((("InventoryItemTypeSimple", "InventoryItemTypeSimple"), ("InventoryItemTypeSimpleName", "InventoryItemTypeSimpleName"))),
                "lstItemCategory": distinct((("InventoryItemCategoryID", "InventoryItemCategoryID"), ("ItemCategoryName", "ItemCategoryName"))),
                "lstUnit": distinct((("UnitID", "UnitID"), ("UnitName", "UnitName")))}
        return {"Success": True, "ErrorType": 0, "Data": data}

    def quantity_detail(self, body):
        p, acc = json.loads(body.get("data") or "{}"), {}
        with self.store.lock:
            for o, d in self.report_rows(p.get("branchID"), parse_date(p.get("fromDate")), parse_date(p.get("toDate")), p.get("ItemID")):
                row = acc.setdefault(o["OrderID"], {"InventoryItemID": d.get("ItemID"), "OrderNo": o.get("OrderNo"),
                                                    "TableName": o.get("TableName"), "RefNo": o.get("SAInvoiceRefNo") or o.get("BillNo"),
                                                    "SAInvoiceID": o.get("SAInvoiceRefID"), "CasherName": o.get("CashierEmployeeID"),
                                                    "WaiterEmployeeName": o.get("EmployeeName")})
                self.quantities(o, d, row)
        return {"Success": True, "Data": list(acc.values())}

    def device_heartbeat(self, body):
        info, s = json.loads(body.get("param") or "{}"), self.store
        with s.lock:
            mine = find(s.extra("Device"), info.get("HardwareID"), "HardwareID")
            if mine:
                mine.update(info, LastSeen=iso(now()))
            else:
                s.append("Device", dict(info, LastSeen=iso(now())))
            s.dirty.add("Device")
            s.save()
        return self.ok()

    def mapping_ledger(self, body):
        s, ref = self.store, int(body.get("refType") or 0)
        with s.lock:
            if not s.branch(body.get("branchID")):
                return {"MappingOrderLedgerResult": ""}
            row = next((r for r in s.extra("AutoID") if same(r["BranchID"], body.get("branchID")) and r["RefType"] == ref
                        and same(r.get("LastDeviceID"), body.get("deviceID"))), None)
            if row is None:
                row = {"AutoID": str(uuid.uuid4()), "BranchID": body.get("branchID"), "RefType": ref,
                       "RefTypeName": "Invoice" if ref == 550 else "Order", "Prefix": "HD" if ref == 550 else "DH",
                       "Suffix": "", "Value": 0, "LengthOfValue": 6, "BookName": "", "BookNumber": "", "IsUsed": "true"}
                s.append("AutoID", row)
            row.update(EmployeeID=body.get("employeeID"), LastDeviceID=body.get("deviceID"),
                       LastDeviceName=body.get("deviceName"), LastUserName=body.get("userName"), ModifiedDate=iso(now()))
            s.dirty.add("AutoID")
            s.save()
        return {"MappingOrderLedgerResult": json.dumps(row, ensure_ascii=False)}

    def feedback(self, body):
        with self.store.lock:
            fid = str(uuid.uuid4())
            self.store.append("Feedback", dict(body.get("feedbackCust") or {}, FeedbackID=fid, Date=iso(now())))
            self.store.save()
        return {"Success": True, "FeedbackID": fid}

    # ---- orders from a waiter's device
    def add_order(self, req):
        s, t0 = self.store, now()
        with s.lock:
            branch = (find(s.branches, req.get("Branch"), "BranchID", "BranchCode", "BranchName") if req.get("Branch")
                      else next((b for b in s.branches if not b.get("Inactive")), None))
            if not branch or branch.get("Inactive"):
                raise ValueError("no active branch %s" % req.get("Branch", ""))
            bid = branch["BranchID"]
            items = [r for r in s.rows("InventoryItem") if not r.get("Inactive")]
            kitchens = [k for k in s.rows("Kitchen") if same(k.get("BranchID"), bid) and not k.get("Inactive")]
            areas = [a for a in s.rows("AreaService") if same(a.get("BranchID"), bid)]
            if not req.get("Items"):
                raise ValueError("order without items")
            details, group = [], str(uuid.uuid4())
            for i, line in enumerate(req["Items"]):
                it = find(items, line.get("Item"), "InventoryItemID", "InventoryItemCode", "InventoryItemName")
                if not it:
                    raise ValueError("unknown item %s" % line.get("Item"))
                want = line.get("Kitchen") or req.get("Kitchen")
                if want:
                    kit = find(kitchens, want, "KitchenID", "KitchenName")
                else:
                    ref = next((r for r in s.rows("InventoryItemForKitchen") if same(r.get("InventoryItemID"), it["InventoryItemID"])
                                and same(r.get("BranchID") or bid, bid)), None)
                    cat = s.tables["InventoryItemCategory"].get(str(it.get("InventoryItemCategoryID", "")).lower(), {})
                    kit = find(kitchens, (ref or {}).get("KitchenID") or cat.get("KitchenID"), "KitchenID")
                if not kit:
                    raise ValueError("no kitchen %s for item %s" % (want or "", it["InventoryItemName"]))
                qty = float(line.get("Quantity") or 1)
                unit = s.tables["Unit"].get(str(it.get("UnitID", "")).lower(), {})
                details.append({"OrderDetailID": str(uuid.uuid4()), "ItemID": it["InventoryItemID"], "ItemName": it["InventoryItemName"],
                                "InventoryItemType": it.get("InventoryItemType", 1), "UnitID": it.get("UnitID"),
                                "UnitName": unit.get("UnitName"), "Quantity": qty, "UnitPrice": it.get("Price", 0),
                                "Amount": qty * float(it.get("Price") or 0), "Description": line.get("Description") or req.get("Description"),
                                "SortOrder": i + 1, "OrderDetailStatus": SENT, "TimesToSendKitchenInOrder": 1,
                                "SendKitchenBarGroupID": group, "PrintKitchenBarID": kit["KitchenID"], "SendKitchenBarDate": iso(t0),
                                "CookedQuantity": 0, "ServedQuantity": 0, "CookingQuantity": 0, "ReturnQuantity": 0,
                                "SenderName": "waiter", "CreatedDate": iso(t0), "CreatedBy": "waiter", "ModifiedDate": iso(t0)})
            if req.get("Area"):
                area = find(areas, req["Area"], "AreaServiceID", "AreaServiceName")
            else:
                kid = details[0]["PrintKitchenBarID"]
                ref = next((r for r in s.rows("KitchenAreaReference") if same(r.get("KitchenID"), kid)), None)
                area = find(areas, (ref or {}).get("AreaServiceID"), "AreaServiceID") or (areas[0] if areas else None)
            if req.get("Area") and not area:
                raise ValueError("unknown area %s" % req["Area"])
            nos = [int(o["OrderNo"]) for o in s.rows("Order") if str(o.get("OrderNo", "")).isdigit()]
            order = {"OrderID": str(uuid.uuid4()), "BranchID": bid, "OrderNo": "%05d" % (max(nos, default=0) + 1),
                     "OrderDate": iso(t0), "OrderStatus": 1, "OrderType": int(req.get("OrderType") or 1),
                     "TableName": req.get("TableName") or "", "NumberOfPeople": int(req.get("NumberOfPeople") or 1),
                     "TotalAmount": sum(d["Amount"] for d in details), "EmployeeName": "waiter", "FirstSendDate": plain(t0),
                     "LatestSendDate": plain(t0), "CreatedDate": iso(t0), "CreatedBy": "waiter", "ModifiedDate": iso(t0)}
            s.put("Order", order, t0.timestamp())
            for d in details:
                d.update(OrderID=order["OrderID"], AreaServiceID=area["AreaServiceID"] if area else None)
                s.put("OrderDetail", d, t0.timestamp())
        self.changed("order", ["Order", "OrderDetail"], bid)
        return {"Success": True, "OrderID": order["OrderID"], "OrderNo": order["OrderNo"]}

    def cancel_order(self, req):
        s, t0 = self.store, now()
        with s.lock:
            order = s.order(req["Cancel"])
            s.put("Order", dict(order, OrderStatus=CANCELED_ORDER, ModifiedDate=iso(t0)), t0.timestamp())
            for d in s.lines(order):
                if d.get("OrderDetailStatus") != CANCELED:
                    s.put("OrderDetail", dict(d, OrderDetailStatus=CANCELED, ModifiedDate=iso(t0)), t0.timestamp())
        self.changed("order", ["Order", "OrderDetail"], order.get("BranchID"))
        return {"Success": True, "OrderID": order["OrderID"], "OrderNo": order["OrderNo"]}

    def remind_kitchen(self, req):
        s = self.store
        with s.lock:
            order = s.order(req["Remind"])
            details = s.lines(order)
            kitchens = list(dict.fromkeys(d["PrintKitchenBarID"] for d in details if d.get("PrintKitchenBarID")))
            remind = {"OrderID": order["OrderID"], "OrderNo": order["OrderNo"], "ListKitchenID": ";".join(kitchens),
                      "AreaServiceID": next((d.get("AreaServiceID") for d in details), None),
                      "TimesToSendKitchen": max((d.get("TimesToSendKitchenInOrder") or 1 for d in details), default=1),
                      "RemindTimesDescription": req.get("Description")}
        self.hub.broadcast("remindKitchen", json.dumps(remind, ensure_ascii=False))
        return {"Success": True, "OrderID": order["OrderID"], "OrderNo": order["OrderNo"]}

    def return_item(self, req):
        s, t0 = self.store, now()
        with s.lock:
            order = find(s.rows("Order"), req["Return"], "OrderID", "OrderNo")
            it = find(s.rows("InventoryItem"), req.get("Item"), "InventoryItemID", "InventoryItemCode", "InventoryItemName")
            d = order and it and next((d for d in s.lines(order) if same(d.get("ItemID"), it["InventoryItemID"])), None)
            if not d:
                raise ValueError("no line of %s in order %s" % (req.get("Item"), req["Return"]))
            qty = float(d.get("ReturnQuantity") or 0) + float(req.get("Quantity") or 1)
            s.put("OrderDetail", dict(d, ReturnQuantity=qty, ModifiedDate=iso(t0)), t0.timestamp())
        self.changed("order", ["OrderDetail"], order.get("BranchID"))
        return {"Success": True, "OrderID": order["OrderID"], "OrderNo": order["OrderNo"]}

    def poll_incoming(self):
        inbox = os.path.join(self.store.dir, "incoming")
        done = os.path.join(inbox, "done")
        os.makedirs(done, exist_ok=True)
        while True:
            for name in sorted(os.listdir(inbox)):
                path = os.path.join(inbox, name)
                if not name.endswith(".json") or not os.path.isfile(path):
                    continue
                try:
                    with open(path, encoding="utf-8") as f:
                        req = json.load(f)
                    result = (self.cancel_order(req) if "Cancel" in req else self.remind_kitchen(req) if "Remind" in req
                              else self.return_item(req) if "Return" in req else self.add_order(req))
                except Exception as ex:   # an unreadable file or an order that can't be placed
                    result = {"Success": False, "Message": str(ex)}
                with open(os.path.join(done, name), "w", encoding="utf-8") as f:
                    json.dump(result, f, ensure_ascii=False)
                os.remove(path)
                print("incoming %s: %s" % (name, result), flush=True)
            time.sleep(1)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    app = None   # Server

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def send(self, code, payload, headers=()):
        """payload: bytes, text that already is JSON, or an object to encode."""
        if not isinstance(payload, (bytes, str)):
            payload = json.dumps(payload, ensure_ascii=False)
        data = payload.encode("utf-8") if isinstance(payload, str) else payload
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        for h in headers:
            self.send_header(*h)
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def route(self, verb):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        parts = [p for p in url.path.split("/") if p]
        low = [p.lower() for p in parts]
        try:
            if low[:1] == ["signalr"] and len(parts) == 2:
                return self.signalr(low[1], q, raw)
            if low[-3:] == ["feedbackservice.svc", "json", "getcustomerfeedbacklink"]:
                link = "http://%s/Feedback/history?username=%s" % (self.headers.get("Host", ""), q.get("username", ""))
                return self.send(200, json.dumps(link))
            if low[-3:] == ["cuvoservice.svc", "json", "insertfeedback"] and verb == "POST":
                return self.send(200, self.app.feedback(json.loads(raw or b"{}")))
            if low[-2:] == ["feedback", "history"]:
                mine = [f for f in self.app.store.extra("Feedback") if same(f.get("CustomerName"), q.get("username"))]
                return self.send(200, mine)
            if len(parts) == 3 and low[0] == "service" and low[1].endswith(".svc"):
                return self.service(verb, low[1][:-4], parts[2], q, json.loads(raw or b"{}"))
            self.send(404, {"Success": False, "Message": "no such endpoint"})
        except Exception as ex:   # bad JSON, bad Base64/gzip, missing fields
            self.send(400, {"Success": False, "ErrorType": 99, "Message": "bad request: %r" % ex})

    def service(self, verb, svc, method, q, body):
        app, s = self.app, lambda obj: json.dumps(obj if isinstance(obj, str) else json.dumps(obj, ensure_ascii=False))
        param = lambda: json.loads(body.get("param") or "{}")
        m = method.lower()
        if m == "loginmobilekdswithprintviapc" and verb == "POST":
            res, session = app.login(body, svc)
            return self.send(200, res, headers=[("Set-Cookie", "ASP.NET_SessionId=%s; path=/; HttpOnly" % session)] if session else ())
        if m == "getlicenseobjectinfowithhardwareid" and (svc, verb) in (("publicservice", "POST"), ("licenseserviceclient", "GET")):
            return self.send(200, dict(app.fail(1, "licence service not available here"), Data=None))
        routes = {
            ("clientauthenticationservice", "resetpassword"): lambda: app.reset_password(body),
            ("synchronizeservice", "syncgeneratetoken"): lambda: s(app.generate_token(param())),
            ("synchronizeservice", "validatesyncdatawithouttoken"): lambda: s(app.validate(param())),
            ("synchronizeservice", "getchange"): lambda: s(app.get_change(param())),
            ("synchronizeservice", "getsyncdata"): lambda: s(app.get_sync_data(param())),
            ("synchronizeservice", "syncuploaddata"): lambda: s(app.upload(param())),
            ("mobileservice", "updateorderdeatailstatusforkds"): lambda: app.update_detail_status(body),
            ("mobileservice", "updatestatusorderonline"): lambda: app.update_order_online(body),
            ("mobileservice", "postdatapurequest"): lambda: app.post_pu_request(body),
            ("mobileservice", "getquantityinventoryitemfromkitchen"): lambda: s(app.quantity_report(body)),
            ("mobileservice", "getquantityinventoryitemfromkitchendetail"): lambda: s(app.quantity_detail(body)),
            ("customdataservice", "mappingorderledger"): lambda: app.mapping_ledger(body),
            ("publicservice", "updatedevicemanagement"): lambda: app.device_heartbeat(body),
        }
        if m == "changepassword" and svc == "mobileservice" and verb == "POST":
            cookie = re.search(r"ASP\.NET_SessionId=(\w+)", self.headers.get("Cookie", ""))
            user = app.store.sessions.get(cookie.group(1)) if cookie else None
            return self.send(200, app.change_password(body, user)) if user else self.send(401, {"Message": "sign in first"})
        fn = routes.get((svc, m)) if verb == "POST" else None
        if fn is None:
            return self.send(404, {"Success": False, "Message": "no method %s on %s.svc" % (method, svc)})
        self.send(200, fn())

    def signalr(self, op, q, raw):
        hub = self.app.hub
        if op == "negotiate":
            try:
                name = json.loads(q.get("connectionData") or "[]")[0]["name"]
            except (ValueError, IndexError, KeyError, TypeError):
                name = "hub"
            token = hub.negotiate(name)
            return self.send(200, {"Url": "/signalr", "ConnectionToken": token, "ConnectionId": str(uuid.uuid4()), "KeepAliveTimeout": 20.0,
                                   "DisconnectTimeout": 30.0, "ConnectionTimeout": 110.0, "TryWebSockets": False,
                                   "ProtocolVersion": q.get("clientProtocol", "1.3"), "TransportConnectTimeout": 5.0,
                                   "LongPollDelay": 0.0})
        token = q.get("connectionToken", "")
        if op == "ping":
            return self.send(200, {"Response": "pong"})
        if token not in hub.conns:
            return self.send(400, {"Message": "unknown connection token"})
        if op == "start":
            return self.send(200, {"Response": "started"})
        if op == "abort":
            hub.abort(token)
            return self.send(200, b"")
        if op not in ("connect", "reconnect"):
            return self.send(404, {"Message": "no such hub operation"})
        self.send_response(200)
        for h in (("Content-Type", "text/event-stream"), ("Cache-Control", "no-cache"), ("Transfer-Encoding", "chunked")):
            self.send_header(*h)
        self.end_headers()
        self.close_connection = True
        conn = hub.conns[token]
        try:
            self.event("initialized")
            self.event({"C": "s-0,0", "S": 1, "M": []})
            while True:
                try:
                    msg = conn["q"].get(timeout=10)
                except queue.Empty:
                    msg = {}
                if msg is None:
                    break
                self.event(msg)
            self.wfile.write(b"0\r\n\r\n")
        except OSError:   # the client went away: forget its connection
            if hub.conns.get(token) is conn:
                hub.abort(token)

    def event(self, data):
        body = ("data: %s\n\n" % (data if isinstance(data, str) else json.dumps(data, ensure_ascii=False))).encode("utf-8")
        self.wfile.write(b"%x\r\n%s\r\n" % (len(body), body))
        self.wfile.flush()


class HTTPServer(ThreadingHTTPServer):
    daemon_threads = True

    def handle_error(self, request, client_address):
        if not isinstance(sys.exc_info()[1], ConnectionError):   # a client hanging up is no error
            super().handle_error(request, client_address)


def discovery(sock, http_port, name):
    host = sock.getsockname()[0]
    while True:
        data, addr = sock.recvfrom(1024)
        text = data.decode("utf-8", "ignore").strip()
        if not text.endswith("_CLIENT") or len(text) <= len("_CLIENT"):
            continue
        ip = host
        if host in ("", "0.0.0.0"):
            probe = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
            probe.connect((addr[0], 9))   # picks the local address facing the sender; sends nothing
            ip = probe.getsockname()[0]
            probe.close()
        reply = {"ServerName": name, "ServerAddress": ip, "ServerPort": str(http_port), "AllowConnectOffline": True,
                 "ServerIdentifier": text[:-len("_CLIENT")] + "_SERVER"}
        sock.sendto(json.dumps(reply).encode("utf-8"), addr)


def prepare(folder):
    if not os.path.isdir(folder) or not os.listdir(folder):
        shutil.copytree(SEED, folder, dirs_exist_ok=True, ignore=shutil.ignore_patterns("incoming", "sync.json"))
    return folder


def add_order_cli(argv):
    ap = argparse.ArgumentParser(prog="server.py add-order")
    ap.add_argument("--data", default=SEED)
    ap.add_argument("--item", action="append", required=True)
    ap.add_argument("--qty", action="append", type=float, default=[])
    ap.add_argument("--kitchen")
    ap.add_argument("--table")
    ap.add_argument("--area")
    ap.add_argument("--note")
    ap.add_argument("--wait", type=float, default=5.0)
    a = ap.parse_args(argv)
    return queue_request(a.data, {"Items": [{"Item": it, "Quantity": a.qty[i] if i < len(a.qty) else 1} for i, it in enumerate(a.item)],
           "Kitchen": a.kitchen, "TableName": a.table, "Area": a.area, "Description": a.note}, a.wait)


def cancel_order_cli(argv):
    ap = argparse.ArgumentParser(prog="server.py cancel-order")
    ap.add_argument("--data", default=SEED)
    ap.add_argument("--order", required=True)
    ap.add_argument("--wait", type=float, default=5.0)
    a = ap.parse_args(argv)
    return queue_request(a.data, {"Cancel": a.order}, a.wait)


def remind_kitchen_cli(argv):
    ap = argparse.ArgumentParser(prog="server.py remind-kitchen")
    ap.add_argument("--data", default=SEED)
    ap.add_argument("--order", required=True)
    ap.add_argument("--description")
    ap.add_argument("--wait", type=float, default=5.0)
    a = ap.parse_args(argv)
    return queue_request(a.data, {"Remind": a.order, "Description": a.description}, a.wait)


def return_item_cli(argv):
    ap = argparse.ArgumentParser(prog="server.py return-item")
    ap.add_argument("--data", default=SEED)
    ap.add_argument("--order", required=True)
    ap.add_argument("--item", required=True)
    ap.add_argument("--qty", type=float, default=1.0)
    ap.add_argument("--wait", type=float, default=5.0)
    a = ap.parse_args(argv)
    return queue_request(a.data, {"Return": a.order, "Item": a.item, "Quantity": a.qty}, a.wait)


def queue_request(data, req, wait):
    inbox = os.path.join(prepare(data), "incoming")
    os.makedirs(inbox, exist_ok=True)
    name = "%d-%s.json" % (time.time() * 1000, uuid.uuid4().hex[:8])
    with open(os.path.join(inbox, name + ".tmp"), "w", encoding="utf-8") as f:
        json.dump({k: v for k, v in req.items() if v is not None}, f, ensure_ascii=False)
    os.replace(os.path.join(inbox, name + ".tmp"), os.path.join(inbox, name))
    done = os.path.join(inbox, "done", name)
    end = time.time() + wait
    while time.time() < end and not os.path.exists(done):
        time.sleep(0.2)
    if not os.path.exists(done):
        print("queued %s (the server picks it up when it runs)" % os.path.join(inbox, name))
        return 0
    with open(done, encoding="utf-8") as f:
        result = json.load(f)
    print(json.dumps(result, ensure_ascii=False))
    return 0 if result.get("Success") else 1


def main(argv):
    if argv[:1] == ["add-order"]:
        return add_order_cli(argv[1:])
    if argv[:1] == ["cancel-order"]:
        return cancel_order_cli(argv[1:])
    if argv[:1] == ["return-item"]:
        return return_item_cli(argv[1:])
    if argv[:1] == ["remind-kitchen"]:
        return remind_kitchen_cli(argv[1:])
    ap = argparse.ArgumentParser(description="Stand-in for the restaurant's LAN server")
    ap.add_argument("--port", type=int, required=True)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--data", default=SEED)
    ap.add_argument("--udp-port", type=int, default=42016)
    ap.add_argument("--udp-host")
    a = ap.parse_args(argv)
    store = Store(prepare(a.data))
    httpd = HTTPServer((a.host, a.port), Handler)
    Handler.app = app = Server(store, Hub())
    threading.Thread(target=app.poll_incoming, daemon=True).start()
    if a.udp_port:
        sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
        sock.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
        sock.bind((a.host if a.udp_host is None else a.udp_host, a.udp_port))
        threading.Thread(target=discovery, daemon=True, args=(sock, httpd.server_address[1], store.server.get("ServerName", ""))).start()
    print("LAN server stand-in on http://%s:%d (data %s, udp %s)" % (a.host, httpd.server_address[1], store.dir, a.udp_port), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
