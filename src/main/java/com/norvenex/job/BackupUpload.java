package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.util.Utility;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads one file (the database or the log) to the backup path the server gave in sales info.
 * The path ends with "?filename=", so the encoded file name is appended and the file travels as
 * the raw request body. result() gets true for a 2xx reply. With showProgress a progress dialog
 * stays up while it runs.
 */
public abstract class BackupUpload extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "BackupUpload";
    private final String path;
    private final Context context;
    private final String filePath;
    private final String fileName;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public BackupUpload(String path, Context context, String filePath, String fileName, boolean showProgress) {
        this.path = path;
        this.context = context;
        this.filePath = filePath;
        this.fileName = fileName;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = Utility.showProgress(context);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path + URLEncoder.encode(fileName, "UTF-8")).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setChunkedStreamingMode(8192);
            try (InputStream inputStream = new FileInputStream(filePath); OutputStream outputStream = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
            }
            int code = connection.getResponseCode();
            Log.d(TAG, "_doInBackground_ " + fileName + " " + code);
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.e(TAG, "_doInBackground_ " + e);
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        result(isSuccess);
    }

    public abstract void result(boolean isSuccess);
}
