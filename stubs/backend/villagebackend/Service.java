/*
 * Stand-in for the app's backend server, used by the app's tests and the start command; it is not
 * the real service. This class holds the endpoint rules and the in-memory state (issued SMS codes,
 * tokens, stations saved at run time) on top of villagebackend/data.json.
 *
 * Wire format. POST bodies are the maps built by the app's RequestUtil.buildParams: encryptedStatus,
 * platform, timestamp, requestId, sign, version and data, where data is a JSON string of the
 * business params (addAuth puts token and uniqueNo inside it). The sign is checked the way the app
 * computes it. GET endpoints take query params. Answers use the app's HttpResponse shape:
 *   {code, message, showMsg, data: {businessCode, businessMessage, showMsg, data: {...}}}
 * The inner body is already in the shape BusinessBodyAdapter leaves unchanged: the payload object
 * sits under "data", and a page is {list, pageIndex, pageSize, total, hasNextPage, nextPage} with
 * "list" as its only array, so the same JSON parses with or without that adapter.
 *
 * Codes. The app never reads HttpResponse.code; what it relies on is HTTP 2xx (ApiResponse) and
 * businessCode == 200, the only value for which BusinessBodyAdapter reshapes a body. So success is
 * code 200 and businessCode 200. Errors keep HTTP 200, carry the error text in both message and
 * businessMessage (showMsg true) and an inner body without "data" (the app then sees
 * data.data == null, which every caller handles; a missing outer "data" would make item.data.data
 * throw):
 *   code 400 / businessCode 400  body or data not parseable
 *   code 200 / businessCode 400  a required param missing or not a number
 *   code 403 / businessCode 403  sign does not match
 *   code 200 / businessCode 401  token unknown (not issued by this server) or not the given uniqueNo
 *   code 200 / businessCode 404  unknown phone, station, area or platform
 *   code 200 / businessCode 422  SMS code wrong, expired or never sent
 * An unknown path answers HTTP 404 and a wrong method HTTP 405. The coordinate endpoint
 * (/geoconv/v1/) answers in its own {status, result:[{x, y}]} shape, status 0 meaning success.
 */
package villagebackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class Service {
    static final int OK = 200, BAD_REQUEST = 400, BAD_TOKEN = 401, BAD_SIGN = 403, NOT_FOUND = 404,
            BAD_SMS_CODE = 422;
    static final long SMS_CODE_TTL_MS = 5 * 60 * 1000;
    /** Path of the service tiles of type 2 (see topList in data.json); the tile adds ?service=... */
    static final String ENTRANCE_PATH = "/product/datainner/ofpay/entrance";
    /** JoinStatus codes (what the app sends as stationStatus), their labels (what Station.stationStatus
     *  holds, compared by the app against JoinStatus labels) and the UserStatInfo count keys. */
    static final String[][] JOIN_STATUS = {
            {"INSPECTION_", "考察中", "INSPECTION_COUNT"},
            {"JOIN_", "加盟中", "JOIN_COUNT"},
            {"JOINED", "已加盟", "JOINEDCOUNT"},
            {"SIGNED", "已签约", "SIGNEDCOUNT"},
            {"JOIN_FAIL", "加盟未通过", "JOIN_FAILCOUNT"},
            {"SIGN_FAIL", "签约未通过", "SIGN_FAILCOUNT"}};
    static final String INSPECTION = JOIN_STATUS[0][1], SIGNED = JOIN_STATUS[3][1];

    record Answer(int status, String json) {}

    private record Route(String method, boolean raw, Function<Req, JsonElement> handler) {}

    private record SmsCode(String code, long issuedAt) {}

    /** One request: business params (data of a POST, query of a GET) and the user its token names. */
    private static final class Req {
        final JsonObject p;
        final Map<String, String> query;
        final String requestId;
        JsonObject user;
        String token;

        Req(JsonObject p, Map<String, String> query, String requestId) {
            this.p = p;
            this.query = query;
            this.requestId = requestId;
        }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code, businessCode;

        Fail(int code, int businessCode, String message) {
            super(message);
            this.code = code;
            this.businessCode = businessCode;
        }
    }

    private static Fail gateway(int code, String message) {
        return new Fail(code, code, message);
    }

    private static Fail business(int businessCode, String message) {
        return new Fail(OK, businessCode, message);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final List<JsonObject> stations = new ArrayList<>();
    private final Map<String, SmsCode> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    static JsonObject loadData() throws IOException {
        try (InputStream in = Service.class.getResourceAsStream("/villagebackend/data.json")) {
            if (in == null) throw new IOException("villagebackend/data.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    Service(JsonObject data) {
        this.data = data;
        for (JsonElement s : data.getAsJsonArray("stations")) stations.add(s.getAsJsonObject());
        // CommonApi
        post("/product/business/login/getSmsMessage", this::getSmsMessage);
        post("/product/business/login/checkSmsMessage", this::checkSmsMessage);
        get("/product/business/area/getAreaInfoCountyDict", this::getTowns);
        get("/product/business/area/getVillageInfoByAreaCode", this::getVillageInfo);
        post("/product/adminH5/version/getVersionInfo", this::getVersion);
        post("/product/datainner/weather/getCondition", this::getWeather);
        post("/product/business/home/getHomeInfo", this::getHomeInfo);
        post("/product/datainner/hik/oauth/info", this::hikToken);
        get("/product/business/dict/getDictByPage/stationPage", this::getStationConfig);
        post(ENTRANCE_PATH, this::thirdServiceEntrance);
        // InformationApi
        post("/product/adminH5/information/getInformationListForH5", this::getInformationList);
        // StationApi
        post("/product/business/channel/getDeviceChannels", this::getChannels);
        post("/product/business/station/saveStationInfo", this::saveStation);
        post("/product/business/mySite/getMySitePage", this::getStationPage);
        // UserApi
        post("/product/business/home/getUserInfo", this::getUserInfo);
        post("/product/business/mine/getMineInfo", this::getUserInfo);
        post("/product/business/mySite/marketerMySite", this::getStationStat);
        // ThirdBridgeApi (absolute URL in the app; answered in its own shape)
        routes.put("/geoconv/v1", new Route("GET", true, this::geoconv));
    }

    private void post(String path, Function<Req, JsonElement> handler) {
        routes.put(path, new Route("POST", false, handler));
    }

    private void get(String path, Function<Req, JsonElement> handler) {
        routes.put(path, new Route("GET", false, handler));
    }

    synchronized String smsCodeFor(String phone) {
        return lastCodes.get(phone);
    }

    // ---------------------------------------------------------------- protocol

    synchronized Answer call(String method, String path, String rawQuery, String body) {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Route route = routes.get(path);
        if (route == null) return new Answer(404, "{\"code\":404,\"message\":\"no such endpoint\"}");
        if (!route.method.equals(method)) return new Answer(405, "{\"code\":405,\"message\":\"method not allowed\"}");
        Map<String, String> query = parseQuery(rawQuery);
        if (route.raw) return new Answer(200, gson.toJson(route.handler.apply(new Req(new JsonObject(), query, null))));
        try {
            Req req = "POST".equals(method) ? signedRequest(body, query) : new Req(queryObject(query), query, null);
            checkToken(req);
            return new Answer(200, gson.toJson(envelope(OK, "success", OK, "", route.handler.apply(req))));
        } catch (Fail f) {
            return new Answer(200, gson.toJson(envelope(f.code, f.getMessage(), f.businessCode, f.getMessage(), null)));
        }
    }

    private static JsonObject envelope(int code, String message, int businessCode, String businessMessage, JsonElement payload) {
        JsonObject inner = new JsonObject();
        inner.addProperty("businessCode", businessCode);
        inner.addProperty("businessMessage", businessMessage);
        inner.addProperty("showMsg", businessCode != OK);
        if (payload != null && !payload.isJsonNull()) inner.add("data", payload);
        JsonObject top = new JsonObject();
        top.addProperty("code", code);
        top.addProperty("message", message);
        top.addProperty("showMsg", code != OK || businessCode != OK);
        top.add("data", inner);
        return top;
    }

    /** Parses a RequestUtil.buildParams body, checks its sign and returns the business params. */
    private static Req signedRequest(String body, Map<String, String> query) {
        JsonObject outer;
        try {
            outer = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw gateway(BAD_REQUEST, "请求体不是JSON对象");
        }
        String timestamp = str(outer, "timestamp"), requestId = str(outer, "requestId");
        String sign = str(outer, "sign"), dataText = str(outer, "data");
        if (timestamp == null || requestId == null || sign == null || dataText == null) {
            throw gateway(BAD_REQUEST, "缺少timestamp、requestId、sign或data");
        }
        String text = "version=0&timestamp=" + timestamp + "&secretKey=YOUR_SECRET_KEY&requestId=" + requestId
                + "&platform=Android&encryptedStatus=0&data=" + dataText;
        if (!md5(text).equals(sign)) throw gateway(BAD_SIGN, "签名错误");
        try {
            return new Req(JsonParser.parseString(dataText).getAsJsonObject(), query, requestId);
        } catch (RuntimeException e) {
            throw gateway(BAD_REQUEST, "data不是JSON对象");
        }
    }

    /** A token in the params must be one this server issued, and belong to uniqueNo when that is given. */
    private void checkToken(Req req) {
        String token = str(req.p, "token");
        if (token == null) return;
        String uniqueNo = tokens.get(token);
        String claimed = str(req.p, "uniqueNo");
        if (uniqueNo == null || (claimed != null && !claimed.equals(uniqueNo))) {
            throw business(BAD_TOKEN, "登录已失效，请重新登录");
        }
        req.user = userById(uniqueNo);
        req.token = token;
    }

    private static JsonObject requireUser(Req req) {
        if (req.user == null) throw business(BAD_TOKEN, "请先登录");
        return req.user;
    }

    // ---------------------------------------------------------------- login and user

    private JsonElement getSmsMessage(Req req) {
        String phone = need(req.p, "phoneNo");
        if (userByPhone(phone) == null) throw business(NOT_FOUND, "该手机号未开通账号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private JsonElement checkSmsMessage(Req req) {
        String phone = need(req.p, "phoneNo");
        String code = need(req.p, "captch");
        JsonObject user = userByPhone(phone);
        if (user == null) throw business(NOT_FOUND, "该手机号未开通账号");
        SmsCode sent = pendingCodes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent.issuedAt > SMS_CODE_TTL_MS) {
            pendingCodes.remove(phone);
            throw business(BAD_SMS_CODE, "验证码已失效，请重新获取");
        }
        if (!sent.code.equals(code)) throw business(BAD_SMS_CODE, "验证码错误");
        pendingCodes.remove(phone);
        String token = UUID.randomUUID().toString();
        String uniqueNo = str(user, "uniqueNo");
        tokens.put(token, uniqueNo);
        return userJson(user, token);
    }

    /** getUserInfo and getMineInfo: the user of the token, with counts from that user's stations. */
    private JsonElement getUserInfo(Req req) {
        return userJson(requireUser(req), req.token);
    }

    private JsonObject userJson(JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        u.addProperty("token", token);
        int count = 0, signed = 0;
        for (JsonObject s : stations) {
            if (owns(user, s)) {
                count++;
                if (SIGNED.equals(str(s, "stationStatus"))) signed++;
            }
        }
        u.addProperty("stationCount", count);
        u.addProperty("signCount", signed);
        return u;
    }

    private JsonObject userById(String uniqueNo) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (uniqueNo.equals(str(u.getAsJsonObject(), "uniqueNo"))) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (phone.equals(str(u.getAsJsonObject(), "phoneNo"))) return u.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- stations

    /** A station belongs to the user who markets it and to the user who runs it. */
    private static boolean owns(JsonObject user, JsonObject station) {
        String id = str(user, "uniqueNo");
        return id.equals(str(station, "marketerNo")) || id.equals(str(station, "uniqueNo"));
    }

    /** The user's own stations; an auditor (isAudit 1) also sees every station still under inspection. */
    private static boolean visible(JsonObject user, JsonObject station) {
        return owns(user, station) || (intOr(user, "isAudit", 0) == 1 && INSPECTION.equals(str(station, "stationStatus")));
    }

    private JsonElement getStationPage(Req req) {
        JsonObject user = requireUser(req);
        String status = str(req.p, "stationStatus");
        String label = status == null || status.isEmpty() ? null : statusLabel(status);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject s : stations) {
            if (visible(user, s) && (label == null || label.equals(str(s, "stationStatus")))) list.add(stationJson(s));
        }
        return page(list, req.p);
    }

    /** Accepts a JoinStatus code (what the app sends) or a label; anything else matches no station. */
    private static String statusLabel(String status) {
        for (String[] s : JOIN_STATUS) {
            if (s[0].equals(status) || s[1].equals(status)) return s[1];
        }
        return "\u0000unknown";
    }

    /** Adds hasMonitor/monitorStatus computed from the station's channels. */
    private JsonObject stationJson(JsonObject station) {
        JsonObject s = station.deepCopy();
        JsonArray channels = channelsOf(str(station, "stationNo"));
        boolean online = false;
        for (JsonElement c : channels) {
            JsonObject ch = c.getAsJsonObject();
            online |= "1".equals(str(ch, "channelStatus")) && "1".equals(str(ch, "isUse"));
        }
        s.addProperty("hasMonitor", channels.size() > 0 ? "1" : "0");
        s.addProperty("monitorStatus", online ? "1" : "0");
        return s;
    }

    private JsonArray channelsOf(String stationNo) {
        JsonElement c = data.getAsJsonObject("channels").get(stationNo);
        return c == null ? new JsonArray() : c.getAsJsonArray();
    }

    private JsonElement getStationStat(Req req) {
        JsonObject user = requireUser(req);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String[] s : JOIN_STATUS) counts.put(s[2], 0);
        int pending = 0;
        for (JsonObject s : stations) {
            if (!visible(user, s)) continue;
            String status = str(s, "stationStatus");
            for (String[] js : JOIN_STATUS) if (js[1].equals(status)) counts.merge(js[2], 1, Integer::sum);
            // Inspections of other marketers wait for this auditor's review.
            if (INSPECTION.equals(status) && !owns(user, s)) pending++;
        }
        JsonObject stat = new JsonObject();
        counts.forEach(stat::addProperty);
        stat.addProperty("PENDING_COUNT", pending);
        return stat;
    }

    /** Stores a new station of the user in status "inspection"; it shows in the list afterwards. */
    private JsonElement saveStation(Req req) {
        JsonObject user = requireUser(req);
        String name = need(req.p, "stationName");
        String stationNo;
        int n = stations.size() + 1;
        do {
            stationNo = String.format(Locale.ROOT, "ST%04d", n++);
        } while (stationByNo(stationNo) != null);
        JsonObject s = new JsonObject();
        s.addProperty("stationNo", stationNo);
        s.addProperty("marketerNo", str(user, "uniqueNo"));
        s.addProperty("uniqueNo", str(user, "uniqueNo"));
        // The app's form sends the village as villageNo; its place is named from the towns data.
        String area = str(req.p, "villageNo");
        s.addProperty("areaNo", area);
        String locate = placeName(area);
        s.addProperty("stationLocate", locate == null ? "" : locate);
        s.addProperty("stationStatus", INSPECTION);
        s.addProperty("stationName", name);
        s.addProperty("stationTag", "拟建站点");
        s.addProperty("stationTypeCode", "N");
        s.addProperty("stationType", "未评级");
        stations.add(0, s);
        return new JsonObject();
    }

    /** The town and village names of a village area code, or null. */
    private String placeName(String area) {
        if (area == null) return null;
        for (Map.Entry<String, JsonElement> county : data.getAsJsonObject("towns").entrySet()) {
            for (JsonElement town : county.getValue().getAsJsonArray()) {
                JsonElement villages = town.getAsJsonObject().get("county");
                if (villages == null) continue;
                for (JsonElement village : villages.getAsJsonArray()) {
                    if (area.equals(str(village.getAsJsonObject(), "areaCode"))) {
                        return str(town.getAsJsonObject(), "name") + str(village.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return null;
    }

    private JsonObject stationByNo(String stationNo) {
        for (JsonObject s : stations) if (stationNo.equals(str(s, "stationNo"))) return s;
        return null;
    }

    private JsonElement getChannels(Req req) {
        JsonObject user = requireUser(req);
        JsonObject station = stationByNo(need(req.p, "stationNo"));
        if (station == null || !visible(user, station)) throw business(NOT_FOUND, "站点不存在");
        List<JsonElement> list = new ArrayList<>();
        channelsOf(str(station, "stationNo")).forEach(list::add);
        JsonObject all = new JsonObject();
        all.addProperty("pageIndex", 1);
        all.addProperty("pageSize", Math.max(list.size(), 1));
        return page(list, all);
    }

    private JsonElement getStationConfig(Req req) {
        requireUser(req);
        return data.get("stationConfig").deepCopy();
    }

    // ---------------------------------------------------------------- home, news, weather, areas

    private JsonElement getHomeInfo(Req req) {
        JsonObject home = new JsonObject();
        home.add("homeBannerList", data.get("homeBannerList").deepCopy());
        home.add("topList", data.get("topList").deepCopy());
        return home;
    }

    private JsonElement thirdServiceEntrance(Req req) {
        JsonObject user = requireUser(req);
        String service = req.query.get("service");
        if (service == null || service.isEmpty()) throw business(BAD_REQUEST, "缺少参数service");
        JsonObject out = new JsonObject();
        out.addProperty("ofpayUrl", "https://ofpay.service.example/entrance?service=" + enc(service)
                + "&uniqueNo=" + enc(str(user, "uniqueNo")) + "&requestId=" + enc(req.requestId));
        return out;
    }

    private JsonElement hikToken(Req req) {
        JsonObject out = new JsonObject();
        out.addProperty("hik_token", UUID.randomUUID().toString().replace("-", ""));
        return out;
    }

    /** News ordered as in data.json (top items first there). */
    private JsonElement getInformationList(Req req) {
        List<JsonElement> list = new ArrayList<>();
        data.getAsJsonArray("information").forEach(list::add);
        return page(list, req.p);
    }

    /** Weather of the asked city; the answer repeats the asked name, which the app uses as its cache key. */
    private JsonElement getWeather(Req req) {
        String city = need(req.p, "city");
        for (JsonElement e : data.getAsJsonArray("weather")) {
            JsonObject w = e.getAsJsonObject();
            if (cityKey(str(w.getAsJsonObject("city"), "name")).equals(cityKey(city))) {
                JsonObject out = w.deepCopy();
                out.getAsJsonObject("city").addProperty("name", city);
                JsonObject cond = out.getAsJsonObject("condition");
                cond.addProperty("sunSet", LocalDate.now() + " " + str(cond, "sunSet"));
                return out;
            }
        }
        return null; // success without data: the app keeps showing "no weather"
    }

    private static String cityKey(String name) {
        String k = name.trim().toLowerCase(Locale.ROOT);
        return k.endsWith("市") ? k.substring(0, k.length() - 1) : k;
    }

    private JsonElement getVersion(Req req) {
        String platform = str(req.p, "platform");
        for (JsonElement v : data.getAsJsonArray("versions")) {
            if (platform == null || platform.equalsIgnoreCase(str(v.getAsJsonObject(), "platform"))) return v.deepCopy();
        }
        throw business(NOT_FOUND, "没有该平台的版本信息");
    }

    private JsonElement getTowns(Req req) {
        JsonElement towns = data.getAsJsonObject("towns").get(need(req.p, "countyNo"));
        List<JsonElement> list = new ArrayList<>();
        if (towns != null) towns.getAsJsonArray().forEach(list::add);
        JsonObject all = new JsonObject();
        all.addProperty("pageSize", Math.max(list.size(), 1));
        return page(list, all);
    }

    private JsonElement getVillageInfo(Req req) {
        JsonElement info = data.getAsJsonObject("villages").get(need(req.p, "areaCode"));
        if (info == null) throw business(NOT_FOUND, "该地区没有默认村信息");
        JsonObject out = new JsonObject();
        out.add("villageInfo", info);
        return out;
    }

    // ---------------------------------------------------------------- coordinate conversion

    /** Converts "lng,lat;lng,lat" from GCJ-02 (3) to BD-09 (5), answering {status, result:[{x, y}]}. */
    private JsonElement geoconv(Req req) {
        Map<String, String> q = req.query;
        JsonObject out = new JsonObject();
        if (!"3".equals(q.get("from")) || !"5".equals(q.get("to"))) return geoError(out, 21, "只支持from=3、to=5");
        String coords = q.get("coords");
        if (coords == null || coords.isEmpty()) return geoError(out, 24, "coords格式非法");
        String[] points = coords.split(";");
        JsonArray result = new JsonArray();
        for (String point : points) {
            String[] xy = point.split(",");
            double x, y;
            try {
                x = Double.parseDouble(xy[0].trim());
                y = Double.parseDouble(xy[1].trim());
            } catch (RuntimeException e) {
                return geoError(out, 24, "coords格式非法");
            }
            if (xy.length != 2 || Double.isNaN(x) || Double.isNaN(y)) return geoError(out, 24, "coords格式非法");
            double[] r = gcjToBd(x, y);
            JsonObject p = new JsonObject();
            p.addProperty("x", r[0]);
            p.addProperty("y", r[1]);
            result.add(p);
        }
        out.addProperty("status", 0);
        out.add("result", result);
        return out;
    }

    private static JsonObject geoError(JsonObject out, int status, String message) {
        out.addProperty("status", status);
        out.addProperty("message", message);
        return out;
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    static double[] gcjToBd(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[] {z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    // ---------------------------------------------------------------- helpers

    /** One page of a list as BusinessListData: pageIndex counts from 1. */
    private static JsonObject page(List<JsonElement> all, JsonObject p) {
        int index = intOr(p, "pageIndex", 1), size = intOr(p, "pageSize", 10);
        if (index < 1 || size < 1) throw business(BAD_REQUEST, "pageIndex和pageSize须大于0");
        long from = (long) (index - 1) * size;
        JsonArray list = new JsonArray();
        for (long i = from; i < Math.min(from + size, all.size()); i++) list.add(all.get((int) i));
        boolean more = from + size < all.size();
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageIndex", index);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        page.addProperty("hasNextPage", more);
        page.addProperty("nextPage", more ? index + 1 : index);
        return page;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw business(BAD_REQUEST, "缺少参数" + key);
        return v.trim();
    }

    private static int intOr(JsonObject o, String key, int def) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) return def;
        try {
            return new java.math.BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw business(BAD_REQUEST, "参数" + key + "不是整数");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject queryObject(Map<String, String> q) {
        JsonObject o = new JsonObject();
        q.forEach((k, v) -> o.add(k, new JsonPrimitive(v)));
        return o;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
