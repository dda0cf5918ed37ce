/*
 * ApiStubServer: a small stand-in for the app's API server (the <base>/v1/*.php calls declared in
 * services/ApiInterface.java), used by tests and by the README's run command.
 *
 * It binds 127.0.0.1, keeps all state in memory, loaded at start from a seed file such as
 * stubs/server/seed.json, and answers every call with HTTP 200 and JSON whose string "status" is
 * "1" when done, else "0" with a "message" saying why. Nothing is persisted.
 *
 * Run: java -cp gson-2.8.6.jar:<classes> stubserver.ApiStubServer [port] [seedPath]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_RESULT = "**";
    private static final String PAID_BY_UPI_APP = "200";   // Constant.TRCOde
    private static final String PAYMENT_REQUEST = "300";   // Constant.TRCOdeP

    /** Every transaction carries these string keys of CoinHistoryData, "" when unset. */
    private static final String[] TRANSACTION_KEYS = {"userId", "coin", "dbt_crdt", "tr_nature",
            "date_of_trans", "date_n_time", "old_balance", "status", "game_id", "platfom",
            "game_type", "game_num", "market_name", "comments_for_transaction", "tr_made_by",
            "recieved_way"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Random random = new SecureRandom();

    private final JsonObject settings;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> markets = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> chart = new ArrayList<>();
    private final List<JsonObject> bets = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();

    private ApiStubServer(JsonObject seed, int port) throws IOException {
        settings = seed.getAsJsonObject("settings");
        addAll(users, seed.getAsJsonArray("users"));
        addAll(markets, seed.getAsJsonArray("markets"));
        markets.sort(Comparator.comparingInt(market -> market.get("market_order").getAsInt()));
        addAll(banners, seed.getAsJsonArray("banners"));
        addAll(chart, seed.getAsJsonArray("chart"));
        addAll(bets, seed.getAsJsonArray("bets"));
        addAll(transactions, seed.getAsJsonArray("transactions"));
        for (JsonObject transaction : transactions) {
            for (String key : TRANSACTION_KEYS) {
                if (str(transaction, key).isEmpty()) {
                    transaction.addProperty(key, "");
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/v1/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiStubServer start(int port, String seedPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Path.of(seedPath), UTF_8)) {
            return new ApiStubServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live state of a user, or null when there is no such user. */
    public synchronized JsonObject user(String userId) {
        return find(users, "user_id", userId);
    }

    /** The live list of bets as stored; is_won and win_coin are worked out by history.php. */
    public List<JsonObject> bets() {
        return bets;
    }

    /** The live list of coin transactions. */
    public List<JsonObject> transactions() {
        return transactions;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStubServer server = start(port, args.length > 1 ? args[1] : "stubs/server/seed.json");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API stub server running at " + server.baseUrl());
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String name = exchange.getRequestURI().getPath().substring("/v1/".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            answer = answer(name, exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(), body);
        } catch (RuntimeException e) {
            answer = fail("Server error: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized JsonObject answer(String name, String method, String query, String body) {
        if (name.equals("plce_game.php")) {
            return placeGame(body);
        }
        Map<String, String> form = parseForm(query);
        if (method.equals("POST")) {
            form.putAll(parseForm(body));
        }
        switch (name) {
            case "appcontroller.php": return appController(form);
            case "register.php": return register(form);
            case "login.php": return login(form);
            case "send_otp_api.php": return sendOtp(form);
            case "usrapi.php": return profile(form);
            case "market_list.php": return listAnswer("Markets found", "No markets", markets);
            case "banners.php": return listAnswer("Banners found", "No banners", banners);
            case "recent_result.php": return listAnswer("Results found", "No results yet", resultRows());
            case "last_record.php": return lastRecord();
            case "chart.php": return chart(form);
            case "history.php": return history(form);
            case "coin_history.php": return coinHistory(form);
            case "add_cash.php": return addCash(form);
            case "withd_amt.php": return withdraw(form);
            default: return fail("Unknown endpoint " + name);
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
            }
        }
        return fields;
    }

    // ---- endpoints ----------------------------------------------------------------------------

    private JsonObject appController(Map<String, String> form) {
        if (!str(settings, "app_id").equals(field(form, "app_id"))) {
            return fail("Unknown app id");
        }
        JsonObject answer = ok("Settings found");
        answer.add("data", settings.deepCopy());
        return answer;
    }

    private JsonObject register(Map<String, String> form) {
        for (String key : new String[] {"name", "mobile_num", "email", "pass"}) {
            if (field(form, key).isEmpty()) {
                return fail("Missing required field: " + key);
            }
        }
        if (find(users, "email", field(form, "email")) != null) {
            return fail("Email already registered");
        }
        if (find(users, "mobile_num", field(form, "mobile_num")) != null) {
            return fail("Mobile number already registered");
        }
        int nextId = nextId(users, "user_id");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextId));
        for (String key : new String[] {"name", "mobile_num", "email", "pass", "device_id"}) {
            user.addProperty(key, field(form, key));
        }
        set(user, "refral_code", "DSU" + nextId, "status_user", "1", "coin", "0", "bonus", "0",
                "total_reffrals", "0", "last_login", "");
        JsonObject referrer = find(users, "refral_code", field(form, "referral_code"));
        if (referrer != null) {
            int count = Integer.parseInt(str(referrer, "total_reffrals")) + 1;
            referrer.addProperty("total_reffrals", String.valueOf(count));
            user.addProperty("referred_by", str(referrer, "user_id"));
        }
        users.add(user);
        return ok("Registered successfully");
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = find(users, "email", field(form, "email"));
        if (user == null || !str(user, "pass").equals(form.getOrDefault("pass", ""))) {
            return fail("Invalid email or password");
        }
        set(user, "device_id", field(form, "device_id"), "last_login", now());
        JsonObject answer = ok("Login successful");
        answer.add("user_data", copy(user, new JsonObject(),
                "user_id", "refral_code", "name", "mobile_num", "email", "status_user"));
        return answer;
    }

    /** No SMS is sent; the fresh code is only returned. */
    private JsonObject sendOtp(Map<String, String> form) {
        String mobile = field(form, "mobile");
        if (find(users, "mobile_num", mobile) == null) {
            return fail("Mobile number not registered");
        }
        return set(ok("OTP sent"), "otp_sent", String.valueOf(100000 + random.nextInt(900000)),
                "mobile", mobile);
    }

    private JsonObject profile(Map<String, String> form) {
        JsonObject user = user(field(form, "u_id"));
        if (user == null) {
            return fail("User not found");
        }
        JsonObject data = copy(user, new JsonObject(), "coin", "bonus", "total_reffrals",
                "refral_code", "mobile_num", "email", "status_user", "last_login");
        JsonObject answer = ok("Profile found");
        answer.add("user_data", copy(settings, data, "reffral_bonus", "rafree_bonus", "share_txt"));
        return answer;
    }

    /** Markets that have a result (RecentResultData keys), most lately updated first. */
    private List<JsonObject> resultRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject market : markets) {
            if (!str(market, "market_result").equals(NO_RESULT)) {
                JsonObject row = copy(market, new JsonObject(), "market_name", "market_result_time",
                        "market_result", "market_last_update_time");
                row.addProperty("market_last_date", day(str(market, "market_last_update_time")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "market_last_update_time")).reversed());
        return rows;
    }

    private JsonObject lastRecord() {
        List<JsonObject> rows = resultRows();
        if (rows.isEmpty()) {
            return fail("No results yet");
        }
        JsonObject last = rows.get(0);
        return copy(last, ok("Last result found"), last.keySet().toArray(new String[0]));
    }

    /** Every market with its result on the given date ("**" for none), if that date has any rows. */
    private JsonObject chart(Map<String, String> form) {
        String date = day(field(form, "date"));
        Map<String, String> results = new HashMap<>();
        for (JsonObject row : chart) {
            if (!date.isEmpty() && day(str(row, "date")).equals(date)) {
                results.put(str(row, "market_id"), str(row, "result"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject market : markets) {
            JsonObject row = copy(market, new JsonObject(), "market_name");
            row.addProperty("result", results.getOrDefault(str(market, "market_id"), NO_RESULT));
            rows.add(row);
        }
        return results.isEmpty() ? fail("No chart for this date") : listAnswer("Chart found", "", rows);
    }

    private JsonObject history(Map<String, String> form) {
        String date = day(field(form, "date"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bet : bets) {
            if (str(bet, "userId").equals(field(form, "u_id"))
                    && (date.isEmpty() || day(str(bet, "game_post_datet_time")).equals(date))) {
                rows.add(withOutcome(bet));
            }
        }
        rows.sort(newestFirst("game_post_datet_time"));
        return listAnswer("History found", "No games played yet", rows);
    }

    /**
     * A copy of the bet with its market's name, result and update time, is_won ("0" no result
     * yet, "1" won, "2" lost) and win_coin. Category 1 (jodi) plays the two-digit result, 2
     * (andar) its first digit and 3 (bahar) its second, each paid at its rate in the settings.
     */
    private JsonObject withOutcome(JsonObject bet) {
        JsonObject market = market(str(bet, "m_id"));
        String result = market == null ? NO_RESULT : str(market, "market_result");
        String category = str(bet, "game_typ");
        JsonObject row = set(bet.deepCopy(), "market_name", str(market, "market_name"),
                "game_result_update_time", str(market, "market_last_update_time"), "result_num", result);
        String isWon = "0";
        String winCoin = "0";
        if (result.matches("\\d{1,2}")) {
            String digits = result.length() == 1 ? "0" + result : result;
            String winning = category.equals("2") ? digits.substring(0, 1)
                    : category.equals("3") ? digits.substring(1) : digits;
            BigDecimal played = amount(str(bet, "pl_num"));
            isWon = played != null && played.compareTo(new BigDecimal(winning)) == 0 ? "1" : "2";
        }
        if (isWon.equals("1")) {
            String rate = category.equals("2") ? "andr_rate" : category.equals("3") ? "bahar_rate" : "jodi_rate";
            winCoin = money(amount(str(bet, "pl_coin")).multiply(amount(str(settings, rate))));
        }
        return set(row, "is_won", isWon, "win_coin", winCoin);
    }

    private JsonObject coinHistory(Map<String, String> form) {
        String date = day(field(form, "date"));
        String nature = field(form, "tr_nature");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject transaction : transactions) {
            if (str(transaction, "userId").equals(field(form, "u_id"))
                    && (nature.isEmpty() || str(transaction, "tr_nature").equals(nature))
                    && (date.isEmpty() || day(str(transaction, "date_n_time")).equals(date))) {
                rows.add(transaction);
            }
        }
        rows.sort(newestFirst("date_n_time"));
        return listAnswer("Transactions found", "No transactions found", rows);
    }

    /** As AddCash sends it, Cashcode carries the payment code and "status" the amount. */
    private JsonObject addCash(Map<String, String> form) {
        JsonObject user = user(field(form, "u_id"));
        String code = field(form, "Cashcode");
        BigDecimal amount = amount(field(form, "status"));
        String minimum = str(settings, "min_deposit");
        if (user == null) {
            return fail("User not found");
        }
        if (!code.equals(PAID_BY_UPI_APP) && !code.equals(PAYMENT_REQUEST)) {
            return fail("Unknown payment code");
        }
        if (amount == null || amount.compareTo(amount(minimum)) < 0) {
            return fail("Minimum deposit is " + minimum);
        }
        JsonObject transaction = addTransaction(user, "1", amount, "credit");
        set(transaction, "game_id", field(form, "refId"), "recieved_way", "UPI");
        if (code.equals(PAYMENT_REQUEST)) {
            set(transaction, "status", "0", "comments_for_transaction", "Waiting for approval");
            return ok("Payment request sent, waiting for approval");
        }
        user.addProperty("coin", money(coin(user).add(amount)));
        return ok("Amount added to wallet");
    }

    private JsonObject withdraw(Map<String, String> form) {
        JsonObject user = user(field(form, "u_id"));
        BigDecimal amount = amount(field(form, "cnn"));
        String minimum = str(settings, "min_withdrawal");
        if (user == null) {
            return fail("User not found");
        }
        if (amount == null || amount.compareTo(amount(minimum)) < 0) {
            return fail("Minimum withdrawal is " + minimum);
        }
        if (amount.compareTo(coin(user)) > 0) {
            return fail("Insufficient balance");
        }
        JsonObject transaction = addTransaction(user, "2", amount, "debit");
        transaction.addProperty("comments_for_transaction", form.getOrDefault("wdetl", ""));
        user.addProperty("coin", money(coin(user).subtract(amount)));
        return ok("Withdrawal request received");
    }

    /** JSON body: {totalCoin, app_id, u_id, m_id, game:[{number, coinValue, category, mid or m_id}]}. */
    private JsonObject placeGame(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("Invalid game data");
        }
        JsonObject user = user(str(request, "u_id"));
        if (user == null) {
            return fail("User not found");
        }
        JsonElement game = request.get("game");
        if (game == null || !game.isJsonArray() || game.getAsJsonArray().size() == 0) {
            return fail("No game selected");
        }
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : game.getAsJsonArray()) {
            JsonObject entry = element.isJsonObject() ? element.getAsJsonObject().deepCopy() : new JsonObject();
            String marketId = !str(entry, "mid").isEmpty() ? str(entry, "mid")
                    : !str(entry, "m_id").isEmpty() ? str(entry, "m_id") : str(request, "m_id");
            if (!str(market(marketId), "play_status").equals("1")) {
                return fail("Market is not open");
            }
            if (str(entry, "number").isEmpty() || amount(str(entry, "coinValue")) == null) {
                return fail("Invalid game entry");
            }
            entry.addProperty("m_id", marketId);
            entries.add(entry);
        }
        BigDecimal total = amount(str(request, "totalCoin"));
        if (total == null || total.signum() <= 0) {
            return fail("Invalid total coin");
        }
        if (total.compareTo(coin(user)) > 0) {
            return fail("Insufficient balance");
        }
        String gameId = "G" + nextId(transactions, "id");
        String postedAt = now();
        for (JsonObject entry : entries) {
            JsonObject bet = new JsonObject();
            bet.addProperty("id", nextId(bets, "id"));
            bets.add(set(bet, "userId", str(user, "user_id"), "m_id", str(entry, "m_id"),
                    "game_id", gameId, "game_typ", str(entry, "category"), "pl_num", str(entry, "number"),
                    "pl_coin", str(entry, "coinValue"), "game_post_datet_time", postedAt, "status", "1"));
        }
        set(addTransaction(user, "4", total, "debit"), "game_id", gameId,
                "market_name", str(market(str(entries.get(0), "m_id")), "market_name"));
        user.addProperty("coin", money(coin(user).subtract(total)));
        return ok("Game placed successfully");
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Records a done transaction of the user's, old_balance being the coin before it. */
    private JsonObject addTransaction(JsonObject user, String nature, BigDecimal amount, String direction) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", nextId(transactions, "id"));
        for (String key : TRANSACTION_KEYS) {
            transaction.addProperty(key, "");
        }
        String stamp = now();
        set(transaction, "userId", str(user, "user_id"), "coin", money(amount), "dbt_crdt", direction,
                "tr_nature", nature, "date_of_trans", stamp.substring(0, 10), "date_n_time", stamp,
                "old_balance", str(user, "coin"), "status", "1", "platfom", "app",
                "tr_made_by", str(user, "user_id"));
        transactions.add(transaction);
        return transaction;
    }

    private JsonObject market(String marketId) {
        return find(markets, "market_id", marketId);
    }

    /** The first object whose key holds the (non-empty) value, ignoring case, or null. */
    private static JsonObject find(List<JsonObject> objects, String key, String value) {
        for (JsonObject object : objects) {
            if (!value.isEmpty() && str(object, key).equalsIgnoreCase(value)) {
                return object;
            }
        }
        return null;
    }

    /** One more than the highest number under the key, 1 for an empty list. */
    private static int nextId(List<JsonObject> rows, String key) {
        int next = 1;
        for (JsonObject row : rows) {
            next = Math.max(next, Integer.parseInt(str(row, key)) + 1);
        }
        return next;
    }

    private static void addAll(List<JsonObject> target, JsonArray source) {
        if (source != null) {
            source.forEach(element -> target.add(element.getAsJsonObject()));
        }
    }

    /** Copies the keys' values from one object into another, and returns the other. */
    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
        return to;
    }

    /** Sets string values given as key, value, key, value..., and returns the object. */
    private static JsonObject set(JsonObject object, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" key, then by highest id. */
    private static Comparator<JsonObject> newestFirst(String timeKey) {
        return Comparator.comparing((JsonObject row) -> str(row, timeKey))
                .thenComparingInt(row -> row.get("id").getAsInt())
                .reversed();
    }

    private static JsonObject listAnswer(String message, String emptyMessage, List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return fail(emptyMessage);
        }
        JsonArray data = new JsonArray();
        rows.forEach(row -> data.add(row.deepCopy()));
        JsonObject answer = ok(message);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject ok(String message) {
        return set(new JsonObject(), "status", "1", "message", message);
    }

    private static JsonObject fail(String message) {
        return set(new JsonObject(), "status", "0", "message", message);
    }

    /** A key's value as a string, "" when the object or key is missing or not a plain value. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static String field(Map<String, String> form, String key) {
        return form.getOrDefault(key, "").trim();
    }

    private static BigDecimal coin(JsonObject user) {
        BigDecimal coin = amount(str(user, "coin"));
        return coin == null ? BigDecimal.ZERO : coin;
    }

    /** The number in the text, or null when it is not one. */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /**
     * The date part of a "y-M-d" or "y-M-d HH:mm:ss" text, zero-padded to "yyyy-MM-dd", so the
     * app's unpadded "2026-12-5" matches "2026-12-05". Anything else comes back trimmed as is.
     */
    private static String day(String text) {
        String date = text.trim().split(" ")[0];
        if (!date.matches("\\d+-\\d+-\\d+")) {
            return date;
        }
        String[] parts = date.split("-");
        return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
