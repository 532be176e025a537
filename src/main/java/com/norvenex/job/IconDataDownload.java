/*
 * Downloads the product image library for an app key and business type in the background. When the
 * reply has Status 1 and at least one image, it clears the stored icon library and stores one
 * pending online icon per image. It then calls close(). If there are no images, a different
 * status, or a JSON error, close is not called and the stored library is left as it was.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.adapter.ProductIcon;
import com.norvenex.util.DataBase;
import com.norvenex.util.SalesPay;
import com.norvenex.util.ServiceHandler1;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class IconDataDownload extends AsyncTask<String, String, String> {

    String appKey, business_type;
    public List<NameValuePair> params;
    DataBase database;
    Context context;

    public IconDataDownload(String business_type, String appKey, DataBase database, Context context) {
        this.params = params;
        this.appKey = appKey;
        this.business_type = business_type;
        this.database = database;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... args) {
        ServiceHandler1 sh = ServiceHandler1.getInstance();

        // A local map is built on each run and is the one sent with the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "DOWNLOAD_IMAGES");
        params.put("key", appKey);
        params.put("business_type", business_type);


        // Sends to a fixed endpoint with method code 2, the value DownloadTerminalForRestore names
        // POST.
        String res = sh.makeHttpRequest("https://dev.posvendor.example/modules/download_product_image_library.php", 2, params);

        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        System.out.println("ttttttt icons" + res);

        if (res != null) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                JSONObject jsnres = jsonObject.getJSONObject("result");
                // Only JSONException is caught below, so a non-numeric Status throws
                // NumberFormatException out of onPostExecute.
                int status = Integer.parseInt(jsnres.getString("Status"));
                if (status == 1) {
                    int customer_icon_count = jsnres.getInt("images_count");
                    // The reset happens only when images arrive, so an empty list keeps the
                    // existing icons.
                    if (customer_icon_count > 0) {
                        // The library is cleared before inserting. If a later entry fails to
                        // parse, it is left holding only the icons added so far.
                        database.resetIconLibrary();
                        JSONArray icons = jsnres.getJSONArray("image_list");
                        String baseUrl = jsnres.getString("images_base_url");
                        // images_count bounds the loop, so a count larger than image_list makes
                        // getJSONObject throw.
                        for (int i = 0; i < customer_icon_count; i++) {
                            JSONObject position = icons.getJSONObject(i);

                            ProductIcon productIcon = new ProductIcon();

                            productIcon.iconId = position.getString("image_name");
                            // No separator is inserted. For example, a base of ".../img/" and a
                            // name of "a.png" give ".../img/a.png".
                            productIcon.url = baseUrl + position.getString("image_name");
                            // Each icon is stored as online and pending.
                            productIcon.type = SalesPay.ICON_ONLINE;
                            productIcon.status = SalesPay.ICON_PENDING;

                            database.AddIcon(productIcon);
                        }
                        // Called only after every icon in the list has been stored.
                        close();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void close();
}
