/*
 * Asks the user for an opening cash balance. Depending on the configured external printer, it may
 * open the cash drawer when the dialog is created. Pressing OK parses the entered text to a double
 * and passes it to the subclass's ok before dismissing. Cancel only dismisses, so ok is never
 * called in that case.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.util.CashDrawer;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

public abstract class AskOpeningBalance extends Dialog {
    private Context context;
    private Typeface face;
    private CashDrawer cashDrawer;
    private ExternalPrinterAdapter ext_printer;
    private String uname;
    private DataBase dataBase;

    public AskOpeningBalance(Context context, Typeface face, String userName) {
        // The light alert theme from the device default gives the dialog its alert style.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        this.context = context;
        this.face = face;
        uname = userName;

        // Each dialog builds its own DataBase, and that instance is used only for the CashDrawer.
        dataBase = new DataBase(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The soft keyboard stays hidden when the dialog opens, even though the amount field is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.ask_opening_balance);

        // The title view's id comes from the com.hbb20 R class rather than the app's own R.
        TextView txt1 = (TextView) findViewById(com.hbb20.R.id.title);
        TextView txt2 = (TextView) findViewById(R.id.txtBody);
        final EditText edtOpeningBalance = (EditText) findViewById(R.id.edtOpeningBalance);
        Button btnOK = (Button) findViewById(R.id.btnOk);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);

        txt1.setTypeface(face);
        txt2.setTypeface(face);
        edtOpeningBalance.setTypeface(face);
        btnOK.setTypeface(face);

        // The drawer opens only when an external printer is set, its isCashDrawerEnable equals 1,
        // and its brand is none of the three listed names. For example, with brand "EPSON" and the
        // drawer enabled, a CashDrawer is built but not opened.
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        if(ext_printer!=null) {//if user sets external printer
            if (ext_printer.isCashDrawerEnable == 1) {// if cash drawer enable
                cashDrawer = new CashDrawer(context, dataBase);

                if (ext_printer.getBrandName().equals("SPR-350IIOBE") || ext_printer.getBrandName().equals("EPSON") || ext_printer.getBrandName().equals("ZEBRA ZQ110")) {

                } else {
                    if (cashDrawer != null)
                        cashDrawer.openCashDrawer();
                }
            }
        }

        btnOK.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utility.getNumuricString turns the typed text into a double before the value
                // goes to ok.
                double openingBalance = Utility.getNumuricString(edtOpeningBalance.getText().toString());
                // ok runs while the dialog is still showing, and dismiss follows it.
                ok(openingBalance);
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public abstract void ok(double value);

}
