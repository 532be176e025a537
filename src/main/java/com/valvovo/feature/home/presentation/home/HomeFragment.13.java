package com.valvovo.feature.home.presentation.home;

import android.content.Context;
import android.view.View;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.util.Constant;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,
        NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack,
        ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener{
    private Context context;
    boolean callOrderUpload = false;
    /**
     * These are prints in progress; each one removes itself when printing ends or no printer is
     * connected.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();

    // Prints a receipt and, once printing ends, runs the cloud uploads, KOT sending and failed-receipt handling.
    public class PrintReceipt extends ReceiptStringUtils {
        public PrintReceipt(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
            super(HomeFragment.this.context, receipt, Constant.RECEIPT_HARD_COPY);
            super.setOpenCashDrawer(true);
            registerListener(new ReceiptStringUtils.Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String result) {
                    // This block is skipped only when all three fiscalization features are enabled
                    // together; if any one is off, uploads and KOT sending go ahead.
                    if (!SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(HomeFragment.this.dataBase)
                            || !SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(HomeFragment.this.dataBase)
                            || !SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(HomeFragment.this.dataBase)) {
                        // Split receipts skip both uploads but still send KOT below.
                        if (!isSplit()) {
                            // Type 1 uploads the receipt data, and held receipts only when
                            // callOrderUpload is set; any other type uploads only held receipts
                            // with new or failed-upload status.
                            if (receipt.getReceiptType() == 1) {
                                uploadReceiptDataToCloud();
                                if (callOrderUpload) {
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                }
                            } else {
                                uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                            }
                        }

                        if (kotPrinterList != null) {
                            sendKOT(kotPrinterList, openOrderStatus, "FINISH_RECEIPT_WITH_RECEIPT_PRINTER");
                        }
                    }
                    // The failed receipt is shown whatever the feature flags are.
                    if(result.equals("notfinish")){
                        showFailedReceipt(receipt);
                    }
                    // Unregistering and removing here means this callback runs once and the
                    // finished print leaves the in-progress list.
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }

                @Override
                public void printerNotConnected() {
                    // With no printer connected, there is no upload, no KOT and no failed-receipt
                    // display; the print is only dropped from the list.
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }
            });
        }
    }
}
