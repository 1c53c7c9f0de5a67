package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/**
 * Stands in for the app's own backend (api.integrity.ApiService and api.integrity.IntegrityApi at
 * the string resource base_endpoint), which can't be had here. A small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that computes each answer from the request it gets, in the
 * shapes the app's response classes read:
 * <ul>
 * <li>POST api/rmbg/v1 (part input_image): the object's mask, worked out from the picture's own
 * pixels (what differs from the colour along its border), as base64 PNG under "output" (opaque
 * white on the object, transparent elsewhere: the app cuts with its alpha), its
 * bounds under "box" (left, top, right, bottom).</li>
 * <li>POST api/object_removal/v7/auto_suggest (part original_preview_image, or session_id of a
 * picture sent before): each separate shape that differs from the border colour as one detected
 * object (box left, top, right, bottom in pixels; mask as base64 PNG the picture's size, opaque white on the object and
 * transparent elsewhere, as are the text, wire and erase masks; a mask_id, a number within the session,
 * that later erase calls may name), the largest suggested; a session_id that keeps the picture.</li>
 * <li>POST api/object_removal/v5/text_detection and v6/wire_detection (same parts): the mask of
 * the thin shapes, short ones for text, long ones (a third of the picture or more) for wires.</li>
 * <li>POST api/object_removal/v5/erase (original_image or session_id; mask_base, the picture as the
 * app has it now, which the erase then goes on; masks mask_brush as PNG, mask_text and mask_wire
 * as base64 PNG, mask_objects as a JSON list of mask ids, of the scan's session original_session_id
 * when sent, or of {box, mask}): the picture with the union of the masks filled in from the pixels
 * around it, layer by layer; the result is kept under result_session_id and becomes the picture of
 * the session erased in.</li>
 * <li>POST api/enhance/v2, v2/pro and v1/bg (input_image, zoom_factor): the picture scaled up
 * by the zoom factor (2 when not a number), bicubic, under "output_images".</li>
 * <li>GET api/users/v1/userInfo (Authorization: Bearer + the user's ID token): the user the
 * token names; no subscription, unless a test's own {@link #subscribeForTest} call gave that user
 * one.</li>
 * <li>POST integrity-service/v1/verify (field payload): an access token with its expiry.</li>
 * <li>POST api/restore/v1 (input_image): the picture with each channel stretched over the whole
 * range; api/restyle/v1 and api/fairyai/v1/gen_image (input_image, or image_id of a picture sent
 * before; style): the picture cut to a few flat tones, as many as the style hashes to;
 * api/retouch/v1/ (image): the picture smoothed; each keeps the picture sent under image_id.</li>
 * <li>POST api/sky/v1 (input_image): the mask of the sky, what is reached from the top edge through
 * colours near the top row's, left clear in a mask where the rest is opaque; api/passport/v1 and v2 (input_image): the person cut out under
 * "face" and the corners and edge midpoints of its box; api/bgen/v1 (input_image, input_mask,
 * style, x, y, w, h, out_w, out_h): the masked picture in its box over a background from the
 * style's colour to the picture's border colour.</li>
 * <li>api/video/v1/tasks: a task that waits for its upload (PUT to its upload_signed_url), then
 * moves on by 40 each time the app asks, to 100 and a download_signed_url that gives back the
 * video uploaded (the stand-in decodes no video); POST api/video/v1/generate (image_id,
 * output_image_id, style): a video fading from one kept picture to the other (the same id under
 * both: to that picture's anime picture in the style), as a finished task's video.</li>
 * <li>GET api/subscription/v1/ID: the page to update the payment method of subscription ID; POST
 * api/apps/register_token.php (the device registration, fields deviceID and the rest): the device
 * registered.</li>
 * <li>The full-URL hosts, whose requests the app's RequestHeadersInterceptor moves onto
 * base_endpoint with their own paths: the asset host's lists (backgrounds, sky backgrounds,
 * filters, anime and restyle styles, passport templates, backdrops and clothes, stickers, the
 * layer editor's graphics) and the templates' categories (GET api/templates/v1/categories) from
 * the JSON files under stubs/server/catalogue (system property standin.catalogue), {base} there
 * standing for the stand-in's address; stock photos (users/sampleuser/collections, a collection's
 * photos, a search by description) from catalogue/stock; ipinfo (/json): the country of the
 * request's Accept-Language. The art they name, /art/NAME.png, is a plain square in the colour
 * NAME hashes to; /lut/NAME.png a filter's colour table tinted the same way.</li>
 * </ul>
 * {@link #limit} makes the next call to a path answer 429 with Retry-After, as a rate limit does.
 * Every api/ call must carry what the app's AuthInterceptor adds: X-INTEGRITY-TOKEN, Bearer and a
 * token that verify gave out (signed by the stand-in, not expired), and Authorization, Bearer and
 * the app's access token (a JWT signed HS256 with the string resource api_key, not expired; user
 * info carries the user's ID token there instead); without them it answers 401.
 * A bad request or an unknown path gets the app's error body, {"error": text, "error_code": n}
 * (ixvelio.app.remove.network.model.CustomResult.ErrorMessage).
 */
public final class BackendStandIn {
    private static final Gson GSON = new Gson();
    private static final AtomicInteger IDS = new AtomicInteger();
    /** What a session keeps: its picture and the masks of the objects found in it, by mask id. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private static final long TOKEN_SECONDS = 3600;
    /** The key the app signs its access token with: the string resource api_key, base64 decoded. */
    private static final byte[] API_KEY = Base64.getDecoder().decode("bG9jYWwtc3RhbmQtaW4tc2VydmVyLXNpZ25pbmcta2V5LTAwMDE=");
    /** The stand-in's own key for the integrity tokens it gives out. */
    private static final byte[] INTEGRITY_KEY = "backend stand-in integrity tokens".getBytes(StandardCharsets.UTF_8);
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

