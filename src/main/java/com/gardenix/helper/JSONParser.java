package com.gardenix.helper;

import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class JSONParser {

    /**
     * The JSON object that the URL answers, or an empty one when the request or the parse fails,
     * so the callers' JSONException handling reports it.
     */
    public JSONObject getJSONFromUrl(String url) {
        try {
            String body = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity(), "UTF-8");
            return new JSONObject(body);
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "Gagal memuat " + url, e);
            return new JSONObject();
        }
    }
}
