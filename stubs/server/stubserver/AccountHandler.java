/*
 * Stand-in for the app's account server (not here): POST /api/user/register registers a user name
 * in memory and refuses a taken one; POST /api/user/sendSmsCode accepts an 11-digit phone (no SMS is
 * sent). Answers are {code, message}; code 200 is success.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

class AccountHandler implements HttpHandler {
    private final Set<String> userNames = new HashSet<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/register")) {
            boolean added;
            synchronized (userNames) {
                added = userNames.add(body.get("userName").getAsString());
            }
            StubServer.respond(exchange, added ? answer(200, "注册成功") : answer(1001, "该用户名已存在"));
        } else if (path.endsWith("/sendSmsCode")) {
            boolean valid = body.has("phone") && body.get("phone").getAsString().matches("\\d{11}");
            StubServer.respond(exchange, valid ? answer(200, "发送成功") : answer(1002, "手机号格式不正确"));
        } else {
            StubServer.respond(exchange, answer(404, "接口不存在"));
        }
    }

    private static String answer(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json.toString();
    }
}
