/*
 * Uploads locally stored data to the backend. uploadReceiptsAndSignature sends each stored
 * customer signature as an image and, on success, records the returned URL and token. Once every
 * signature call has finished, it starts the invoice upload. A backup of other data starts
 * alongside and only logs its result. Invoice and customer uploads report to the optional
 * ApiCompletionListener as RECEIPT_UPLOAD or CUSTOMER_UPLOAD, and a successful invoice upload also
 * calls EmailController.sendEmails.
 */
package com.norvenex.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.model.request.ImageUploadRequest;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.BackupOtherManual;
import com.norvenex.job.ImageUploadAPI;
import com.norvenex.job.UploadCustomer;
import com.norvenex.job.UploadInvoice;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.payment.EmailController;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dranetia.shreyans.MainApplication;

public class CloudUpload1 {
    /**
     * Codes passed to the listener to tell which upload finished.
     */
    public static final int RECEIPT_UPLOAD = 1;

    public static final int CUSTOMER_UPLOAD = 2;
    private final Context context;
    private final DataBase dataBase;
    /**
     * Optional; while it is null, finished uploads are not reported to anyone.
     */
    private ApiCompletionListener mListener;

    /**
     * context must be an Activity, because signature uploads cast it to reach the application's
     * Retrofit instance.
     */
    public CloudUpload1(DataBase dataBase, Context context) {
        this.dataBase = dataBase;
        this.context = context;
    }

    public void setApiCompletionListener(ApiCompletionListener mListener) {
        this.mListener = mListener;
    }

    public void uploadReceiptsAndSignature(int[] invoicePointUploadStatus) {
        /* ---------------uploading receipt and othere--------------*/
        //signature uploading
        List<InvoiceSignatureModel> invoiceSignatureModels = DataBase2.getCustomerSignatureData();
        // Receipts upload once, after every signature upload has succeeded or failed.
        // With no signatures it runs once, below.
        final AtomicInteger pendingSignatures = new AtomicInteger(invoiceSignatureModels.size());
        for (InvoiceSignatureModel invoiceSignatureModel : invoiceSignatureModels) {
            ImageUploadRequest request = new ImageUploadRequest();
            request.setKey(ProfileData.getInstance().getAppKey());
            request.setAction("UPLOAD_FILES");
            request.setDataType("CUSTOMER_SIGNATURE");
            request.setImageFile(invoiceSignatureModel.getImagePath());
            request.setUniqueID(invoiceSignatureModel.getCustomerID());
            request.setUniqueID2(invoiceSignatureModel.getInvoiceNumber());
            request.setFilName(invoiceSignatureModel.getInvoiceNumber() + ".png");
            new ImageUploadAPI(request, invoiceSignatureModel,
                    ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()) {

                @Override
                public void onSuccess(String responseToken, String imageUrl) {
                    // On success the record gets backup flag 0 plus the returned URL and token and
                    // is saved, all before the counter is decremented.
                    invoiceSignatureModel.setIsBackUp(0);
                    invoiceSignatureModel.setImageURL(imageUrl);
                    invoiceSignatureModel.setBackendImageName(responseToken);
                    DataBase2.updateSignature(invoiceSignatureModel);
                    if (pendingSignatures.decrementAndGet() == 0) {
                        uploadReceipts(invoicePointUploadStatus);
                    }
                }

                @Override
                public void onFailure() {
                    if (pendingSignatures.decrementAndGet() == 0) {
                        uploadReceipts(invoicePointUploadStatus);
                    }
                }
            };
        }
        //receipt uploading
        if (invoiceSignatureModels.isEmpty()) {
            uploadReceipts(invoicePointUploadStatus);
        }

        // Runs independently of the signature and receipt uploads. Its result is only logged and
        // never reaches the listener.
        new BackupOtherManual(dataBase, SharedPref.getUploadHoldReceiptAPIStatus(context)) {
            @Override
            public void onFinish(boolean success, int pressedFunc) {
                if (success) {
                    Log.d("TAG", "backup success");
                } else {
                    Log.d("TAG", "backup fail");
                }

            }
        }.startAPI();
    }

    /**
     * invoicePointUploadStatus is handed to UploadInvoice unchanged, so the caller's array is what
     * that job sees.
     */
    private void uploadReceipts(int[] invoicePointUploadStatus) {
        new UploadInvoice(dataBase, invoicePointUploadStatus) {
            @Override
            public void onFinish(boolean success, int pressedFunc) {
                // The listener receives RECEIPT_UPLOAD with the result whether it succeeded or
                // failed, while emails go out only on success.
                if (mListener != null) {
                    //Callback here
                    mListener.onApiCallFinished(RECEIPT_UPLOAD, success);
                }
                if (success) {
                    EmailController.INSTANCE.sendEmails(context);
                }
            }
        };
    }

    /**
     * Reports CUSTOMER_UPLOAD and the result to the listener, if one is set.
     */
    public void uploadCustomer() {
        new UploadCustomer(dataBase) {
            @Override
            public void onFinish(boolean success, int pressedFunc) {
                if (mListener != null) {
                    //Callback here
                    mListener.onApiCallFinished(CUSTOMER_UPLOAD, success);
                }
            }
        };
    }
}
