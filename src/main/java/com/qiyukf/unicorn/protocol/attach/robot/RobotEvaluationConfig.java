/*
 * Holds an evaluation setting: a prefix, a default text and an ordered list of value-and-text
 * options. Setting fills itself from JSON with parse, writes the same keys back with toJson, and
 * defaultSetting supplies a two-option fallback.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.nimlib.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价设置
 */
public final class RobotEvaluationConfig {

    public static final class Setting implements Serializable {

        private String prefix;

        private String defaultText;

        /**
         * Starts empty, so toJson on a new Setting writes an empty options array.
         */
        private List<Option> options = new ArrayList<>();

        /**
         * Builds options with values 2 and 1, in that order; prefix and default text stay null.
         */
        public static Setting defaultSetting() {
            Setting setting = new Setting();
            setting.options.add(new Option(2, "满意"));
            setting.options.add(new Option(1, "不满意"));
            return setting;
        }

        public void parse(JSONObject json) {
            prefix = JsonHelper.getString(json, "prefix");
            defaultText = JsonHelper.getString(json, "default_text");
            // Replaces the list rather than appending to it, so calling parse twice keeps only the
            // second set; a missing options key gives an empty list.
            options = new ArrayList<>();
            JSONArray array = json.optJSONArray("options");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject object = JsonHelper.getJSONObject(array, i);
                options.add(new Option(JsonHelper.getInt(object, "value"), JsonHelper.getString(object, "text")));
            }
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonHelper.put(json, "prefix", prefix);
            JsonHelper.put(json, "default_text", defaultText);
            JSONArray array = new JSONArray();
            for (Option option : options) {
                JSONObject object = new JSONObject();
                JsonHelper.put(object, "value", option.value);
                JsonHelper.put(object, "text", option.text);
                array.put(object);
            }
            JsonHelper.put(json, "options", array);
            return json;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in later toJson
         * output.
         */
        public List<Option> getOptions() {
            return options;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getDefaultText() {
            return defaultText;
        }

        /**
         * Immutable pair of an option value and its display text.
         */
        public static final class Option implements Serializable {

            private final int value;

            private final String text;

            public Option(int value, String text) {
                this.value = value;
                this.text = text;
            }

            public int getValue() {
                return value;
            }

            public String getText() {
                return text;
            }
        }
    }
}
