/*
 * Reads a string from a JSONObject, returning an empty string and printing the stack trace when
 * the key is missing or getString fails.
 */
package com.daldevia.wireandcable.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String getJsonString(JSONObject jsonObject, String key) {
        String jsonString = "";
        try {
            jsonString = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
}
