package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadAPI {

    /**
     * Fetches a full file URL as given, whatever the Retrofit base URL is. The body is streamed, so
     * the receiver reads it off the main thread and closes it.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
