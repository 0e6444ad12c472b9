/*
 * Wraps an org.json array so that reads throw the app's checked JsonException; only code in this
 * package can create one, as JsonObject.getJsonArray does.
 */
package com.windo.common.data.json;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray {
    private final JSONArray json;

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public String getString(int index) throws JsonException {
        try {
            return json.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }
}
