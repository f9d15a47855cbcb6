/*
 * Holds a map location as latitude, longitude and a place title, and converts it to and from JSON
 * under the keys lat, lng and title. The JSON constructor fills the fields through parseJson, and
 * toJson writes the same three keys back out, ignoring its withImplicit flag. It always reports
 * itself valid, and both getContent overloads return an empty string whatever context or content
 * is passed.
 */
package com.qiyukf.nimlib.sdk.message.attachment;

import android.content.Context;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

import org.json.JSONObject;

public class LocationAttachment implements MessageAttachment {

    private double latitude;
    private double longitude;

    private String title; //地址名字

    public LocationAttachment() {
    }

    public LocationAttachment(String json) {
        parseJson(json);
    }

    private void parseJson(String json) {
        JSONObject jObject = JsonHelper.parse(json);
        this.latitude = JsonHelper.getDouble(jObject, "lat");
        this.longitude = JsonHelper.getDouble(jObject, "lng");
        this.title = JsonHelper.getString(jObject, "title");
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toJson(boolean withImplicit) {
        JSONObject object = new JSONObject();
        try {
            object.put("lat", this.latitude);
            object.put("lng", this.longitude);
            object.put("title", this.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String getContent(Context context) {
        return "";
    }

    @Override
    public String getContent(Context context, String content) {
        return "";
    }
}
