/*
 * STAND-IN for the app's backend, which can't be had here: a small working server on 127.0.0.1
 * that serves every endpoint of JaldeLioServiceInterface under /2014/api/v1. It keeps accounts,
 * tokens and each return's records in memory (Store) and answers from what was stored; the
 * engines it lacks (tax calculation, OCR, e-file transmission, payment) are the plain stand-ins in
 * StandIns. The tests start it in-process; the README's start command starts it too.
 */
package com.jaldelio.taxapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static com.jaldelio.taxapp.stubserver.Store.arr;
import static com.jaldelio.taxapp.stubserver.Store.child;
import static com.jaldelio.taxapp.stubserver.Store.digits;
import static com.jaldelio.taxapp.stubserver.Store.fillDefaults;
import static com.jaldelio.taxapp.stubserver.Store.intOf;
import static com.jaldelio.taxapp.stubserver.Store.markStored;
import static com.jaldelio.taxapp.stubserver.Store.num;
import static com.jaldelio.taxapp.stubserver.Store.obj;
import static com.jaldelio.taxapp.stubserver.Store.str;

/**
 * A small working replacement for the JaldeLio tax app's backend:
 * HTTP on 127.0.0.1 with the JDK's HttpServer, the API under {@link #BASE_PATH}, the X-TSApiKey
 * check, token auth from the Authorization header, and every endpoint of JaldeLioServiceInterface.
 * Data lives in memory ({@link Store}); the tax calculation, OCR, e-file and payment verification
 * are plain stand-ins ({@link StandIns}). Every error body is a JSON object in the JaldeLioJsonError
 * shape.
 *
 * <p>Start: {@code StubServer.start(0)} (0 = a free port; see {@link #getPort()}) and
 * {@link #stop()}; or {@code java ... com.jaldelio.taxapp.stubserver.StubServer <port>}. The data files
 * states.json and charges.json are the classpath resources stubserver/*.json.
 *
 * <p>System properties (all optional): stubserver.apiKey (default "YOUR_API_KEY"),
 * stubserver.taxYear (default 2014), stubserver.sessionHours (default 24),
 * stubserver.latestVersion (default "1").
 */
public final class StubServer {

    public static final String BASE_PATH = "/2014/api/v1";
    public static final String DEFAULT_API_KEY = "YOUR_API_KEY";
    static final String APP_PACKAGE = "com.jaldelio.taxapp";
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A failure answered as a JaldeLioJsonError body. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String userMessage;
        final JsonObject errors;

        ApiError(int status, String userMessage, String developerMessage) {
            super(developerMessage);
            this.status = status;
            this.userMessage = userMessage;
            this.errors = null;
        }

