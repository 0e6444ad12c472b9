/*
 * Wraps an org.json object. The get methods turn every missing key or wrong type into a checked
 * JsonException, while the opt methods return the fallback and never throw.
 */
package com.windo.common.data.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
    private final JSONObject json;

    public JsonObject(String source) throws JsonException {
        try {
            // Malformed text is wrapped here, and the NullPointerException catch also covers a
            // null source, so callers see only JsonException.
            json = new JSONObject(source);
        } catch (JSONException | NullPointerException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String key) throws JsonException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public String getString(String key) throws JsonException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String optString(String key, String fallback) {
        return json.optString(key, fallback);
    }

    public JsonArray getJsonArray(String key) throws JsonException {
        try {
            return new JsonArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }
}
