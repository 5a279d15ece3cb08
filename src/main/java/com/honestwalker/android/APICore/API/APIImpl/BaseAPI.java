/*
 * Turns a path and its non-null parameters into a GET on the host from ServerConfigLoader, runs it
 * on a worker thread, and maps the JSON body with Gson into the given BaseResp subclass. get
 * raises ApiException for a failed connection, a status of 400 or more, bad JSON or a missing
 * info, and request hands that exception to onFail. ServerConfigLoader.load has to run before any
 * request.
 */
package com.honestwalker.android.APICore.API.APIImpl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.ApiException;
import com.honestwalker.android.APICore.API.resp.BaseResp;
import com.honestwalker.android.APICore.IO.ServerConfigLoader;
import com.honestwalker.androidutils.UIHandler;
import com.lanrario.news.context.ContextProperties;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a GET to the configured host on a background thread and maps the JSON answer.
 */
abstract class BaseAPI {

    private static final Gson gson = new Gson();

    /**
     * Posts onStart, then one of onComplate and onFail. Null values in params are left out.
     */
    protected <T extends BaseResp<?>> void request(String path, Map<String, Object> params,
            Class<T> respClass, APIListener<T> listener) {
        UIHandler.post(() -> listener.onStart());
        Thread thread = new Thread(() -> {
            try {
                T resp = get(path, params, respClass);
                UIHandler.post(() -> listener.onComplate(resp));
            } catch (ApiException e) {
                UIHandler.post(() -> listener.onFail(e));
            }
        });
        // As a daemon, the worker never keeps the JVM from exiting while a request hangs.
        thread.setDaemon(true);
        thread.start();
    }

    private <T extends BaseResp<?>> T get(String path, Map<String, Object> params, Class<T> respClass)
            throws ApiException {
        StringBuilder url = new StringBuilder(ServerConfigLoader.getHost() + path);
        // The separator turns to '&' only after a parameter is written, so skipped nulls leave no
        // stray mark: with only page 1 and tag_id 3 kept, the query is ?page=1&tag_id=3, in the
        // map's order.
        char separator = '?';
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    url.append(separator).append(param.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                    separator = '&';
                }
            }
            // The timeout is in milliseconds; zero or less falls back to 10000 for both connect
            // and read.
            int timeout = ContextProperties.getConfig().requestTimeout;
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(timeout > 0 ? timeout : 10000);
            connection.setReadTimeout(timeout > 0 ? timeout : 10000);
            try {
                int status = connection.getResponseCode();
                // The outer catch does not take this ApiException, so it passes out unchanged once
                // the finally has disconnected.
                if (status >= 400) {
                    throw new ApiException("HTTP " + status + " from " + url, null);
                }
                // Gson gives null for an empty body, and the next check turns that into a failure,
                // just as it does for {} or {"info":null}.
                T resp = gson.fromJson(read(connection.getInputStream()), respClass);
                if (resp == null || resp.getInfo() == null) {
                    throw new ApiException("No info in the answer from " + url, null);
                }
                return resp;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            throw new ApiException("Request failed: " + url, e);
        }
    }

    /**
     * Reads the stream to its end, closes it, and decodes the bytes as UTF-8 whatever charset the
     * server names.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
