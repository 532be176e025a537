/*
 * Lists the cash-drawer reasons stored in the database, lets the user add a new reason through an
 * inline form, and lets them delete reasons after a permission check and a confirmation dialog.
 * The list lives in the reasonList field, which is reloaded from the database after every add or
 * delete. The inline adapter reads that field on each call, so replacing it and then calling
 * notifyDataSetChanged is enough to redraw the list. The backPress flag ties the add form to the
 * top back button. When the add form is open, back only closes the form; otherwise it sends the
 * caller's arguments back to the previous fragment and removes this fragment.
 */
package com.norvenex.fragments.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.feature.main.presentation.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.NCPOS.R;

public class ManageCashDrawerReason extends BaseFragment {

    private View rootView;
    Context context;
    Activity activity;
    ListView productList;
    /**
     * Replaced wholesale by dataBase.getReason() rather than edited in place; the adapter and the
     * duplicate check both read whatever list this field currently points to.
     */
    ArrayList<ReasonAdapter> reasonList = new ArrayList<>();
    String uname;
    private ImageView backNew;
    private FloatingActionButton floatingActionBtnAdd;
    private Button buttonADDNew;
    TextView btn_back;
    private TextView tvTitleOne;
    View wapper_add;
    /**
     * from is compared against these two codes; any other value, including the default 0, counts
     * as opened from outside a cash transaction.
     */
    int FROM_CASH_TRANSACTION = 1;
    int FROM_CASH_TRANSACTION_INVOICE = 2;
    int from = 0;
    int transType = 0;
    String amount = "";
    /**
     * 1 while the add form is open and 0 otherwise; the backNew handler uses it to decide between
     * closing the form and leaving the screen.
     */
    int backPress = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.manage_cashdrawer_reson, container, false);
        System.out.println("_currentFrag_  - ManageCashDrawerReason");

        // Without arguments, amount becomes "0"; with arguments but no "amount" key it becomes "".
        // Either way it is passed back unchanged on exit.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from = bundle.getInt("from", 0);
            amount = bundle.getString("amount", "");
            transType = bundle.getInt("position", 0);
        } else {
            from = 0;
            amount = "0";
        }

        // Used as the user recorded by addReason and addDeleteData.
        uname = ProfileData.getInstance().getUser().getUserName();

        backNew = rootView.findViewById(R.id.btn_back_new);
        productList = rootView.findViewById(R.id.commonListView);
        buttonADDNew = rootView.findViewById(R.id.buttonADDNew);
        wapper_add = rootView.findViewById(R.id.wapper_add);
        EditText etReson = rootView.findViewById(R.id.etReson);
        Button btn_cancel = rootView.findViewById(R.id.btn_cancel);
        Button btn_save = rootView.findViewById(R.id.btn_save);
        TextView tv_print_name = rootView.findViewById(R.id.tvTitle2);

        btn_back = rootView.findViewById(R.id.btn_back);
        tvTitleOne = rootView.findViewById(R.id.tvTitleOne);

        floatingActionBtnAdd = rootView.findViewById(R.id.floating_action_btn_add);

        backNew.setVisibility(View.VISIBLE);

        // The adapter must be set after reasonList is loaded, since getCount reads the field
        // directly.
        reasonList = dataBase.getReason();
        productList.setAdapter(reasonAdapter);

        buttonADDNew.setText(getResources().getString(R.string.manage_cash_drawer_reason_add_new_reason));

        Utility.createBackLink(btn_back, getResources().getString(R.string.manage_cash_drawer_reason_underline_back));
        tvTitleOne.setText(getResources().getString(R.string.manage_cash_drawer_reason_reason_reason));

        // The back link is only shown when opened from a cash transaction screen
        if (from == FROM_CASH_TRANSACTION || from == FROM_CASH_TRANSACTION_INVOICE) {
            btn_back.setVisibility(View.VISIBLE);
        } else {
            btn_back.setVisibility(View.GONE);
        }

        // Opening the form clears any leftover text and sets backPress so the next back press
        // closes the form instead of leaving.
        floatingActionBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                floatingActionBtnAdd.setVisibility(View.GONE);
                etReson.setText("");
                wapper_add.setVisibility(View.VISIBLE);
                backPress = 1;

            }
        });

        backNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before hiding the form, because the EditText inside it may
                // still hold focus.
                if(backPress == 1){
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etReson.getWindowToken(), 0);
                    buttonADDNew.setEnabled(true);
                    wapper_add.setVisibility(View.GONE);
                    floatingActionBtnAdd.setVisibility(View.VISIBLE);
                    backPress =0;
                }else {
                    // selectfrom is always 1. from is remapped: opened with 2 (invoice) it sends
                    // back 1, and opened with 1 or 0 it sends back 0, while amount and position
                    // are echoed back as received.
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectfrom", 1);
                    if (from == FROM_CASH_TRANSACTION_INVOICE) {
                        bundle.putInt("from", 1);
                        bundle.putString("amount", amount);
                        bundle.putInt("position", transType);

                    } else {
                        bundle.putInt("from", 0);
                        bundle.putString("amount", amount);
                        bundle.putInt("position", transType);
                    }
                    // Data is sent before the fragment is removed, so the listener registered on
                    // the previous screen receives it under this fragment's tag.
                    getFragmentLifeCycleObserver().sendData(getTag(), bundle);
                    getNavigator().removeThisFragment();

                }

            }
        });

        // Does the same as backNew's leave branch, but never checks backPress, so it leaves even
        // while the add form is open.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("selectfrom", 1);
                if (from == FROM_CASH_TRANSACTION_INVOICE) {
                    bundle.putInt("from", 1);
                    bundle.putString("amount", amount);
                    bundle.putInt("position", transType);

                } else {
                    bundle.putInt("from", 0);
                    bundle.putString("amount", amount);
                    bundle.putInt("position", transType);
                }
                getFragmentLifeCycleObserver().sendData(getTag(), bundle);
                getNavigator().removeThisFragment();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String country = etReson.getText().toString();
                // Trimming is used only for the empty check. The untrimmed text is what gets
                // compared and stored, so "  " is rejected, but " Cash" is saved with its leading
                // space.
                if (country.trim().isEmpty()) {
                    CommonMethod.showToast(context, getResources().getString(R.string.manage_cash_drawer_reason_toast_validate_fill_required));
                } else {
                    // Compares against the list currently held in memory, not a fresh database
                    // query.
                    boolean isUnique = checkDuplicateReason(country);
                    if (isUnique) {
                        backPress = 0;
                        // Locale.ENGLISH keeps the digits ASCII regardless of device locale, for
                        // example "2024-03-05 14:07:09" style text.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date = new Date();
                        String sysDateTime = format.format(date);
                        dataBase.addReason(country, sysDateTime, uname, 0);

                        CommonMethod.showToast(context, getResources().getString(R.string.manage_cash_drawer_reason_toast_reason_success));
                        backNew.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etReson.getWindowToken(), 0);
                        buttonADDNew.setEnabled(true);
                        // Reloads from the database so the new row appears; notifyDataSetChanged
                        // alone would not see it because reasonList is a separate copy.
                        reasonList = dataBase.getReason();
                        reasonAdapter.notifyDataSetChanged();
                        wapper_add.setVisibility(View.GONE);
                        floatingActionBtnAdd.setVisibility(View.VISIBLE);
                        etReson.setText("");
                    } else {
                        CommonMethod.showToast(context, getResources().getString(R.string.manage_cash_drawer_reason_toast_buplicate));
                    }
                }
            }
        });

        // Cancel only hides the form and resets backPress; any typed text stays until the form is
        // opened again, which clears it.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etReson.getWindowToken(), 0);
                buttonADDNew.setEnabled(true);
                wapper_add.setVisibility(View.GONE);
                floatingActionBtnAdd.setVisibility(View.VISIBLE);
                backNew.setVisibility(View.VISIBLE);
                backPress = 0;
            }
        });

        return rootView;
    }

    /**
     * Each row is inflated fresh on every call and the recycled view argument is ignored.
     */
    private final BaseAdapter reasonAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return reasonList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the reason object; callers needing the
            // reason read reasonList directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup viewGroup) {
            View itemView = null;
            // getCount is 0 when the list is empty, so this branch normally always runs when
            // getView is called.
            if (!reasonList.isEmpty()) {
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reason_list_item, null);

                TextView view2 = itemView.findViewById(R.id.tv_reason);
                final ImageView DeleteImageView = itemView.findViewById(R.id.delete);

                // A reason whose text is exactly "Other" (case-sensitive) gets an invisible delete
                // icon, so it cannot be deleted from this screen.
                if (reasonList.get(pos).getReason().equals("Other")) {
                    DeleteImageView.setVisibility(View.INVISIBLE);
                }
                view2.setText(reasonList.get(pos).getReason());

                DeleteImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity's access check with this code and flag gates the whole
                        // delete flow; if it returns false, nothing happens.
                        if (((MainActivity) getActivity()).checkFullAccessStatus("2053", true)) {
                            // Disabled while the non-cancelable dialog is open and re-enabled on
                            // either button, so repeated taps cannot stack dialogs.
                            DeleteImageView.setEnabled(false);
                            new android.app.AlertDialog.Builder(context)
                                    .setCancelable(false)
                                    .setTitle(R.string.manage_cash_drawer_reason_alert_delete_reason_title)
                                    .setMessage(R.string.manage_cash_drawer_reason_alert_reason_delete_msg)
                                    .setPositiveButton(context.getResources().getString(R.string.manage_cash_drawer_reason_btn_confirm),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // pos is the position captured when this row was
                                                    // built; the list is reloaded only after both
                                                    // database calls, so both read the same reason.
                                                    dataBase.deleteReason(reasonList.get(pos).getReason());
                                                    dataBase.addDeleteData("DRAWER_NOTE", reasonList.get(pos).getReason(), "", uname);
                                                    CommonMethod.showToast(context, getResources().getString(R.string.manage_cash_drawer_reason_toast_reason_deleted_sucess));
                                                    DeleteImageView.setEnabled(true);
                                                    reasonList = dataBase.getReason();
                                                    reasonAdapter.notifyDataSetChanged();
                                                }
                                            })
                                    .setNegativeButton(context.getResources().getString(R.string.manage_cash_drawer_reason_btn_cancel),
                                            (dialog, which) -> {
                                                DeleteImageView.setEnabled(true);
                                            }).show();
                        }
                    }
                });
            }
            return itemView;

        }
    };

    /**
     * Returns true when no stored reason equals the text exactly; the comparison is case-sensitive
     * and untrimmed, so "cash" and "Cash" are both accepted.
     */
    private boolean checkDuplicateReason(String reason) {
        for (ReasonAdapter adapter : reasonList) {
            if (adapter.getReason().equals(reason)) {
                return false;
            }
        }
        return true;
    }
}
