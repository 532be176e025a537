package com.norvenex.api.client;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadAPI {

    /**
     * Multipart upload to the file module (UserFunction.file_upload). The image part is
     * "uploaded_file"; the text parts carry the names ImageUploadRequest gives them.
     */
    @Multipart
    @POST("modules/upload_files.php")
    Call<ResponseBody> uploadImage(
            @Part MultipartBody.Part imageFile,
            @Part("filename") RequestBody fileName,
            @Part("unique_id") RequestBody uniqueId,
            @Part("unique_id_2") RequestBody uniqueId2,
            @Part("key") RequestBody key,
            @Part("action") RequestBody action,
            @Part("data_type") RequestBody dataType
    );
}
