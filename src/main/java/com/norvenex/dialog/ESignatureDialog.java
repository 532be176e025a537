/*
 * Shows a dialog that cannot be cancelled and collects a customer's drawn signature, name and a
 * comment for an invoice. When signature mode is off, it collects only a note. onCreate uses the
 * receipt, the invoice id, the mode flag and profile settings to prefill fields and to show or
 * hide views. On submit, a drawn signature is scaled and stored as an image file, then wrapped in
 * an InvoiceSignatureModel and an ImageUploadRequest that share its path. Those objects and the
 * trimmed comment go to the subclass's conform, and then the dialog closes.
 */
package com.norvenex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.api.model.request.ImageUploadRequest;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.Receipt1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import dranetia.NCPOS.R;

public abstract class ESignatureDialog extends Dialog {

    private static final String TAG = "ESignatureDialog";
    /**
     * Used for resource lookups and as the host of the progress dialog shown during submit.
     */
    private Context context;
    /**
     * Supplies the customer whose first name prefills the name field.
     */
    private Receipt1 receipt;
    /**
     * Its invoice number is passed to Utility.storeImage along with the signature bitmap.
     */
    private MainInvoiceId mainInvoiceId;
    /**
     * True shows the signature pad, name field and date; false turns the dialog into a note-only
     * form with a different title and hint.
     */
    private boolean showSignature;
    private ProgressDialog progressDialog;
    public ESignatureDialog(@NonNull Context c, Receipt1 receipt,MainInvoiceId mainInvoiceId,boolean showSignature) {
        super(c);
        this.context = c;
        this.receipt = receipt;
        this.mainInvoiceId = mainInvoiceId;
        this.showSignature = showSignature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.e_signature_dialog_layout);
        // With cancelling disabled, back presses and outside touches do nothing, so only the two
        // buttons close the dialog.
        this.setCancelable(false);

        Button submitButton = (Button)findViewById(R.id.button_submit);
        Button cancelButton = (Button)findViewById(R.id.button_cancel);

        final SignaturePad signaturePad = (SignaturePad)findViewById(R.id.signature_pad);
        TextView dateTextView = (TextView)findViewById(R.id.date_textview);
        final EditText customerNameEditText = (EditText)findViewById(R.id.customer_name_edittext);
        final EditText commentEditText = (EditText)findViewById(R.id.comment_edittext);
        ImageView resetImageView = (ImageView)findViewById(R.id.reset_imageview);
        CardView signatureCardView = (CardView)findViewById(R.id.signature_card_view);
        TextView signatureTopicTextView = (TextView)findViewById(R.id.signature_topic_text);
        TextInputLayout customerWrapper       = (TextInputLayout)findViewById(R.id.customer_wrapper);
        TextInputLayout commentWrapper        = (TextInputLayout)findViewById(R.id.comment_wrapper);

        // For customer id "COM1" the name field stays empty; any other customer gets its first
        // name prefilled when one is set.
        if (receipt.getCustomer() != null){
            if (receipt.getCustomer().getCustomerId().equals("COM1")){

            }else {
                if (receipt.getCustomer().getCustomerFirstName() != null) {
                    customerNameEditText.setText(receipt.getCustomer().getCustomerFirstName());
                }
            }
        }

        // The timestamp is taken once, when the dialog is created, so the date shown and the one
        // stored in the signature model at submit are the same string, not the submit time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd- HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") String date = simpleDateFormat.format(cal.getTime());
        dateTextView.setText(date);

        // A receipt-comment setting of 1 shows the comment field; any other value hides it and
        // gives the date label new wrap-content params with a between_two_views top margin.
        if (ProfileData.getInstance().getReceiptComment() == 1){
            commentWrapper.setVisibility(View.VISIBLE);
        }else {
            commentWrapper.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int marginLeft = 0;
            int marginTop = (int) context.getResources().getDimension(R.dimen.between_two_views);
            int marginRight = 0;
            int marginBottom = 0;
            layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            dateTextView.setLayoutParams(layoutParams);
        }

