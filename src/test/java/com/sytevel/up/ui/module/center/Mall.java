package com.sytevel.up.ui.module.center;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sytevel.up.Screens;

/** Test helper: calls the mall server stand-in directly (as user 1), to set up or look at its state. */
final class Mall {
    private Mall() {
    }

    /** The result of a call; body null means GET. */
    static JsonElement call(String path, String body) {
        String reply = Screens.mall(body == null ? "GET" : "POST", path, body, "seed-token-1");
        return new JsonParser().parse(reply).getAsJsonObject().get("result");
    }

    /** A fresh verification code for the phone (the stand-in hands it back instead of texting it). */
    static String code(String phone, String type) {
        return call("/common/verify_code?phone=" + phone + "&type=" + type, null).getAsString();
    }

    static String user(int id) {
        return call("/account/item/" + id, null).toString();
    }
}
