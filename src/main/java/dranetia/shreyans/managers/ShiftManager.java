/*
 * Runs the flow that opens a cash-register shift, from an optional "shift closed" prompt to the
 * saved shift. Control passes from showShiftCloseDialog to openShift (the opening-balance input),
 * then to shiftStartSuccess (the confirmation), then to startShift. When a fiscalization feature
 * is enabled, the fiscalization open-day call runs between the confirmation and startShift.
 * startShift writes the shift and its opening cash entry, refreshes the home screen if it is
 * showing, and then notifies the registered listeners. Cancelling the confirmation returns to the
 * input dialog with the same amount filled in.
 */
package dranetia.shreyans.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenex.fiscalization.FiscalizationSelector;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fiscalization.apis.ZimraFiscalizationController;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftStarted;
import com.valvovo.feature.home.presentation.home.HomeFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.R;

public class ShiftManager {
    private final DataBase database;
    private final Context mContext;
    private final BaseActivity baseActivity;
    private static final String TAG = "ShiftManager";
    /**
     * Holds the prompt currently on screen. Both of its buttons set it back to null, so a later
     * call can build a new prompt.
     */
    private AlertDialog shiftCloseDialog;

    public interface Listener {
        void ShiftEnded();

        void ShiftStarted();
    }

    /**
     * Listeners are called in the order they were registered. ArrayList.add does not check for
     * duplicates, and remove takes out only the first match.
     */
    private final ArrayList<Listener> listeners = new ArrayList<Listener>();

    public ShiftManager(DataBase database, Context mContext, BaseActivity baseActivity) {
        this.database = database;
        this.mContext = mContext;
        this.baseActivity = baseActivity;
    }

    public void registerListener(Listener listener){
        listeners.add(listener);
    }

    public void unRegisterListener(Listener listener){
        listeners.remove(listener);
    }

    /**
     * Called only by startShift, after the database reports that the shift opened.
     */
    private void notifyShiftStart(){
        for(Listener listener: listeners){
            listener.ShiftStarted();
        }
    }
    private void notifyShiftEnd(){
        for(Listener listener: listeners){
            listener.ShiftEnded();
        }
    }

    public void showShiftCloseDialog() {
        // Stops a second prompt from stacking on top of one that is still showing.
        if (shiftCloseDialog != null && shiftCloseDialog.isShowing()) return;
        shiftCloseDialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle(mContext.getResources().getString(R.string.main_shift_is_closed))
                .setMessage(mContext.getResources().getString(R.string.main_shift_is_closed_body))
                .setPositiveButton(mContext.getResources().getString(R.string.main_open_shift_button), (dialog, which) -> {
                    // Starts the input dialog with a zero balance, opens the cash drawer and
                    // passes no dismiss listener.
                    openShift(0, true, null);
                    shiftCloseDialog = null;
                })
                .setNegativeButton(mContext.getResources().getString(R.string.main_cancel), (dialog, which) -> {
                    shiftCloseDialog = null;
                })
                .create();
        shiftCloseDialog.show();
    }

    /**
     * opening_balance_value fills the field, formatted to the profile's decimal places.
     * withCashDraw goes to openCashDrawer before the dialog is built. The dismiss listener is set
     * after show(), on the dialog that both buttons close.
     */
    public void openShift(double opening_balance_value, boolean withCashDraw, DialogInterface.OnDismissListener onDismissListener) {
        baseActivity.openCashDrawer(withCashDraw);
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        View view;
        view = baseActivity.getLayoutInflater().inflate(R.layout.user_number_input_dialog_edittext, null);
        alert.setCancelable(false);
        alert.setView(view);
        alert.setTitle(R.string.main_opening_balance_new);
        alert.setMessage(R.string.main_body_opening_balance_new);
        final EditText inputEditText = view.findViewById(R.id.user_number_input_dialog);
        inputEditText.setHint(mContext.getResources().getString(R.string.main_body_opening_balance_new_hint));
        // The watcher gets the field and the profile's decimal places. The three hook overrides
        // below are empty, so only the watcher's own behaviour applies.
        inputEditText.addTextChangedListener(new CurrencyWatcherNew(inputEditText, baseActivity.getProfileData().getDecimalPlaces(), "Value") {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(Editable s) {

            }
        });
        inputEditText.setText(Utility.getDecimalPlaceString(baseActivity.getProfileData().getDecimalPlaces(), opening_balance_value));
        inputEditText.requestFocus();

        alert.setPositiveButton(R.string.main_body_opening_balance_new_open_shift, (dialog, which) -> {
            String input_text = inputEditText.getText().toString();
            // Hides the keyboard before the next dialog appears, because requestFocus above may
            // have raised it.
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            // Parses the text with the profile's decimal places and passes it on for confirmation;
            // nothing is stored at this point.
            shiftStartSuccess(Utility.convertLocaleDouble(input_text, baseActivity.getProfileData().getDecimalPlaces()));
        });
        alert.setNegativeButton(R.string.main_cancel, null);
        AlertDialog dialog = alert.create();
        dialog.show();
        dialog.setOnDismissListener(onDismissListener);
    }


