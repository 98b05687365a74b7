// Stand-in for the chat server (the real one cannot be had): a small local HTTP server that
// accepts the app's POST to /chat, a JSON array of {role, parts:[{text}]} turns, and answers
// {"aiResponse": "..."} computed from those turns. setFailing(true), or a user turn containing
// "#fail", makes it answer 500, for the app's error banner and retry. It listens on 127.0.0.1.
package com.soldezo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ChatStubServer implements AutoCloseable {
    private final HttpServer server;
    private volatile boolean failing;

    public ChatStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's chat.api.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        String reply;
        try {
            JsonArray turns = turnsOf(JsonParser.parseString(body));
            String last = lastUserText(turns);
            if (!"POST".equals(exchange.getRequestMethod()) || failing || last.contains("#fail")) {
                status = 500;
                reply = "{\"error\":\"unavailable\"}";
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("aiResponse", answer(turns, last));
                status = 200;
                reply = answer.toString();
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = "{\"error\":\"bad request\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray turnsOf(JsonElement body) {
        if (body.isJsonArray()) return body.getAsJsonArray();
        for (String key : new String[] {"messages", "conversation", "contents"}) {
            if (body.getAsJsonObject().has(key)) return body.getAsJsonObject().getAsJsonArray(key);
        }
        throw new IllegalArgumentException("no turns");
    }

    private static String textOf(JsonObject turn) {
        JsonArray parts = turn.getAsJsonArray("parts");
        return parts == null || parts.isEmpty() ? "" : parts.get(0).getAsJsonObject().get("text").getAsString();
    }

    private static String lastUserText(JsonArray turns) {
        for (int i = turns.size() - 1; i >= 0; i--) {
            JsonObject turn = turns.get(i).getAsJsonObject();
            if ("user".equals(turn.get("role").getAsString())) return textOf(turn);
        }
        return "";
    }

    /** The reply: the question echoed back in bold, with how many turns came with it. */
    private static String answer(JsonArray turns, String last) {
        int userTurns = 0;
        for (JsonElement turn : turns) {
            if ("user".equals(turn.getAsJsonObject().get("role").getAsString())) userTurns++;
        }
        String question = last.trim().split("\n", 2)[0];
        return "**You asked:** " + question + "\n\nThis reply answers question " + userTurns
                + " of the " + turns.size() + " turns sent.";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server until stopped: ChatStubServer [port], default 8765. */
    public static void main(String[] args) throws Exception {
        ChatStubServer server = new ChatStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("chat stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
