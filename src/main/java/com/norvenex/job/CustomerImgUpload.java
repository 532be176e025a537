package com.norvenex.job;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.adapter.ProductIcon;
import com.norvenex.api.client.ImageUploadAPI;
import com.norvenex.api.model.request.ImageUploadRequest;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import dranetia.shreyans.MainApplication;

/**
 * Uploads the image file of one icon (a product image, or a customer image when isCustomerImage)
 * on a background thread. result() gets the product code with the stored image name and URL the
 * server returns, or isSuccess false with a message.
 */
public abstract class CustomerImgUpload extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "CustomerImgUpload";
    private final Application application;
    private final ProductIcon icon;
    private final String appKey;
    private final boolean isCustomerImage;
    private final int position;
    private String imageId = "";
    private String imageUrl = "";
    private String message = "";

    public CustomerImgUpload(Application application, ProductIcon icon, String appKey, boolean isCustomerImage, int position) {
        this.application = application;
        this.icon = icon;
        this.appKey = appKey;
        this.isCustomerImage = isCustomerImage;
        this.position = position;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            ImageUploadRequest request = new ImageUploadRequest();
            request.setKey(appKey);
            request.setAction("UPLOAD_FILES");
            request.setDataType(isCustomerImage ? "CUSTOMER_IMAGE" : "PRODUCT_IMAGE");
            request.setImageFile(icon.path);
            request.setFilName(new File(icon.path).getName());
            request.setUniqueID(icon.productCode);
            request.setUniqueID2(icon.iconId == null ? "" : icon.iconId);

            ImageUploadAPI service = ((MainApplication) application).appCompositionRoot.getRetrofit().create(ImageUploadAPI.class);
            Response<ResponseBody> response = service.uploadImage(request.getImageFile(), request.getFilName(), request.getUniqueID(),
                    request.getUniqueID2(), request.getKey(), request.getAction(), request.getDataType()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                message = "HTTP " + response.code();
                return false;
            }
            JSONObject jsonObject = new JSONObject(response.body().string());
            JSONObject jsonResult = jsonObject.getJSONObject("result");
            if (jsonObject.getString("status").equals("SUCCESS") && jsonResult.getInt("Status") == 1) {
                imageId = jsonResult.getString("file_name");
                imageUrl = jsonResult.getString("download_url");
                return true;
            }
            message = jsonResult.optString("Description", jsonObject.optString("error"));
            return false;
        } catch (Exception e) {
            Log.e(TAG, "_doInBackground_ " + position + " " + e);
            message = String.valueOf(e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        result(isSuccess, icon.productCode, imageId, imageUrl, message);
    }

    public abstract void result(boolean isSuccess, String productCode, String productImageId, String productImageURL, String message);
}