    private void shiftStartSuccess(double balance) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        View view = baseActivity.getLayoutInflater().inflate(R.layout.alert_box_sub_message_textview, null);
        alert.setView(view);
        alert.setTitle(R.string.main_open_shift);
        TextView message = view.findViewById(R.id.message);
        TextView sub_message = view.findViewById(R.id.sub_message);
        message.setText(mContext.getString(R.string.main_open_shift_confirmation_alert_msg));
        // Shows the parsed amount formatted the same way as the input field, so the user confirms
        // exactly the value that will be stored.
        sub_message.setText(mContext.getString(R.string.main_starting_cash_amount) + " : " + Utility.getDecimalPlaceString(baseActivity.getProfileData().getDecimalPlaces(), balance));
        alert.setPositiveButton(R.string.main_start, (dialogInterface, i) -> {
            // Locale.ENGLISH keeps the timestamp digits and layout fixed whatever the device
            // locale is. The single Date below is formatted again wherever it is needed, so the
            // fiscal call and the stored shift carry the same time.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            final Date shiftOpenDate = new Date();
            String systemCode = null;
            // The checks run in order. If both features are enabled, the first one sets the code
            // and the second is never reached.
            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(baseActivity.database)) {
                systemCode = Constant.SYSTEM_CODE_FDMS;
            } else if (SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(baseActivity.database)) {
                systemCode = Constant.SYSTEM_CODE_NWSPIRE;
            }
            // With neither feature enabled, systemCode stays null and the shift starts locally at
            // once, without any fiscal call.
            if (systemCode != null) {
                FiscalizationSelector.getInstance().executeZimra(
                        database,
                        mContext,
                        ZimraFiscalizationController.API_ACTION_OPEN_DAY,
                        df.format(shiftOpenDate),
                        baseActivity.getUser_2(),
                        null,
                        null,
                        null,
                        null,
                        systemCode,
                        (type, status, url, error, jsonRes) -> {
                            // The shift starts whatever status the call reports.
                            startShift(df.format(shiftOpenDate), balance);
                        }
                );
            } else {
                startShift(df.format(shiftOpenDate), balance);
            }
        });
        // Returns to the input dialog with the same balance. withCashDraw is false, so the cash
        // drawer is not opened a second time.
        alert.setNegativeButton(R.string.main_cancel, (dialog, which) -> openShift(balance, false, null));
        AlertDialog alertDialog = alert.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void startShift(String openShiftTime, double balance) {
        // If openShift returns false, nothing else happens: no cash entry is written, no UI
        // changes and no listeners are notified.
        boolean is_open = baseActivity.database.openShift(openShiftTime, baseActivity.getUser_2());
        if (is_open) {
            // Records the opening balance as a cash entry with the same timestamp and user as the
            // shift.
            baseActivity.database.addCashTransaction("1", "Open Balance", "", balance, openShiftTime, baseActivity.getUser_2(), 0);
            // The home-screen refresh and the validator state change happen only when a
            // HomeFragment fills the main container. Listeners below are notified either way.
            if(baseActivity.getSupportFragmentManager().findFragmentById(R.id.container_body_main) instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) baseActivity.getSupportFragmentManager().findFragmentById(R.id.container_body_main);
                if (homeFragment != null) {
                    if (baseActivity.getProfileData().isTableLayoutHomeEnable()) {
                        // When table layout is enabled, the reservation dialog is requested before
                        // the products view.
                        homeFragment.showTableReservationDialog();
                    }
                    homeFragment.showProductsView();
                }
                baseActivity.getValidator().setShiftState(new ShiftStarted());
            }
            notifyShiftStart();
            Log.i(TAG, "__open_shift__ 1");
        }
    }

}
