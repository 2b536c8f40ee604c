/*
 * Stand-in for the events server of the history module ("today in history", not served): answers
 * GET getHisDay?dateStr=M/D from a JSON file of events by month and day, e.g.
 * {"12/16": [{"date": "1773年12月16日", "title": "..."}]}, in the server's format: code 100 and
 * content, a JSON string holding {"result": [...]}; for a date without events code 201 and a reason.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

class HistoryHandler implements HttpHandler {
    private final Path eventsFile;

    HistoryHandler(Path eventsFile) {
        this.eventsFile = eventsFile;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String dateStr = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("dateStr")) dateStr = URLDecoder.decode(kv[1], "UTF-8");
        }
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(eventsFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject answer = new JsonObject();
        JsonArray events = all.has(dateStr) ? all.getAsJsonArray(dateStr) : null;
        if (events == null || events.size() == 0) {
            answer.addProperty("code", 201);
            answer.addProperty("reason", "暂无" + dateStr + "的数据");
        } else {
            JsonObject content = new JsonObject();
            content.add("result", events);
            answer.addProperty("code", 100);
            answer.addProperty("reason", "成功");
            answer.addProperty("content", content.toString());
        }
        StubServer.respond(exchange, new Gson().toJson(answer));
    }
}