        // Signature mode shows the pad, its card, the name field and the date, and labels the
        // comment as a print comment; note mode hides all of those and relabels the same field as
        // a print note.
        if (showSignature){
            signatureTopicTextView.setText(context.getString(R.string.dialog_add_tip_draw_your_signature));
            commentWrapper.setHint(R.string.e_signature_dialog_print_comment);
            signatureCardView.setVisibility(View.VISIBLE);
            signaturePad.setVisibility(View.VISIBLE);
            customerNameEditText.setVisibility(View.VISIBLE);
            dateTextView.setVisibility(View.VISIBLE);
            customerWrapper.setVisibility(View.VISIBLE);
        }else {
            signatureTopicTextView.setText(context.getString(R.string.dialog_add_tip_toast_inv_note));
            commentWrapper.setHint(R.string.e_signature_dialog_print_note);
            signatureCardView.setVisibility(View.GONE);
            signaturePad.setVisibility(View.GONE);
            customerNameEditText.setVisibility(View.GONE);
            dateTextView.setVisibility(View.GONE);
            customerWrapper.setVisibility(View.GONE);
        }

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // cancel() is abstract and overrides Dialog.cancel, so the base dismissal is not
        // inherited; dismiss() closes the dialog after the subclass callback.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                dismiss();
            }
        });

        // Clears only the drawn strokes; the name and comment text are kept.
        resetImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signaturePad.clear();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG,"_commentEditText_ "+commentEditText.getText().toString());
                String comment = commentEditText.getText().toString().trim();
                Log.d(TAG,"_commentEditText_ "+comment);
                // The button is disabled and never re-enabled, because the dialog is dismissed at
                // the end of this handler.
                progressDialog = Utility.showProgress(context);
                submitButton.setEnabled(false);

                // A signature is sent only when the pad is visible and has strokes; in note mode
                // or with a blank pad, conform gets null for both the model and the request.
                if (signaturePad.getVisibility() == View.VISIBLE){
                    if (!signaturePad.isEmpty()){
                        // Scaled to exactly 320 by 320 whatever the pad's aspect ratio.
                        Bitmap signatureBitmap = Bitmap.createScaledBitmap(signaturePad.getTransparentSignatureBitmap(),320,320,true);
                        String customerName = customerNameEditText.getText().toString().trim();
                        // The same stored path goes into both the upload request and the signature
                        // model.
                        String imagePath = Utility.storeImage(signatureBitmap,mainInvoiceId.getMainInvoiceNumber(),context);

                        // The request is only built here and handed to conform; nothing in this
                        // class sends it.
                        ImageUploadRequest imageUploadRequest = new ImageUploadRequest();
                        imageUploadRequest.setKey(ProfileData.getInstance().getAppKey());
                        imageUploadRequest.setAction("UPLOAD_FILES");
                        imageUploadRequest.setDataType("CUSTOMER_SIGNATURE");
                        imageUploadRequest.setImageFile(imagePath);

                        InvoiceSignatureModel invoiceSignatureModel = new InvoiceSignatureModel();
                        invoiceSignatureModel.setDateTime(date);
                        invoiceSignatureModel.setCustomerName(customerName);
                        invoiceSignatureModel.setImagePath(imagePath);
                        invoiceSignatureModel.setInvoiceCashierName(ProfileData.getInstance().getUser().getUserName());
                        // New records start with the delete and backup flags at 0; the cashier
                        // name comes from the profile's logged-in user.
                        invoiceSignatureModel.setInvoiceDeleteFlag(0);
                        invoiceSignatureModel.setIsBackUp(0);
                        invoiceSignatureModel.setAppKey(ProfileData.getInstance().getAppKey());

                        conform(comment,invoiceSignatureModel,imageUploadRequest);
                    }else {
                        conform(comment,null,null);
                    }
                }else {
                    conform(comment,null,null);
                }
                // conform runs synchronously between showing and dismissing the progress dialog.
                progressDialog.dismiss();
                dismiss();
            }
        });
    }


    @Override
    public abstract void cancel();
    /**
     * Receives the trimmed comment, plus either both signature objects or neither.
     */
    public abstract void conform(String comment,InvoiceSignatureModel invoiceSignatureModel,ImageUploadRequest imageUploadRequest);

}
