package com.renmezo.json;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import valmeria.com.blogradio.files.Utils;

/**
 * Fetches an address with GET and reads its body as a JSON object.
 */
public class JSONParser {

    public JSONParser() {
    }

    /**
     * Gives null when nothing came back or the body is no JSON object.
     */
    public JSONObject getJSONFromUrl(String url) {
        try (InputStream is = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read before parsing.
            Utils.CopyStream(is, body);
            // The body is decoded as UTF-8 whatever charset the server names. A top-level array or
            // other non-object throws JSONException, so the result is null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "No JSON from " + url, e);
            return null;
        }
    }
}
