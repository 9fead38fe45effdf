package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a page's picture into the device's Pictures folder under the given name, off the main
 * thread, and tells the user where it went.
 */
public class LongTask extends AsyncTask<Void, Void, File> {
    private final String fileUrl;
    private final String nama;
    private final Activity activity;

    public LongTask(String fileUrl, String nama, ImageView i, Activity activity) {
        this.fileUrl = fileUrl;
        this.nama = nama;
        this.activity = activity;
    }

    @Override
    protected File doInBackground(Void... params) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Keeps the picture's own extension, so the file opens as what it is.
        File file = new File(dir, nama + fileUrl.substring(fileUrl.lastIndexOf('.')));
        try {
            dir.mkdirs();
            InputStream in = new URL(fileUrl).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        String text = file == null ? "Gambar gagal disimpan" : "Gambar disimpan di " + file.getAbsolutePath();
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