    // ---- The other tools: each answer is made from the picture or the fields sent ----

    /** Paths whose next call is refused with 429 and Retry-After (see limit). */
    private final Map<String, Boolean> limits = new ConcurrentHashMap<>();
    private static final int RETRY_AFTER_SECONDS = 30;
    /** Where the JSON lists live (the asset host's paths), with {base} for the stand-in's own address. */
    private static final Path CATALOGUE = Paths.get(System.getProperty("standin.catalogue", "stubs/server/catalogue"));

    /**
     * The next call to path (such as /api/fairyai/v1/gen_image) gets 429 with Retry-After, as a rate limit does;
     * a path ending in / (such as /uploads/) stands for any path directly under it.
     */
    public void limit(String path) {
        limits.put(path, Boolean.TRUE);
    }

    /** Test-only subscriptions by user id (see subscribeForTest); empty unless a test fills it. */
    private final Map<String, JsonObject> subscribersForTest = new ConcurrentHashMap<>();

    /**
     * Test-only: from now on, while this stand-in runs, user info for userId carries a web
     * subscription (subscription_id, started now, expires_date in epoch seconds), with no
     * update_url, so the app asks api/subscription/v1/ID for its payment page. Nothing else sets it.
     */
    public void subscribeForTest(String userId, String subscriptionId, long expiresSeconds) {
        JsonObject subscriber = field(new JsonObject(), "subscription_id", subscriptionId);
        subscriber.addProperty("start_date", System.currentTimeMillis() / 1000);
        subscriber.addProperty("expires_date", expiresSeconds);
        subscribersForTest.put(userId, subscriber);
    }

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private static JsonObject field(JsonObject object, String name, String value) {
        object.addProperty(name, value);
        return object;
    }

    private static String text(byte[] part) {
        return part == null ? "" : new String(part, StandardCharsets.UTF_8).trim();
    }

    private static int number(Map<String, byte[]> parts, String name) throws BadRequest {
        try {
            return Integer.parseInt(text(parts.get(name)));
        } catch (NumberFormatException e) {
            throw new BadRequest(400, name + " must be a whole number");
        }
    }