        ApiError(int status, String userMessage, JsonObject fieldErrors) {
            super(userMessage);
            this.status = status;
            this.userMessage = userMessage;
            this.errors = fieldErrors;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("ErrorType", status);
            o.addProperty("DeveloperMessage", getMessage() == null ? userMessage : getMessage());
            o.addProperty("UserMessage", userMessage);
            if (errors != null) {
                JsonObject data = new JsonObject();
                data.add("Errors", errors);
                o.add("Data", data);
            }
            return o;
        }
    }

    private final int requestedPort;
    private final String apiKey;
    private final String latestVersion;
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port) throws IOException {
        this.requestedPort = port;
        this.apiKey = System.getProperty("stubserver.apiKey", DEFAULT_API_KEY);
        this.latestVersion = System.getProperty("stubserver.latestVersion", "1");
        int taxYear = Integer.parseInt(System.getProperty("stubserver.taxYear", "2014"));
        long sessionSeconds = Long.parseLong(System.getProperty("stubserver.sessionHours", "24")) * 3600L;
        this.store = new Store(taxYear, sessionSeconds,
                Store.loadData("states.json"), Store.loadData("charges.json"));
    }

    /** Creates and starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port).start();
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The bound port (after start). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:40123/2014/api/v1 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("JaldeLio stub server listening on " + s.getBaseUrl());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Req {
        String method;
        List<String> segs;          // path segments after BASE_PATH, decoded
        Map<String, String> query;
        byte[] body;
        HttpExchange ex;

        String seg(int i) {
            return i < segs.size() ? segs.get(i) : null;
        }

        /** The JSON object body; an empty body gives an empty object. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return Store.normalizeDates(e).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new ApiError(400, "The request could not be read.", "the body is not a JSON object");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonElement out;
            int status = 200;
            try {
                out = dispatch(ex);
            } catch (ApiError e) {
                status = e.status;
                out = e.toJson();
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = new ApiError(500, "Something went wrong on the server.", String.valueOf(e)).toJson();
            }
            byte[] bytes = out == null ? new byte[0] : Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.ex = ex;
        q.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        q.body = ex.getRequestBody().readAllBytes();
        q.query = parseQuery(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getRawPath();
        if (!path.equals(BASE_PATH) && !path.startsWith(BASE_PATH + "/")) {
            throw new ApiError(404, "Not found.", "no API at " + path);
        }
        q.segs = new ArrayList<>();
        for (String s : path.substring(BASE_PATH.length()).split("/")) {
            if (!s.isEmpty()) q.segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        }
        String resource = q.segs.isEmpty() ? "" : q.segs.get(0).toLowerCase(Locale.ROOT);

        // The web hand-off page of GET /Product is opened by a browser: no API key, no token.
        if (resource.equals("product") && "handoff".equalsIgnoreCase(q.seg(1))) {
            method(q, "GET");
            synchronized (store) {
                return handoff(q);
            }
        }
        String key = ex.getRequestHeaders().getFirst("X-TSApiKey");
        if (key == null || !key.equals(apiKey)) {
            throw new ApiError(403, "This app is not allowed to use the service.", "missing or wrong X-TSApiKey");
        }
        synchronized (store) {
            switch (resource) {
                case "appstatus":
                    method(q, "GET");
                    return appStatus();
                case "user":
                    method(q, "POST");
                    return login(q.json());
                case "account":
                    method(q, "POST");
                    return register(q.json());
                case "accounttrial":
                    method(q, "POST");
                    return tokenJson(newTrial());
                default:
                    break;
            }
            Store.Session s = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
            return route(resource, q, s);
        }
    }

    private JsonElement route(String resource, Req q, Store.Session s) {
        Store.Ret r = s.ret;
        String rid = r.returnId;
        switch (resource) {
            case "product":
                if (q.method.equals("POST")) return upgradeTrial(s, q.json());
                method(q, "GET");
                return passthrough(s);
            case "authrec": {
                method(q, "GET");
                JsonObject o = new JsonObject();
                o.addProperty("_isWritable", !r.submitted);
                return o;
            }
            case "personalinfo":
                if (q.method.equals("POST")) return postPersonalInfo(r, q.json());
                method(q, "GET");
                return r.personalInfo != null ? r.personalInfo : Store.personalInfo(rid);
            case "w2":
                return records(q, r, "W2", "_W2ID", r.w2s, this::abbreviatedW2, (w, id) -> prepareW2(r, w, id));
            case "dependent":
                return records(q, r, "Dependent", "_DependentID", r.dependents, Function.identity(), (d, id) -> {
                    fillDefaults(d, Store.dependentDefaults(rid));
                    if (str(d, "_Relationship").isEmpty()) d.addProperty("_Relationship", "0");
                    if (str(d, "_MonInHome").isEmpty()) d.addProperty("_MonInHome", "0");
                    syncSsn(d, "_SSN", "_SSNObj");
                    markStored(d, rid);
                    markStored(obj(d, "_SSNObj"), rid);
                });
            case "f2441provider":
                return records(q, r, "Child care provider", "_ProvID", r.providers, Function.identity(), (p, id) -> {
                    fillDefaults(p, Store.providerDefaults(rid));
                    assignAddressId(r, obj(obj(p, "_Address"), "_addressObj"));
                    JsonObject phone = obj(p, "_Phone");
                    if (intOf(phone, "_PhID") <= 0) phone.addProperty("_PhID", r.newId());
                    markStored(phone, rid);
                    markStored(p, rid);
                });
            case "unemployment":
                return records(q, r, "1099-G", "Id", r.unemployment, Function.identity(),
                        (u, id) -> fillDefaults(u, Store.unemploymentDefaults()));
            case "health":
                if (q.method.equals("POST")) {
                    requireWritable(r);
                    JsonObject h = Store.healthDefaults();
                    JsonObject body = q.json();
                    for (String k : h.keySet().toArray(new String[0])) h.addProperty(k, Store.bool(body, k));
                    r.health = h;
                    return null;
                }
                method(q, "GET");
                return r.health != null ? r.health : Store.healthDefaults();
            case "state":
                method(q, "GET");
                if ("statelist".equalsIgnoreCase(q.seg(1))) return stateList(r);
                return stateDefinition(q.query.get("stateId"));
            case "statesfulldata":
                if (q.method.equals("POST")) {
                    postState(r, q.json());
                    return null;
                }
                if (q.method.equals("DELETE")) {
                    requireWritable(r);
                    if (q.seg(1) != null) r.states.remove(q.seg(1).trim().toUpperCase(Locale.ROOT));
                    return null;
                }
                method(q, "GET");
                return statesFullData(r);
            case "fullcalc":
                method(q, "POST");
                r.lastCalc = StandIns.realTime(StandIns.calculate(store, r));
                return null;
            case "realtimecalc":
                method(q, "GET");
                r.lastCalc = StandIns.realTime(StandIns.calculate(store, r));
                return r.lastCalc;
            case "summary":
                method(q, "GET");
                return StandIns.summary(StandIns.calculate(store, r));
            case "charge":
                method(q, "GET");
                return StandIns.charge(store, r);
            case "iap":
                method(q, "POST");
                requireWritable(r);
                StandIns.verifyIap(store, r, q.json(), APP_PACKAGE);
                return null;
            case "efilecheck":
                method(q, "GET");
                return StandIns.efileCheck(r);
            case "efile":
                if (q.method.equals("POST")) {
                    requireWritable(r);
                    return StandIns.postEfile(store, r, q.json());
                }
                method(q, "GET");
                return StandIns.efile(store, r);
            case "bankaccount":
                return bankAccount(q, r);
            case "pin":
                if (q.method.equals("POST")) {
                    postPin(r, q.json());
                    return null;
                }
                method(q, "GET");
                return signatureData(r);
            case "submit":
                method(q, "POST");
                submit(r, q.json());
                return null;
            case "w2ocr":
                if (q.method.equals("POST")) {
                    requireWritable(r);
                    byte[] image = firstPart(q.ex.getRequestHeaders().getFirst("Content-Type"), q.body);
                    if (image.length == 0) throw new ApiError(400, "No picture of the W-2 was received.", "empty upload");
                    JsonObject o = new JsonObject();
                    o.addProperty("ocrid", StandIns.startOcr(r, image));
                    return o;
                }
                method(q, "GET");
                JsonObject poll = StandIns.pollOcr(r, q.query.get("ocrid"));
                if (poll == null) throw new ApiError(404, "The W-2 picture was not found.", "unknown ocrid");
                return poll;
            default:
                throw new ApiError(404, "Not found.", "unknown endpoint /" + String.join("/", q.segs));
        }
    }

    private static void method(Req q, String... allowed) {
        if (!Arrays.asList(allowed).contains(q.method)) {
            throw new ApiError(405, "This request is not supported.", q.method + " not allowed here");
        }
    }

    private static void requireWritable(Store.Ret r) {
        if (r.submitted) {
            throw new ApiError(403, "This return has been submitted and can no longer be changed.", "return is submitted");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    // ------------------------------------------------------------------ auth and accounts

    /** Authorization: Token token="accessKey:apiKey:expires" (split on the first two ':' only). */
    private Store.Session authenticate(String header) {
        if (header == null || header.trim().isEmpty()) {
            throw new ApiError(401, "Please log in.", "no Authorization header");
        }
        String v = header.trim();
        String prefix = "Token token=\"";
        if (v.regionMatches(true, 0, prefix, 0, prefix.length())) v = v.substring(prefix.length());
        if (v.endsWith("\"")) v = v.substring(0, v.length() - 1);
        String[] parts = v.split(":", 3);
        Store.Session s = parts.length < 2 ? null : store.session(parts[0], parts[1]);
        if (s == null) throw new ApiError(401, "Your session has expired. Please log in again.", "unknown or expired token");
        return s;
    }

    private static JsonObject tokenJson(Store.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("accessKey", s.accessKey);
        o.addProperty("apiKey", s.apiKey);
        o.addProperty("expires", String.valueOf(s.expiresEpochSeconds));
        return o;
    }

    private int taxYear(String text) {
        String d = digits(text);
        if (d.length() == 4) {
            int y = Integer.parseInt(d);
            if (y >= 2000 && y <= 2100) return y;
        }
        return store.defaultTaxYear;
    }

    private JsonObject login(JsonObject b) {
        Store.Account a = store.findByUsername(str(b, "Username"));
        if (!store.checkPassword(a, str(b, "Password"))) {
            throw new ApiError(401, "The username or password is incorrect.", "bad credentials");
        }
        Store.Ret r = store.returnFor(a, taxYear(str(b, "TaxYear")));
        return tokenJson(store.newSession(a, r));
    }

    /** Field errors of a NewAccountRequestData; empty when valid. */
    private JsonObject accountErrors(JsonObject b, Store.Account self) {
        JsonObject errors = new JsonObject();
        String username = str(b, "username").trim();
        if (username.isEmpty()) {
            StandIns.addError(errors, "username", "Required");
        } else {
            Store.Account other = store.findByUsername(username);
            if (other != null && other != self) StandIns.addError(errors, "username", "already in use");
        }
        if (str(b, "password").isEmpty()) StandIns.addError(errors, "password", "Required");
        String email = str(b, "emailaddress").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+")) StandIns.addError(errors, "emailaddress", "Enter a valid email address");
        if (!str(b, "securityQuestion").matches("[1-8]")) StandIns.addError(errors, "securityQuestion", "Choose a security question");
        if (str(b, "securityAnswer").trim().isEmpty()) StandIns.addError(errors, "securityAnswer", "Required");
        return errors;
    }

    private JsonObject register(JsonObject b) {
        JsonObject errors = accountErrors(b, null);
        if (errors.size() > 0) throw new ApiError(400, "Please correct the account information.", errors);
        Store.Account a = store.createTrialAccount();
        store.setCredentials(a, str(b, "username"), str(b, "password"), str(b, "emailaddress"),
                str(b, "securityQuestion"), str(b, "securityAnswer"));
        Store.Ret r = store.returnFor(a, taxYear(str(b, "taxYear")));
        return tokenJson(store.newSession(a, r));
    }

    private Store.Session newTrial() {
        Store.Account a = store.createTrialAccount();
        return store.newSession(a, store.returnFor(a, store.defaultTaxYear));
    }

    /** POST /Product: a trial account gets credentials; the current token stays valid. */
    private JsonElement upgradeTrial(Store.Session s, JsonObject b) {
        if (!s.account.trial) {
            throw new ApiError(400, "This account has already been saved.", "not a trial account");
        }
        JsonObject errors = accountErrors(b, s.account);
        if (errors.size() > 0) throw new ApiError(400, "Please correct the account information.", errors);
        store.setCredentials(s.account, str(b, "username"), str(b, "password"), str(b, "emailaddress"),
                str(b, "securityQuestion"), str(b, "securityAnswer"));
        return null;
    }

    /** GET /Product: a one-time key for the web hand-off page served below. */
    private JsonObject passthrough(Store.Session s) {
        List<String> paid = new ArrayList<>();
        for (JsonElement e : s.ret.paidPackages) paid.add(str(e.getAsJsonObject(), "Name"));
        JsonObject o = new JsonObject();
        o.addProperty("authkey", store.newHandoffKey(s));
        o.addProperty("slvl", "");
        o.addProperty("at", s.account.trial ? "trial" : "account");
        o.addProperty("dest", "");
        o.addProperty("siteUrl", getBaseUrl() + "/Product/Handoff");
        o.addProperty("pkg", String.join(",", paid));
        o.addProperty("affdata", "");
        o.addProperty("affid", "");
        return o;
    }

    private JsonObject handoff(Req q) {
        String key = q.query.containsKey("authKey") ? q.query.get("authKey") : q.query.get("authkey");
        Store.Session s = store.useHandoffKey(key);
        if (s == null) throw new ApiError(401, "This link has expired.", "unknown or used authKey");
        JsonObject o = new JsonObject();
        o.addProperty("loginId", s.account.loginId);
        o.addProperty("username", s.account.username == null ? "" : s.account.username);
        o.addProperty("isTrial", s.account.trial);
        o.addProperty("returnId", s.ret.returnId);
        o.addProperty("taxYear", s.ret.year);
        o.addProperty("isWritable", !s.ret.submitted);
        return o;
    }

    private JsonObject appStatus() {
        JsonObject o = new JsonObject();
        o.addProperty("AppAvailable", true);
        o.addProperty("AppMessage", "");
        o.addProperty("RegisterAvailable", true);
        o.addProperty("RegisterMessage", "");
        o.addProperty("LoginAvailable", true);
        o.addProperty("LoginMessage", "");
        o.addProperty("RequireLatestVersion", false);
        o.addProperty("RequireUpdateMessage", "");
        o.addProperty("LatestVersion", latestVersion);
        o.addProperty("W2OCRAvailable", true);
        o.addProperty("EfileAvailable", true);
        o.addProperty("EfileMessage", "Returns are marked as submitted on this server; nothing is transmitted.");
        o.addProperty("AppStoreLink", "https://play.google.com/store/apps/details?id=" + APP_PACKAGE);
        return o;
    }

    // ------------------------------------------------------------------ records

    /** GET list, GET {id}, POST (id 0 = create, else replace), DELETE {id} for one kind of record. */
    private JsonElement records(Req q, Store.Ret r, String label, String idKey, Map<Integer, JsonObject> map,
                                Function<JsonObject, JsonObject> listView, BiConsumer<JsonObject, Integer> prepare) {
        String idSeg = q.seg(1);
        switch (q.method) {
            case "GET": {
                if (idSeg == null) {
                    JsonArray a = new JsonArray();
                    for (JsonObject o : map.values()) a.add(listView.apply(o));
                    return a;
                }
                JsonObject o = map.get(parseId(idSeg));
                if (o == null) throw new ApiError(404, label + " not found.", label + " " + idSeg + " not found");
                return o;
            }
            case "POST": {
                requireWritable(r);
                JsonObject o = q.json();
                int id = intOf(o, idKey);
                if (id > 0 && !map.containsKey(id)) {
                    throw new ApiError(404, label + " not found.", label + " " + id + " not found");
                }
                if (id <= 0) id = r.newId();
                o.addProperty(idKey, id);
                prepare.accept(o, id);
                map.put(id, o);
                return o;
            }
            case "DELETE":
                requireWritable(r);
                if (idSeg != null) map.remove(parseId(idSeg));
                return null;
            default:
                throw new ApiError(405, "This request is not supported.", q.method + " not allowed here");
        }
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void assignAddressId(Store.Ret r, JsonObject addr) {
        if (addr == null) return;
        if (intOf(addr, "_AddrID") <= 0) addr.addProperty("_AddrID", r.newId());
        markStored(addr, r.returnId);
    }

    /** Keeps the joined SSN and its parts in step (the parts win when both are given). */
    private static void syncSsn(JsonObject person, String ssnKey, String partsKey) {
        JsonObject parts = obj(person, partsKey);
        if (parts == null) return;
        String joined = digits(str(parts, "_Part1")) + digits(str(parts, "_Part2")) + digits(str(parts, "_Part3"));
        String ssn = digits(str(person, ssnKey));
        if (joined.isEmpty() && ssn.length() == 9) {
            parts.addProperty("_Part1", ssn.substring(0, 3));
            parts.addProperty("_Part2", ssn.substring(3, 5));
            parts.addProperty("_Part3", ssn.substring(5));
        } else {
            person.addProperty(ssnKey, joined);
        }
    }

    private JsonObject abbreviatedW2(JsonObject w) {
        JsonObject a = new JsonObject();
        a.addProperty("_W2ID", intOf(w, "_W2ID"));
        a.addProperty("_OwnerTS", str(w, "_OwnerTS"));
        a.addProperty("_ein", 0);
        a.addProperty("_Empr", str(w, "_EName"));
        a.addProperty("_FedWages", num(w, "_FedWages"));
        a.addProperty("_FedWHeld", num(w, "_FedWHeld"));
        a.addProperty("_ValidateObject", false);
        a.addProperty("_returnId", str(w, "_returnId"));
        a.addProperty("_isNew", false);
        a.addProperty("_ExistingItem", true);
        return a;
    }

    private static void prepareW2(Store.Ret r, JsonObject w, int id) {
        String rid = r.returnId;
        fillDefaults(w, Store.blankW2(rid));
        String owner = str(w, "_OwnerTS");
        if (!owner.equals("T") && !owner.equals("S")) w.addProperty("_OwnerTS", "T");
        assignAddressId(r, obj(obj(w, "_EmployeeAddr"), "_addressObj"));
        assignAddressId(r, obj(obj(w, "_EmployerAddr"), "_addressObj"));
        JsonObject slDefaults = new JsonObject();
        for (String k : new String[]{"_StID", "_StateEIN", "_Locality"}) slDefaults.addProperty(k, "");
        for (String k : new String[]{"_Wage", "_Tax", "_LocWage", "_LocTax"}) slDefaults.addProperty(k, 0.0);
        w.add("_StateLocViewList", childRows(r, arr(w, "_StateLocViewList"), "_W2SLID", id, slDefaults, false));
        JsonObject boxDefaults = new JsonObject();
        boxDefaults.addProperty("CheckIsEnglish", "");
        boxDefaults.addProperty("_DescripEng", "");
        boxDefaults.addProperty("_DescripEsp", "");
        boxDefaults.addProperty("_Amt", 0.0);
        w.add("_W2Box12List", childRows(r, arr(w, "_W2Box12List"), "_Box12ID", id, boxDefaults, true));
        w.add("_W2Box14List", childRows(r, arr(w, "_W2Box14List"), "_Box14ID", id, boxDefaults, true));
        markStored(obj(w, "_ITINssn"), rid);
        markStored(w, rid);
    }

    /** Child rows of a W2: ids assigned, _W2ID set to the parent; blank box rows dropped. */
    private static JsonArray childRows(Store.Ret r, JsonArray rows, String idKey, int w2Id, JsonObject defaults,
                                       boolean dropBlank) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) continue;
            JsonObject row = e.getAsJsonObject();
            if (dropBlank && str(row, "_DescripEng").isEmpty() && num(row, "_Amt") == 0) continue;
            fillDefaults(row, defaults);
            if (intOf(row, idKey) <= 0) row.addProperty(idKey, r.newId());
            row.addProperty("_W2ID", w2Id);
            row.addProperty("_ValidateObject", false);
            markStored(row, r.returnId);
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ personal info

    private JsonObject postPersonalInfo(Store.Ret r, JsonObject pi) {
        requireWritable(r);
        String rid = r.returnId;
        JsonObject old = r.personalInfo;
        String prevFs = r.filingStatus();
        JsonObject tp = child(pi, "_Tp", Store.taxpayer(rid, prevFs));
        String fs = str(tp, "_FilStat");
        if (!fs.matches("[1-5]")) fs = prevFs;      // never store "-1" (INCOMPLETE)
        tp.addProperty("_FilStat", fs);
        boolean married = fs.equals("2") || fs.equals("3");
        JsonObject sp = null;
        if (married) {
            sp = child(pi, "_Sp", Store.taxpayer(rid, fs));
            if (!str(sp, "_FilStat").matches("[1-5]")) sp.addProperty("_FilStat", fs);
        } else {
            pi.remove("_Sp");
        }
        fillDefaults(pi, Store.personalInfo(rid));
        syncSsn(tp, "_SSN", "_SSNObject");
        if (sp != null) syncSsn(sp, "_SSN", "_SSNObject");

        JsonObject errors = new JsonObject();
        if (!validSsnLength(str(tp, "_SSN"))) StandIns.addError(errors, "SSN", "Enter all 9 digits");
        if (sp != null && !validSsnLength(str(sp, "_SSN"))) StandIns.addError(errors, "Spouse SSN", "Enter all 9 digits");
        JsonObject phone = obj(pi, "_HomePhone");
        String phoneDigits = digits(str(phone, "_Phone"));
        if (!phoneDigits.isEmpty() && phoneDigits.length() != 10) StandIns.addError(errors, "Phone", "Enter all 10 digits");
        JsonObject addr = obj(obj(pi, "_loginAddr"), "_addressObj");
        String zip = str(addr, "_Zip").trim();
        if (!zip.isEmpty() && !zip.matches("\\d{5}")) StandIns.addError(errors, "Zip", "Enter a 5-digit ZIP code");
        if (errors.size() > 0) throw new ApiError(400, "Please correct your personal information.", errors);

        // ids that canDoCalc() waits for: the address once it has a line 1, the phone once it is set
        if (!str(addr, "_Line1").trim().isEmpty() && intOf(addr, "_AddrID") <= 0) {
            int prev = intOf(obj(obj(old, "_loginAddr"), "_addressObj"), "_AddrID");
            addr.addProperty("_AddrID", prev > 0 ? prev : r.newId());
        }
        if (!phoneDigits.isEmpty() && intOf(phone, "_PhID") <= 0) {
            int prev = intOf(obj(old, "_HomePhone"), "_PhID");
            phone.addProperty("_PhID", prev > 0 ? prev : r.newId());
        }
        if (phoneDigits.length() == 10) {
            JsonObject parts = obj(pi, "_HomePhoneNumber");
            parts.addProperty("_AreaCode", phoneDigits.substring(0, 3));
            parts.addProperty("_Prefix", phoneDigits.substring(3, 6));
            parts.addProperty("_Suffix", phoneDigits.substring(6));
        }
        for (JsonObject o : new JsonObject[]{pi, tp, sp, addr, phone, obj(tp, "_SSNObject"), obj(sp, "_SSNObject")}) {
            if (o != null) markStored(o, rid);
        }
        if (!fs.equals(prevFs)) r.states.clear();   // "Changing the filing status results in States being deleted"
        r.personalInfo = pi;
        return pi;
    }

    private static boolean validSsnLength(String ssn) {
        int n = digits(ssn).length();
        return n == 0 || n == 9;
    }

    // ------------------------------------------------------------------ states

    private JsonArray stateList(Store.Ret r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.stateEntries()) {
            JsonObject s = e.getAsJsonObject();
            String stid = str(s, "StID");
            JsonObject current = r.states.get(stid.toUpperCase(Locale.ROOT));
            JsonObject o = new JsonObject();
            o.addProperty("IsCurrentState", current != null);
            o.addProperty("AcceptsWebReturn", obj(s, "Definition") != null);
            o.addProperty("StID", stid);
            o.addProperty("StName", str(s, "StName"));
            String deadline = str(s, "DeadLine");
            o.addProperty("DeadLine", deadline.isEmpty() ? str(store.statesData, "DeadLine") : deadline);
            int rettype = current == null ? 0 : intOf(current, "_rettype");
            o.addProperty("ResidencyType", rettype == 1 ? "Resident" : rettype == 2 ? "PartYear" : rettype == 4 ? "NonResident" : "NotSet");
            o.addProperty("ResidencyTypeDisplay", rettype == 1 ? "Resident" : rettype == 2 ? "Part Year" : rettype == 4 ? "Non-Resident" : "");
            a.add(o);
        }
        return a;
    }

    private JsonObject stateDefinition(String stid) {
        JsonObject def = store.stateDefinition(stid);
        if (def == null) {
            throw new ApiError(404, (stid == null ? "This state" : store.stateName(stid))
                    + " does not accept returns filed through this app.", "no definition for " + stid);
        }
        return def;
    }

    private JsonArray statesFullData(Store.Ret r) {
        StandIns.Calc c = StandIns.calculate(store, r);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonObject> e : r.states.entrySet()) {
            JsonObject s = e.getValue().deepCopy();
            double amount = c.states.getOrDefault(e.getKey(), 0.0);
            s.addProperty("_refund", Math.max(0, amount));
            s.addProperty("_amtdue", Math.max(0, -amount));
            a.add(s);
        }
        return a;
    }

    private void postState(Store.Ret r, JsonObject s) {
        requireWritable(r);
        String stid = str(s, "_stid").trim().toUpperCase(Locale.ROOT);
        if (stid.isEmpty()) throw new ApiError(400, "The state is missing.", "_stid is missing");
        JsonObject def = store.stateDefinition(stid);
        if (def == null) {
            throw new ApiError(400, store.stateName(stid) + " does not accept returns filed through this app.", "no definition for " + stid);
        }
        int rettype = intOf(s, "_rettype");
        String flag = rettype == 1 ? "ResidentAvailable" : rettype == 2 ? "PartYearAvailable" : rettype == 4 ? "NonResidentAvailable" : null;
        if (flag == null || !str(def, flag).equalsIgnoreCase("true")) {
            JsonObject errors = new JsonObject();
            StandIns.addError(errors, "Residency", "This residency type is not available for " + store.stateName(stid));
            throw new ApiError(400, "Please choose another residency type.", errors);
        }
        // _returnData: {"StateReturnData":{"@StID":..,"DataItem":[{"@MenuID","@Data","@SpouseData","@HasData"}]}}
        JsonObject data;
        try {
            String text = str(s, "_returnData");
            data = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The state answers could not be read.", "_returnData is not a JSON object");
        }
        JsonObject srd = child(data, "StateReturnData", new JsonObject());
        srd.addProperty("@StID", stid);
        Set<String> known = menuIds(def);
        JsonArray items = new JsonArray();
        JsonObject errors = new JsonObject();
        for (JsonElement e : arr(srd, "DataItem")) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            String mid = str(item, "@MenuID");
            boolean ok = known.contains(mid) || (mid.startsWith("S") && known.contains(mid.substring(1)));
            if (!ok) StandIns.addError(errors, "@MenuID", "Unknown question " + mid);
            if (!item.has("@HasData") || item.get("@HasData").isJsonNull()) item.addProperty("@HasData", true);
            items.add(item);
        }
        if (errors.size() > 0) throw new ApiError(400, "Some state answers do not belong to this state.", errors);
        srd.add("DataItem", items);
        s.addProperty("_stid", stid);
        s.addProperty("_returnData", Store.GSON.toJson(data));
        markStored(s, r.returnId);
        r.states.put(stid, s);
    }

    private static Set<String> menuIds(JsonObject def) {
        Set<String> ids = new HashSet<>();
        for (JsonElement m : arr(def, "Menus")) {
            for (String list : new String[]{"LookupMenuItems", "DataMenuItems"}) {
                for (JsonElement i : arr(m.getAsJsonObject(), list)) ids.add(str(i.getAsJsonObject(), "MenuID"));
            }
        }
        return ids;
    }

    // ------------------------------------------------------------------ bank account, PIN, submit

    private JsonElement bankAccount(Req q, Store.Ret r) {
        switch (q.method) {
            case "GET":
                return r.bank != null ? r.bank : Store.bankAccount(r.returnId);
            case "POST": {
                requireWritable(r);
                JsonObject b = q.json();
                fillDefaults(b, Store.bankAccount(r.returnId));
                String rtn = digits(str(b, "_RTN"));
                JsonObject errors = new JsonObject();
                if (!str(b, "_RTN").trim().isEmpty() && !validRoutingNumber(rtn)) {
                    StandIns.addError(errors, "Routing number", "Enter a valid 9-digit routing number");
                }
                String acct = str(b, "_AcctNo").trim();
                if (!acct.isEmpty() && !acct.matches("[0-9A-Za-z-]{1,17}")) {
                    StandIns.addError(errors, "Account number", "Up to 17 letters or digits");
                }
                if (errors.size() > 0) throw new ApiError(400, "Please correct the bank account.", errors);
                String type = str(b, "_Type");
                if (!type.equals("C") && !type.equals("S")) b.addProperty("_Type", "C");
                if (intOf(b, "_AcctID") <= 0) {
                    int prev = intOf(r.bank, "_AcctID");
                    b.addProperty("_AcctID", prev > 0 ? prev : r.newId());
                }
                markStored(b, r.returnId);
                r.bank = b;
                return b;
            }
            case "DELETE":
                requireWritable(r);
                if (r.bank != null && q.seg(1) != null && parseId(q.seg(1)) == intOf(r.bank, "_AcctID")) r.bank = null;
                return null;
            default:
                throw new ApiError(405, "This request is not supported.", q.method + " not allowed here");
        }
    }

    /** ABA checksum: 3(d1+d4+d7) + 7(d2+d5+d8) + (d3+d6+d9) is a multiple of 10. */
    static boolean validRoutingNumber(String rtn) {
        if (rtn.length() != 9) return false;
        int[] d = new int[9];
        for (int i = 0; i < 9; i++) d[i] = rtn.charAt(i) - '0';
        int sum = 3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + (d[2] + d[5] + d[8]);
        return sum % 10 == 0 && !rtn.equals("000000000");
    }

    private JsonObject signatureData(Store.Ret r) {
        JsonObject o = new JsonObject();
        JsonObject tp = obj(r.pin, "Tp");
        o.add("Tp", fillDefaults(tp == null ? new JsonObject() : tp.deepCopy(), Store.pinData()));
        if (r.married()) {
            JsonObject sp = obj(r.pin, "Sp");
            o.add("Sp", fillDefaults(sp == null ? new JsonObject() : sp.deepCopy(), Store.pinData()));
        }
        o.addProperty("IRSPinRequestUrl", "");
        return o;
    }

    private void postPin(Store.Ret r, JsonObject b) {
        requireWritable(r);
        JsonObject errors = new JsonObject();
        JsonObject stored = new JsonObject();
        for (String who : new String[]{"Tp", "Sp"}) {
            JsonObject p = obj(b, who);
            if (p == null) continue;
            fillDefaults(p, Store.pinData());
            String label = who.equals("Tp") ? "" : "Spouse ";
            if (!str(p, "Pin").isEmpty() && !str(p, "Pin").matches("\\d{5}")) {
                StandIns.addError(errors, label + "PIN", "Enter 5 digits");
            }
            if (!str(p, "PriorPin").isEmpty() && !str(p, "PriorPin").matches("\\d{5}")) {
                StandIns.addError(errors, label + "Prior year PIN", "Enter 5 digits");
            }
            if (num(p, "PriorAGI") < 0) StandIns.addError(errors, label + "Prior year AGI", "Must not be negative");
            p.addProperty("HasPriorPinOrAGI", !str(p, "PriorPin").isEmpty() || num(p, "PriorAGI") > 0);
            stored.add(who, p);
        }
        if (errors.size() > 0) throw new ApiError(400, "Please correct your signature information.", errors);
        JsonObject merged = r.pin == null ? new JsonObject() : r.pin;
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) merged.add(e.getKey(), e.getValue());
        r.pin = merged;
    }

    private void submit(Store.Ret r, JsonObject b) {
        if (r.submitted) throw new ApiError(403, "This return has already been submitted.", "return is submitted");
        List<String> missing = StandIns.missingItems(r);
        if (!missing.isEmpty()) {
            JsonObject errors = new JsonObject();
            for (String m : missing) StandIns.addError(errors, "Return", m);
            throw new ApiError(400, "Your return is not complete.", errors);
        }
        if (!StandIns.isPaid(store, r)) {
            throw new ApiError(402, "Please pay for your return before filing it.", "the charge is not paid");
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("IpAddress", str(b, "IpAddress"));
        sub.addProperty("LocalData", str(b, "LocalData"));
        sub.addProperty("SubmittedAt", LocalDateTime.now().format(APP_DATE));
        sub.addProperty("Transmitted", false);
        r.submission = sub;
        r.submitted = true;
    }

    // ------------------------------------------------------------------ multipart

    /** The bytes of the first part of a multipart body (read raw; the part has no filename). */
    static byte[] firstPart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return body;
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return new byte[0];
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        if (start < 0) return new byte[0];
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0) return new byte[0];
        int dataStart = headersEnd + 4;
        int end = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
        if (end < 0) end = body.length;
        return Arrays.copyOfRange(body, dataStart, end);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
