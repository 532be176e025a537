/*
 * Retrofit declaration of the manual customer backup upload, either as form fields or as one
 * converted request object posted to the same path.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.UploadCustomerRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerUploadAPI {

    /**
     * Customer, employee, user and archive ID data each travel as one string, so the caller must
     * serialize them before calling. Any argument that is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("modules/backup_customer_manual.php")
    Call<ResponseBody> uploadCustomer(
            @Field("action") String action,
            @Field("key") String key,
            @Field("backup_id") String backupId,
            @Field("customer") String customer,

            @Field("location_id") String locationId,
            @Field("supplier") String supplier,
            @Field("employee_types") String employeeTypes,
            @Field("employees") String employees,
            @Field("user_login") String userLogin,
            @Field("user_log") String userLog,
            @Field("archive_system_user_id_list") String archiveSystemUserIdList,
            @Field("archive_emp_type_id_list") String archiveEmpTypeIdList,
            @Field("archive_employee_id_list") String archiveEmployeeIdList,
            @Field("user_modules") String userModules,
            @Field("status_update_tab_orders") String statusUpdateTabOrders
    );

    /**
     * Body version: UploadCustomerRequest is serialized by the Retrofit instance's converter
     * instead of being form-encoded.
     */
    @POST("modules/backup_customer_manual.php")
    Call<ResponseBody> uploadCustomer(
            @Body UploadCustomerRequest uploadCustomerRequest
    );
}
