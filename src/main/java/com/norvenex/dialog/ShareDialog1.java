/*
 * Dialog that shares a sale receipt or a cash refund/credit note as plain text, a PDF file or an
 * online link, or downloads the PDF. The user picks one of three radio options; OK either builds
 * the text locally through CommonMethod and opens the system share chooser, or calls callShareAPI,
 * whose SendInvoiceEmailNew request returns the file URLs. handleSharingDownloading then shares
 * the link or passes the URLs to downloadFile, which saves the PDF and either shares it through a
 * FileProvider URI or shows a toast. okButton is disabled when OK is pressed and re-enabled by the
 * asynchronous download callbacks, the link share and the permission-denied path.
 */
package com.norvenex.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.job.DownloadFile;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import dranetia.NCPOS.R;

public class ShareDialog1 extends BaseDialog {


    private final Context context;
    /**
     * Values for receiptType; PAST_RECEIPT is the default and stays in place when the sale-receipt
     * constructor is used.
     */
    public static int PAST_RECEIPT = 1;
    public static int CNCR_RECEIPT = 2;
    private Button okButton;
    private ProgressDialog progressDialog;
    /**
     * Report type code: 2 or 3 hides the link option, and callShareAPI compares it with the credit
     * note and cash refund codes to choose which receipt to send.
     */
    private final int selectedReportType;
    /**
     * Resource id of the currently checked radio button; OK branches on it.
     */
    int selectedId = -1;
    private int receiptType = PAST_RECEIPT;
    private OpenBillReceipt openBillReceipt;
    private CashRefundCreditNote cnCrReceipt;
    /**
     * Set only by the sale-receipt constructor; when non-null, the text option renders amounts
     * through it.
     */
    AlternativeCurrencyAdapter paymentCurrency;

    /**
     * constructor for sharing pos receipt
     * @param context
     * @param openBillReceipt
     * @param selectedReportType
     */
    public ShareDialog1(Context context, OpenBillReceipt openBillReceipt, int selectedReportType, AlternativeCurrencyAdapter paymentCurrency) {
        super(context);
        this.context = context;
        this.openBillReceipt = openBillReceipt;
        this.selectedReportType = selectedReportType;
        this.paymentCurrency = paymentCurrency;
    }

