// Stand-in for the app's server, which can't be had here: serves every call of
// app.network.api.ApiService on 127.0.0.1. It keeps users, OTPs, tokens, saved forms, product
// clicks, feedback, orders, payments, activations and order-free reports in memory, reads its
// catalogue (cards, products, menu, forms, pay and app config) from catalogue.json, and computes
// every answer from the request and that state. OTPs go to its log, the SMS gateway's place.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class BackendServer {
    /** The three verification forms, in step order: catalogue key of each form. */
    public static final List<String> FORMS = Arrays.asList("person_info", "employment_info", "card_info");
    private static final Set<String> PROTECTED = new TreeSet<>(Arrays.asList(
            "/user/verifys", "/user/user-center", "/user/get-verification-status", "/user/feedback",
            "/user/person-info", "/user/get-employment-info", "/user/save-employment-info",
            "/user/card-info", "/user/save-card-info", "/credit/submit-info", "/credit/get-score",
            "/main/get-modules", "/main/product-detail-up", "/pay/config-c", "/pay/create-order",
            "/pay/pay-confirm", "/notify/get-order-free"));
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Lines the SMS gateway would have sent, oldest first. */
    public final List<String> smsLog = new ArrayList<>();
    public final List<Map<String, String>> activations = new ArrayList<>();
    /** Product taps: phone, id, poisition. */
    public final List<Map<String, String>> clicks = new ArrayList<>();
    /** Feedback: phone, content. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Order-free reports: phone, txStatus. */
    public final List<Map<String, String>> orderFreeReports = new ArrayList<>();
    /** Orders by orderId: orderId, phone, amount, paytype, razorpay_order_id, paid ("true"/"false"), payment_id. */
    public final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    /** Saved forms: phone → form key (see FORMS) → fields as sent. */
    public final Map<String, Map<String, Map<String, String>>> forms = new HashMap<>();

    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject catalogue;
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        catalogue = loadCatalogue();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The live catalogue of this instance; changes show in the next answers. */
    public JsonObject catalogue() {
        return catalogue;
    }

    /** The OTP last sent to phone, read from the SMS log, or null. */
    public synchronized String lastOtp(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            String line = smsLog.get(i);
            if (line.startsWith("SMS to " + phone + ":")) return line.substring(line.length() - 6);
        }
        return null;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend at " + s.baseUrl());
    }

    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/catalogue.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/catalogue.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Thrown by the calls: answered as a non-zero code with its message and a null result. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex);
        String base = "http://127.0.0.1:" + port();
        if (path.equals("/pay/page") || path.startsWith("/page/")) {
            page(ex, path, p);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            JsonElement result = call(path, p, ex.getRequestHeaders().getFirst("token"));
            answer.addProperty("code", 0);
            answer.addProperty("message", "success");
            answer.add("result", result);
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
            answer.add("result", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).replace("{base}", base));
    }

    private JsonElement call(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/main/app-version": return copy("app_config");
            case "/notify/app-active": activations.add(p); return null;
            case "/home/main-index": return copy("home");
            case "/main/yotu-product-list": return copy("loan_list");
            case "/main/yotu-product-all": return copy("all_products");
            case "/user/protected-send-message": return sendOtp(p.get("phone"));
            case "/user/login": return login(p.get("phone"), p.get("message_code"));
        }
        if (!PROTECTED.contains(path)) throw new Fail(404, "Unknown call " + path);
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new Fail(401, "Please sign in");
        switch (path) {
            case "/user/person-info": return form("person_info", phone);
            case "/user/get-employment-info": return form("employment_info", phone);
            case "/user/card-info": return form("card_info", phone);
            case "/credit/submit-info": return save("person_info", phone, p);
            case "/user/save-employment-info": return save("employment_info", phone, p);
            case "/user/save-card-info": return save("card_info", phone, p);
            case "/user/verifys": return steps(phone);
            case "/user/get-verification-status": return status(phone);
            case "/credit/get-score": return score(phone);
            case "/user/user-center": return menu(phone);
            case "/main/get-modules": return modules(p.get("key"));
            case "/main/product-detail-up": return click(phone, p);
            case "/user/feedback": return feedback(phone, p.get("content"));
            case "/pay/config-c": return copy("pay_config");
            case "/pay/create-order": return createOrder(phone, p.get("amount"), p.get("paytype"));
            case "/pay/pay-confirm": return confirm(phone, p);
            default: // "/notify/get-order-free"
                orderFreeReports.add(record("phone", phone, "txStatus", str(p.get("txStatus"))));
                return null;
        }
    }

    private JsonElement sendOtp(String phone) {
        checkPhone(phone);
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, otp);
        String line = "SMS to " + phone + ": your OTP is " + otp;
        smsLog.add(line);
        System.out.println(line);
        return null;
    }

    private JsonElement login(String phone, String code) {
        checkPhone(phone);
        if (blank(code)) throw new Fail(1, "Please enter the OTP");
        if (!code.trim().equals(otps.get(phone))) throw new Fail(1, "Wrong OTP");
        otps.remove(phone);
        users.putIfAbsent(phone, "User " + phone.substring(6));
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, phone);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("\\d{10}")) throw new Fail(1, "Please enter a valid 10-digit mobile number");
    }

    /** The catalogue's form with each field's value: what the user saved, else the catalogue's default. */
    private JsonElement form(String key, String phone) {
        JsonObject form = copy(key).getAsJsonObject();
        Map<String, String> saved = saved(phone).getOrDefault(key, new HashMap<>());
        for (JsonElement e : form.getAsJsonArray("items")) {
            JsonObject field = e.getAsJsonObject();
            String fallback = field.has("value") ? field.get("value").getAsString().replace("{phone}", phone) : "";
            field.addProperty("value", saved.getOrDefault(field.get("name").getAsString(), fallback));
        }
        return form;
    }

    private JsonElement save(String key, String phone, Map<String, String> p) {
        for (JsonElement e : catalogue.getAsJsonObject(key).getAsJsonArray("items")) {
            JsonObject field = e.getAsJsonObject();
            if (blank(p.get(field.get("name").getAsString()))) {
                throw new Fail(1, "Please fill in " + field.get("title").getAsString());
            }
        }
        saved(phone).put(key, new LinkedHashMap<>(p));
        return null;
    }

    private Map<String, Map<String, String>> saved(String phone) {
        return forms.computeIfAbsent(phone, k -> new LinkedHashMap<>());
    }

    private boolean verified(String phone) {
        return saved(phone).keySet().containsAll(FORMS);
    }

    private boolean paid(String phone) {
        return orders.values().stream().anyMatch(o -> o.get("phone").equals(phone) && o.get("paid").equals("true"));
    }

    private JsonElement steps(String phone) {
        JsonObject result = new JsonObject();
        result.addProperty("is_pass", verified(phone) ? "1" : "0");
        JsonArray list = new JsonArray();
        for (JsonElement title : catalogue.getAsJsonArray("steps")) {
            JsonObject step = new JsonObject();
            step.add("title", title);
            list.add(step);
        }
        result.add("list", list);
        return result;
    }

    private JsonElement status(String phone) {
        JsonObject result = new JsonObject();
        result.addProperty("status", verified(phone));
        result.addProperty("isPayed", paid(phone));
        result.add("payAppSchema", catalogue.get("pay_app_schema"));
        return result;
    }

    /** Base score plus points per saved form and for a payment; the level is the first band reached. */
    private JsonElement score(String phone) {
        JsonObject rules = catalogue.getAsJsonObject("score");
        List<String> steps = new ArrayList<>();
        catalogue.getAsJsonArray("steps").forEach(e -> steps.add(e.getAsString()));
        JsonArray items = new JsonArray();
        items.add(item("Mobile", phone));
        int score = rules.get("base").getAsInt();
        for (int i = 0; i < FORMS.size(); i++) {
            boolean done = saved(phone).containsKey(FORMS.get(i));
            if (done) score += rules.get("per_form").getAsInt();
            items.add(item(steps.get(i), done ? "Completed" : "Missing"));
        }
        Map<String, String> person = saved(phone).get("person_info");
        if (person != null) items.add(item("Name", person.get("full_name")));
        boolean paid = paid(phone);
        if (paid) score += rules.get("paid").getAsInt();
        items.add(item("Payment", paid ? "Paid" : "Unpaid"));
        String level = "";
        for (JsonElement band : rules.getAsJsonArray("bands")) {
            if (score >= band.getAsJsonObject().get("min").getAsInt()) {
                level = band.getAsJsonObject().get("level").getAsString();
                break;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(score));
        result.addProperty("level", level);
        result.add("item", items);
        return result;
    }

    private static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private JsonElement menu(String phone) {
        JsonArray menu = copy("menu").getAsJsonArray();
        for (JsonElement e : menu) {
            if (e.getAsJsonObject().has("userinfo")) {
                JsonObject info = new JsonObject();
                info.addProperty("user_name", users.get(phone));
                info.addProperty("phone", phone);
                info.addProperty("icon", "");
                e.getAsJsonObject().add("userinfo", info);
            }
        }
        return menu;
    }

    private JsonElement modules(String key) {
        JsonObject modules = catalogue.getAsJsonObject("modules");
        if (key == null || !modules.has(key)) throw new Fail(404, "Unknown module key " + key);
        return modules.get(key).deepCopy();
    }

    private JsonElement click(String phone, Map<String, String> p) {
        String id = p.get("id");
        boolean known = false;
        for (String list : new String[] {"home", "loan_list", "all_products"}) {
            for (JsonElement e : catalogue.getAsJsonArray(list)) {
                JsonElement pid = e.getAsJsonObject().get("id");
                known |= pid != null && pid.getAsString().equals(id);
            }
        }
        if (!known) throw new Fail(404, "unknown product");
        clicks.add(record("phone", phone, "id", id, "poisition", str(p.get("poisition"))));
        return null;
    }

    private JsonElement feedback(String phone, String content) {
        if (blank(content)) throw new Fail(1, "Please enter your feedback");
        feedback.add(record("phone", phone, "content", content.trim()));
        return null;
    }

    /** Amounts on offer: the pay plans' amounts and the credit report's price. */
    private boolean offered(String amount) {
        List<JsonElement> offers = new ArrayList<>();
        catalogue.getAsJsonObject("pay_config").getAsJsonArray("pay_list").forEach(offers::add);
        catalogue.getAsJsonObject("modules").getAsJsonArray("creditReport").forEach(offers::add);
        return offers.stream().map(JsonElement::getAsJsonObject)
                .anyMatch(o -> o.has("amount") && o.get("amount").getAsString().equals(amount));
    }

    private JsonElement createOrder(String phone, String amount, String paytype) {
        if (blank(amount) || !offered(amount)) throw new Fail(404, "unknown product");
        String orderId = "SO" + (1001 + orders.size());
        String razorpayId = "order_" + new BigInteger(56, random).toString(36);
        orders.put(orderId, record("orderId", orderId, "phone", phone, "amount", amount, "paytype", str(paytype),
                "razorpay_order_id", razorpayId, "paid", "false", "payment_id", ""));
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.addProperty("razorpay_order_id", razorpayId);
        result.add("key_id", catalogue.get("pay_key_id"));
        result.addProperty("pay_url", "{base}/pay/page?orderId=" + orderId);
        return result;
    }

    private JsonElement confirm(String phone, Map<String, String> p) {
        Map<String, String> order = orders.get(str(p.get("orderId")));
        if (order == null || !order.get("phone").equals(phone)) throw new Fail(404, "Unknown order");
        if (blank(p.get("razorpay_payment_id"))) throw new Fail(1, "Payment not completed");
        order.put("paid", "true");
        order.put("payment_id", p.get("razorpay_payment_id"));
        return null;
    }

    /** Web pages: the catalogue's pages, and the pay page of an order (paid only through /pay/pay-confirm). */
    private void page(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        String title;
        String body;
        if (path.equals("/pay/page")) {
            Map<String, String> order = orders.get(str(p.get("orderId")));
            if (order == null) {
                send(ex, 404, "text/html; charset=utf-8", html("Not found", "No such order."));
                return;
            }
            title = "Order " + order.get("orderId");
            body = order.get("paid").equals("true") ? "Paid: " + order.get("amount") + "."
                    : "Amount: " + order.get("amount");
        } else {
            JsonElement text = catalogue.getAsJsonObject("pages").get(path.substring("/page/".length()));
            if (text == null) {
                send(ex, 404, "text/html; charset=utf-8", html("Not found", "No such page."));
                return;
            }
            title = path.substring("/page/".length());
            body = text.getAsString();
        }
        send(ex, 200, "text/html; charset=utf-8", html(title, body));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
    }

    private JsonElement copy(String key) {
        return catalogue.get(key).deepCopy();
    }

    private static Map<String, String> record(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    /** Query and form-body fields together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
