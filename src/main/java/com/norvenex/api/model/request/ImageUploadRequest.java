/*
 * Prepares the parts of a multipart image upload: the file becomes a form-data part named
 * uploaded_file, and each text value becomes an okhttp RequestBody of the multipart form type.
 * Setters take plain strings and convert them at once, so the getters return ready-made bodies
 * rather than the original text.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadRequest {

    private MultipartBody.Part imageFile;

    @SerializedName("filename")
    RequestBody filName;

    @SerializedName("unique_id")
    RequestBody uniqueID;

    @SerializedName("key")
    RequestBody key;

    @SerializedName("action")
    RequestBody action;

    @SerializedName("data_type")
    RequestBody dataType;

    @SerializedName("unique_id_2")
    RequestBody uniqueID2;

    public MultipartBody.Part getImageFile() {
        return imageFile;
    }

    public void setImageFile(String filePath) {
        File file = new File(filePath);
        // The media type is always image/png, whatever the file's real type; the body reads the
        // file only when the request is written, so a bad path fails then, not in this setter.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/png"));
        // The part's filename is the file's own name; filName below is a separate text part.
        imageFile = MultipartBody.Part.createFormData("uploaded_file", file.getName(), requestFile);
    }

    public RequestBody getFilName() {
        return filName;
    }

    public void setFilName(String filName) {
        // Each text setter replaces any earlier body, and a getter called before its setter
        // returns null.
        this.filName = RequestBody.create(MultipartBody.FORM, filName);
    }

    public RequestBody getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = RequestBody.create(MultipartBody.FORM, uniqueID);
    }

    public RequestBody getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = RequestBody.create(MultipartBody.FORM, key);
    }

    public RequestBody getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = RequestBody.create(MultipartBody.FORM, action);
    }

    public RequestBody getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = RequestBody.create(MultipartBody.FORM, dataType);
    }

    public RequestBody getUniqueID2() {
        return uniqueID2;
    }

    public void setUniqueID2(String uniqueID2) {
        this.uniqueID2 = RequestBody.create(MultipartBody.FORM, uniqueID2);
    }
}
