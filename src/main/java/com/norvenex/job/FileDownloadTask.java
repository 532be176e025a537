/*
 * Downloads the images in a list of setup image entries into the directory returned by
 * Utility.Create_ICON_DIR, on an AsyncTask background thread. Each entry with a URL and a file
 * name has its local path set. The file is then copied, and only after a completed copy is its
 * status set to 1 and the entry handed to downloadSuccess. Paths that resolve outside the
 * directory are skipped, and a failing entry is logged without stopping the rest. No hook reports
 * the end of the batch.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.models.SoftwareSetupImage;
import com.norvenex.util.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public abstract class FileDownloadTask extends AsyncTask<String, String, Void> {

    /**
     * Used on every loop pass to resolve the target directory.
     */
    Context context;

    protected List<SoftwareSetupImage> fileList;

    public FileDownloadTask(Context context, List<SoftwareSetupImage> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // before executing doInBackground
        Utility.Create_ICON_DIR(context);
    }

    @Override
    protected Void doInBackground(String... arg0) {
        download();
        return null;
    }

    /**
     * Left empty, so the end of the whole batch is not signalled to subclasses.
     */
    @Override
    protected void onPostExecute(Void v) {

    }

    public void download() {
        for (int i = 0; i < fileList.size(); i++) {
            String uUrl = fileList.get(i).getDownloadURL();
            String file_name = fileList.get(i).getFileName();

            Log.d("","file_download_ uUrl="+uUrl);
            Log.d("","file_download_ file_name="+file_name);

            // Both the URL and the file name must be non-empty, otherwise the entry is left
            // untouched.
            if (uUrl != null && !uUrl.isEmpty() && file_name != null && !file_name.isEmpty()) {

                // The directory is resolved again for each entry rather than once per batch.
                String folder = Utility.Create_ICON_DIR(context).getAbsolutePath();
                String path = folder + "/" + file_name;
                // Set before the containment check and the copy, so a skipped or failed entry
                // still has a local path.
                fileList.get(i).setLocalPath(path);

                try {
                    if (!isInsideFolder(folder, path)) {
                        Log.e("YourApp", "Skipped file " + file_name);
                        continue;
                    }
                    URL url = new URL(uUrl);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // Try-with-resources closes the output and then the input even if the copy
                    // throws.
                    try (InputStream inputStream = new BufferedInputStream(url.openStream());
                         OutputStream outputStream = new FileOutputStream(path)) {

                        byte data[] = new byte[1024];
                        int count;
                        while ((count = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, count);
                        }

                        outputStream.flush();
                    }
                    // Set only after the copy finishes without an exception; failed entries keep
                    // their earlier status.
                    fileList.get(i).setDownloadStatus(1);
                    // call on success for each image
                    downloadSuccess(fileList.get(i));
                } catch (Exception e) {
                    // A failure for this entry is logged and the loop continues with the next one.
                    Log.i("App errer","Internet down");
                    Log.e("YourApp", "Well that didn't work out so well...");
                }
            }
        }
    }

    /**
     * Same canonical prefix test as the folder check in the file downloader: a trailing separator
     * keeps sibling directories with a longer name from matching.
     */
    private static boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder + "/").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return new File(path).getCanonicalPath().startsWith(base);
    }

    /**
     * Receives the entry itself, already carrying its local path and status 1.
     */
    public abstract void downloadSuccess(SoftwareSetupImage model);

}
