/*
 * Downloads a URL's body on a background thread, parses it on the main thread as a JSON array, and
 * gives the listener either a list of Application items or an error message. When the connection
 * fails, doInBackground stores the message in msg and returns null, and onPostExecute, which runs
 * after it, reads msg back. read maps each array element to an item, and subclasses override it to
 * read other keys.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * GETs a list script's URL off the main thread and hands the JSON array it answers, as items, to
 * the listener.
 */
public class FetchDataTask extends AsyncTask<String, Void, String> {
    private final FetchDataListener listener;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs the two in that
     * order.
     */
    private String msg;

    public FetchDataTask(FetchDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpClient client = new DefaultHttpClient();
            // Only params[0] is used, and any HTTP status is accepted; a body that is not JSON is
            // reported later as invalid data.
            HttpResponse response = client.execute(new HttpGet(params[0]));
            return streamToString(response.getEntity().getContent());
        } catch (IOException e) {
            msg = "Koneksi gagal: " + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String sJson) {
        // A null result comes only from the IOException path, which has already set msg.
        if (sJson == null) {
            listener.onFetchFailure(msg);
            return;
        }
        try {
            // The body must be a JSON array; an object or an empty body throws JSONException, as
            // does a missing key in any one element, and either way the whole list fails with
            // "Data tidak valid".
            JSONArray aJson = new JSONArray(sJson);
            List<Application> apps = new ArrayList<Application>();
            for (int i = 0; i < aJson.length(); i++) {
                apps.add(read(aJson.getJSONObject(i)));
            }
            listener.onFetchComplete(apps);
        } catch (JSONException e) {
            listener.onFetchFailure("Data tidak valid");
        }
    }

    /**
     * One row of the newest, popular and tips lists: its id, title and type (tips or tutor).
     */
    protected Application read(JSONObject json) throws JSONException {
        Application app = new Application();
        // getString throws JSONException when the key is missing.
        app.setId(json.getString("id"));
        app.setTitle(json.getString("judul"));
        app.setTipe(json.getString("tipe"));
        return app;
    }

    public static String streamToString(InputStream is) throws IOException {
        // The body is decoded as UTF-8 regardless of what the response declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line, the last one included, gets a newline, which the JSON parser skips as
            // whitespace.
            sb.append(line).append('\n');
        }
        is.close();
        return sb.toString();
    }
}
