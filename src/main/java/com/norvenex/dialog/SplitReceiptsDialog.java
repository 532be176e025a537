/*
 * Full-screen dialog that shows the receipts produced by splitting one open bill as a single
 * horizontal row, and saves the split. A SplitReceiptController built in the constructor from the
 * bill and inherited data sources feeds SplitReceiptsAdapter and performs the save. Save routes
 * each SaveSplit listener callback onto the UI thread and forwards it to the subclass's abstract
 * hooks. Every dismiss, from any path, also calls splitDismiss on the controller.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.SplitReceiptsAdapter;
import com.norvenex.invoice.SaveSplit;
import com.norvenex.invoice.SplitReceiptController;
import com.norvenex.models.OpenBillReceipt;

import java.util.HashMap;

import dranetia.NCPOS.R;

public abstract class SplitReceiptsDialog extends BaseDialog {
    private final Context context;
    private ImageView backImageView;
    private Button saveButton;
    private RecyclerView recyclerView;
    private final SplitReceiptController splitReceiptController;

    public SplitReceiptsDialog(Context context, OpenBillReceipt openBillReceipt) {
        super(context, R.style.AppTheme);
        this.context = context;
        // dataBase, getProfileData and getUser come from BaseDialog; building the controller here
        // means it exists before onCreate creates the adapter.
        splitReceiptController = new SplitReceiptController(context, dataBase, getProfileData(), getUser(), openBillReceipt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.split_receipts_dialog_layout);
        init();

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Back closes and tells the subclass the split was abandoned; the overridden
                // dismiss has already informed the controller.
                splitDismissMain();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeated saves; only the saveFailed callback enables it again.
                saveButton.setEnabled(false);
                splitReceiptController.save(new SaveSplit.SaveSplitListener() {
                    @Override
                    public void finished() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // splitFinished runs before dismiss, so the subclass gets the
                                // result while the dialog is still showing.
                                splitFinished();
                                dismiss();
                            }
                        });
                    }

                    @Override
                    public void uploadFinished() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                splitUploadFinished();
                            }
                        });
                    }

                    @Override
                    public void uploadFailed() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                splitUploadFailed();
                            }
                        });
                    }

                    @Override
                    public void splitDismiss() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                splitDismissMain();
                            }
                        });
                    }

                    @Override
                    public void noDataToUploadSplit() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Having nothing to upload is reported to the subclass the same
                                // way as a finished upload.
                                splitUploadFinished();
                            }
                        });
                    }

                    @Override
                    public void saveFailed(HashMap<String, Boolean> queryResultMap) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showHoldDataSaveFailedDialog(queryResultMap);
                                saveButton.setEnabled(true);
                            }
                        });
                    }
                });
            }
        });

    }

    public abstract void splitUploadFinished();

    public abstract void splitUploadFailed();

    public abstract void splitDismissMain();

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss so the controller is told on every close path, including the
        // dismisses made from listener callbacks.
        splitReceiptController.splitDismiss();
    }

    private void init() {
        GridLayoutManager gridLayoutManager;
        // One span with horizontal orientation lays the receipts out as a single scrolling row.
        gridLayoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        backImageView = findViewById(R.id.split_back);
        saveButton = findViewById(R.id.split_button);
        recyclerView = findViewById(R.id.split_recycler);
        recyclerView.setLayoutManager(gridLayoutManager);
        SplitReceiptsAdapter splitReceiptsAdapter = new SplitReceiptsAdapter(splitReceiptController, context) {
            @Override
            public void receiptCreated(int index) {
                // When the adapter creates a receipt, the list scrolls to that receipt's index.
                SplitReceiptsDialog.this.recyclerView.smoothScrollToPosition(index);
            }
        };
        recyclerView.setAdapter(splitReceiptsAdapter);
    }

    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> queryResultMap) {
        // retry and cancel do nothing, so this dialog only shows the result map; saving again is
        // done with the Save button that saveFailed re-enables.
        DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(queryResultMap, context) {
            @Override
            public void retry() {
            }

            @Override
            public void cancel() {
            }

        };
        dataSavedFailedDialog.showAlertDialog();

    }

    public abstract void splitFinished();

}
