package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN: a small local replacement for the backend the app calls, which can't be had. It serves
 * the endpoints of the app's Retrofit interfaces on 127.0.0.1 under both base paths ({@code /lsd/}
 * and {@code /sd/}), seeded from {@code stubs/server/seed.json}, and keeps its state while it runs.
 * Sign-in is a plain stand-in that checks the seeded credentials and hands out tokens.
 * {@link Backend} holds the endpoints; this class holds the HTTP side, tokens and one-time PINs.
 *
 * <p>Alone: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=stubs.server.StandInServer [-Dlsd.port=8080]} (a free port without lsd.port).
 */
public final class StandInServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final File seedFile;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> deviceTokens = new HashMap<>();
    private String lastPin;
    private boolean mfaRequired;
    JsonObject db;
    Backend backend;
    int counter = 5000;

    private StandInServer(int port, File seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + url() + " with seed " + seedFile);
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from {@link #DEFAULT_SEED}. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, locateSeed());
    }

    private static File locateSeed() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, DEFAULT_SEED);
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException(DEFAULT_SEED + " not found above " + System.getProperty("user.dir"));
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("lsd.port", "0")));
        System.out.println("Stand-in server at " + server.url() + " (lsd base " + server.url() + "/lsd/, sd base "
                + server.url() + "/sd/); press Ctrl+C to stop.");
    }

    /** The host root, e.g. http://127.0.0.1:41234, to hand to the app as {@code lsd.server}. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Drops every change, token and PIN: the data is the seed again. */
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        db = resolveDates(JsonParser.parseString(text)).getAsJsonObject();
        log.clear();
        tokens.clear();
        otps.clear();
        deviceTokens.clear();
        lastPin = null;
        mfaRequired = false;
        backend = new Backend(this, new String(Files.readAllBytes(new File(seedFile.getParentFile(), "calculator.js").toPath()),
                StandardCharsets.UTF_8));
        routes.clear();
        backend.register();
    }

    /** The last one-time PIN generated (also written to the log). */
    public synchronized String lastPin() {
        return lastPin;
    }

    /** Lines logged since the last reset: requests, PINs, temporary passwords, servicing requests. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Lets every access token issued so far run out, so the next call answers 401 LED-I0001. */
    public synchronized void expireAccessTokens() {
        for (Token t : tokens.values()) {
            t.expires = 0;
        }
    }

    /** Lets the password of a user run out, so that user's next sign-in asks for a new one (20001). */
    public synchronized void expirePassword(String username) {
        user(username).addProperty("PasswordExpired", true);
    }

    /** Counts five failed sign-ins for the user, so the account is locked. */
    public synchronized void lockAccount(String username) {
        user(username).addProperty("FailedLogins", 5);
    }

    /** Marks a seeded loan as purged; it stays on the borrower's loan list. */
    public synchronized void purgeLoan(String loanId) {
        backend.loanEntry(loanId).addProperty("PurgeLoanIndicator", true);
    }

    /** Sets how many business days from tomorrow the servicer offers as promise-to-pay dates on a loan (20 unless set). */
    public synchronized void setPromiseWindow(String loanId, int businessDays) {
        backend.loanData(loanId).addProperty("PromiseWindowDays", businessDays);
    }

    /** Lets the bill of a seeded loan go unpaid past its due date (see {@code Backend.missBill}). */
    public synchronized void missBill(String loanId) {
        backend.missBill(loanId);
    }

    /** Keeps only the listed documents (by identifier) of a seeded loan; its other documents are gone. */
    public synchronized void keepDocuments(String loanId, String... ids) {
        List<String> keep = Arrays.asList(ids);
        JsonArray docs = backend.loanData(loanId).getAsJsonArray("Docs");
        for (int i = docs.size() - 1; i >= 0; i--) {
            if (!keep.contains(str(docs.get(i).getAsJsonObject(), "DocumentIdentifier"))) {
                docs.remove(i);
            }
        }
    }

    /** Turns a feature off for one seeded loan: its details answer that feature disabled. */
    public synchronized void turnFeatureOff(String loanId, String featureId) {
        backend.list(backend.loanData(loanId), "FeaturesOff").add(featureId);
    }

    /** Makes sign-in from a device without an MFA device token answer 20051 for every user. */
    public synchronized void setMfaRequired(boolean required) {
        mfaRequired = required;
    }

    /** Adds (or replaces) an enabled feature of the institution config, given as its JSON. */
    public synchronized void putFeature(String id, String json) {
        db.getAsJsonObject("Config").getAsJsonObject("Features").add(id, JsonParser.parseString(json));
        db.addProperty("EnabledFeatures", str(db, "EnabledFeatures") + " " + id);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    enum Auth { NONE, APP, USER }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String template, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(template.replace("{}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Registers a handler; {@code {}} in the path is a path parameter. */
    void on(String method, String template, Handler handler) {
        Auth auth = template.startsWith("oauth2/") ? Auth.NONE
                : template.startsWith("api/") && !template.contains("/my/") ? Auth.APP : Auth.USER;
        routes.add(new Route(method, template, auth, handler));
    }

    static final class Req {
        String method;
        String path;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        Headers headers;
        String body = "";
        String contentType = "";
        JsonObject user;

        String p(int i) {
            return params.get(i);
        }

        JsonElement jsonAny() {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        JsonObject json() {
            JsonElement e = jsonAny();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            return headers.getFirst(name);
        }
    }

    static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json";

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The JSON error body the interceptors and BaseRepository read. */
    static Reply error(int status, String code, String text) {
        JsonObject info = obj("ErrorMessageCode", code, "ErrorMessageText", text, "ErrorMessageCategoryCode", "Error");
        JsonArray list = new JsonArray();
        list.add(info);
        Reply reply = new Reply(status, obj("ERROR_MESSAGES", list));
        reply.headers.put("x-led-message-id", UUID.randomUUID().toString());
        return reply;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            String raw = ex.getRequestURI().getRawPath();
            r.path = raw.replaceFirst("^/(lsd|sd)/", "");
            parseParams(ex.getRequestURI().getRawQuery(), r.query);
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            r.contentType = r.headers.getFirst("Content-Type") == null ? "" : r.headers.getFirst("Content-Type");
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(r.body, r.form);
            } else if (r.contentType.startsWith("multipart/form-data")) {
                parseMultipart(r);
            }
            synchronized (this) {
                reply = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "99999", "Stand-in server error: " + e);
        }
        byte[] bytes;
        if (reply.body == null) {
            bytes = new byte[0];
        } else if (reply.body instanceof byte[]) {
            bytes = (byte[]) reply.body;
        } else {
            bytes = (reply.body instanceof JsonElement ? GSON.toJson((JsonElement) reply.body) : GSON.toJson(reply.body))
                    .getBytes(StandardCharsets.UTF_8);
        }
        log(r.method + " " + ex.getRequestURI() + " -> " + reply.status);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (bytes.length > 0) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                r.params.add(URLDecoder.decode(m.group(i), "UTF-8"));
            }
            Reply denied = authorize(route.auth, r);
            if (denied != null) {
                return denied;
            }
            Object out = route.handler.handle(r);
            if (out instanceof Reply) {
                return (Reply) out;
            }
            return new Reply(200, out);
        }
        return pathKnown ? error(405, "99999", "Method not allowed") : error(404, "20404", "No such resource: " + r.path);
    }

    // ---------------------------------------------------------------- tokens and sign-in

    static final class Token {
        final String user;          // null for an app (client credentials) token
        final boolean refresh;
        final String pair;          // the access token of a refresh token and the other way round
        long expires;
        int refreshCount;

        Token(String user, boolean refresh, String pair, long expires) {
            this.user = user;
            this.refresh = refresh;
            this.pair = pair;
            this.expires = expires;
        }
    }

    private Reply authorize(Auth auth, Req r) {
        if (auth == Auth.NONE) {
            return null;
        }
        String header = r.header("Authorization");
        String value = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        Token t = tokens.get(value);
        if (t == null || t.refresh || (auth == Auth.USER && t.user == null)) {
            // an app request without a usable token asks for a new app token (PreAuthInterceptor)
            return auth == Auth.APP ? error(401, "LED-I0001", "Token expired")
                    : error(401, "LED-I0002", "Invalid or revoked token");
        }
        if (t.expires < System.currentTimeMillis()) {
            return error(401, "LED-I0001", "Token expired");
        }
        r.user = t.user == null ? null : user(t.user);
        return null;
    }

    JsonObject user(String username) {
        for (JsonElement e : db.getAsJsonArray("Users")) {
            if (e.getAsJsonObject().get("LoginAccountUserName").getAsString().equalsIgnoreCase(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject issue(String user) {
        long now = System.currentTimeMillis();
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        tokens.put(access, new Token(user, false, refresh, now + db.get("AccessTokenSeconds").getAsLong() * 1000));
        tokens.put(refresh, new Token(user, true, access, Long.MAX_VALUE));
        return obj("access_token", access, "refresh_token", refresh, "encryption_key", db.get("EncryptionKey").getAsString(),
                "refresh_count", 0, "refresh_token_issued_at", now, "refresh_token_status", "approved",
                "scope", user == null ? "public" : "borrower", "expires_in", db.get("AccessTokenSeconds").getAsString());
    }

    void registerAuth() {
        on("POST", "oauth2/v3/token", r -> {
            String grant = r.form.get("grant_type");
            if ("client_credentials".equals(grant)) {
                String basic = r.header("Authorization");
                // Any header that starts with "Basic " is accepted: the client id and secret in it
                // are never checked. An OAuth2 token endpoint, by contrast, authenticates the
                // client before it issues a client-credentials token.
                if (basic == null || !basic.startsWith("Basic ")) {
                    return error(401, "LED-I0003", "Client credentials missing");
                }
                return issue(null);
            }
            if ("refresh_token".equals(grant)) {
                Token old = tokens.get(r.form.get("refresh_token"));
                if (old == null || !old.refresh || old.user == null) {
                    return error(401, "LED-I0002", "Refresh token invalid or revoked");
                }
                tokens.remove(r.form.get("refresh_token"));
                tokens.remove(old.pair);
                JsonObject fresh = issue(old.user);
                fresh.addProperty("refresh_count", old.refreshCount + 1);
                tokens.get(fresh.get("refresh_token").getAsString()).refreshCount = old.refreshCount + 1;
                log("refreshed the session of " + old.user);
                return fresh;
            }
            if ("password".equals(grant)) {
                return signIn(r);
            }
            return error(400, "LED-I0004", "Unsupported grant type");
        });
        on("POST", "oauth2/v3/revoke", r -> {
            Token t = tokens.remove(r.form.get("token"));
            if (t != null) {
                tokens.remove(t.pair);
                log("revoked the tokens of " + (t.user == null ? "the app" : t.user));
            }
            return null;
        });
    }

    private Object signIn(Req r) {
        String name = r.form.get("username");
        JsonObject u = name == null ? null : user(name);
        if (u == null) {
            return error(401, "20000", "The username or password is incorrect.");
        }
        if (num(u, "FailedLogins") >= 5) {
            return error(401, "20003", "Your account is locked. Reset your password to unlock it.");
        }
        if (!str(u, "Password").equals(r.form.get("password"))) {
            u.addProperty("FailedLogins", num(u, "FailedLogins") + 1);
            return error(401, "20000", "The username or password is incorrect.");
        }
        u.addProperty("FailedLogins", 0);
        if (bool(u, "PasswordExpired")) {
            return error(401, "20001", "Your password has expired. Choose a new one.");
        }
        String username = str(u, "LoginAccountUserName");
        String device = r.header("x-mfa-device-token");
        boolean knownDevice = device != null && username.equals(deviceTokens.get(device));
        String process = r.header("x-mfa-process-id");
        Otp verified = process == null ? null : otps.get(process);
        boolean passedMfa = verified != null && verified.verified && username.equals(verified.user);
        if ((mfaRequired || bool(u, "MfaRequired")) && !knownDevice && !passedMfa) {
            Otp otp = newOtp("login", username, str(u, "Email"), str(u, "Phone"));
            Reply reply = error(401, "20051", "Verify your identity with a one-time PIN.");
            ((JsonObject) reply.body).add("MFADetail", obj("RequestUUID", otp.id, "SendViaTypes", strings("email", "sms", "call"),
                    "MaskedContactPointEmailValue", maskEmail(otp.email), "MaskedPrimaryTelephoneNumber", maskPhone(otp.phone)));
            return reply;
        }
        Reply reply = new Reply(200, issue(username));
        if (passedMfa || knownDevice) {
            String token = knownDevice ? device : "dev-" + UUID.randomUUID();
            deviceTokens.put(token, username);
            reply.headers.put("x-mfa-device-token", token);
        }
        log("signed in " + username);
        return reply;
    }

    // ---------------------------------------------------------------- one-time PINs

    static final class Otp {
        final String id = UUID.randomUUID().toString();
        final String purpose;
        final String user;
        String email;
        String phone;
        String pin;
        int attempts;
        boolean verified;
        boolean locked;
        Runnable onVerified;

        Otp(String purpose, String user, String email, String phone) {
            this.purpose = purpose;
            this.user = user;
            this.email = email;
            this.phone = phone;
        }
    }

    Otp newOtp(String purpose, String user, String email, String phone) {
        Otp otp = new Otp(purpose, user, email, phone);
        otps.put(otp.id, otp);
        return otp;
    }

    /** Generates and "sends" a PIN: it goes to the log. Returns the hint the app shows. */
    synchronized String sendPin(Otp otp, String via) {
        int length = Integer.parseInt(backend.featureProperty("MULTIFACT", "PIN_LENGTH", "6"));
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < length; i++) {
            pin.append(RANDOM.nextInt(10));
        }
        otp.pin = pin.toString();
        otp.attempts = 0;
        lastPin = otp.pin;
        String hint = "email".equalsIgnoreCase(via) ? maskEmail(otp.email) : maskPhone(otp.phone);
        log("one-time PIN " + otp.pin + " for " + otp.purpose + " (" + (otp.user == null ? "new user" : otp.user) + ") sent by "
                + via + " to " + hint + ", request " + otp.id);
        return hint;
    }

    /** Checks a PIN: 40204 for a wrong one, 40205 once the attempts allowed are used up. */
    Object verifyPin(String id, String pin) {
        Otp otp = otps.get(id);
        if (otp == null || otp.pin == null) {
            return error(404, "40200", "No PIN was requested for this request.");
        }
        int allowed = Integer.parseInt(backend.featureProperty("MULTIFACT", "PIN_ATTEMPTS", "3"));
        if (otp.locked) {
            return error(400, "40205", "Too many attempts. Request a new PIN.");
        }
        if (!otp.pin.equals(pin)) {
            otp.attempts++;
            if (otp.attempts >= allowed) {
                otp.locked = true;
                return error(400, "40205", "Too many attempts. Request a new PIN.");
            }
            return error(400, "40204", "The PIN does not match.");
        }
        otp.verified = true;
        log("verified request " + otp.id + " (" + otp.purpose + ")");
        if (otp.onVerified != null) {
            otp.onVerified.run();
        }
        return null;
    }

    static String maskEmail(String email) {
        if (email == null || !email.contains("@")) {
            return "";
        }
        return email.charAt(0) + "*****" + email.substring(email.indexOf('@'));
    }

    static String maskPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() < 4 ? "" : "***-***-" + digits.substring(digits.length() - 4);
    }

    // ---------------------------------------------------------------- encryption (CryptoUtils' scheme)

    String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] enc = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + enc.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(enc, 0, all, 16, enc.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a value the app encrypted with the issued key; null when it can't be decrypted. */
    String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] all = Base64.getDecoder().decode(value.trim());
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private SecretKeySpec key() {
        return new SecretKeySpec(Base64.getDecoder().decode(db.get("EncryptionKey").getAsString()), "AES");
    }

    // ---------------------------------------------------------------- dates in the seed

    private static final Pattern DATE_TOKEN = Pattern.compile("@([DM])([+-]\\d+)(?:\\.(\\d+))?(T)?");

    static String iso(LocalDate d) {
        return d.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolveDates(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_TOKEN.matcher(e.getAsString());
            if (m.matches()) {
                int n = Integer.parseInt(m.group(2));
                LocalDate d = "D".equals(m.group(1)) ? LocalDate.now().plusDays(n)
                        : LocalDate.now().withDayOfMonth(1).plusMonths(n);
                if (m.group(3) != null) {
                    d = d.withDayOfMonth(Math.min(Integer.parseInt(m.group(3)), d.lengthOfMonth()));
                }
                return new JsonPrimitive(iso(d) + (m.group(4) != null ? "T10:15:00Z" : ""));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().trim().isEmpty())) {
            return 0;
        }
        return e.getAsDouble();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart form fields (the secure message calls) go into {@link Req#form}. */
    private static void parseMultipart(Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!b.find()) {
            return;
        }
        for (String part : r.body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4);
                r.form.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                if (name.group(2) != null) {
                    r.form.put(name.group(1) + ".filename", name.group(2));
                }
            }
        }
    }
}
