/*
 * Two static helpers: a connectivity check, and a blocking HTTP GET that returns the reply body as
 * text or null. getJsonFromUrl does its I/O on the calling thread. On Android's main thread that
 * I/O is refused with an unchecked exception, which is caught, so the call just returns null.
 */
package com.services.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; MainActivityTest sets it to null
        // to start offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * HTTP GET of the request; returns the body, or null on any failure. When the system property
     * "server" is set, the request string is sent there instead, URL-encoded as the query "r".
     */
    public static String getJsonFromUrl(String request) {
        HttpURLConnection connection = null;
        try {
            String server = System.getProperty("server");
            String address = server == null ? request : server + "?r=" + URLEncoder.encode(request, "UTF-8");
            connection = (HttpURLConnection) new URL(address).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends, so each line gets a newline back; a non-empty body
                // therefore ends with one.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Runs on success and failure alike; connection is still null if building the URL or
            // opening it failed.
            if (connection != null) connection.disconnect();
        }
    }
}
