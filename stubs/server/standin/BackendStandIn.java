package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own backend (api.integrity.ApiService and api.integrity.IntegrityApi at
 * the string resource base_endpoint), which can't be had here. A small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that computes each answer from the request it gets, in the
 * shapes the app's response classes read:
 * <ul>
 * <li>POST api/rmbg/v1 (part input_image): the object's mask, worked out from the picture's own
 * pixels (what differs from the colour along its border), as base64 PNG under "output", its
 * bounds under "box" (left, top, right, bottom).</li>
 * <li>GET api/users/v1/userInfo (Authorization: Bearer + the user's ID token): the user the
 * token names; no subscription.</li>
 * <li>POST integrity-service/v1/verify (field payload): an access token with its expiry.</li>
 * </ul>
 * A bad request or an unknown path gets the app's error body, {"error": text, "error_code": n}
 * (ixvelio.app.remove.network.model.CustomResult.ErrorMessage).
 */
public final class BackendStandIn {
    private static final Gson GSON = new Gson();
    private static final long TOKEN_SECONDS = 3600;
    private final HttpServer server;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at port (0 picks a free one) until stop(). */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendStandIn standIn = new BackendStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in on the port given (8080 by default, as base_endpoint has it) until killed. */
    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + standIn.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("POST") && path.equals("/api/rmbg/v1")) {
                removeBackground(exchange);
            } else if (method.equals("GET") && path.equals("/api/users/v1/userInfo")) {
                userInfo(exchange);
            } else if (method.equals("POST") && path.equals("/integrity-service/v1/verify")) {
                verifyIntegrity(exchange);
            } else {
                error(exchange, 404, "No endpoint " + method + " " + path);
            }
        } catch (BadRequest e) {
            error(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            error(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void removeBackground(HttpExchange exchange) throws IOException {
        BufferedImage picture = image(multipart(exchange), "input_image");
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] background = borderColour(picture);
        BufferedImage mask = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!isObject(picture.getRGB(x, y), background)) continue;
                mask.getRaster().setSample(x, y, 0, 255);
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("output", base64Png(mask));
        body.add("box", GSON.toJsonTree(right < 0 ? new int[0] : new int[]{left, top, right + 1, bottom + 1}));
        body.addProperty("object", right < 0 ? null : "object");
        json(exchange, 200, body);
    }

    private static void userInfo(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new BadRequest(401, "Authorization must be Bearer and the user's ID token");
        }
        JsonObject claims = jwtClaims(authorization.substring("Bearer ".length()).trim());
        if (claims == null || !claims.has("user_id")) {
            throw new BadRequest(401, "The ID token names no user");
        }
        if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new BadRequest(401, "The ID token has expired");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", claims.get("user_id").getAsString());
        user.addProperty("email", claims.has("email") ? claims.get("email").getAsString() : null);
        user.add("subscriber", null);
        JsonObject data = new JsonObject();
        data.add("user", user);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", data);
        json(exchange, 200, body);
    }

    private static void verifyIntegrity(HttpExchange exchange) throws IOException {
        String payload = form(exchange).get("payload");
        if (payload == null || payload.isEmpty()) throw new BadRequest(400, "payload is missing");
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        JsonObject body = new JsonObject();
        body.addProperty("token", "standin." + Integer.toHexString(payload.hashCode()) + "." + exp);
        body.addProperty("exp", exp);
        json(exchange, 200, body);
    }

    /** The mean colour of the picture's outermost pixels, taken as its background. */
    private static int[] borderColour(BufferedImage picture) {
        long[] sum = new long[4];
        int n = 0;
        int w = picture.getWidth(), h = picture.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
                int argb = picture.getRGB(x, y);
                for (int c = 0; c < 4; c++) sum[c] += (argb >>> (8 * c)) & 0xff;
                n++;
            }
        }
        int[] mean = new int[4];
        for (int c = 0; c < 4; c++) mean[c] = (int) (sum[c] / n);
        return mean;
    }

    /** Opaque enough and far enough from the background colour. */
    private static boolean isObject(int argb, int[] background) {
        if (((argb >>> 24) & 0xff) < 128) return false;
        int distance = 0;
        for (int c = 0; c < 3; c++) distance += Math.abs(((argb >>> (8 * c)) & 0xff) - background[c]);
        return distance > 60;
    }

    private static String base64Png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static BufferedImage image(Map<String, byte[]> parts, String name) throws IOException {
        byte[] bytes = parts.get(name);
        if (bytes == null) throw new BadRequest(400, "The part " + name + " is missing");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            throw new BadRequest(400, "The part " + name + " is not an image");
        }
        return image;
    }

    private static JsonObject jwtClaims(String token) {
        String[] pieces = token.split("\\.", -1);
        if (pieces.length != 3) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(pieces[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?i)content-disposition:[^\\r\\n]*[; ]name=\"([^\"]*)\"");

    /** The multipart/form-data parts of the request body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !boundary.find()) {
            throw new BadRequest(400, "The body must be multipart/form-data");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        List<Integer> marks = new ArrayList<>();
        for (int at = indexOf(body, delimiter, 0); at >= 0; at = indexOf(body, delimiter, at + delimiter.length)) {
            marks.add(at);
        }
        for (int i = 0; i + 1 < marks.size(); i++) {
            int start = marks.get(i) + delimiter.length + 2; // past the delimiter's CRLF
            int end = marks.get(i + 1) - 2; // before the CRLF that leads the next delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > end) continue;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] content = new byte[Math.max(0, end - headersEnd - 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name.group(1), content);
        }
        return parts;
    }

    /** The application/x-www-form-urlencoded fields of the request body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        body.addProperty("error_code", status);
        json(exchange, status, body);
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request the stand-in refuses, with the HTTP status it answers. */
    private static final class BadRequest extends IOException {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
