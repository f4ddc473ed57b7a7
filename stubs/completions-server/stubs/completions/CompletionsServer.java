// Stand-in for the chat-completions service (it can't be had here), for running under Robolectric:
// a local server for POST {base}/chat/completions (base: http://localhost:<port>/v1/) that computes arithmetic questions itself and
// builds a reply from any other question, in the AnswerResponse shape the app parses.
package stubs.completions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompletionsServer {
    private static final JsonAdapter<Map<String, Object>> JSON = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private static final Pattern QUESTION = Pattern.compile("(?is).*?detailed explanation of\\s*(.*)");
    private static final Pattern EXPRESSION = Pattern.compile("[-−\\d.(][\\d.\\s+\\-−*/×÷()]*");

    private final String key;
    private HttpServer server;

    public CompletionsServer(String key) {
        this.key = key;
    }

    /** Starts on the loopback address (port 0: any free port) and returns the base URL, like the real one's. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/v1/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!exchange.getRequestURI().getPath().endsWith("/chat/completions")) {
            send(exchange, 404, error("404", "Unknown path."));
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("405", "Only POST is served."));
        } else if (!("Bearer " + key).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error("401", "Incorrect API key provided."));
        } else {
            // Only the last user message is read; the system prompt, earlier turns and requested
            // model are ignored, unlike the service, which answers from the whole conversation.
            String content = lastUserContent(body);
            if (content == null) {
                send(exchange, 400, error("400", "No user message."));
            } else {
                send(exchange, 200, reply(answer(content)));
            }
        }
    }

    /** The content of the request's last user message, or null. */
    private static String lastUserContent(String body) {
        String last = null;
        try {
            Object messages = JSON.fromJson(body).get("messages");
            for (Object message : messages instanceof List ? (List<?>) messages : List.of()) {
                Map<?, ?> fields = (Map<?, ?>) message;
                if ("user".equals(fields.get("role")) && fields.get("content") instanceof String) {
                    last = (String) fields.get("content");
                }
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return last;
    }

    /** "Short answer: …\nDetailed explanation: …" for the question in the prompt. */
    static String answer(String prompt) {
        Matcher asked = QUESTION.matcher(prompt);
        String question = (asked.matches() ? asked.group(1) : prompt).trim();
        String expression = null;
        Matcher candidate = EXPRESSION.matcher(question);
        while (candidate.find()) {
            String found = candidate.group().trim();
            if (found.matches(".*\\d.*[+\\-−*/×÷].*\\d.*") && (expression == null || found.length() > expression.length())) {
                expression = found;
            }
        }
        if (expression != null) {
            Calculator calculator = new Calculator(expression);
            try {
                String result = format(calculator.evaluate());
                String steps = String.join("; ", calculator.steps);
                return "Short answer: " + result + "\nDetailed explanation: Working out " + expression
                        + " step by step: " + steps + ". So " + expression + " = " + result + ".";
            } catch (ArithmeticException e) {
                return "Short answer: undefined\nDetailed explanation: " + expression
                        + " has no value, because " + e.getMessage() + ".";
            } catch (IllegalArgumentException e) {
                // not a well-formed expression: answered as any other question
            }
        }
        String topic = question.replaceAll("[?.!\\s]+$", "");
        return "Short answer: \"" + topic + "\" holds no arithmetic to compute.\nDetailed explanation: This local"
                + " service computes questions made of numbers, + − × ÷ and brackets. The question \"" + question
                + "\" (" + topic.split("\\s+").length + " words) has none, so it gets no computed value.";
    }

    static String format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString();
    }

    /** Recursive descent over numbers, + - * / × ÷ and brackets, recording each operation. */
    static final class Calculator {
        final List<String> steps = new ArrayList<>();
        private final String text;
        private int at;

        Calculator(String text) {
            this.text = text.replace('−', '-').replace('×', '*').replace('÷', '/').replaceAll("\\s+", "");
        }

        double evaluate() {
            double value = sum();
            if (at != text.length()) throw new IllegalArgumentException("Unexpected " + text.charAt(at));
            return value;
        }

        private double sum() {
            double value = product();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
                char op = text.charAt(at++);
                value = apply(value, op, product());
            }
            return value;
        }

        private double product() {
            double value = factor();
            while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) {
                char op = text.charAt(at++);
                value = apply(value, op, factor());
            }
            return value;
        }

        private double factor() {
            if (at < text.length() && text.charAt(at) == '-') {
                at++;
                return -factor();
            }
            if (at < text.length() && text.charAt(at) == '(') {
                at++;
                double value = sum();
                if (at >= text.length() || text.charAt(at++) != ')') throw new IllegalArgumentException("Missing )");
                return value;
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) at++;
            if (start == at) throw new IllegalArgumentException("Number expected");
            return Double.parseDouble(text.substring(start, at));
        }

        private double apply(double left, char op, double right) {
            if (op == '/' && right == 0) throw new ArithmeticException("division by zero is undefined");
            double value = op == '+' ? left + right : op == '-' ? left - right : op == '*' ? left * right : left / right;
            steps.add(format(left) + " " + (op == '*' ? "×" : op == '/' ? "÷" : String.valueOf(op)) + " "
                    + format(right) + " = " + format(value));
            return value;
        }
    }

    private static String reply(String content) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> message = Map.of("role", "assistant", "content", content);
        Map<String, Object> choice = Map.of("index", 0, "finish_reason", "stop", "message", message);
        // Always zero here, where the service counts the tokens it used.
        Map<String, Object> usage = Map.of("prompt_tokens", 0, "completion_tokens", 0, "total_tokens", 0);
        // The model field is fixed whatever the request asks for, while the service reports the
        // model that answered.
        return JSON.toJson(Map.of("id", "chatcmpl-local-" + now, "object", "chat.completion", "created", now,
                "model", "gpt-3.5-turbo", "choices", List.of(choice), "usage", usage));
    }

    private static String error(String code, String message) {
        return JSON.toJson(Map.of("code", code, "message", message, "status", "Failure"));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
