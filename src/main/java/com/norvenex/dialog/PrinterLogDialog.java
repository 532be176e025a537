/*
 * Shows kitchen order ticket printer entries from the local database in a list, either all log
 * entries or the failed ones for one receipt, depending on openFrom. onCreate reads openFrom to
 * choose both the title and the query, so setOpenFrom must be called before the dialog is first
 * shown. Resending an entry writes a KOT_RESEND log row, closes the dialog and passes the entry
 * and view to the subclass's resendKOT.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.KOTPrintTextAdapter;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class PrinterLogDialog extends Dialog {

    private Context context;
    private RecyclerView rv_printer_log;
    private ImageView cancel;
    private DataBase dataBase;
    private TextView title;
    /**
     * Starts at 0. A value matching neither constant leaves the title unchanged and gives an empty
     * list.
     */
    private int openFrom = 0;
    private String receiptNumber;

    /**
     * Called after the dialog has been dismissed, with the entry and view that the adapter
     * reported.
     */
    public abstract void resendKOT(KOTPrinterText text, View view);

    public PrinterLogDialog(Context context, String receiptNumber) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.receiptNumber = receiptNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.printer_log_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        findView();
        // init must run before showPrinterLog, because it creates the DataBase that the list query
        // and resend logging use.
        init();
        buttonClick();
        showPrinterLog();
    }

    private void init() {
        dataBase = new DataBase(context);

        if (openFrom == Constant.VIEW_ALL_FAILED_KOT) {
            title.setText(context.getString(R.string.printer_log_dialog_kot_printer_errors));
        } else if (openFrom == Constant.VIEW_ALL_PRINTER_LOG) {
            title.setText(context.getString(R.string.printer_log_dialog_kot_printer_logs));
        }
    }

    private void showPrinterLog() {
        // The adapter also gets openFrom, so both the rows and their behaviour follow the same
        // mode as the title.
        KOTPrintTextAdapter kotPrintTextListAdapter = new KOTPrintTextAdapter(getKOTPrintList(), context, openFrom) {
            @Override
            public void resend(KOTPrinterText kotPrinterText, View view) {
                // The log row records the current user and the entry's invoice number before the
                // dialog closes, so the resend is logged even if resendKOT fails.
                DraneTiaLog log = new DraneTiaLog();
                log.setDateTime(Utility.getDateTime());
                log.setUser(ProfileData.getInstance().getUser().getUserName());
                log.setKey1(kotPrinterText.getInvoiceNumber());
                log.setType("KOT_RESEND");
                log.setLog("PrinterLogDialog");
                dataBase.insertLog(log);

                dismiss();
                resendKOT(kotPrinterText, view);
            }
        };
        rv_printer_log.setLayoutManager(new LinearLayoutManager(context));
        rv_printer_log.setAdapter(kotPrintTextListAdapter);
    }

    private List<KOTPrinterText> getKOTPrintList() {
        List<KOTPrinterText> list = new ArrayList<>();

        if (openFrom == Constant.VIEW_ALL_PRINTER_LOG) {
            list = dataBase.getAllKOTPrinterListForLog();
        } else if (openFrom == Constant.VIEW_ALL_FAILED_KOT) {
            // Failed entries are looked up by receipt number. A null number skips the query and
            // returns the empty list.
            if (receiptNumber != null) {
                list = dataBase.getAllFailedKOTPrinterList(receiptNumber);
            }
        }

        return list;
    }


    private void buttonClick() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findView() {
        cancel = findViewById(R.id.cancel);
        rv_printer_log = findViewById(R.id.rv_printer_log);
        title = findViewById(com.hbb20.R.id.title);
    }

    /**
     * Only affects the dialog if called before its first show, since onCreate runs once and reads
     * the value only then.
     */
    public void setOpenFrom(int openFrom) {
        this.openFrom = openFrom;
    }

}