    /**
     * constructor for sharing cash refund/credit note
     * @param context
     * @param cnCrReceipt
     * @param selectedReportType
     * @param receiptType
     */
    public ShareDialog1(Context context, CashRefundCreditNote cnCrReceipt, int selectedReportType, int receiptType) {
        super(context);
        this.context = context;
        this.cnCrReceipt = cnCrReceipt;
        this.selectedReportType = selectedReportType;
        this.receiptType = receiptType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_option_layout);
        init();
    }

    private void init() {
        LinearLayout textLayout = findViewById(R.id.text_layout);
        LinearLayout pdfLayout = findViewById(R.id.pdf_layout);
        LinearLayout linkLayout = findViewById(R.id.link_layout);

        RadioButton textRadioButton = findViewById(R.id.text_radio_button);
        RadioButton pdfRadioButton = findViewById(R.id.pdf_radio_button);
        RadioButton linkRadioButton = findViewById(R.id.link_radio_button);

        Button cancelButton = findViewById(R.id.cancel);
        Button downloadButton = findViewById(R.id.download);
        // The download button applies only to the PDF option, so it starts hidden and the PDF
        // handlers reveal it.
        downloadButton.setVisibility(View.GONE);
        okButton = findViewById(R.id.ok);

        // Text is the initial choice, matching the checked states set below.
        selectedId = R.id.text_radio_button;

        // Back presses and outside touches do not close it; only Cancel, OK or Download do.
        setCancelable(false);
        textRadioButton.setChecked(true);
        pdfRadioButton.setChecked(false);
        linkRadioButton.setChecked(false);
        if (selectedReportType == 3 || selectedReportType == 2) {
            linkLayout.setVisibility(View.GONE);
        } else {
            linkLayout.setVisibility(View.VISIBLE);
        }

        // Each option can be chosen from its radio button or from its surrounding row; every one
        // of these handlers sets selectedId and all three checked states itself, so exactly one
        // radio stays checked.
        textRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.text_radio_button;
                textRadioButton.setChecked(true);
                pdfRadioButton.setChecked(false);

                linkRadioButton.setChecked(false);

                downloadButton.setVisibility(View.GONE);
            }
        });

        pdfRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.pdf_radio_button;
                pdfRadioButton.setChecked(true);
                textRadioButton.setChecked(false);
                linkRadioButton.setChecked(false);

                downloadButton.setVisibility(View.VISIBLE);
            }
        });

        linkRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.link_radio_button;
                linkRadioButton.setChecked(true);
                textRadioButton.setChecked(false);
                pdfRadioButton.setChecked(false);

                downloadButton.setVisibility(View.GONE);
            }
        });

        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.text_radio_button;
                textRadioButton.setChecked(true);
                pdfRadioButton.setChecked(false);

                linkRadioButton.setChecked(false);
                downloadButton.setVisibility(View.GONE);
            }
        });

        pdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.pdf_radio_button;
                pdfRadioButton.setChecked(true);
                textRadioButton.setChecked(false);
                linkRadioButton.setChecked(false);

                downloadButton.setVisibility(View.VISIBLE);
            }
        });

        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = R.id.link_radio_button;
                linkRadioButton.setChecked(true);
                textRadioButton.setChecked(false);
                pdfRadioButton.setChecked(false);

                downloadButton.setVisibility(View.GONE);
            }
        });

        // ok button action
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled to block repeat taps while a request runs; the asynchronous paths
                // enable it again when they finish.
                okButton.setEnabled(false);

                if (selectedId == R.id.text_radio_button) {

                    if(paymentCurrency!=null){
                        shareProductDetailsInTextInAlternativeCurrency();
                    }else{
                        shareProductDetailsInText();
                    }

                } else if (selectedId == R.id.pdf_radio_button) {
                    // false, false shares the PDF file; true, false in the next branch shares the
                    // link.
                    callShareAPI(false, false);
                } else if (selectedId == R.id.link_radio_button) {
                    callShareAPI(true, false);
                }
                // The dialog closes at once; the request keeps running, and its callbacks still
                // use the stored context and okButton.
                dismiss();
            }
        });

        //OnCLickListeners
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download asks for the PDF with downloadOnly set, so the saved file is not shared
                // afterwards.
                dismiss();
                callShareAPI(false, true);
            }
        });
    }

    /**
     * Creates Text data through the getPreBillString function of the Common Method class, then it put that data in intent and invokes it.
     */
    private void shareProductDetailsInText() {
        String billDetailString;
        // Text for a refund or credit note comes from cnCrReceipt, otherwise from openBillReceipt;
        // the receipt the other constructor fills is not read here.
        if (receiptType == CNCR_RECEIPT) {
            billDetailString = CommonMethod.getCNCRBillString(context, cnCrReceipt);
        } else {
            billDetailString = CommonMethod.getPreBillString(context, openBillReceipt);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, billDetailString);
        intent.setType("text/plain");
        // Wrapping the intent in a chooser shows the app list every time, titled with the
        // share-invoice string.
        Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.send_invoice_email_share_invoice_via));
        context.startActivity(chooserIntent);
    }

    /**
     * Creates Text data through the getPreBillStringInAlternativeCurrency function of the Common Method class, then it put that data in intent and invokes it.
     *
     */
    private void shareProductDetailsInTextInAlternativeCurrency() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,  CommonMethod.getPreBillStringInAlternativeCurrency(context,openBillReceipt,paymentCurrency));
        intent.setType("text/plain");
        Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.send_invoice_email_share_invoice_via));
        context.startActivity(chooserIntent);
    }

    private void callShareAPI(boolean isToShareLink, boolean downloadOnly/*either downloading or sharing the pdf*/) {
        // Credit note and cash refund report types send cnCrReceipt; every other type sends
        // openBillReceipt through the constructor that takes an extra true argument. The two
        // booleans passed are always opposites: a PDF request sets the first, a link request the
        // second.
        if (selectedReportType == SendInvoiceEmailNew.POS_CREDIT_NOTE_REPORT_TYPE_TO_SHARE || selectedReportType == SendInvoiceEmailNew.POS_CASH_REFUND_REPORT_TYPE_TO_SHARE) {
            new SendInvoiceEmailNew(context, cnCrReceipt, "123@123.com", !isToShareLink, isToShareLink, selectedReportType) {
                @Override
                protected void onAPIResponse(int responseStatus, String fileURLTransaction, String fileURLOnline) {

                    // Only a success status goes on to sharing or downloading; any other status
                    // shows a toast.
                    if (responseStatus == Constant.API_STATUS_SUCCESS) {
                        handleSharingDownloading(isToShareLink, downloadOnly, fileURLTransaction, fileURLOnline);
                    } else {
                        CommonMethod.showToast(ShareDialog1.this.context, "Something went wrong!");
                    }
                }
            };
        } else {
            new SendInvoiceEmailNew(context, openBillReceipt, "123@123.com", !isToShareLink, isToShareLink, selectedReportType, true) {
                @Override
                protected void onAPIResponse(int responseStatus, String fileURLTransaction, String fileURLOnline) {

                    if (responseStatus == Constant.API_STATUS_SUCCESS) {
                        handleSharingDownloading(isToShareLink, downloadOnly, fileURLTransaction, fileURLOnline);
                    } else {
                        CommonMethod.showToast(ShareDialog1.this.context, "Something went wrong!");
                    }
                }
            };
        }
    }

    private void handleSharingDownloading(boolean isToShareLink, boolean downloadOnly, String fileURLTransaction, String fileURLOnline) {
        String decodedURL = "";
        // The link path needs only fileURLOnline, which is URL-decoded and shared as plain text.
        if (isToShareLink) {
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
                decodedURL = URLDecoder.decode(fileURLOnline, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, decodedURL);
            intent.setType("text/plain");
            Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.send_invoice_email_share_invoice_via));
            context.startActivity(chooserIntent);
            okButton.setEnabled(true);
        } else {
            try {
                decodedURL = URLDecoder.decode(fileURLOnline, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            // Downloads on API 28 (Android 9) and below first ask for the download permission;
            // sharing, and downloads on newer versions, go straight to downloadFile.
            if (downloadOnly && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                new Permissions(activity).requestDownloadPermissionIfNeeded();
                final String finalDecodedURL = decodedURL;
                // The listener is registered on a shared observer and removes itself on either
                // outcome, so each request reacts to one grant or denial only.
                PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {

                    @Override
                    public void permissionGranted() {
                        PermissionObserver.getPermissionObserver().unRegisterListener(this);
                        downloadFile(fileURLTransaction, finalDecodedURL, downloadOnly);
                    }

                    @Override
                    public void permissionDenied() {
                        PermissionObserver.getPermissionObserver().unRegisterListener(this);
                        CommonMethod.showToast(context, context.getString(R.string.share_dialog1_permission_denied));
                        okButton.setEnabled(true);
                    }
                });

            } else {
                downloadFile(fileURLTransaction, decodedURL, downloadOnly);
            }
        }
    }

    private void downloadFile(String fileURLTransaction, String decodedURL, boolean downloadOnly) {
        // The progress dialog is handed to DownloadFile together with both URLs and the
        // downloadOnly flag.
        progressDialog = Utility.showProgress(context);
        new DownloadFile(context, fileURLTransaction, decodedURL, progressDialog, downloadOnly) {
            @Override
            public void onFileSaveSuccess() {
                // The saved PDF is read back from the app's files directory, under the invoice
                // folder, with the temporary name held in ProfileData; this path names the file
                // itself.
                File directory = new File(ShareDialog1.this.context.getFilesDir(), Constant.INVOICE_PDF_FILES_DIRECTORY_NAME + File.separator + ProfileData.getInstance().getTempPDFFileNameForSharing());
                File file = new File(directory.getAbsolutePath());
                if (!downloadOnly) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//to have the permission to read the file by receiving applications
                    // The authority is the package name plus .provider and must match a
                    // FileProvider declared for the app, or getUriForFile throws; the read-grant
                    // flag lets the receiving app open the URI.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareDialog1.this.context, ShareDialog1.this.context.getApplicationContext().getPackageName() + ".provider", file));
                    intent.setType("application/pdf");
                    Intent chooserIntent = Intent.createChooser(intent, null);
                    ShareDialog1.this.context.startActivity(chooserIntent);
                } else {
                    CommonMethod.showToast(ShareDialog1.this.context, ShareDialog1.this.context.getString(R.string.share_dialog1_file_download_success));
                }
                okButton.setEnabled(true);
            }

            @Override
            public void onFileSaveFail() {
                CommonMethod.showToast(ShareDialog1.this.context, R.string.share_dialog1_cannot_save_pdf);
                okButton.setEnabled(true);
            }

            @Override
            public void onFileDownloadingExternally() {
                // This callback dismisses the progress dialog itself; the success and failure
                // callbacks here do not touch it.
                ShareDialog1.this.progressDialog.dismiss();
                CommonMethod.showToast(ShareDialog1.this.context, ShareDialog1.this.context.getString(R.string.share_dialog1_file_downloading));
                okButton.setEnabled(true);
            }
        };
    }
}
