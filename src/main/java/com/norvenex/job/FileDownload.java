/*
 * Downloads each listed file's URL into a given folder on an AsyncTask background thread, then
 * reports each saved file and finally the whole batch to subclass hooks. Before the background
 * work starts, onPreExecute calls Utility.Create_ICON_DIR. Each entry's target path is written
 * back onto the shared list, and a path that resolves outside the folder is skipped. A failure on
 * one file is printed and does not stop the others.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.adapter.DownlodFile;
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

public abstract class FileDownload extends AsyncTask<String, String, Void> {

    private Context context;
    private String folder;

    /**
     * Entries get their path field set during download even when the file is later skipped or
     * fails.
     */
    protected List<DownlodFile> fileList;

    public FileDownload(Context context, List<DownlodFile> fileList,String folder) {
        this.context = context;
        this.fileList = fileList;
        this.folder = folder;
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

    @Override
    protected void onPostExecute(Void v) {
        // Runs on completion whether or not any file succeeded.
        downloadSuccessAll();
    }

    public void download() {
        for (int i = 0; i < fileList.size(); i++) {
            String uUrl = fileList.get(i).url;
            String file_name = fileList.get(i).file_name;
            // Entries with no file name are skipped and never receive a path.
            if (file_name != null && !file_name.isEmpty()) {
                String path = folder + "/" + file_name;
                // Assigned before the containment check and the copy, so a skipped or failed entry
                // still carries this path.
                fileList.get(i).path = path;

                System.out.println("_FileDownload_ " + folder + "  " + uUrl + " " + file_name);

                try {
                    // Rejects names such as "../x" whose canonical path leaves the folder.
                    if (!isInsideFolder(folder, path)) {
                        System.out.println("__FileDownload__ skipped " + file_name);
                        continue;
                    }
                    URL url = new URL(uUrl);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // The bytes are read from url.openStream(), which opens its own connection
                    // separate from conection.
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    // The nested finally blocks close the output and then the input, even when a
                    // read or write throws.
                    try {
                        OutputStream outputStream = new FileOutputStream(path);
                        try {
                            byte data[] = new byte[1024];
                            int count;
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while ((count = inputStream.read(data)) != -1) {
                                outputStream.write(data, 0, count);
                            }

                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                    // call on success for each image
                    downloadSuccess(file_name);
                } catch (Exception e) {
                    // Any exception for one file is printed, downloadSuccess is not called for it,
                    // and the loop moves on.
                    System.out.println("__FileDownload__ " + e.toString());
                }
            }
        }
    }

    /**
     * Canonicalizes both paths and adds a trailing separator to the base, so with folder /a/icons
     * a path /a/icons2/x does not pass the prefix test.
     */
    private static boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder + "/").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return new File(path).getCanonicalPath().startsWith(base);
    }

    /**
     * Receives the bare file name, not the joined path.
     */
    public abstract void downloadSuccess(String filepath);
    public abstract void downloadSuccessAll();
}