    /**
     * A picture-to-picture tool: the picture of the part (or the one kept under the part image_id)
     * made over by change (null: cut to a few flat tones, as many as the part style hashes to). The
     * picture sent is kept under image_id for later calls; the result is kept too and answered under
     * field ("a.b": under b inside a, with the result's own image_id).
     */
    private void pictureAnswer(HttpExchange exchange, String part, java.util.function.UnaryOperator<BufferedImage> change,
                               String field) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        String id = text(parts.get("image_id"));
        BufferedImage picture;
        if (parts.get(part) == null && !id.isEmpty()) {
            picture = kept(id);
        } else {
            picture = image(parts, part);
            id = newSession(picture);
        }
        BufferedImage result = change != null ? change.apply(picture) : posterize(picture, text(parts.get("style")));
        JsonObject body = field(new JsonObject(), "image_id", id);
        String[] names = field.split("\\.");
        if (names.length == 2) {
            body.add(names[0], field(field(new JsonObject(), "image_id", newSession(result)), names[1], base64Png(result)));
        } else {
            body.addProperty(field, base64Png(result));
        }
        json(exchange, 200, body);
    }

    private static BufferedImage withPixels(int w, int h, int[] argb) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, argb, 0, w);
        return out;
    }

    /** Restoration: each channel stretched over the whole range, from its darkest to its lightest value. */
    private static BufferedImage stretch(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] argb = picture.getRGB(0, 0, w, h, null, 0, w);
        int[] low = {255, 255, 255}, high = {0, 0, 0};
        for (int c : argb) {
            for (int k = 0; k < 3; k++) {
                low[k] = Math.min(low[k], (c >>> (8 * k)) & 0xff);
                high[k] = Math.max(high[k], (c >>> (8 * k)) & 0xff);
            }
        }
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i] & 0xff000000;
            for (int k = 0; k < 3; k++) {
                int v = (argb[i] >>> (8 * k)) & 0xff;
                c |= (high[k] > low[k] ? (v - low[k]) * 255 / (high[k] - low[k]) : v) << (8 * k);
            }
            argb[i] = c;
        }
        return withPixels(w, h, argb);
    }

    /** Restyle and anime: each channel cut to 2 to 5 flat tones, by the style's name. */
    private static BufferedImage posterize(BufferedImage picture, String style) {
        int w = picture.getWidth(), h = picture.getHeight();
        int step = 255 / (1 + Math.floorMod(style.hashCode(), 4));
        int[] argb = picture.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i] & 0xff000000;
            for (int k = 0; k < 3; k++) {
                c |= Math.min(255, Math.round(((argb[i] >>> (8 * k)) & 0xff) / (float) step) * step) << (8 * k);
            }
            argb[i] = c;
        }
        return withPixels(w, h, argb);
    }

    /** Retouch: each pixel the mean of its 3 x 3 neighbourhood. */
    private static BufferedImage smooth(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        float[] ninth = new float[9];
        java.util.Arrays.fill(ninth, 1f / 9);
        return new ConvolveOp(new Kernel(3, 3, ninth), ConvolveOp.EDGE_NO_OP, null)
                .filter(withPixels(w, h, picture.getRGB(0, 0, w, h, null, 0, w)), null);
    }

    /** The sky: the pixels reached from the top edge through colours near the top row's mean colour. */
    private static boolean[] sky(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        long[] sum = new long[4];
        for (int x = 0; x < w; x++) {
            for (int k = 0; k < 4; k++) sum[k] += (picture.getRGB(x, 0) >>> (8 * k)) & 0xff;
        }
        int[] top = new int[4];
        for (int k = 0; k < 4; k++) top[k] = (int) (sum[k] / w);
        boolean[] sky = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int x = 0; x < w; x++) {
            if (!isObject(picture.getRGB(x, 0), top)) {
                sky[x] = true;
                queue[tail++] = x;
            }
        }
        while (head < tail) {
            int p = queue[head++];
            int[] next = {p % w > 0 ? p - 1 : -1, p % w < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int q : next) {
                if (q >= 0 && q < sky.length && !sky[q] && !isObject(picture.getRGB(q % w, q / w), top)) {
                    sky[q] = true;
                    queue[tail++] = q;
                }
            }
        }
        return sky;
    }

    /** Passport: the person (what differs from the border colour) cut out, and the corners and edge midpoints of its box. */
    private static void passport(HttpExchange exchange) throws IOException {
        BufferedImage picture = image(multipart(exchange), "input_image");
        int w = picture.getWidth(), h = picture.getHeight();
        boolean[] person = objectPixels(picture);
        int[] box = box(person, w);
        if (box == null) throw new BadRequest(400, "No person in input_image");
        BufferedImage face = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int p = 0; p < person.length; p++) {
            if (person[p]) face.setRGB(p % w, p / w, picture.getRGB(p % w, p / w));
        }
        int middle = (box[0] + box[2]) / 2;
        JsonObject body = field(new JsonObject(), "face", base64Png(face));
        body.add("top_left", GSON.toJsonTree(new int[]{box[0], box[1]}));
        body.add("bottom_right", GSON.toJsonTree(new int[]{box[2], box[3]}));
        body.add("midpoint_of_top_edge", GSON.toJsonTree(new int[]{middle, box[1]}));
        body.add("midpoint_of_bottom_edge", GSON.toJsonTree(new int[]{middle, box[3]}));
        json(exchange, 200, body);
    }

    /**
     * Background generation: an out_w x out_h picture whose background runs from the colour the
     * style hashes to (top) to the picture's border colour (bottom), with the picture's pixels that
     * the mask sets drawn over it at x, y in a w x h box.
     */
    private static void generateBackground(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        BufferedImage picture = image(parts, "input_image"), mask = image(parts, "input_mask");
        int x = number(parts, "x"), y = number(parts, "y"), w = number(parts, "w"), h = number(parts, "h");
        int outW = number(parts, "out_w"), outH = number(parts, "out_h");
        if (w < 1 || h < 1 || outW < 1 || outH < 1 || (long) outW * outH > 4096 * 4096) {
            throw new BadRequest(400, "w, h, out_w and out_h must be sizes");
        }
        int[] bottom = borderColour(picture);
        int top = text(parts.get("style")).hashCode();
        int[] argb = new int[outW * outH];
        for (int oy = 0; oy < outH; oy++) {
            float t = oy / (float) Math.max(1, outH - 1);
            for (int ox = 0; ox < outW; ox++) {
                int c = 0xff000000;
                for (int k = 0; k < 3; k++) c |= Math.round(((top >>> (8 * k)) & 0xff) * (1 - t) + bottom[k] * t) << (8 * k);
                if (ox >= x && oy >= y && ox < x + w && oy < y + h
                        && lit(mask.getRGB((ox - x) * mask.getWidth() / w, (oy - y) * mask.getHeight() / h))) {
                    c = picture.getRGB((ox - x) * picture.getWidth() / w, (oy - y) * picture.getHeight() / h) | 0xff000000;
                }
                argb[oy * outW + ox] = c;
            }
        }
        json(exchange, 200, field(new JsonObject(), "output_image", base64Png(withPixels(outW, outH, argb))));
    }

    /** A video enhancement task: the video uploaded to it and how far it has got. */
    private static final class VideoTask {
        final String id;
        volatile byte[] video;
        int progress;

        VideoTask(String id) {
            this.id = id;
        }
    }

    private final Map<String, VideoTask> videoTasks = new ConcurrentHashMap<>();

    private VideoTask videoTask(String id) throws BadRequest {
        VideoTask task = videoTasks.get(id);
        if (task == null) throw new BadRequest(404, "No task " + id);
        return task;
    }

    private void createVideoTask(HttpExchange exchange) throws IOException {
        form(exchange);
        VideoTask task = new VideoTask("task-" + IDS.incrementAndGet());
        videoTasks.put(task.id, task);
        videoTask(exchange, task);
    }

    /**
     * The task as the app reads it: waiting for its upload (to upload_signed_url), then each time
     * the app asks, 40 further on, to 100 and its download_signed_url. The stand-in decodes no
     * video: the video it gives back is the one uploaded.
     */
    private void videoTask(HttpExchange exchange, VideoTask task) throws IOException {
        JsonObject body = field(new JsonObject(), "task_id", task.id);
        synchronized (task) {
            if (task.video == null) {
                body.addProperty("upload_signed_url", base() + "uploads/" + task.id);
                body.addProperty("status", "Waiting");
            } else {
                task.progress = Math.min(100, task.progress + 40);
                body.addProperty("status", task.progress < 100 ? "Processing" : "Completed");
                if (task.progress == 100) body.addProperty("download_signed_url", base() + "videos/" + task.id);
            }
            body.addProperty("progress", task.progress);
        }
        json(exchange, 200, body);
    }

    /**
     * Video generation (api/video/v1/generate, image_id and output_image_id of kept pictures): a
     * second-long video, encoded with jcodec, that fades from the first picture to the second; it is
     * answered as the output_video_url of a finished video task. The same id under both (the anime
     * editor names its picture so) fades to the anime picture made of it in the field style.
     */
    private void generateVideo(HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(exchange);
        BufferedImage from = kept(fields.get("image_id")), to = kept(fields.get("output_image_id"));
        if (fields.get("image_id").equals(fields.get("output_image_id"))) to = posterize(from, fields.getOrDefault("style", ""));
        int w = from.getWidth() & ~1, h = from.getHeight() & ~1, frames = 10;
        java.io.File file = java.io.File.createTempFile("standin-video", ".mp4");
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, frames);
            for (int frame = 0; frame < frames; frame++) {
                float t = frame / (frames - 1f);
                Picture picture = Picture.create(w, h, ColorSpace.RGB);
                byte[] rgb = picture.getPlaneData(0);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int a = from.getRGB(x, y), b = to.getRGB(x * to.getWidth() / w, y * to.getHeight() / h);
                        for (int c = 0; c < 3; c++) {
                            int shift = 16 - 8 * c;
                            rgb[(y * w + x) * 3 + c] = (byte) (Math.round(((a >> shift) & 255) * (1 - t) + ((b >> shift) & 255) * t) - 128);
                        }
                    }
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
            VideoTask task = new VideoTask("video-" + IDS.incrementAndGet());
            task.video = Files.readAllBytes(file.toPath());
            task.progress = 100;
            videoTasks.put(task.id, task);
            json(exchange, 200, field(field(new JsonObject(), "image_id", fields.get("image_id")), "output_video_url", base() + "videos/" + task.id));
        } finally {
            file.delete();
        }
    }

    private BufferedImage kept(String id) throws BadRequest {
        Session session = id == null ? null : sessions.get(id);
        if (session == null) throw new BadRequest(404, "No image " + id);
        return session.picture;
    }

    /** The asset host's file for path (as the app's request interceptor moves it here). */
    private static Path catalogue(String path) {
        return CATALOGUE.resolve(path.substring(1)).normalize();
    }

    /** Stock photos (stock/photos.json): those of a collection, or those whose description holds the query. */
    private void stockPhotos(HttpExchange exchange, String path) throws IOException {
        String all = new String(Files.readAllBytes(catalogue("/stock/photos.json")), StandardCharsets.UTF_8);
        String query = "";
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith("query=")) query = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        JsonArray found = new JsonArray();
        for (JsonElement photo : JsonParser.parseString(all.replace("{base}", base())).getAsJsonArray()) {
            JsonObject item = photo.getAsJsonObject();
            boolean search = path.equals("/search/photos");
            if (search ? item.get("description").getAsString().toLowerCase(java.util.Locale.ROOT)
                    .contains(query.toLowerCase(java.util.Locale.ROOT))
                    : path.equals("/collections/" + item.get("collection_id").getAsString() + "/photos")) {
                found.add(item);
            }
        }
        if (!path.equals("/search/photos")) {
            send(exchange, "application/json; charset=utf-8", GSON.toJson(found).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.addProperty("total_pages", 1);
        body.add("results", found);
        json(exchange, 200, body);
    }

    /** Art the lists name (/art/NAME.png): a plain square in the colour NAME hashes to, on transparent. */
    private static BufferedImage placeholder(String path) {
        BufferedImage art = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = art.createGraphics();
        g.setColor(new java.awt.Color(0xff000000 | path.hashCode(), true));
        g.fillRect(16, 16, 64, 64);
        g.dispose();
        return art;
    }

    /**
     * A filter's colour table (/lut/NAME.png): 16 steps a channel, 16 tiles of 16 x 16 (red across,
     * green down, blue by tile, as the app reads it), each colour moved half way to the colour NAME
     * hashes to.
     */
    private static BufferedImage lut(String path) {
        int tint = path.hashCode();
        BufferedImage lut = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int b = 0; b < 16; b++) {
            for (int g = 0; g < 16; g++) {
                for (int r = 0; r < 16; r++) {
                    int[] v = {b * 17, g * 17, r * 17};
                    int c = 0;
                    for (int k = 0; k < 3; k++) c |= ((v[k] + ((tint >>> (8 * k)) & 0xff)) / 2) << (8 * k);
                    lut.setRGB((b % 4) * 16 + r, (b / 4) * 16 + g, c);
                }
            }
        }
        return lut;
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Session {
        /** The picture the session holds: the one sent, then the last result answered in it. */
        volatile BufferedImage picture;
        final Map<String, int[]> masks = new ConcurrentHashMap<>();

        Session(BufferedImage picture) {
            this.picture = picture;
        }
    }

    private String newSession(BufferedImage picture) {
        String id = "session-" + IDS.incrementAndGet();
        sessions.put(id, new Session(picture));
        return id;
    }

    /** The session the part session_id names, else a new one for the picture in the part given. */
    private String session(Map<String, byte[]> parts, String pictureName) throws IOException {
        byte[] id = parts.get("session_id");
        if (id != null && id.length > 0) {
            String name = new String(id, StandardCharsets.UTF_8).trim();
            if (!sessions.containsKey(name)) throw new BadRequest(404, "No session " + name);
            return name;
        }
        return newSession(image(parts, pictureName));
    }

    private void scanObjects(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        String sessionId = session(parts, "original_preview_image");
        Session session = sessions.get(sessionId);
        BufferedImage picture = session.picture;
        List<Shape> shapes = shapes(picture);
        shapes.sort((a, b) -> Integer.compare(b.pixels, a.pixels));
        JsonArray objects = new JsonArray();
        JsonArray suggested = new JsonArray();
        for (Shape shape : shapes) {
            String maskId = String.valueOf(objects.size()); // a number, as the app logs it
            session.masks.put(maskId, shape.points);
            JsonObject object = new JsonObject();
            object.addProperty("accuracy", String.format(java.util.Locale.ROOT, "%.2f",
                    shape.pixels / (double) (shape.width() * shape.height())));
            object.addProperty("mask_id", maskId);
            object.addProperty("mask", base64Png(maskImage(shape.mask(picture.getWidth() * picture.getHeight()), picture.getWidth(), picture.getHeight())));
            object.addProperty("object_type", "other");
            object.addProperty("object_description", "object");
            object.add("box", GSON.toJsonTree(new float[]{shape.left, shape.top, shape.right + 1, shape.bottom + 1}));
            objects.add(object);
            if (suggested.size() == 0) suggested.add(maskId);
        }
        JsonObject body = new JsonObject();
        body.addProperty("event_id", "event-" + IDS.incrementAndGet());
        body.addProperty("session_id", sessionId);
        body.add("detected_objects", objects);
        body.add("suggest_object_ids", suggested);
        json(exchange, 200, body);
    }

    /** Text (short thin shapes) or wires (long thin shapes): their mask as one picture. */
    private void detectThin(HttpExchange exchange, boolean wires) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        String sessionId = session(parts, "original_preview_image");
        BufferedImage picture = sessions.get(sessionId).picture;
        int w = picture.getWidth(), h = picture.getHeight();
        boolean[] mask = new boolean[w * h];
        boolean found = false;
        for (Shape shape : shapes(picture)) {
            int length = Math.max(shape.width(), shape.height());
            boolean thin = shape.pixels <= 4L * length;
            boolean long_ = shape.width() * 3 >= w || shape.height() * 3 >= h;
            boolean text = !(thin && long_) && shape.height() * 8 <= h;
            if (wires ? !(thin && long_) : !text) continue;
            found = true;
            for (int p : shape.points) mask[p] = true;
        }
        JsonObject body = new JsonObject();
        body.addProperty("session_id", sessionId);
        body.addProperty("event_id", "event-" + IDS.incrementAndGet());
        body.addProperty("mask", base64Png(maskImage(mask, w, h)));
        body.addProperty(wires ? "having_wire" : "having_text", found);
        json(exchange, 200, body);
    }

    private void erase(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        String sessionId = session(parts, "original_image");
        Session session = sessions.get(sessionId);
        BufferedImage picture = session.picture;
        // Mask ids name the objects of the scan's session: original_session_id when sent (the app
        // erases again in the result's session), else the session itself.
        byte[] original = parts.get("original_session_id");
        String scannedId = original == null || original.length == 0 ? sessionId : session(Map.of("session_id", original), "original_image");
        Session scanned = sessions.get(scannedId);
        // mask_base is the picture as the app has it now (after its own erases, undos and redos): the erase goes on it.
        byte[] base = parts.get("mask_base");
        if (base != null && base.length > 0) picture = maskPart(base, "mask_base");
        int w = picture.getWidth(), h = picture.getHeight();
        boolean[] mask = new boolean[w * h];
        boolean[] objectMask = new boolean[scanned.picture.getWidth() * scanned.picture.getHeight()];
        for (String name : new String[]{"mask_brush", "mask_text", "mask_wire"}) {
            byte[] bytes = parts.get(name);
            if (bytes != null && bytes.length > 0) addMask(mask, maskPart(bytes, name), w, h);
        }
        byte[] objects = parts.get("mask_objects");
        if (objects != null && objects.length > 0) {
            JsonElement list;
            try {
                list = JsonParser.parseString(new String(objects, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new BadRequest(400, "mask_objects is not a JSON list");
            }
            if (!list.isJsonArray()) throw new BadRequest(400, "mask_objects is not a JSON list");
            for (JsonElement item : list.getAsJsonArray()) {
                if (item.isJsonPrimitive()) {
                    int[] points = scanned.masks.get(item.getAsString());
                    if (points == null) throw new BadRequest(400, "No object " + item.getAsString() + " in " + scannedId);
                    for (int p : points) objectMask[p] = true;
                } else {
                    String encoded = item.getAsJsonObject().has("mask") ? item.getAsJsonObject().get("mask").getAsString() : "";
                    addMask(mask, maskPart(encoded.getBytes(StandardCharsets.ISO_8859_1), "mask_objects"), w, h);
                }
            }
        }
        addMask(mask, maskImage(objectMask, scanned.picture.getWidth(), scanned.picture.getHeight()), w, h);
        int masked = 0;
        for (boolean m : mask) if (m) masked++;
        if (masked == 0) throw new BadRequest(400, "Nothing to erase: every mask is empty");
        if (masked == mask.length) throw new BadRequest(400, "The mask covers the whole picture");
        BufferedImage edited = fill(picture, mask);
        session.picture = edited; // a later detection or erase in this session goes on from it
        String resultId = newSession(edited);
        JsonObject image = new JsonObject();
        image.addProperty("image_id", resultId);
        image.addProperty("image", base64Png(edited));
        image.addProperty("mask", base64Png(maskImage(mask, w, h)));
        JsonObject body = new JsonObject();
        body.addProperty("session_id", sessionId);
        body.addProperty("event_id", "event-" + IDS.incrementAndGet());
        body.add("edited_image", image);
        body.addProperty("result_session_id", resultId);
        json(exchange, 200, body);
    }

    private static void enhance(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        BufferedImage picture = image(parts, "input_image");
        int zoom = 2;
        byte[] factor = parts.get("zoom_factor");
        if (factor != null) {
            try {
                zoom = Integer.parseInt(new String(factor, StandardCharsets.UTF_8).trim());
            } catch (NumberFormatException e) {
                zoom = 2;
            }
        }
        if (zoom < 1 || zoom > 4) throw new BadRequest(400, "zoom_factor must be 1 to 4");
        BufferedImage scaled = new BufferedImage(picture.getWidth() * zoom, picture.getHeight() * zoom,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(picture, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
        g.dispose();
        JsonObject body = new JsonObject();
        JsonArray outputs = new JsonArray();
        outputs.add(base64Png(scaled));
        body.add("output_images", outputs);
        body.add("faces", new JsonArray());
        body.addProperty("num_face_models", 0);
        body.addProperty("num_total_faces", 0);
        body.add("error", null);
        json(exchange, 200, body);
    }

    /** One 8-connected shape of pixels that differ from the border colour. */
    private static final class Shape {
        int[] points;
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1, pixels;

        boolean[] mask(int size) {
            boolean[] mask = new boolean[size];
            for (int p : points) mask[p] = true;
            return mask;
        }

        int width() {
            return right - left + 1;
        }

        int height() {
            return bottom - top + 1;
        }
    }

    /** The picture's separate shapes, leaving out specks under a thousandth of it (and under 4 pixels). */
    private static List<Shape> shapes(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        boolean[] object = objectPixels(picture);
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        List<Shape> shapes = new ArrayList<>();
        int least = Math.max(4, w * h / 1000);
        for (int start = 0; start < object.length; start++) {
            if (!object[start] || seen[start]) continue;
            Shape shape = new Shape();
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w, y = p / w;
                shape.pixels++;
                shape.left = Math.min(shape.left, x);
                shape.right = Math.max(shape.right, x);
                shape.top = Math.min(shape.top, y);
                shape.bottom = Math.max(shape.bottom, y);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int q = ny * w + nx;
                        if (object[q] && !seen[q]) {
                            seen[q] = true;
                            queue[tail++] = q;
                        }
                    }
                }
            }
            if (shape.pixels < least) continue;
            shape.points = java.util.Arrays.copyOf(queue, tail);
            shapes.add(shape);
        }
        return shapes;
    }

    /**
     * The picture with the masked pixels filled from their surroundings: layer by layer inward from
     * the mask's edge, each pixel the mean of its already known neighbours.
     */
    private static BufferedImage fill(BufferedImage picture, boolean[] mask) {
        int w = picture.getWidth(), h = picture.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        boolean[] known = new boolean[w * h];
        int[] argb = new int[w * h];
        for (int p = 0; p < argb.length; p++) {
            argb[p] = picture.getRGB(p % w, p / w);
            known[p] = !mask[p];
        }
        boolean[] queued = new boolean[w * h];
        List<Integer> layer = new ArrayList<>();
        for (int p = 0; p < argb.length; p++) {
            if (!known[p] && hasKnownNeighbour(known, p, w, h)) {
                layer.add(p);
                queued[p] = true;
            }
        }
        while (!layer.isEmpty()) {
            int[] values = new int[layer.size()];
            for (int i = 0; i < values.length; i++) values[i] = meanOfKnown(argb, known, layer.get(i), w, h);
            List<Integer> next = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                int p = layer.get(i);
                argb[p] = values[i];
                known[p] = true;
            }
            for (int p : layer) {
                int x = p % w, y = p / w;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int q = ny * w + nx;
                        if (!known[q] && !queued[q]) {
                            queued[q] = true;
                            next.add(q);
                        }
                    }
                }
            }
            layer = next;
        }
        out.setRGB(0, 0, w, h, argb, 0, w);
        return out;
    }

    private static boolean hasKnownNeighbour(boolean[] known, int p, int w, int h) {
        int x = p % w, y = p / w;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx, ny = y + dy;
                if (nx >= 0 && ny >= 0 && nx < w && ny < h && known[ny * w + nx]) return true;
            }
        }
        return false;
    }

    private static int meanOfKnown(int[] argb, boolean[] known, int p, int w, int h) {
        int x = p % w, y = p / w;
        long[] sum = new long[4];
        int n = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx, ny = y + dy;
                if (nx < 0 || ny < 0 || nx >= w || ny >= h || !known[ny * w + nx]) continue;
                int c = argb[ny * w + nx];
                for (int k = 0; k < 4; k++) sum[k] += (c >>> (8 * k)) & 0xff;
                n++;
            }
        }
        int c = 0;
        for (int k = 0; k < 4; k++) c |= (int) (sum[k] / n) << (8 * k);
        return c;
    }

    /** A mask sent as a PNG file or as base64 PNG text. */
    private static BufferedImage maskPart(byte[] bytes, String name) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            try {
                String text = new String(bytes, StandardCharsets.ISO_8859_1).trim();
                if (text.startsWith("data:")) text = text.substring(text.indexOf(',') + 1);
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)));
            } catch (IllegalArgumentException e) {
                image = null;
            }
        }
        if (image == null) throw new BadRequest(400, "The part " + name + " is not a mask image");
        return image;
    }

    /** Adds the mask's set pixels (opaque and light), scaled to the picture's size. */
    private static void addMask(boolean[] mask, BufferedImage image, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (lit(image.getRGB(x * image.getWidth() / w, y * image.getHeight() / h))) mask[y * w + x] = true;
            }
        }
    }

    /** A mask's set pixel: opaque and light. */
    private static boolean lit(int c) {
        int light = Math.max((c >>> 16) & 0xff, Math.max((c >>> 8) & 0xff, c & 0xff));
        return ((c >>> 24) & 0xff) >= 128 && light >= 128;
    }

    /** A mask as the app draws it: opaque white where set, transparent elsewhere. */
    private static BufferedImage maskImage(boolean[] mask, int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int p = 0; p < mask.length; p++) {
            if (mask[p]) image.setRGB(p % w, p / w, 0xffffffff);
        }
        return image;
    }

    /** The sky mask as the app cuts the sky layer with it: the foreground opaque, the sky clear. */
    private static BufferedImage foregroundMask(boolean[] sky, int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int p = 0; p < sky.length; p++) {
            if (!sky[p]) image.setRGB(p % w, p / w, 0xff000000);
        }
        return image;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) checkAuth(exchange, path.equals("/api/users/v1/userInfo"));
            if (limits.remove(path) != null || limits.remove(path.substring(0, path.lastIndexOf('/') + 1)) != null) {
                exchange.getResponseHeaders().set("Retry-After", String.valueOf(RETRY_AFTER_SECONDS));
                error(exchange, 429, "Too many requests to " + path);
            } else if (method.equals("POST") && path.equals("/api/rmbg/v1")) {
                removeBackground(exchange);
            } else if (method.equals("POST") && path.equals("/api/object_removal/v7/auto_suggest")) {
                scanObjects(exchange);
            } else if (method.equals("POST") && path.equals("/api/object_removal/v5/text_detection")) {
                detectThin(exchange, false);
            } else if (method.equals("POST") && path.equals("/api/object_removal/v6/wire_detection")) {
                detectThin(exchange, true);
            } else if (method.equals("POST") && path.equals("/api/object_removal/v5/erase")) {
                erase(exchange);
            } else if (method.equals("POST") && (path.equals("/api/enhance/v2") || path.equals("/api/enhance/v2/pro")
                    || path.equals("/api/enhance/v1/bg"))) {
                enhance(exchange);
            } else if (method.equals("GET") && path.equals("/api/users/v1/userInfo")) {
                userInfo(exchange);
            } else if (method.equals("POST") && path.equals("/integrity-service/v1/verify")) {
                verifyIntegrity(exchange);
            } else if (method.equals("POST") && path.equals("/api/restore/v1")) {
                pictureAnswer(exchange, "input_image", BackendStandIn::stretch, "output_image.image");
            } else if (method.equals("POST") && (path.equals("/api/restyle/v1") || path.equals("/api/fairyai/v1/gen_image"))) {
                pictureAnswer(exchange, "input_image", null, "output_image");
            } else if (method.equals("POST") && path.equals("/api/retouch/v1/")) {
                pictureAnswer(exchange, "image", BackendStandIn::smooth, "image");
            } else if (method.equals("POST") && path.equals("/api/sky/v1")) {
                BufferedImage picture = image(multipart(exchange), "input_image");
                json(exchange, 200, field(new JsonObject(), "mask",
                        base64Png(foregroundMask(sky(picture), picture.getWidth(), picture.getHeight()))));
            } else if (method.equals("POST") && (path.equals("/api/passport/v1") || path.equals("/api/passport/v2"))) {
                passport(exchange);
            } else if (method.equals("POST") && path.equals("/api/bgen/v1")) {
                generateBackground(exchange);
            } else if (method.equals("POST") && path.equals("/api/video/v1/tasks")) {
                createVideoTask(exchange);
            } else if (method.equals("GET") && path.startsWith("/api/video/v1/tasks/")) {
                videoTask(exchange, videoTask(path.substring("/api/video/v1/tasks/".length())));
            } else if (method.equals("POST") && path.equals("/api/video/v1/generate")) {
                generateVideo(exchange);
            } else if (method.equals("PUT") && path.startsWith("/uploads/")) {
                byte[] video = exchange.getRequestBody().readAllBytes();
                if (video.length == 0) throw new BadRequest(400, "The upload is empty");
                videoTask(path.substring("/uploads/".length())).video = video;
                json(exchange, 200, new JsonObject());
            } else if (method.equals("GET") && path.startsWith("/videos/")) {
                VideoTask task = videoTask(path.substring("/videos/".length()));
                if (task.progress < 100) throw new BadRequest(404, "The video of " + task.id + " is not ready");
                send(exchange, "video/mp4", task.video);
            } else if (method.equals("GET") && path.startsWith("/api/subscription/v1/")) {
                String id = path.substring("/api/subscription/v1/".length());
                json(exchange, 200, field(new JsonObject(), "update_payment_method", base() + "subscription/" + id + "/payment_method"));
            } else if (method.equals("POST") && path.equals("/api/apps/register_token.php")) { // device registration
                String device = form(exchange).get("deviceID");
                if (device == null || device.isEmpty()) throw new BadRequest(400, "deviceID is missing");
                json(exchange, 200, field(new JsonObject(), "registered", device));
            } else if (method.equals("GET") && path.equals("/json")) { // ipinfo: the region of the language the app asks in
                String language = String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Language")).split(",")[0].trim();
                String region = java.util.Locale.forLanguageTag(language).getCountry();
                json(exchange, 200, field(new JsonObject(), "country", region.isEmpty() ? "US" : region));
            } else if (method.equals("GET") && path.startsWith("/art/")) {
                send(exchange, "image/png", png(placeholder(path)));
            } else if (method.equals("GET") && path.startsWith("/lut/")) {
                send(exchange, "image/png", png(lut(path)));
            } else if (method.equals("GET") && (path.startsWith("/collections/") || path.equals("/search/photos"))) {
                stockPhotos(exchange, path);
            } else if (method.equals("GET") && Files.isRegularFile(catalogue(path))) {
                String list = new String(Files.readAllBytes(catalogue(path)), StandardCharsets.UTF_8).replace("{base}", base());
                send(exchange, "application/json; charset=utf-8", list.getBytes(StandardCharsets.UTF_8));
            } else {
                error(exchange, 404, "No endpoint " + method + " " + path);
            }
        } catch (BadRequest e) {
            System.out.println("DBG-STANDIN  " + exchange.getRequestURI() + " " + e.getMessage());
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
        boolean[] object = objectPixels(picture);
        int[] box = box(object, width);
        JsonObject body = new JsonObject();
        BufferedImage mask = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int p = 0; p < object.length; p++) {
            if (object[p]) mask.setRGB(p % width, p / width, 0xffffffff);
        }
        body.addProperty("output", base64Png(mask));
        body.add("box", GSON.toJsonTree(box == null ? new int[0] : box));
        body.addProperty("object", box == null ? null : "object");
        json(exchange, 200, body);
    }

    /** The bounds (left, top, right, bottom; the last two exclusive) of the set pixels, null when none is. */
    private static int[] box(boolean[] set, int width) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        for (int p = 0; p < set.length; p++) {
            if (!set[p]) continue;
            left = Math.min(left, p % width);
            top = Math.min(top, p / width);
            right = Math.max(right, p % width);
            bottom = Math.max(bottom, p / width);
        }
        return right < 0 ? null : new int[]{left, top, right + 1, bottom + 1};
    }

    /**
     * What AuthInterceptor adds on every api/ call: X-INTEGRITY-TOKEN, Bearer and a token this
     * stand-in gave out at integrity-service/v1/verify, not expired; and Authorization, Bearer and
     * the app's access token, a JWT signed HS256 with api_key and not expired (user info carries
     * the user's ID token there instead, which userInfo checks).
     */
    private static void checkAuth(HttpExchange exchange, boolean ownAuthorization) throws BadRequest {
        String integrity = bearer(exchange, "X-INTEGRITY-TOKEN");
        String[] pieces = integrity.split("\\.", -1);
        if (pieces.length != 4 || !hmac(INTEGRITY_KEY, pieces[0] + "." + pieces[1] + "." + pieces[2]).equals(pieces[3])) {
            throw new BadRequest(401, "X-INTEGRITY-TOKEN is not a token of integrity-service/v1/verify");
        }
        if (Long.parseLong(pieces[2]) * 1000 < System.currentTimeMillis()) {
            throw new BadRequest(401, "X-INTEGRITY-TOKEN has expired");
        }
        if (ownAuthorization) return;
        String token = bearer(exchange, "Authorization");
        String[] jwt = token.split("\\.", -1);
        if (jwt.length != 3 || !hmac(API_KEY, jwt[0] + "." + jwt[1]).equals(jwt[2])) {
            throw new BadRequest(401, "Authorization is not an access token signed with the app's key");
        }
        JsonObject claims = jwtClaims(token);
        if (claims == null || !claims.has("exp") || claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new BadRequest(401, "The access token has expired");
        }
    }

    private static String bearer(HttpExchange exchange, String header) throws BadRequest {
        String value = exchange.getRequestHeaders().getFirst(header);
        if (value == null || !value.startsWith("Bearer ") || value.substring(7).trim().isEmpty()) {
            throw new BadRequest(401, header + " must be Bearer and a token");
        }
        return value.substring(7).trim();
    }

    /** HMAC-SHA256 of text, base64url without padding (as JWS signatures are). */
    private static String hmac(byte[] key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void userInfo(HttpExchange exchange) throws IOException {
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
        user.add("subscriber", subscribersForTest.get(claims.get("user_id").getAsString()));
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
        String unsigned = "standin." + Integer.toHexString(payload.hashCode()) + "." + exp;
        JsonObject body = new JsonObject();
        body.addProperty("token", unsigned + "." + hmac(INTEGRITY_KEY, unsigned));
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
    /** Which pixels (row by row) belong to an object: those set apart from the border's colour. */
    private static boolean[] objectPixels(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] background = borderColour(picture);
        boolean[] object = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) object[y * w + x] = isObject(picture.getRGB(x, y), background);
        }
        return object;
    }

    private static boolean isObject(int argb, int[] background) {
        if (((argb >>> 24) & 0xff) < 128) return false;
        int distance = 0;
        for (int c = 0; c < 3; c++) distance += Math.abs(((argb >>> (8 * c)) & 0xff) - background[c]);
        return distance > 60;
    }

    private static String base64Png(BufferedImage image) throws IOException {
        return Base64.getEncoder().encodeToString(png(image));
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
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
