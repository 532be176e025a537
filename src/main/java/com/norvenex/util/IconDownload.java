/*
 * Downloads pending product icons in the background. onPreExecute makes sure the icon directory
 * exists. doInBackground fetches every icon the database lists as ICON_PENDING, saves it in that
 * directory under its iconId, and records the local path with ICON_DOWNLOADED. onPostExecute then
 * calls the abstract close on the UI thread.
 */
package com.norvenex.util;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.adapter.ProductIcon;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class IconDownload extends AsyncTask<String, String, Void> {
    private final DataBase database;
    private final Context context;

    public IconDownload(DataBase database, Context context) {
        this.database = database;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Utility.Create_ICON_DIR(context);
    }

    @Override
    protected Void doInBackground(String... strings) {
        download();
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        close();
    }

    public abstract void close();

    /**
     * Any exception skips that icon silently. Its row is not updated, so it keeps its pending
     * status and the remaining icons still download.
     */
    public void download() {
        for (ProductIcon p : database.getIconList(SalesPay.ICON_PENDING)) {
            int count;
            String code = p.url;
            System.out.println("image download" + code);
            String filename = p.iconId;
            // Create_ICON_DIR is called per icon and supplies the directory for the target path.
            String file_path = Utility.Create_ICON_DIR(context).getAbsolutePath() + "/" + filename;
            try {
                URL url = new URL(code);
                URLConnection connection = url.openConnection();
                connection.connect();
                // try-with-resources closes both streams even when a read or write throws. The
                // copy moves at most 1024 bytes per pass until read returns -1.
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(file_path)) {
                    byte data[] = new byte[1024];
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                // The update carries only the product code, path and status, matched on
                // productCode.
                ProductIcon icon = new ProductIcon();
                icon.productCode = p.productCode;
                icon.path = file_path;
                icon.status = SalesPay.ICON_DOWNLOADED;
                database.updateIconLocalPath(icon);
            } catch (Exception e) {
            }
        }
    }
}
