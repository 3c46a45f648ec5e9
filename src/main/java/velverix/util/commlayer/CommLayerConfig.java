/*
 * Every public call funnels into request or download. Each one resets responseCode to 0, opens a
 * new connection, applies the 30-second timeouts and disconnects in finally. responseCode is an
 * instance field that each call overwrites, so the status read back belongs to the latest call on
 * that instance; callers that run several requests on one instance must read it right after each
 * call.
 */
package velverix.util.commlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP layer of the SDK over HttpURLConnection: JSON and form POSTs returning the body, config
 * fetches, and bitmap / file / zip downloads. Each call records its HTTP status, read back with
 * {@link #getResponseCode()}; 0 means no response (network error). Calls block: use them off the
 * main thread.
 */
public class CommLayerConfig {

    private static final String TAG = "CommLayer";
    /**
     * Bounds the connect wait and each individual read, not the whole exchange, so a slow but
     * steady body can take longer than 30 s.
     */
    private static final int TIMEOUT_MS = 30000;
    /**
     * Static, so enabling it affects every instance; it only gates log(), and failures are
     * otherwise silent.
     */
    private static volatile boolean debugEnabled = false;

    private final Context context;
    /**
     * Stays 0 until a call gets a status line, and goes back to 0 at the start of each call.
     */
    private int responseCode = 0;

    public CommLayerConfig(Context context) {
        this.context = context;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String sendJsonRequest(String url, String body, Map<String, String> headers) {
        return request("POST", url, body, "application/json; charset=utf-8", headers);
    }

    public String sendRequest(String url, String body, Map<String, String> headers) {
        return request("POST", url, body, "application/x-www-form-urlencoded; charset=utf-8", headers);
    }

    /**
     * These aliases pick a content type only; all of them end in request and share its return
     * values.
     */
    public String sendFormRequest(String url, String body, Map<String, String> headers) {
        return sendRequest(url, body, headers);
    }

    public String postJson(String url, String body, Map<String, String> headers) {
        return sendJsonRequest(url, body, headers);
    }

    public String postForm(String url, String body, Map<String, String> headers) {
        return sendRequest(url, body, headers);
    }

    /** Fetches a JSON config: a GET with the params as query when useGet, else a JSON POST. */
    public String fetchJsonConfig(String url, String params, Map<String, String> headers, boolean useGet) {
        // On the GET path the params become the query and no body is written. A null params leaves
        // the URL unchanged.
        return useGet ? request("GET", withQuery(url, params), null, null, headers) : sendJsonRequest(url, params, headers);
    }

    /** Fetches a config with form params: a GET with the params as query when useGet, else a form POST. */
    public String fetchFormConfig(String url, String params, Map<String, String> headers, boolean useGet) {
        return useGet ? request("GET", withQuery(url, params), null, null, headers) : sendRequest(url, params, headers);
    }

    public Bitmap downloadBitmap(String url) {
        byte[] bytes = download(url);
        // Null when the status was not 200 or the transfer failed; decodeByteArray also yields
        // null for bytes that are not an image.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Downloads to destPath; false when the download or the write fails. */
    public boolean downloadFile(String url, String destPath) {
        byte[] bytes = download(url);
        if (bytes == null) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if the directory cannot be made, opening the
            // stream throws and the catch returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            out.write(bytes);
            return true;
        } catch (Throwable t) {
            log("write failed " + t);
            return false;
        }
    }

    /** Downloads an archive to dir + ".zip" (unpacking is the caller's part). */
    public boolean downloadZip(String url, String dir) {
        // Example: dir "/files/pack" downloads to "/files/pack.zip".
        return downloadFile(url, dir + ".zip");
    }

    private static String withQuery(String url, String params) {
        if (params == null || params.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    private byte[] download(String url) {
        HttpURLConnection conn = null;
        // The reset means a failure before a status arrives reports 0 rather than the previous
        // call's code.
        responseCode = 0;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(true);
            responseCode = conn.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 204 still return null, though
            // responseCode keeps the real status.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return readAll(in);
            }
        } catch (Throwable t) {
            log("download failed " + url + " " + t);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private String request(String method, String url, String body, String contentType, Map<String, String> headers) {
        HttpURLConnection conn = null;
        responseCode = 0;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // Set before the caller's headers, so a caller-supplied Accept replaces it. Entries
            // with a null key or value are skipped.
            conn.setRequestProperty("Accept", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (h.getKey() != null && h.getValue() != null) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
            }
            // A GET never writes a body. A POST with a null body sends no body and no
            // Content-Type.
            if (body != null && !"GET".equals(method)) {
                conn.setDoOutput(true);
                if (contentType != null) {
                    conn.setRequestProperty("Content-Type", contentType);
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            responseCode = conn.getResponseCode();
            // For 400 and above the body comes from the error stream, so callers receive the
            // server's error text and must check responseCode. getErrorStream can be null, which
            // yields "".
            InputStream in = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return "";
            }
            try (InputStream stream = in) {
                String response = new String(readAll(stream), StandardCharsets.UTF_8);
                log(method + " " + url + " -> " + responseCode);
                // Return values: a body string (possibly an error body), "" when there is no
                // stream, or null when an exception occurred. Callers can tell the empty case from
                // the exception case.
                return response;
            }
        } catch (Throwable t) {
            log(method + " " + url + " failed " + t);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The whole body is buffered in memory 8 KB at a time, so heap use grows with the response
        // size.
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void log(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }
}
