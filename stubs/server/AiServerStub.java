/*
 * All answers are computed locally and contain no model output. Text-to-image paints a vertical
 * gradient with random ovals, seeded from the prompt's hash and the seed. Image-to-image and
 * thumbnails apply one fixed per-pixel filter named by the style in styles.json. Segmentation
 * groups brightness blobs on a grid of at most 64 cells per side. Object removal averages colours
 * inward from the mask's edge. Only the timestamp endpoint reads the clock, so every other repeat
 * of a request gets the same picture.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the AI servers that the app calls (style manager, image generation, enhance, segment,
 * remove object, outpaint, the integrity licence server, static files). Every answer is computed from
 * the request and the data file styles.json beside this file; the integrity server always refuses.
 *
 * It listens on 127.0.0.1 as an HTTP proxy: a client run with
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT (and http.*) and
 * -Djavax.net.ssl.trustStore=stubs/server/stub-trust.p12 -Djavax.net.ssl.trustStorePassword=stubpass
 * sends every request here; a CONNECT tunnel is answered by this stand-in itself with its own
 * certificate for the *.example hosts, and the request inside it is served by host and path. Nothing
 * is forwarded anywhere: an unknown host or path gets 404.
 *
 * Start: java stubs/server/AiServerStub.java [port]   (default port 18443; 0 picks a free one, printed
 * on the first line). Run it as its own process beside a Robolectric JVM, as the tests do: the
 * Conscrypt provider that Robolectric installs breaks the JDK's server-side TLS in that JVM.
 */
public final class AiServerStub {

    public static final int DEFAULT_PORT = 18443;
    private static final String PASSWORD = "stubpass";

