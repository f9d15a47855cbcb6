package com.sytevel.up.ui.module.center;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sytevel.stub.mall.MallServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Test helper: calls the mall server stand-in directly (as user 1), to set up or look at its state. */
final class Mall {
    private Mall() {
    }

    /** The result of a call; body null means GET. */
    static JsonElement call(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(MallServer.start() + path).openConnection();
            c.setRequestProperty("token", "seed-token-1");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject().get("result");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh verification code for the phone (the stand-in hands it back instead of texting it). */
    static String code(String phone, String type) {
        return call("/common/verify_code?phone=" + phone + "&type=" + type, null).getAsString();
    }

    static String user(int id) {
        return call("/account/item/" + id, null).toString();
    }
}
