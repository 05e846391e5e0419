/*
 * Stand-in for the app's own REST server, which can't be had here. A small HTTP server on a
 * loopback port that answers every BriroLioService endpoint, the search page, the request task
 * pages, the article pages and the images, computing each answer from the request, its state and
 * the accounts and articles in stub-data.json beside it.
 */
package com.brirolio.media.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BriroLioServerStub {

    public static final String COOKIE_NAME = "brirolio_user";
    public static final String TASK_HEADER = "X-Task-Token";
    private static final String API = "/rest/user/brirolio/";
    private static final int PAGE_SIZE = 10;
    private static final int BATCH_SIZE = 4;
    private static final Pattern LISTED_ACCOUNT = Pattern.compile("data-mid=\"([^\"]+)\"");

    private final HttpServer server;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> taskMids = new ConcurrentHashMap<>();
    private final Set<String> fetchedTasks = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private int lastUser;
    private int lastTask;

    private static class User {
        final Set<String> subscribed = new LinkedHashSet<>();
        int recommendCursor;
    }

    public BriroLioServerStub(int port) throws IOException {
        try (InputStream in = BriroLioServerStub.class.getResourceAsStream("/stub/stub-data.json")) {
            JsonObject data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            for (com.google.gson.JsonElement account : data.getAsJsonArray("accounts")) {
                accounts.put(account.getAsJsonObject().get("_id").getAsString(), account.getAsJsonObject());
            }
            for (com.google.gson.JsonElement article : data.getAsJsonArray("articles")) {
                articles.add(article.getAsJsonObject());
            }
        }
        // Newest first everywhere.
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("publish_time").getAsString()).reversed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app's server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Whether the user that the cookie names subscribes to the account. */
    public boolean isSubscribed(String cookie, String mid) {
        User user = users.get(cookie.replace(COOKIE_NAME + "=", ""));
        return user != null && user.subscribed.contains(mid);
    }

    /** The request tasks whose page was fetched with the headers the task named. */
    public Set<String> fetchedTasks() {
        return fetchedTasks;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String post = exchange.getRequestMethod().equals("POST") ? "POST " : "GET ";
            if (path.startsWith(API)) {
                api(exchange, post + path.substring(API.length()), params);
            } else if (path.equals("/search/page")) {
                searchPage(exchange, params.get("query"));
            } else if (path.equals("/task/media")) {
                taskPage(exchange, params.get("mid"));
            } else if (path.startsWith("/image/")) {
                try (InputStream in = BriroLioServerStub.class.getResourceAsStream("/stub/placeholder.png")) {
                    send(exchange, 200, "image/png", in.readAllBytes());
                }
            } else {
                sendText(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            sendText(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void api(HttpExchange exchange, String endpoint, Map<String, String> params) throws IOException {
        if (endpoint.equals("POST login")) {
            String id;
            synchronized (this) {
                id = "user" + (++lastUser);
            }
            users.put(id, new User());
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + id + "; Path=/");
            JsonObject answer = new JsonObject();
            answer.addProperty("login_id", id);
            sendJson(exchange, answer);
            return;
        }
        if (endpoint.equals("GET variable")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("weixin_sogou_search_url", baseUrl() + "search/page?query=%s");
            answer.addProperty("weixin_sogou_request_cookie", "");
            answer.addProperty("weixin_sogou_request_media_articles_page_num", PAGE_SIZE);
            sendJson(exchange, answer);
            return;
        }
        if (endpoint.equals("GET article/detail")) {
            JsonObject article = articleById(params.get("aid"));
            if (article == null) {
                sendText(exchange, 404, "text/html", "<html><body>No such article</body></html>");
            } else {
                sendText(exchange, 200, "text/html", "<html><head><title>" + article.get("title").getAsString()
                        + "</title></head><body><h1>" + article.get("title").getAsString() + "</h1><p>"
                        + article.get("abstracts").getAsString() + "</p></body></html>");
            }
            return;
        }
        User user = userOf(exchange);
        if (user == null) {
            sendText(exchange, 401, "application/json", "{\"error\":\"login required\"}");
            return;
        }
        String mid = params.get("mid");
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 0;
        switch (endpoint) {
            case "GET media/recommend": {
                List<String> ids = new ArrayList<>(accounts.keySet());
                List<JsonObject> batch = new ArrayList<>();
                synchronized (user) {
                    if (user.recommendCursor >= ids.size()) {
                        user.recommendCursor = 0;
                    }
                    for (String id : ids.subList(user.recommendCursor, Math.min(ids.size(), user.recommendCursor + BATCH_SIZE))) {
                        JsonObject item = account(id);
                        item.addProperty("isSubscribe", user.subscribed.contains(id));
                        batch.add(item);
                    }
                    user.recommendCursor += BATCH_SIZE;
                }
                sendJson(exchange, data(batch));
                break;
            }
            case "GET media/subscribe": {
                List<JsonObject> list = new ArrayList<>();
                for (String id : new ArrayList<>(user.subscribed)) {
                    list.add(account(id));
                }
                sendJson(exchange, data(page(list, page)));
                break;
            }
            case "POST media/subscribe": {
                if (!accounts.containsKey(mid)) {
                    sendText(exchange, 404, "application/json", "{\"error\":\"no such account\"}");
                    return;
                }
                if ("unsubscribe".equals(params.get("action"))) {
                    user.subscribed.remove(mid);
                } else {
                    user.subscribed.add(mid);
                }
                String token;
                synchronized (this) {
                    token = "task" + (++lastTask);
                }
                taskMids.put(token, mid);
                JsonObject headers = new JsonObject();
                headers.addProperty(TASK_HEADER, token);
                JsonObject task = new JsonObject();
                task.addProperty("origin", "subscribe");
                task.addProperty("request_url", baseUrl() + "task/media?mid=" + mid);
                task.addProperty("callback", "");
                task.addProperty("headers", headers.toString());
                sendJson(exchange, task);
                break;
            }
            case "GET article/subscribed": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject article : articles) {
                    if (user.subscribed.contains(article.get("media").getAsString())) {
                        list.add(article(article));
                    }
                }
                sendJson(exchange, data(page(list, page)));
                break;
            }
            case "GET media/search/suggestion/list": {
                JsonArray suggestions = new JsonArray();
                String keyword = params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                for (JsonObject account : accounts.values()) {
                    String name = account.get("name").getAsString();
                    if (!keyword.isEmpty() && name.toLowerCase(Locale.ROOT).contains(keyword)) {
                        JsonObject suggestion = new JsonObject();
                        suggestion.addProperty("suggestionStr", name);
                        suggestions.add(suggestion);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("searchSuggestionBeanList", suggestions);
                sendJson(exchange, answer);
                break;
            }
            case "POST media/search": {
                List<JsonObject> list = new ArrayList<>();
                Matcher matcher = LISTED_ACCOUNT.matcher(params.getOrDefault("html", ""));
                while (matcher.find()) {
                    if (accounts.containsKey(matcher.group(1))) {
                        JsonObject result = account(matcher.group(1));
                        result.add("id", result.remove("_id"));
                        list.add(result);
                    }
                }
                sendJson(exchange, data(list));
                break;
            }
            case "POST media/info": {
                JsonObject info = new JsonObject();
                if (accounts.containsKey(mid)) {
                    info = account(mid);
                    info.addProperty("res", 1);
                    info.addProperty("isSubscribed", user.subscribed.contains(mid));
                } else {
                    info.addProperty("res", 0);
                }
                sendJson(exchange, info);
                break;
            }
            case "POST media/articles": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject article : articles) {
                    if (article.get("media").getAsString().equals(mid)) {
                        list.add(article(article));
                    }
                }
                sendJson(exchange, data(page(list, page)));
                break;
            }
            default:
                sendText(exchange, 404, "application/json", "{\"error\":\"no such endpoint\"}");
        }
    }

    private void searchPage(HttpExchange exchange, String query) throws IOException {
        String keyword = query == null ? "" : query.toLowerCase(Locale.ROOT);
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (JsonObject account : accounts.values()) {
            String text = (account.get("name").getAsString() + " " + account.get("media_desc").getAsString()).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && text.contains(keyword)) {
                html.append("<li data-mid=\"").append(account.get("_id").getAsString()).append("\">")
                        .append(account.get("name").getAsString()).append("</li>");
            }
        }
        sendText(exchange, 200, "text/html", html.append("</ul></body></html>").toString());
    }

    private void taskPage(HttpExchange exchange, String mid) throws IOException {
        String token = exchange.getRequestHeaders().getFirst(TASK_HEADER);
        if (token == null || mid == null || !mid.equals(taskMids.get(token))) {
            sendText(exchange, 403, "text/plain", "unknown task");
            return;
        }
        fetchedTasks.add(token);
        sendText(exchange, 200, "text/html", "<html><body>" + accounts.get(mid).get("name").getAsString() + "</body></html>");
    }

    private User userOf(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE_NAME)) {
                    return users.get(pair[1]);
                }
            }
        }
        return null;
    }

    private JsonObject account(String id) {
        JsonObject account = accounts.get(id).deepCopy();
        // An account that names its own logo (null for none) keeps it.
        if (!account.has("logo")) {
            account.addProperty("logo", baseUrl() + "image/" + id + ".png");
        }
        return account;
    }

    private JsonObject articleById(String aid) {
        for (JsonObject article : articles) {
            if (article.get("_id").getAsString().equals(aid)) {
                return article;
            }
        }
        return null;
    }

    private JsonObject article(JsonObject source) {
        JsonObject article = source.deepCopy();
        String mid = article.remove("media").getAsString();
        article.addProperty("media_id", mid);
        article.add("media", account(mid));
        // An article that lists its own images (none for a text-only one) keeps them.
        if (!article.has("image")) {
            JsonObject image = new JsonObject();
            image.addProperty("url", baseUrl() + "image/" + article.get("_id").getAsString() + ".png");
            JsonArray images = new JsonArray();
            images.add(image);
            article.add("image", images);
        }
        return article;
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min(list.size(), Math.max(0, page) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static JsonObject data(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", array);
        return answer;
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        sendText(exchange, 200, "application/json", body.toString());
    }

    private static void sendText(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
