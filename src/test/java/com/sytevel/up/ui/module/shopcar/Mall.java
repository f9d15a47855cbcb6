package com.sytevel.up.ui.module.shopcar;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Calls the mall server stand-in directly as user 1, to set up or read back state around a screen test. */
final class Mall {
    private Mall() {
    }

    static String call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mall.server") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", "seed-token-1");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
