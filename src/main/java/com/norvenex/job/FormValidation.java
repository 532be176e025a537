/*
 * Sends a list of form fields to a remote validation service and passes the fields it rejects to a
 * subclass. The constructor drives everything: an empty list calls getFormFiled at once with an
 * empty list and sends nothing. Otherwise startApi serializes the fields to JSON, URL-encodes them
 * and posts them. extractResponse then parses the raw reply and calls getFormFiled with the failed
 * fields, or error(). An unsuccessful HTTP response or a null body calls neither hook.
 */
package com.norvenex.job;

import com.norvenex.api.controller.FormValidationAPIManager;
import com.norvenex.api.model.request.FormValidationRequest;
import com.norvenex.models.FormField;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class FormValidation {

    private final String action = "DATA_VALIDATE";
    private final String key_id;
    private final String location_id;
    /**
     * If encoding throws in startApi, the request still goes out with this initial value.
     */
    private String validation_required_data = "";
    private List<FormField> formFields;

    public FormValidation(String key_id, String location_id, List<FormField> formFields) {
        this.key_id = key_id;
        this.location_id = location_id;
        this.formFields = formFields;
        // An empty list ends validation at once, with no network call.
        if (formFields.isEmpty()) {
            List<FormField> formFieldList = new ArrayList<>();
            getFormFiled(formFieldList);
        } else {
            startApi();
        }
    }

    private void startApi() {
        try {
            // The JSON object from makeFieldJsonArray is URL-encoded as UTF-8 before it is placed
            // in the request.
            validation_required_data = URLEncoder.encode(makeFieldJsonArray().toString(), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            System.out.println("___add_stock_encode___ " + e);
        }

        FormValidationRequest request = new FormValidationRequest(action, key_id, location_id, validation_required_data);
        FormValidationAPIManager.INSTANCE.formValidation(request, new ResponseCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Reading the body can throw an IOException, which lands in the catch
                        // below and calls error.
                        String data = response.body().string();
                        extractResponse(data);
                    }
                } catch (Exception e) {
                    System.out.println("___FormValidation___ Exception " + e);
                    error();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                error();
            }
        }, false);
    }

    private void extractResponse(String data) {
        List<FormField> formFields;
        System.out.println("___FormValidation___ result " + data);
        if (data != null) {
            JSONObject jsonObject;
            try {
                // Expects the shape
                // {"result":{"Status":1,"validate_fail_count":n,"validate_fail_data":[...]}}; a
                // missing key or wrong type throws JSONException.
                jsonObject = new JSONObject(data);
                JSONObject result = jsonObject.getJSONObject("result");
                int status = result.getInt("Status");
                // Any Status other than 1 is treated as an error.
                if (status == 1) {
                    int validate_fail_count = result.getInt("validate_fail_count");
                    formFields = new ArrayList<>();
                    if (validate_fail_count > 0) {
                        JSONArray array = result.getJSONArray("validate_fail_data");
                        // Bounded by the reported count, not the array length, so the array must
                        // hold at least that many items.
                        for (int i = 0; i < validate_fail_count; i++) {
                            JSONObject object = array.getJSONObject(i);
                            FormField formField = new FormField();
                            // Only data type, name and value are read back; action type and unique
                            // value stay unset on returned fields.
                            formField.dataType = object.getString("data_type");
                            formField.filedName = object.getString("field_name");
                            formField.fieldValue = object.getString("field_value");
                            formFields.add(formField);
                        }
                        getFormFiled(formFields);
                    } else {
                        // With a fail count of zero the subclass receives an empty list, meaning
                        // no field failed.
                        getFormFiled(formFields);
                    }
                } else {
                    error();
                }
            } catch (Exception e) {
                // This catch also wraps getFormFiled, so an exception thrown by the subclass leads
                // to error() after getFormFiled has already run.
                error();
                System.out.println("___FormValidation___ Exception " + e);
            }
        } else {
            error();
        }
    }

    /**
     * Builds {"validation_required_data":[{action_type, data_type, field_name, field_value,
     * unique_value}, ...]}; an empty list gives a bare {}.
     */
    private JSONObject makeFieldJsonArray() throws JSONException {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        if (!formFields.isEmpty()) {
            int count = formFields.size();
            for (int i = 0; i < count; i++) {
                JSONObject object1 = new JSONObject();
                // A field whose put fails is left out while the remaining fields are still added.
                try {
                    FormField formField = formFields.get(i);
                    object1.put("action_type", formField.actionType);
                    object1.put("data_type", formField.dataType);
                    object1.put("field_name", formField.filedName);
                    object1.put("field_value", formField.fieldValue);
                    object1.put("unique_value", formField.uniqueValue);
                    System.out.println("___field_name__ " + formField.filedName);
                    array.put(object1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("___field_name__ " + e);
                }
            }
            System.out.println("__validation_required_data__ " + array);
            object.put("validation_required_data", array);

        }
        return object;
    }

    /**
     * Receives the fields the service flagged, or an empty list when none failed.
     */
    public abstract void getFormFiled(List<FormField> formFieldList);

    public abstract void error();
}
