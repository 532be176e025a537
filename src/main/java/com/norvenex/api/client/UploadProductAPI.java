/*
 * Retrofit declarations for the manual product and catalogue backup, sent either as a serialized
 * object or as form fields. Both return the raw body.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.UploadProductRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadProductAPI {

  /**
   * The Retrofit instance's converter serializes the request object.
   */
  @POST("modules/backup_activation_manual.php")
  Call<ResponseBody> uploadProducts(@Body UploadProductRequest request);

  /**
   * Categories, products, taxes, pages and favourites each travel as one string that the caller
   * has already serialized. A null argument leaves that field out of the form entirely.
   */
  @FormUrlEncoded
  @POST("modules/backup_activation_manual.php")
  Call<ResponseBody> uploadProducts(
      @Field("action") String action,
      @Field("key") String key,
      @Field("backup_id") String backupId,
      @Field("category") String category,
      @Field("sub_category") String subCategory,
      @Field("product") String product,
      @Field("product_image_ids") String productImageIds,
      @Field("tax") String tax,
      @Field("product_tax") String productTax,
      @Field("archive_data") String archiveData,
      @Field("app_version") String appVersion,
      @Field("app_type") String appType,
      @Field("product_pages") String productPages,
      @Field("product_pages_order") String productPagesOrder,
      @Field("favorite_products") String favoriteProducts,
      @Field("favorite_products_order") String favoriteProductsOrder
  );

}