    private final ServerSocket front;
    private final HttpServer http;
    private final SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ai-server-stub");
        t.setDaemon(true);
        return t;
    });
    private final List<Map<String, Object>> categories;

    @SuppressWarnings("unchecked")
    private AiServerStub(int port, File dir) throws Exception {
        Map<String, Object> data = (Map<String, Object>) new Json(
                new String(Files.readAllBytes(new File(dir, "styles.json").toPath()), StandardCharsets.UTF_8)).value();
        categories = (List<Map<String, Object>>) data.get("categories");

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "stub-tls.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's own, also where a test host installs another provider
        tls.init(kmf.getKeyManagers(), null, null);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                send(exchange, 500, "application/json", json("message", String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(pool);
        http.start();

        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptLoop);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port); dir holds styles.json and the keystore. */
    public static AiServerStub start(int port, File dir) throws Exception {
        return new AiServerStub(port, dir);
    }

    /** The folder of this file, from -Dstub.dir or the working directory (the repository root or app/). */
    public static File defaultDir() {
        String dir = System.getProperty("stub.dir");
        if (dir != null) return new File(dir);
        File here = new File("stubs/server");
        return here.isDirectory() ? here : new File("../stubs/server");
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AiServerStub stub = start(port, defaultDir());
        System.out.println("AI servers stand-in on 127.0.0.1:" + stub.port()
                + "; clients: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + stub.port()
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + stub.port()
                + " -Djavax.net.ssl.trustStore=" + new File(defaultDir(), "stub-trust.p12").getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- proxy front

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> handleConnection(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handleConnection(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String firstLine = new String(head, StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            if (firstLine.startsWith("CONNECT ")) {
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, "localhost", client.getPort(), true);
                secure.setUseClientMode(false);
                pipe(secure.getInputStream(), secure, inner.getOutputStream(), inner);
                pipe(inner.getInputStream(), inner, secure.getOutputStream(), secure);
            } else {
                // A plain http request through the proxy: the inner server reads its Host header.
                inner.getOutputStream().write(head);
                pipe(in, client, inner.getOutputStream(), inner);
                pipe(inner.getInputStream(), inner, client.getOutputStream(), client);
            }
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
            if (state == 4) return head.toByteArray();
        }
        return null;
    }

    private void pipe(InputStream from, Socket fromSocket, OutputStream to, Socket toSocket) {
        pool.execute(() -> {
            byte[] buffer = new byte[16384];
            try {
                int n;
                while ((n = from.read(buffer)) != -1) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
            } finally {
                closeQuietly(fromSocket);
                closeQuietly(toSocket);
            }
        });
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- routing

    private void serve(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        boolean post = method.equals("POST");
        switch (host + path) {
            case "style-manager.example/category":
                if (!method.equals("GET")) { send(ex, 405, null, new byte[0]); return; }
                category(ex, host);
                return;
            case "image-gen.example/timestamp":
                send(ex, 200, "application/json", ("{\"data\":{\"timestamp\":" + System.currentTimeMillis() + "}}").getBytes(StandardCharsets.UTF_8));
                return;
            case "image-gen.example/api/v4/image-ai":
                if (post) { imageAi(ex, multipart(ex)); return; }
                break;
            case "enhance.example/api/v2/image-enhance":
                if (post) { enhance(ex, multipart(ex)); return; }
                break;
            case "segment.example/api/v1/remove-object/segment":
                if (post) { segment(ex, multipart(ex)); return; }
                break;
            case "object-removal.example/api/v1/remove-object/remove":
                if (post) { removeObject(ex, multipart(ex)); return; }
                break;
            case "outpaint.example/api/v4/image-ai":
                if (post) { outpaint(ex, multipart(ex)); return; }
                break;
            case "api.imageservice.example/api/integrity-token":
            case "api.integrity.example/api/integrity-token":
                if (post) { integrity(ex); return; }
                break;
            default:
                if (path.startsWith("/thumbnail/") && method.equals("GET")) { thumbnail(ex, path); return; }
                if (host.startsWith("static") && method.equals("GET")) { staticFile(ex, path); return; }
                // the video templates' thumbnails that the app's template data names (style-manager.example/video/in_1.png)
                if (host.equals("style-manager.example") && path.startsWith("/video/") && path.endsWith(".png") && method.equals("GET")) { staticFile(ex, path); return; }
        }
        send(ex, 404, "application/json", json("message", "no such endpoint: " + method + " " + host + path));
    }

    // ---------------------------------------------------------------- style manager

    @SuppressWarnings("unchecked")
    private void category(HttpExchange ex, String host) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String project = q.get("project");
        String segment = q.get("segmentValue");
        String type = q.containsKey("type") ? q.get("type") : q.get("styleType");
        if (isBlank(project) || isBlank(segment) || isBlank(type)) {
            send(ex, 400, "application/json", json("message", "project, segmentValue and type or styleType are required"));
            return;
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            if (!project.equals(category.get("project")) || !type.equals(category.get("type"))) continue;
            if (!((List<Object>) category.get("segments")).contains(segment)) continue;
            if (q.containsKey("property") && !q.get("property").equals(category.get("property"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_id", category.get("_id"));
            item.put("name", category.get("name"));
            item.put("project", category.get("project"));
            item.put("type", category.get("type"));
            List<Object> styles = new ArrayList<>();
            for (Map<String, Object> style : (List<Map<String, Object>>) category.get("styles")) {
                Map<String, Object> out = new LinkedHashMap<>(style);
                out.remove("filter");
                String base = "https://" + host + "/thumbnail/" + style.get("_id") + "/";
                Map<String, Object> thumbs = new LinkedHashMap<>();
                thumbs.put("key", base + "key.png");
                thumbs.put("before", base + "before.png");
                thumbs.put("after", base + "after.png");
                if ("notiReminder".equals(type)) {
                    // The daily styles: the picture of the daily notification and the lock screen reminder's pair.
                    thumbs.put("noti", base + "key.png");
                    thumbs.put("reminder_before", base + "before.png");
                    thumbs.put("reminder_after", base + "after.png");
                }
                out.put("thumbnail", thumbs);
                styles.add(out);
            }
            item.put("styles", styles);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        send(ex, 200, "application/json", Json.write(Map.of("data", data)).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private String filterOf(String styleId) {
        for (Map<String, Object> category : categories) {
            for (Map<String, Object> style : (List<Map<String, Object>>) category.get("styles")) {
                if (style.get("_id").equals(styleId) || style.get("key").equals(styleId)) return (String) style.get("filter");
            }
        }
        return null;
    }

    private void thumbnail(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        String filter = parts.length == 4 ? filterOf(parts[2]) : null;
        if (filter == null) {
            send(ex, 404, null, new byte[0]);
            return;
        }
        // The thumbnail is not a stored picture but a 256×256 scene seeded from the style id's
        // hash. A name starting with "before" gets it unfiltered, while key, after and any other
        // name get the style's filter. So the same id always yields the same pair.
        BufferedImage scene = scene(256, 256, new Random(parts[2].hashCode()), 12, 1f);
        sendImage(ex, parts[3].startsWith("before") ? scene : applyFilter(scene, filter));
    }

    // ---------------------------------------------------------------- image generation

    private void imageAi(HttpExchange ex, Map<String, Part> parts) throws IOException {
        Part upload = firstFile(parts);
        if (upload != null) {
            // image to image: the uploaded photo through the style's filter
            String filter = filterOf(text(parts, "styleId"));
            BufferedImage photo = decode(upload);
            if (filter == null || photo == null) {
                send(ex, 400, "application/json", json("message", filter == null ? "unknown styleId" : "file is not an image"));
                return;
            }
            sendImage(ex, applyFilter(photo, filter));
            return;
        }
        // text to image: an image of the requested size drawn from the prompt and the seed
        String prompt = text(parts, "positivePrompt");
        if (prompt == null) prompt = text(parts, "prompt");
        Integer width = number(parts, "width");
        Integer height = number(parts, "height");
        if (isBlank(prompt) || width == null || height == null || width <= 0 || height <= 0 || width > 4096 || height > 4096) {
            send(ex, 400, "application/json", json("message", "prompt, width and height are required"));
            return;
        }
        Integer seed = number(parts, "seed");
        Integer steps = number(parts, "numInferenceSteps");
        Integer guidance = number(parts, "guidanceScale");
        // Steps and guidance change only the drawing, not any generation work. numInferenceSteps
        // sets the number of ovals, with a default of 20 and a range held to 1..150. guidanceScale
        // sets saturation as guidance/10 capped at 1, so the default 7 gives 0.7 and 15 gives 1.
        // The seed only shifts the random sequence: prompt hash × 31 + seed.
        Random random = new Random(prompt.hashCode() * 31L + (seed == null ? 0 : seed));
        float saturation = Math.min(1f, (guidance == null ? 7 : guidance) / 10f);
        sendImage(ex, scene(width, height, random, steps == null ? 20 : Math.max(1, Math.min(steps, 150)), saturation));
    }

    private void enhance(HttpExchange ex, Map<String, Part> parts) throws IOException {
        BufferedImage photo = decode(parts.get("file"));
        if (photo == null) {
            send(ex, 400, "application/json", json("message", "file is required"));
            return;
        }
        // Enhancing is only a bicubic upscale. The factor is 2 when the longer side is at most
        // 2048 pixels, since 4096/2048 = 2. At 2049 or more, the factor is 1 and the image comes
        // back the same size, just re-encoded as PNG.
        int factor = Math.max(1, Math.min(2, 4096 / Math.max(photo.getWidth(), photo.getHeight())));
        sendImage(ex, resize(photo, photo.getWidth() * factor, photo.getHeight() * factor));
    }

    private void outpaint(HttpExchange ex, Map<String, Part> parts) throws IOException {
        BufferedImage photo = decode(parts.get("files"));
        Float left = decimal(parts, "leftScale"), right = decimal(parts, "rightScale");
        Float up = decimal(parts, "upScale"), down = decimal(parts, "downScale");
        if (photo == null || left == null || right == null || up == null || down == null
                || left < 0 || right < 0 || up < 0 || down < 0) {
            send(ex, 400, "application/json", json("message", "files and the four scales are required"));
            return;
        }
        int w = photo.getWidth(), h = photo.getHeight();
        int l = Math.round(w * left), r = Math.round(w * right), u = Math.round(h * up), d = Math.round(h * down);
        BufferedImage out = new BufferedImage(w + l + r, h + u + d, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                // the border is the nearest edge pixel, fading toward that edge's average colour
                int sx = Math.max(0, Math.min(w - 1, x - l)), sy = Math.max(0, Math.min(h - 1, y - u));
                int rgb = photo.getRGB(sx, sy);
                int dist = Math.max(Math.abs(x - l - sx), Math.abs(y - u - sy));
                out.setRGB(x, y, dist == 0 ? rgb : blend(rgb, 0x808080, Math.min(0.6f, dist / (float) Math.max(w, h))));
            }
        }
        Integer maxSize = number(parts, "maxSize");
        if (maxSize != null && maxSize > 0 && Math.max(out.getWidth(), out.getHeight()) > maxSize) {
            float s = maxSize / (float) Math.max(out.getWidth(), out.getHeight());
            out = resize(out, Math.max(1, Math.round(out.getWidth() * s)), Math.max(1, Math.round(out.getHeight() * s)));
        }
        sendImage(ex, out);
    }

    // ---------------------------------------------------------------- remove object

    private void segment(HttpExchange ex, Map<String, Part> parts) throws IOException {
        BufferedImage photo = decode(parts.get("file"));
        if (photo == null) {
            send(ex, 400, "application/json", json("message", "file is required"));
            return;
        }
        // Regions: connected areas of one brightness band on a coarse grid, the larger ones kept. The
        // background is left out: the areas of the band most common along the border that touch it.
        int w = photo.getWidth(), h = photo.getHeight();
        int cell = Math.max(1, Math.max(w, h) / 64);
        int gw = (w + cell - 1) / cell, gh = (h + cell - 1) / cell;
        int[] band = new int[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int rgb = photo.getRGB(Math.min(w - 1, gx * cell + cell / 2), Math.min(h - 1, gy * cell + cell / 2));
                band[gy * gw + gx] = luminance(rgb) * 4 / 256;
            }
        }
        int[] borderCount = new int[4];
        for (int i = 0; i < band.length; i++) {
            int x = i % gw, y = i / gw;
            if (x == 0 || y == 0 || x == gw - 1 || y == gh - 1) borderCount[band[i]]++;
        }
        int borderBand = 0;
        for (int b = 1; b < 4; b++) if (borderCount[b] > borderCount[borderBand]) borderBand = b;
        int[] label = new int[gw * gh];
        List<Object> regions = new ArrayList<>();
        int next = 0;
        for (int start = 0; start < band.length; start++) {
            if (label[start] != 0) continue;
            next++;
            List<int[]> cells = new ArrayList<>();
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            label[start] = next;
            long r = 0, g = 0, b = 0;
            boolean onBorder = false;
            while (!queue.isEmpty()) {
                int i = queue.poll();
                int x = i % gw, y = i / gw;
                cells.add(new int[]{x, y});
                onBorder |= x == 0 || y == 0 || x == gw - 1 || y == gh - 1;
                int rgb = photo.getRGB(Math.min(w - 1, x * cell), Math.min(h - 1, y * cell));
                r += (rgb >> 16) & 255; g += (rgb >> 8) & 255; b += rgb & 255;
                int[][] around = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
                for (int[] n : around) {
                    if (n[0] < 0 || n[1] < 0 || n[0] >= gw || n[1] >= gh) continue;
                    int j = n[1] * gw + n[0];
                    if (label[j] == 0 && band[j] == band[i]) {
                        label[j] = next;
                        queue.add(j);
                    }
                }
            }
            int area = cells.size();
            if (area * 50 < band.length || area * 10 > band.length * 9) continue;
            if (onBorder && band[start] == borderBand) continue;
            int n = cells.size();
            regions.add(region(cells, cell, w, h, colourName((int) (r / n), (int) (g / n), (int) (b / n))));
        }
        // Each className is a colour word from colourName, such as dark, grey, white or a hue
        // name, not a label for the object. Regions are ordered by bounding-box area and only the
        // 8 largest are returned. A photo whose blobs are all tiny (under 2% of cells), huge (over
        // 90%) or part of the border band gives an empty list.
        regions.sort((a, c) -> Integer.compare(area(c), area(a)));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", regions.size() > 8 ? regions.subList(0, 8) : regions);
        send(ex, 200, "application/json", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static int area(Object region) {
        Map<String, Object> m = (Map<String, Object>) region;
        return (((Number) m.get("xRight")).intValue() - ((Number) m.get("xLeft")).intValue())
                * (((Number) m.get("yBottom")).intValue() - ((Number) m.get("yTop")).intValue());
    }

    private static Map<String, Object> region(List<int[]> cells, int cell, int w, int h, String name) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
        List<int[]> corners = new ArrayList<>();
        for (int[] c : cells) {
            minX = Math.min(minX, c[0]); minY = Math.min(minY, c[1]);
            maxX = Math.max(maxX, c[0]); maxY = Math.max(maxY, c[1]);
            corners.add(new int[]{c[0] * cell, c[1] * cell});
            corners.add(new int[]{Math.min(w, (c[0] + 1) * cell), c[1] * cell});
            corners.add(new int[]{c[0] * cell, Math.min(h, (c[1] + 1) * cell)});
            corners.add(new int[]{Math.min(w, (c[0] + 1) * cell), Math.min(h, (c[1] + 1) * cell)});
        }
        List<Object> outline = new ArrayList<>();
        for (int[] p : convexHull(corners)) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("x", p[0]);
            point.put("y", p[1]);
            outline.add(point);
        }
        Map<String, Object> region = new LinkedHashMap<>();
        region.put("className", name);
        region.put("xLeft", minX * cell);
        region.put("yTop", minY * cell);
        region.put("xRight", Math.min(w, (maxX + 1) * cell));
        region.put("yBottom", Math.min(h, (maxY + 1) * cell));
        region.put("matrix", outline);
        return region;
    }

    private static List<int[]> convexHull(List<int[]> points) {
        points.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        List<int[]> hull = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            int start = hull.size();
            for (int i = 0; i < points.size(); i++) {
                int[] p = points.get(pass == 0 ? i : points.size() - 1 - i);
                while (hull.size() >= start + 2) {
                    int[] a = hull.get(hull.size() - 2), b = hull.get(hull.size() - 1);
                    long cross = (long) (b[0] - a[0]) * (p[1] - a[1]) - (long) (b[1] - a[1]) * (p[0] - a[0]);
                    if (cross > 0) break;
                    hull.remove(hull.size() - 1);
                }
                hull.add(p);
            }
            hull.remove(hull.size() - 1);
        }
        return hull;
    }

    private void removeObject(HttpExchange ex, Map<String, Part> parts) throws IOException {
        BufferedImage photo = decode(parts.get("file"));
        BufferedImage mask = decode(parts.get("mask"));
        if (photo == null || mask == null) {
            send(ex, 400, "application/json", json("message", "file and mask are required"));
            return;
        }
        int w = photo.getWidth(), h = photo.getHeight();
        if (mask.getWidth() != w || mask.getHeight() != h) mask = resize(mask, w, h);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        boolean[] hole = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                hole[y * w + x] = luminance(mask.getRGB(x, y)) > 127;
                out.setRGB(x, y, photo.getRGB(x, y));
            }
        }
        // Fill the masked area from its border inward: each pass sets the hole pixels that touch known
        // pixels to the average of those neighbours.
        boolean changed = true;
        while (changed) {
            changed = false;
            List<int[]> filled = new ArrayList<>();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (!hole[y * w + x]) continue;
                    int n = 0, r = 0, g = 0, b = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx, ny = y + dy;
                            if (nx < 0 || ny < 0 || nx >= w || ny >= h || hole[ny * w + nx]) continue;
                            int rgb = out.getRGB(nx, ny);
                            r += (rgb >> 16) & 255; g += (rgb >> 8) & 255; b += rgb & 255; n++;
                        }
                    }
                    if (n > 0) filled.add(new int[]{x, y, ((r / n) << 16) | ((g / n) << 8) | (b / n)});
                }
            }
            for (int[] f : filled) {
                out.setRGB(f[0], f[1], f[2]);
                hole[f[1] * w + f[0]] = false;
                changed = true;
            }
        }
        sendImage(ex, out);
    }

    // ---------------------------------------------------------------- integrity (licence server)

    @SuppressWarnings("unchecked")
    private void integrity(HttpExchange ex) throws IOException {
        Map<String, Object> body;
        try {
            Object parsed = new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
            body = parsed instanceof Map ? (Map<String, Object>) parsed : new HashMap<>();
        } catch (RuntimeException e) {
            body = new HashMap<>();
        }
        // The licence check always refuses; the code says which part of the request it refused on.
        String errorCode = isBlank((String) body.get("key")) ? "api-key.not-found"
                : isBlank((String) body.get("bundleId")) ? "bundleid.not-found"
                : isBlank((String) body.get("token")) ? "integrity-token.not-found"
                : "integrity-token.unlicensed";
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 403);
        result.put("statusCode", 403);
        result.put("errorCode", errorCode);
        result.put("message", "licence refused for " + (body.get("bundleId") == null ? "an unnamed app" : body.get("bundleId")));
        send(ex, 403, "application/json", Json.write(result).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- static files

    private void staticFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String lower = name.toLowerCase(Locale.ROOT);
        Random random = new Random(path.hashCode());
        // No file is read. Any image name, whether or not such a file exists, gets a newly drawn
        // 300×200 scene seeded from the path's hash. A .webp name is answered with PNG bytes and
        // the type image/png, and .jpg and .jpeg both give image/jpeg.
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif") || lower.endsWith(".webp")) {
            BufferedImage image = scene(300, 200, random, 10, 0.8f);
            String format = lower.endsWith(".gif") ? "gif" : lower.endsWith(".png") || lower.endsWith(".webp") ? "png" : "jpg";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, format, bytes);
            send(ex, 200, "image/" + (format.equals("jpg") ? "jpeg" : format), bytes.toByteArray());
        } else if (!name.isEmpty()) {
            // audio (the video templates' tracks): a two-second tone whose pitch comes from the name
            send(ex, 200, "audio/wav", tone(220 + random.nextInt(440), 2));
        } else {
            send(ex, 404, null, new byte[0]);
        }
    }

    private static byte[] tone(int hz, int seconds) {
        int rate = 22050, samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF"); writeInt(out, 36 + samples * 2); writeAscii(out, "WAVE");
        writeAscii(out, "fmt "); writeInt(out, 16); writeShort(out, 1); writeShort(out, 1);
        writeInt(out, rate); writeInt(out, rate * 2); writeShort(out, 2); writeShort(out, 16);
        writeAscii(out, "data"); writeInt(out, samples * 2);
        for (int i = 0; i < samples; i++) writeShort(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        writeShort(out, v & 0xffff);
        writeShort(out, (v >>> 16) & 0xffff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 255);
        out.write((v >> 8) & 255);
    }

    // ---------------------------------------------------------------- images

    private static BufferedImage scene(int w, int h, Random random, int shapes, float saturation) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color top = Color.getHSBColor(random.nextFloat(), saturation * 0.6f, 0.9f);
        Color bottom = Color.getHSBColor(random.nextFloat(), saturation * 0.8f, 0.4f);
        g.setPaint(new java.awt.GradientPaint(0, 0, top, 0, h, bottom));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < shapes; i++) {
            g.setColor(Color.getHSBColor(random.nextFloat(), saturation, 0.5f + random.nextFloat() / 2));
            int size = Math.max(4, (int) (Math.min(w, h) * (0.05 + random.nextFloat() * 0.3)));
            g.fillOval(random.nextInt(Math.max(1, w)) - size / 2, random.nextInt(Math.max(1, h)) - size / 2, size, size);
        }
        g.dispose();
        return image;
    }

    private static BufferedImage applyFilter(BufferedImage src, String filter) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int block = Math.max(2, Math.max(w, h) / 48);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = src.getRGB(x, y);
                int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255, l = luminance(rgb);
                switch (filter) {
                    case "grayscale": r = g = b = l; break;
                    case "sepia": r = clamp(l + 40); g = clamp(l + 20); b = clamp(l - 20); break;
                    case "invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                    case "posterize": r = r / 64 * 85; g = g / 64 * 85; b = b / 64 * 85; break;
                    case "warm": r = clamp(r + 40); b = clamp(b - 30); break;
                    case "cool": r = clamp(r - 30); b = clamp(b + 40); break;
                    case "sketch": {
                        int right = luminance(src.getRGB(Math.min(w - 1, x + 1), y));
                        int below = luminance(src.getRGB(x, Math.min(h - 1, y + 1)));
                        r = g = b = clamp(255 - 4 * (Math.abs(l - right) + Math.abs(l - below)));
                        break;
                    }
                    case "pixelate": {
                        int p = src.getRGB(x / block * block, y / block * block);
                        r = (p >> 16) & 255; g = (p >> 8) & 255; b = p & 255;
                        break;
                    }
                    default: break;
                }
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static BufferedImage resize(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static int luminance(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    private static int blend(int rgb, int other, float t) {
        int r = Math.round(((rgb >> 16) & 255) * (1 - t) + ((other >> 16) & 255) * t);
        int g = Math.round(((rgb >> 8) & 255) * (1 - t) + ((other >> 8) & 255) * t);
        int b = Math.round((rgb & 255) * (1 - t) + (other & 255) * t);
        return (r << 16) | (g << 8) | b;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static String colourName(int r, int g, int b) {
        float[] hsb = Color.RGBtoHSB(r, g, b, null);
        if (hsb[2] < 0.2f) return "dark";
        if (hsb[1] < 0.2f) return hsb[2] > 0.8f ? "white" : "grey";
        String[] names = {"red", "orange", "yellow", "green", "cyan", "blue", "purple", "pink"};
        return names[Math.min(names.length - 1, (int) (hsb[0] * names.length))];
    }

    private static BufferedImage decode(Part part) {
        if (part == null || part.data.length == 0) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(part.data));
        } catch (IOException e) {
            return null;
        }
    }

    private static void sendImage(HttpExchange ex, BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        send(ex, 200, "image/png", bytes.toByteArray());
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] json(String key, String value) {
        return Json.write(Map.of(key, value)).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** The parts of a multipart/form-data body by name (empty when the body is not multipart). */
    private static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!type.startsWith("multipart/") || at < 0) return parts;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attribute(head, "name");
            if (name != null) parts.put(name, new Part(attribute(head, "filename"), data));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Part firstFile(Map<String, Part> parts) {
        for (Part part : parts.values()) {
            if (part.filename != null && part.data.length > 0) return part;
        }
        return null;
    }

    /** A text part; Retrofit sends plain values as JSON through the app's converter, so quotes are dropped. */
    private static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        if (part == null) return null;
        String s = new String(part.data, StandardCharsets.UTF_8).trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            Object v = new Json(s).value();
            return String.valueOf(v);
        }
        return s;
    }

    private static Integer number(Map<String, Part> parts, String name) {
        Float f = decimal(parts, name);
        return f == null ? null : Math.round(f);
    }

    private static Float decimal(Map<String, Part> parts, String name) {
        String s = text(parts, name);
        if (isBlank(s)) return null;
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- JSON (maps, lists, strings, numbers, booleans, null)

    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return map; }
                while (true) {
                    skip();
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return list; }
                while (true) {
                    list.add(value());
                    skip();
                    if (s.charAt(i++) == ']') return list;
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(e);
                        }
                    } else {
                        b.append(ch);
                    }
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                default:
                    double d = Double.parseDouble(word);
                    return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
