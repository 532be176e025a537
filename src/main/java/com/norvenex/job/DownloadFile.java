package com.norvenex.job;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.norvenex.api.callback.FileDownloadCallBack;
import com.norvenex.api.controller.fileDownload.FileDownloadController;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import dranetia.shreyans.MainApplication;

/**
 * Fetches a shared receipt file as soon as it is constructed. For sharing, the file is saved as
 * fileName in the app's invoice files folder, where the share intents read it through
 * ProfileData's temporary file name. With downloadOnly it goes to the public Downloads folder:
 * through the system DownloadManager up to API 28 (onFileDownloadingExternally), through
 * MediaStore from API 29. The progress dialog is closed before the save callbacks.
 */
public abstract class DownloadFile implements FileDownloadCallBack {
    private static final String TAG = "DownloadFile";
    private final Context context;
    private final String fileName;
    private final ProgressDialog progressDialog;
    private final boolean downloadOnly;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadFile(Context context, String fileName, String fileUrl, ProgressDialog progressDialog, boolean downloadOnly) {
        this.context = context;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
        this.downloadOnly = downloadOnly;
        ProfileData.getInstance().setTempPDFFileNameForSharing(fileName);
        ProfileData.getInstance().setTempPDFFileSharingURL(fileUrl);

        if (downloadOnly && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            onFileDownloadingExternally();
        } else {
            new FileDownloadController(this, ((MainApplication) context.getApplicationContext()).appCompositionRoot.getRetrofit())
                    .start(fileUrl);
        }
    }

    @Override
    public void onSuccess(ResponseBody body) {
        // The body is streamed, so it is read off the main thread.
        new Thread(() -> {
            boolean saved;
            try (InputStream inputStream = body.byteStream(); OutputStream outputStream = openOutput()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                saved = true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "_onSuccess_ " + e);
                saved = false;
            } finally {
                body.close();
            }
            boolean isSaved = saved;
            mainHandler.post(() -> {
                dismissProgress();
                if (isSaved) {
                    onFileSaveSuccess();
                } else {
                    onFileSaveFail();
                }
            });
        }).start();
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        Log.d(TAG, "_OnFailure_ " + error + " " + statusCode);
        dismissProgress();
        onFileSaveFail();
    }

    private OutputStream openOutput() throws IOException {
        if (downloadOnly) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) throw new IOException("Cannot create " + fileName + " in Downloads");
            OutputStream outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) throw new IOException("Cannot open " + uri);
            return outputStream;
        }
        File directory = new File(context.getFilesDir(), Constant.INVOICE_PDF_FILES_DIRECTORY_NAME);
        if (!directory.exists() && !directory.mkdirs()) throw new IOException("Cannot create " + directory);
        return new FileOutputStream(new File(directory, fileName));
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public abstract void onFileSaveSuccess();

    public abstract void onFileSaveFail();

    public abstract void onFileDownloadingExternally();
}
