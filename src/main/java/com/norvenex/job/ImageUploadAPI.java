/*
 * Uploads an image through ImageUploadController and reduces the server reply to one of two
 * subclass callbacks. These are onSuccess with the stored file name and download URL, or onFailure
 * with no arguments. Either constructor starts the upload at once. The second also keeps an
 * InvoiceSignatureModel in a protected field for the subclass; with the first that field stays
 * null.
 */
package com.norvenex.job;

import com.norvenex.api.callback.ImageUploadCallBack;
import com.norvenex.api.controller.imageUpload.ImageUploadController;
import com.norvenex.api.model.request.ImageUploadRequest;
import com.norvenex.models.InvoiceSignatureModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public abstract class ImageUploadAPI implements ImageUploadCallBack {
    protected  InvoiceSignatureModel invoiceSignatureModel;

    private ImageUploadRequest imageUploadRequest;

    public ImageUploadAPI(ImageUploadRequest imageUploadRequest, Retrofit retrofit) {
        this.imageUploadRequest = imageUploadRequest;

        startAPI(retrofit);
    }

    public ImageUploadAPI(ImageUploadRequest imageUploadRequest, InvoiceSignatureModel invoiceSignatureModel, Retrofit retrofit) {
        this.imageUploadRequest = imageUploadRequest;
        this.invoiceSignatureModel = invoiceSignatureModel;

        startAPI(retrofit);
    }

    private void startAPI(Retrofit retrofit){
        ImageUploadController mApIController = new ImageUploadController(this, retrofit);
        mApIController.start(imageUploadRequest);
    }

    @Override
    public void onSuccess(ResponseBody body) {
        try {
            // body.string() consumes the response body, so it can be read only this once.
            String responseString = body.string();
            if (responseString != null) {
                if (!responseString.isEmpty()) {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Success needs a top-level status of exactly "SUCCESS" and a result.Status of
                    // 1. A missing key raises JSONException, which is caught and reported as
                    // onFailure like any other mismatch.
                    if (jsonObject.getString("status").equals("SUCCESS")) {
                        JSONObject jsonResult = jsonObject.getJSONObject("result");
                        if (jsonResult.getInt("Status") == 1) {
                            String file_name = jsonResult.getString("file_name");
                            String download_url = jsonResult.getString("download_url");
                            onSuccess(file_name, download_url);
                        } else {
                            onFailure();
                        }
                    } else {

                        onFailure();
                    }
                } else {

                    onFailure();
                }
            } else {
                onFailure();
            }
        } catch (IOException | JSONException e) {
            onFailure();
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String error, int code) {
        onFailure();
    }

    public abstract void onSuccess(String filename, String downloadUrl);

    public abstract void onFailure();

}
