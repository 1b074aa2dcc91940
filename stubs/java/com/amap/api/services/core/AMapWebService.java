// Part of the AMap search/location stand-ins (not an AMap class): a GET to the AMap web service (v3/...), which the
// stand-in server plays at the portal's address (CombAppConfig.getCombUrl()); the reply's JSON, status "1" = success.
package com.amap.api.services.core;

import com.edu.eduapp.CombAppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AMapWebService {
    private AMapWebService() {
    }

    /** Runs off the main thread; keyValues are the query parameters. */
    public static JSONObject get(String path, String... keyValues) throws IOException, org.json.JSONException {
        StringBuilder url = new StringBuilder(CombAppConfig.getCombUrl()).append(path).append('?');
        // keyValues alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            url.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            JSONObject reply = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (!"1".equals(reply.optString("status"))) throw new IOException(reply.optString("info"));
            return reply;
        } finally {
            c.disconnect();
        }
    }
}
