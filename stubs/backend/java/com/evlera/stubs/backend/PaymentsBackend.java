package com.evlera.stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** In-process stand-in for the payments API and its sign-in server; all state lives in memory. */
public final class PaymentsBackend {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter EMAIL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter TX_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS").withZone(ZoneOffset.UTC);
    private static final String APP_HASH = "stubAppHash";
    private static final long LIMIT_CENTS = 500_000;
    private static final String[][] BANKS = {{"alfa", "Alfa Banka", "6100", "#c0392b"}, {"beta", "Beta Sporitelna", "6200", "#2471a3"}, {"gama", "Gama Credit", "6300", "#229954"}};
    private static PaymentsBackend running;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>(), sms = new HashMap<>(), shops = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Conn> conns = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Tx> txs = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private long ttl = 3600, seq;
    private String[] g;

    private PaymentsBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        while (shops.size() < 2) shops.putIfAbsent(String.format("%04d", random.nextInt(10000)), "shop" + (shops.size() + 1));
    }

    public static synchronized PaymentsBackend start(int port) {
        try {
            if (running == null) running = new PaymentsBackend(port);
            return running;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public void stop() {
        synchronized (PaymentsBackend.class) {
            if (running == this) running = null;
        }
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized String lastSms(String phone) {
        return sms.get(phone(phone));
    }

    public synchronized String partnerCode() {
        return shops.keySet().iterator().next();
    }

    /** The push tokens that the user of [phone] registered. */
    public synchronized List<String> fcmTokens(String phone) {
        User u = users.get(phone);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.fcm.values());
    }

    public synchronized void accessTokenTtl(long seconds) {
        ttl = seconds;
    }

    public synchronized void expireAccessTokens() {
        for (Session s : byRefresh.values()) s.accessExp = 0;
    }

    /**
     * Nothing is displayed: the page gets a single GET, and any status but 200 throws, where a
     * browser would render it. That is enough here, because authorize and pay grant access or move
     * money on the GET alone.
     */
    public void openInBrowser(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            int code = c.getResponseCode();
            c.disconnect();
            if (code != 200) throw new IllegalStateException("GET " + url + " answered " + code);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        int code = 200;
        Object out;
        try {
            out = route(new Req(x));
        } catch (Fail f) {
            code = f.code;
            out = map("error", f.error, "error_description", f.getMessage());
        } catch (Exception e) {
            code = 400;
            out = map("error", "invalid_request", "error_description", String.valueOf(e.getMessage()));
        }
        x.getResponseHeaders().set("Cache-Control", "no-store");
        if (out == null) {
            x.sendResponseHeaders(204, -1);
        } else {
            byte[] body = (out instanceof Raw raw ? raw.body : JSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", out instanceof Raw raw ? raw.type : "application/json; charset=utf-8");
            x.sendResponseHeaders(code, body.length);
            x.getResponseBody().write(body);
        }
        x.close();
    }

    private Object route(Req r) {
        String auth = "/auth/realms/payments/";
        if (is(r, "POST " + auth + "payment/code/generate")) {
            String phone = phone(str(r.json(), "phone")), code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            sms.put(phone, "Your code is " + code + ". " + APP_HASH);
            return map();
        }
        if (is(r, "GET " + auth + "payment/code/verify")) {
            String[] pc = basic(r);
            return map("success", codeOk(pc), "exists", users.containsKey(pc[0]));
        }
        if (is(r, "POST " + auth + "payment/login")) return login(r);
        if (is(r, "POST " + auth + "protocol/openid-connect/token")) {
            Map<String, String> f = r.form();
            if (!"refresh_token".equals(f.get("grant_type"))) throw new Fail(400, "unsupported_grant_type", "Only refresh_token is supported");
            Session s = byRefresh.get(f.get("refresh_token"));
            if (s == null) throw new Fail(401, "invalid_grant", "Unknown refresh token");
            return tokens(issue(s.user, s));
        }
        if (is(r, "POST " + auth + "protocol/openid-connect/logout")) {
            Session s = byRefresh.get(r.form().get("refresh_token"));
            end(s != null ? s : byAccess.get(r.bearer()));
            return null;
        }
        if (is(r, "GET /bank/logo/(\\w+)\\.svg")) {
            String[] b = bank(g[1]);
            return new Raw("image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><rect width=\"48\" height=\"48\" rx=\"8\" fill=\""
                    + b[3] + "\"/><text x=\"24\" y=\"32\" font-size=\"22\" text-anchor=\"middle\" fill=\"#fff\">" + b[1].charAt(0) + "</text></svg>");
        }
        if (is(r, "GET /bank/authorize/(.+)")) return authorize(g[1]);
        if (is(r, "GET /bank/pay/(.+)")) return pay(g[1]);
        if (is(r, "PUT /v1/users/([^/]+)/reset-password")) {
            User u = users.get(phone(g[1]));
            if (u == null) throw new Fail(404, "not_found", "Unknown phone");
            u.pin = null;
            return null;
        }
        if (!r.path.startsWith("/v1/") && !is(r, "POST " + auth + "payment/verify-pin")) throw new Fail(404, "not_found", "No such endpoint");
        Session s = byAccess.get(r.bearer());
        if (s == null || s.accessExp <= Instant.now().getEpochSecond()) throw new Fail(401, "invalid_token", "Unknown or expired access token");
        return api(r, s.user);
    }

    private Object api(Req r, User u) {
        if (is(r, "POST /auth/realms/payments/payment/verify-pin")) return map("success", Objects.equals(u.pin, str(r.json(), "pin")));
        if (is(r, "PUT /v1/users/change-password")) {
            Map<String, Object> b = r.json();
            String pin = str(b, "new_password");
            if (!str(b, "old_password").equals(u.pin)) throw new Fail(400, "invalid_request", "Wrong current PIN");
            if (!pin.matches("\\d{4}") || !pin.equals(str(b, "new_password_confirmation"))) throw new Fail(400, "invalid_request", "Invalid new PIN");
            u.pin = pin;
            return null;
        }
        if (is(r, "PUT /v1/users/email")) {
            String email = str(r.json(), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "invalid_request", "Invalid email");
            u.pendingEmail = email;
            u.pendingUntil = Instant.now().plus(24, ChronoUnit.HOURS);
            return null;
        }
        if (is(r, "DELETE /v1/users")) {
            users.remove(u.phone);
            byAccess.values().removeIf(s -> s.user == u);
            byRefresh.values().removeIf(s -> s.user == u);
            conns.values().removeIf(c -> c.user == u);
            accounts.values().removeIf(a -> a.conn.user == u);
            txs.values().removeIf(t -> !t.paid && (u.phone.equals(t.payer) || u.phone.equals(t.creditor)));
            return null;
        }
        if (is(r, "GET /v1/users/([^/]+)/registered")) return users.containsKey(phone(g[1]));
        if (is(r, "PUT /v1/users/link-shop/([^/]+)")) {
            String shop = shops.get(g[1]);
            if (shop == null) throw new Fail(404, "not_found", "Unknown partner code");
            u.rogerId = shop + "-" + u.id;
            return null;
        }
        if (is(r, "POST /v1/fcm-tokens")) {
            String id = id("f");
            u.fcm.put(id, str(r.json(), "token"));
            return map("id", id);
        }
        if (is(r, "(PUT|DELETE) /v1/fcm-tokens/([^/]+)")) {
            if (!u.fcm.containsKey(g[2])) throw new Fail(404, "not_found", "Unknown FCM token");
            if (g[1].equals("PUT")) u.fcm.put(g[2], str(r.json(), "token"));
            else u.fcm.remove(g[2]);
            return null;
        }
        if (is(r, "GET /v1/supported-providers")) {
            List<Object> out = new ArrayList<>();
            for (String[] b : BANKS) out.add(map("provider_id", b[0], "name", b[1], "logo", logo(b)));
            return out;
        }
        if (is(r, "POST /v1/providers")) {
            Map<String, Object> b = r.json();
            Conn c = new Conn();
            c.id = id("c");
            c.bank = bank(str(b, "provider_id"));
            c.name = name(b);
            c.user = u;
            conns.put(c.id, c);
            return redirect(c);
        }
        if (is(r, "PUT /v1/providers/([^/]+)")) {
            Conn c = conn(u, g[1]);
            c.name = name(r.json());
            return redirect(c);
        }
        if (is(r, "DELETE /v1/providers/([^/]+)")) {
            Conn c = conn(u, g[1]);
            conns.remove(c.id);
            for (Account a : c.accounts) accounts.remove(a.iban);
            return null;
        }
        if (is(r, "GET /v1/bank-accounts")) {
            List<Object> out = new ArrayList<>();
            for (String[] b : BANKS) {
                List<Object> named = new ArrayList<>();
                for (Conn c : conns.values()) {
                    if (c.user != u || c.bank != b) continue;
                    List<Object> list = new ArrayList<>();
                    for (Account a : c.accounts) list.add(dto(a));
                    named.add(map("provider_instance_id", c.id, "provider_instance_name", c.name, "accounts", list));
                }
                if (!named.isEmpty()) out.add(map("provider_id", b[0], "provider_name", b[1], "provider_logo", logo(b), "provider_named_instances", named));
            }
            return out;
        }
        if (is(r, "GET /v1/bank-accounts/([^/]+)")) return dto(account(u, g[1]));
        if (is(r, "GET /v1/primary-accounts")) return map("iban", primary(u));
        if (is(r, "PUT /v1/primary-accounts")) {
            u.primary = account(u, str(r.json(), "iban")).iban;
            return null;
        }
        if (is(r, "POST /v1/p2p-remittances")) {
            Map<String, Object> b = r.json();
            long cents = cents(b);
            User to = users.get(phone(str(b, "recipient")));
            if (to == null) throw new Fail(404, "not_found", "Recipient is not registered");
            if (primary(to) == null) throw new Fail(404, "not_found", "Recipient has no bank account");
            return map("transaction_id", tx(b, cents, u.phone, to.phone, null).id);
        }
        if (is(r, "POST /v1/p2p-requests")) {
            Map<String, Object> b = r.json();
            long cents = cents(b);
            User payer = users.get(phone(str(b, "payer")));
            if (payer == null) throw new Fail(404, "not_found", "Payer is not registered");
            tx(b, cents, payer.phone, u.phone, account(u, str(b, "iban")).iban).request = true;
            return null;
        }
        if (is(r, "POST /v1/qr-payments")) {
            Map<String, Object> b = r.json();
            long cents = cents(b);
            String iban = str(b, "iban").replaceAll("\\s", "").toUpperCase();
            if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) throw new Fail(404, "not_found", "Invalid IBAN");
            Account to = accounts.get(iban);
            return map("transaction_id", tx(b, cents, u.phone, to == null ? null : to.conn.user.phone, iban).id);
        }
        if (is(r, "GET /v1/transactions")) {
            List<Object> out = new ArrayList<>();
            for (Tx t : txs.values()) {
                if (t.request && !t.paid && u.phone.equals(t.payer)) out.add(0, map("transaction_id", t.id, "redirect_url", "", "timestamp", t.time,
                        "recipient", t.creditor, "recipient_account", t.iban, "amount", t.cents / 100.0, "currency", t.currency, "message", t.message));
            }
            return out;
        }
        if (is(r, "DELETE /v1/transactions/([^/]+)")) {
            Tx t = txs.get(g[1]);
            if (t == null || t.paid || !(u.phone.equals(t.payer) || u.phone.equals(t.creditor))) throw new Fail(404, "not_found", "Unknown transaction");
            txs.remove(t.id);
            expire(t);
            return null;
        }
        if (is(r, "POST /v1/transactions/([^/]+)/payments")) return startPayment(u, g[1], r.json());
        if (is(r, "GET /v1/transactions/payments")) {
            List<Payment> mine = new ArrayList<>();
            for (Payment p : payments.values()) if (p.payer == u || p.recipient == u) mine.add(0, p);
            String after = r.query.get("payment_id");
            int from = 0, count = r.query.containsKey("count") ? Integer.parseInt(r.query.get("count")) : 20;
            if (after != null && !after.isEmpty() && !after.equals("null")) {
                from = mine.size();
                for (int i = 0; i < mine.size(); i++) if (mine.get(i).id.equals(after)) from = i + 1;
            }
            List<Object> out = new ArrayList<>();
            for (int i = from; i < mine.size() && out.size() < count; i++) out.add(performed(mine.get(i), u));
            return out;
        }
        if (is(r, "GET /v1/transactions/payments/([^/]+)")) {
            Payment p = payments.get(g[1]);
            if (p == null || (p.payer != u && p.recipient != u)) throw new Fail(404, "not_found", "Unknown payment");
            return performed(p, u);
        }
        throw new Fail(404, "not_found", "No such endpoint");
    }

    private Object login(Req r) {
        String[] pc = basic(r);
        if (!codeOk(pc)) throw new Fail(401, "invalid_grant", "Wrong or expired code");
        String pin = str(r.json(), "pin");
        if (!pin.matches("\\d{4}")) throw new Fail(400, "invalid_request", "PIN must have 4 digits");
        User u = users.get(pc[0]);
        if (u == null) {
            u = new User();
            u.id = id("u");
            u.phone = pc[0];
            users.put(u.phone, u);
        }
        if (u.pin == null) u.pin = pin;
        else if (!u.pin.equals(pin)) throw new Fail(401, "invalid_grant", "Wrong PIN");
        codes.remove(u.phone);
        return tokens(issue(u, null));
    }

    private Raw authorize(String token) {
        Conn c = null;
        for (Conn k : conns.values()) if (token.equals(k.token)) c = k;
        if (c == null) throw new Fail(404, "not_found", "Unknown or used link");
        c.token = null;
        for (int i = 0, n = 1 + random.nextInt(2); c.accounts.isEmpty() && i < n; i++) {
            Account a = new Account();
            String number = (1 + random.nextInt(9)) + String.format("%09d", random.nextInt(1_000_000_000)), bban = c.bank[2] + "000000" + number;
            a.iban = String.format("CZ%02d", 98 - new BigInteger(bban + "123500").mod(BigInteger.valueOf(97)).intValue()) + bban;
            a.number = number + "/" + c.bank[2];
            a.name = i == 0 ? "Current account" : "Savings account";
            a.cents = (2000 + random.nextInt(28000)) * 100L;
            a.conn = c;
            c.accounts.add(a);
            accounts.put(a.iban, a);
        }
        return page(c.bank[1] + ": access for \"" + c.name + "\" granted. Return to the app.");
    }

    private Object startPayment(User u, String id, Map<String, Object> b) {
        Tx t = txs.get(id);
        if (t == null || !u.phone.equals(t.payer)) throw new Fail(404, "not_found", "Unknown transaction");
        if (t.paid) throw new Fail(409, "conflict", "Transaction already paid");
        Account src = account(u, str(b, "iban"));
        if (!src.conn.id.equals(str(b, "provider_instance_id"))) throw new Fail(404, "not_found", "Account is not in that connection");
        User to = t.iban == null ? users.get(t.creditor) : null;
        String target = t.iban != null ? t.iban : to == null ? null : primary(to);
        if (target == null) throw new Fail(404, "not_found", "Recipient has no bank account");
        if (src.cents < t.cents) throw new Fail(400, "insufficient_funds", "Not enough resources");
        expire(t);
        Payment p = new Payment();
        p.id = id("p");
        p.token = token();
        p.status = "NOT_YET_AUTHORIZED";
        p.time = TX_TIME.format(Instant.now());
        p.tx = t;
        p.payer = u;
        p.payerIban = src.iban;
        p.recipientIban = target;
        p.recipient = accounts.containsKey(target) ? accounts.get(target).conn.user : null;
        payments.put(p.id, p);
        return map("payment_id", p.id, "redirect_url", baseUrl() + "bank/pay/" + p.token);
    }

    private Raw pay(String token) {
        Payment p = null;
        for (Payment k : payments.values()) if (token.equals(k.token)) p = k;
        if (p == null) throw new Fail(404, "not_found", "Unknown or used link");
        p.token = null;
        Account src = accounts.get(p.payerIban), dst = accounts.get(p.recipientIban);
        if (src == null || src.cents < p.tx.cents || p.tx.paid) {
            p.status = "REJECTED";
            return page("Payment rejected.");
        }
        src.cents -= p.tx.cents;
        if (dst != null) dst.cents += p.tx.cents;
        p.tx.paid = true;
        p.status = "COMPLETED";
        return page("Payment completed. Return to the app.");
    }

    private void expire(Tx t) {
        for (Payment p : payments.values()) if (p.tx == t && p.token != null) { p.token = null; p.status = "EXPIRED"; }
    }

    private Tx tx(Map<String, Object> b, long cents, String payer, String creditor, String iban) {
        Tx t = new Tx();
        t.id = id("t");
        t.cents = cents;
        t.payer = payer;
        t.creditor = creditor;
        t.iban = iban;
        t.currency = str(b, "currency");
        t.message = b.get("transaction_msg") instanceof String m ? m : "";
        t.time = TX_TIME.format(Instant.now());
        txs.put(t.id, t);
        return t;
    }

    private Map<String, Object> performed(Payment p, User u) {
        return map("payment_id", p.id, "status", p.status, "timestamp", p.time, "payer", p.payer.phone, "payer_account", p.payerIban,
                "recipient", p.recipient != null ? p.recipient.phone : p.recipientIban, "recipient_account", p.recipientIban,
                "amount", p.tx.cents / 100.0, "currency", p.tx.currency, "message", p.tx.message, "type", p.payer == u ? "CREDIT" : "DEBIT");
    }

    private Session issue(User u, Session s) {
        // A refresh leaves the session's earlier tokens valid until they expire or the session
        // ends, as a server that doesn't revoke refresh tokens on use does.
        if (s == null) s = new Session();
        long now = Instant.now().getEpochSecond();
        Map<String, Object> c = map("sub", u.id, "phone_number", u.phone, "iat", now, "exp", now + ttl, "jti", token());
        if (u.email != null) c.put("email", u.email);
        if (u.pendingEmail != null) {
            c.put("pending_email", u.pendingEmail);
            c.put("pending_email_expiration", EMAIL_TIME.format(u.pendingUntil));
        }
        if (u.rogerId != null) c.put("roger_id", u.rogerId);
        s.user = u;
        // The access token is a JWT whose header says alg none and whose third part is fixed text.
        // Its claims can be read, but there is no signature over them to verify, so any signature
        // check that a client makes fails on this token.
        s.access = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(JSON.toJson(c)) + "." + b64("unsigned");
        s.refresh = token();
        s.accessExp = now + ttl;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    private void end(Session s) {
        if (s == null) return;
        byAccess.values().removeIf(v -> v == s);
        byRefresh.values().removeIf(v -> v == s);
    }

    private static Map<String, Object> tokens(Session s) {
        // Login and refresh both answer with these three fields only. An OAuth 2.0 token endpoint
        // also sends token_type and usually expires_in, so a client of this stub learns the access
        // token's lifetime only from the exp claim inside it.
        return map("success", true, "access_token", s.access, "refresh_token", s.refresh);
    }

    private String[] basic(Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Basic ")) throw new Fail(401, "invalid_client", "Basic authorization required");
        String[] pc = new String(Base64.getMimeDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        if (pc.length < 2) throw new Fail(401, "invalid_client", "Expected phone:code");
        return new String[] {phone(pc[0]), pc[1]};
    }

    private boolean codeOk(String[] pc) {
        return pc[1].equals(codes.get(pc[0]));
    }

    private String primary(User u) {
        Account p = u.primary == null ? null : accounts.get(u.primary);
        if (p != null && p.conn.user == u) return p.iban;
        for (Conn c : conns.values()) if (c.user == u && !c.accounts.isEmpty()) return c.accounts.get(0).iban;
        return null;
    }

    private Account account(User u, String iban) {
        Account a = accounts.get(iban);
        if (a == null || a.conn.user != u) throw new Fail(404, "not_found", "Unknown account");
        return a;
    }

    private Conn conn(User u, String id) {
        Conn c = conns.get(id);
        if (c == null || c.user != u) throw new Fail(404, "not_found", "Unknown connection");
        return c;
    }

    private Map<String, Object> redirect(Conn c) {
        c.token = token();
        return map("redirect_url", baseUrl() + "bank/authorize/" + c.token);
    }

    private static Map<String, Object> dto(Account a) {
        return map("iban", a.iban, "account_name", a.name, "account_number", a.number, "balance", a.cents / 100.0, "currency", "CZK");
    }

    private String logo(String[] bank) {
        return baseUrl() + "bank/logo/" + bank[0] + ".svg";
    }

    private static String[] bank(String id) {
        for (String[] b : BANKS) if (b[0].equals(id)) return b;
        throw new Fail(404, "not_found", "Unknown provider");
    }

    private static String name(Map<String, Object> b) {
        String name = str(b, "name").trim();
        if (name.isEmpty()) throw new Fail(400, "invalid_request", "Name is empty");
        return name;
    }

    private static long cents(Map<String, Object> b) {
        long cents = b.get("amount") instanceof Number n ? Math.round(n.doubleValue() * 100) : 0;
        if (cents <= 0 || cents > LIMIT_CENTS) throw new Fail(422, "unprocessable", "Amount must be between 0.01 and " + LIMIT_CENTS / 100);
        return cents;
    }

    private static String str(Map<String, Object> b, String key) {
        if (b.get(key) instanceof String s) return s;
        throw new Fail(400, "invalid_request", key + " is required");
    }

    private static String phone(String phone) {
        return phone.replaceAll("\\s", "");
    }

    private String id(String prefix) {
        return prefix + ++seq;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static Raw page(String text) {
        return new Raw("text/html; charset=utf-8", "<html><body><h1>" + text + "</h1></body></html>");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private boolean is(Req r, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(r.method + " " + r.path);
        if (!m.matches()) return false;
        g = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i);
        return true;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static final class Req {
        final String method, path, body;
        final Map<String, String> query;
        final HttpExchange x;

        Req(HttpExchange x) throws IOException {
            this.x = x;
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            query = params(x.getRequestURI().getRawQuery());
            body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String header(String name) {
            return x.getRequestHeaders().getFirst(name);
        }

        String bearer() {
            String h = header("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            try {
                if (JSON.fromJson(body) instanceof Map<?, ?> m) return (Map<String, Object>) m;
            } catch (IOException | RuntimeException e) {
                throw new Fail(400, "invalid_request", "Body is not a JSON object");
            }
            throw new Fail(400, "invalid_request", "Body is not a JSON object");
        }

        Map<String, String> form() {
            return params(body);
        }
    }

    private record Raw(String type, String body) {
    }

    private static final class Fail extends RuntimeException {
        final int code;
        final String error;

        Fail(int code, String error, String description) {
            super(description);
            this.code = code;
            this.error = error;
        }
    }

    private static final class User {
        String id, phone, pin, email, pendingEmail, rogerId, primary;
        Instant pendingUntil;
        final Map<String, String> fcm = new HashMap<>();
    }

    private static final class Session {
        User user;
        String access, refresh;
        long accessExp;
    }

    private static final class Conn {
        String id, name, token;
        String[] bank;
        User user;
        final List<Account> accounts = new ArrayList<>();
    }

    private static final class Account {
        String iban, name, number;
        long cents;
        Conn conn;
    }

    private static final class Tx {
        String id, payer, creditor, iban, currency, message, time;
        long cents;
        boolean paid, request;
    }

    private static final class Payment {
        String id, token, status, time, payerIban, recipientIban;
        Tx tx;
        User payer, recipient;
    }
}
