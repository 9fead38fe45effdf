package com.gardenix.HijabTipsdanTutorial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tutorial list: its rows carry the tutorial's id_judul and judul, the keys that Tutor reads
 * too.
 */
public class FetchDataTask2 extends FetchDataTask {

    public FetchDataTask2(FetchDataListener listener) {
        super(listener);
    }

    @Override
    protected Application read(JSONObject json) throws JSONException {
        Application app = new Application();
        app.setId(json.getString("id_judul"));
        app.setTitle(json.getString("judul"));
        return app;
    }
}
