/*
 * Lets a user settle the outstanding credit of one credit invoice for a customer, list and cancel
 * earlier settlements, and print, email or share settlement receipts. Confirming an amount runs
 * save(), which posts a create request; on success it reloads the invoice data, sets printEnable
 * and calls refreshFragment(), whose history reload in showCustomerSettledRecipts() takes
 * invoiceCreditAmount from the server and then prints. Cancelling goes through a PIN dialog and a
 * server call, then the same reload. Shared fields such as paymentValue, invoiceCreditAmount,
 * creditRollBackValue and customer feed the request builders and the print helper, so they must be
 * current before those run.
 */
package com.norvenex.fragments.custormer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.CreditSettlementHistoryRecyclerAdapter;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.api.apiCaller.CreateCreditSettlementAPICaller;
import com.norvenex.api.apiCaller.DownloadSettlementsCreditReceiptAPICaller;
import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;
import com.norvenex.api.model.request.invoiceManage.CancelCreditSettlementRequest;
import com.norvenex.api.model.request.invoiceManage.CreateCreditSettlementRequest;
import com.norvenex.api.model.response.DownloadSettlementsCreditReceiptResponse;
import com.norvenex.api.model.response.invoiceManage.CancelCreditSettlementResponse;
import com.norvenex.api.model.response.invoiceManage.CreateCreditSettlementResponse;
import com.norvenex.dialog.CardDetailsDialog;
import com.norvenex.dialog.CreditSettlementShareDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.CustomerReceiptEmailCreditSettlementAPI;
import com.norvenex.job.DownloadFile;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.printers.print_string_utils.CreditSettlementPrintUtils;
import com.norvenex.util.CashDrawer;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ConnectionDetector;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.valvovo.core.networking.utils.ResponseCallBack;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.NCPOS.R;

public class CreditSettlementFragment extends BaseFragment {
	TextView text;
	View layout;
	Typeface face;
	private ExternalPrinterAdapter ext_printer;
	private boolean isInternetPresent;
	private ConnectionDetector cd;
	private Spinner st_spinnerType;
	private Button btnViewHistory;
	private int settlement_id;
	private EditText password;
	private EditText payment_amount;
	private TextView txt_invoice_outstanding_percentage,recipt_amount;
	/**
	 * Main invoice number being settled; empty when the screen opens without arguments. It keys
	 * the server requests, the local settlement query and the signature image lookup, and is
	 * appended to the title when receipt numbers are shown.
	 */
	private String setlementInvoiceNo = "";
	private String invoiceDate = "";
	private String stock_maintain;
	/**
	 * 1 means settlement receipts print straight away; any other value makes print() open the
	 * share dialog and makes the history print ask first. Replaced by the external printer's
	 * setting when a printer is configured.
	 */
	private int autoPrint = 1;
	private String device_location_id = "";
	private TextView txt_cus_name;
	private ProgressBar progress_bar_invoice_outstanding_percentage;
	private ArrayList<CreditSettlementAdapter> invoiceArrayList = new ArrayList<>();
	private CustomSpinner customTypeSpinner;
	private Spinner PaymentType;
	/**
	 * Id sent with the create request. After each settlement refreshFragment() replaces it with a
	 * fresh id from the server when the device is online, so the next request carries a new one.
	 */
	private String transactionId = "";
	private String originalTerminalKey = "";
	private TextInputLayout amount_wrapper;
	private CardView settle_wrapper;
	/**
	 * Settlement history of this invoice as returned by the server; it backs the recycler view,
	 * the printed history and the cancel flow, and is replaced on every history reload.
	 */
	private ArrayList<CreditSettlementAdapter> settlementsArrayList;
	private CreditSettlementHistoryRecyclerAdapter creditSettlementHistoryRecyclerAdapter;
	private CardView wrapperBtnHistory;
	private RecyclerView recyclerViewSettlements;
	private CardView settlement_history_wrapper;
	private CardView emptySettlementHistoryWrapper;
	private ImageView btn_back;
	private ImageView moreImageView;
	private Dialog settlmentCancelDialog;
	Context context;
	Activity activity;
	private ProgressDialog progressDialog;
	CashDrawer cashDrawer;
	@Override
	public void onAttach(Activity context) {
		// Keeps both references to the attached activity; most of the fragment uses these fields
		// rather than getContext(), so they are set here, before onCreateView runs.
		super.onAttach(context);
		this.context = context;
		this.activity = context;
	}
	View rootView;
	String device_type;
	EditText editDisplay;
	static final int DATE_PICKER = 1;
	private TextView tv_invoice_outstanding;
	private TextView tv_invoice_outstanding_text;
	LinearLayout payDaysLayout, otherAmount;
	private View wrapperSetlementType;
	/**
	 * Decimal places used when rounding, parsing and formatting amounts; loaded from ProfileData
	 * in onCreateView.
	 */
	private int decimalP = 2;
	List<PaymentOptionModel> paymentList = new ArrayList<PaymentOptionModel>();
	private static final String TAG = "Credit_setlment";
	/**
	 * dia_cID is the customer id from the arguments, and an empty value blocks the Pay button.
	 * dia_dateTime is stamped when the confirmation is accepted and reused as settle_dateTime in
	 * makeCentralizedCreditSettlementObject().
	 */
	protected String dia_cID = "", dia_chequeNumber, dia_chequeDate, dia_dateTime;
	/**
	 * Currently selected payment option; set to the first settlement-enabled option in
	 * onCreateView and replaced on each spinner selection. Read by the create request, the receipt
	 * request and the print helper.
	 */
	protected PaymentOptionModel dia_PayMethod;

	String uname = "admin";
	String settlement_des = "";
	String Currency = "";
	/**
	 * Set after a successful settlement and in refreshFragment(); the amount watcher skips one
	 * validation pass while it is true and then clears it, so resetting the field to zero does not
	 * show the greater-than-zero error.
	 */
	private boolean isSettled;
	
	Double newOustanding = 0.0;
	private double invoiceTotal = 0;
	private double total;
	private int signature;
	int FROM_INVOICE = 1;
	int from = 0;
	
	SQLiteDatabase searchDB;
	private String publish_key, secret_key;
	private String card_number, card_CVC, paymentGateway;
	private int card_expMonth, card_expYear;
	private String appKey;
	private String payment_currency;
	boolean isPrint = false;
	/**
	 * Customer record for dia_cID, loaded in onCreateView and reloaded in refreshFragment();
	 * supplies the name, email and total outstanding used by receipts and the local updates.
	 */
	private GetCustomers customer = new GetCustomers();

	
	private double arreas = 0;
	/**
	 * Amount of the settlement being made, parsed from the field when the confirmation is
	 * accepted; it stays set after success so the receipt builders can show it.
	 */
	private double paymentValue = 0;
	/**
	 * Set equal to invoiceTotal in onCreateView and used as the invoice's starting credit in the
	 * paid-amount and percentage calculations.
	 */
	private double invoiceInitialCreditAmount = 0.0;
	/**
	 * Credit still outstanding on this invoice. Starts from the creditAmount argument, is lowered
	 * by paymentValue on a successful save, and is then replaced by the server balance on each
	 * history reload. Amounts above it are rejected.
	 */
	private double invoiceCreditAmount = 0.0;
	/**
	 * Sum of history entries flagged isOtherSettlementOption == 1, recomputed on each history
	 * reload; subtracted when working out the amount paid for the history report and the printout.
	 */
	private double creditRollBackValue = 0.0;
	/**
	 * 12-hour (lastUpdateDateTime) and 24-hour (lastUpdateDateTime24Hr) forms of a history entry's
	 * date_time, filled in showCustomerSettledRecipts(); the first goes to the printout, the
	 * second to the receipt request.
	 */
	private String lastUpdateDateTime = "";
	private String lastUpdateDateTime24Hr = "";

	private boolean showReceiptNumber = true;

	/**
	 * Set when a create succeeds and its invoice reload finishes, so the history reload that
	 * follows calls print(); print() clears it again.
	 */
	private boolean printEnable = false;

	// Action ids of the "more" menu
	private final int OPTION_DELETE = 1;
	private final int OPTION_PRINT = 2;
	private final int OPTION_SEND_EMAIL = 3;
	private final int OPTION_SHARE_PDF = 4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_credit_setlment, container, false);
		System.out.println("_currentFrag_  "+TAG);
		// findView() has to run first, because every later step in this method reads the view
		// fields it fills.
		findView();
		payment_amount.setText(Utility.getDecimalPlaceString(decimalP,0));

		Bundle bundle = getArguments();
		// Arguments describe the invoice to settle. Missing keys fall back to 0 or an empty
		// string, so without a customer id the Pay button only shows the select-customer toast.
		if (bundle != null) {
			this.from = bundle.getInt("from", 0);
			this.setlementInvoiceNo = bundle.getString("setlementInvoiceNo", "");
			this.invoiceCreditAmount = bundle.getDouble("creditAmount", 0);
			Log.d(TAG, "onCreateView: invoiceCreditAmount:"+invoiceCreditAmount);
			this.dia_cID = bundle.getString("CusId", "");
			this.invoiceTotal = bundle.getDouble("invoiceTotal", 0);

			//it use for sending transaction id to server
			this.transactionId = bundle.getString("transactionId", "");

			this.invoiceDate = bundle.getString("invoiceDate", "");
			this.originalTerminalKey = bundle.getString("originalTerminalKey","");
		} else {
			// Without arguments there is no invoice; invoiceTotal and transactionId keep their
			// initial values of 0 and an empty string.
			from = 0;
			invoiceCreditAmount = 0;
			dia_cID = "";
			setlementInvoiceNo = "";
			originalTerminalKey = "";
		}
		customer = dataBase.getCustomer(dia_cID);
		// The invoice total is taken as the initial credit, so the paid share is measured against
		// the whole invoice. Example: total 200 with 50 outstanding counts 150 as paid.
		this.invoiceInitialCreditAmount = invoiceTotal;
		uname = ProfileData.getInstance().getUser().getUserName();
		Currency = ProfileData.getInstance().getCurrency();
		device_type = ProfileData.getInstance().getDeviceType();
		appKey = Login.getInstance().getAppKey();
		signature = ProfileData.getInstance().getSignature();
		device_location_id = Login.getInstance().getLocationId();
		
		isPrint = false;
		this.cd = new ConnectionDetector(this.context);
		decimalP = ProfileData.getInstance().getDecimalPlaces();
		
		this.ext_printer = ProfileData.getInstance().getExternalPrinter();
		// With an external printer its auto-print setting replaces the default of 1; without one,
		// receipts print without asking.
		if (ext_printer != null) {
			this.autoPrint = ext_printer.getAutoPrint();
		}
		// Stock mode read from the message table; passed to each invoice download and compared
		// with CENTRALIZED when a cancellation is applied locally.
		stock_maintain = dataBase.getMSGDetails().get("APP_STOCK_MAINTAIN").toString().trim();
		this.activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.face = Typeface.createFromAsset(this.context.getAssets(), "fonts/"
				+ "BhashitaComplexBoldEnglish.ttf");
		LayoutInflater inflater1 = activity.getLayoutInflater();
		// Prepares a custom toast view and keeps its TextView in text.
		layout = inflater1.inflate(R.layout.toast_layout, (ViewGroup)rootView.findViewById(R.id.toastText));
		text = (TextView)layout.findViewById(R.id.toastText);		

		// cashDrawer
		if (this.ext_printer == null || // Without a printer, default to general cash drawer behavior
				(!this.ext_printer.getBrandName().equals("SPR-350IIOBE")
						&&!this.ext_printer.getBrandName().equals("EPSON")
						&&!this.ext_printer.getBrandName().equals("OTHER1")
						&&!this.ext_printer.getBrandName().equals("ZEBRA ZQ110"))) {
			// For other printers, use a separate drawer controller
			cashDrawer = new CashDrawer(this.context,
					this.dataBase);

		}

		final TextView titleView = (TextView) rootView.findViewById(R.id.tvTitleOne);
		final CardView btnPaymentPrint = (CardView) rootView.findViewById(R.id.btnPaymentPrint);
		final Button btnPaymentOk = (Button) rootView.findViewById(R.id.btnPaymentOk);

		TextView no = (TextView) rootView.findViewById(R.id.no);
		TextView pType = (TextView) rootView.findViewById(R.id.pType);
		TextView pRef = (TextView) rootView.findViewById(R.id.pRef);
		TextView tAmount = (TextView) rootView.findViewById(R.id.tAmount);
		TextView outstandingAmount = (TextView) rootView.findViewById(R.id.outstandingAmount);
		TextView tvSetlementType = (TextView) rootView.findViewById(R.id.tvSetlementType);
		TextView txtBtnPrint = (TextView) rootView.findViewById(R.id.txtBtnPrint);
		TextView txt_print_icon = (TextView) rootView.findViewById(R.id.txt_print_icon);
		txtBtnPrint.setTypeface(this.face);
		btnPaymentOk.setTypeface(this.face);
		outstandingAmount.setTypeface(this.face);
		recipt_amount.setTypeface(this.face);
		titleView.setTypeface(this.face);
		txt_cus_name.setTypeface(this.face);
		tv_invoice_outstanding_text.setTypeface(this.face);
		no.setTypeface(this.face);
		pType.setTypeface(this.face);
		tAmount.setTypeface(this.face);
		pRef.setTypeface(this.face);
		tv_invoice_outstanding.setTypeface(this.face);
		tvSetlementType.setTypeface(this.face);
		// The title carries the invoice number only when CommonMethod.showReceiptNumber(0) allows
		// it.
		showReceiptNumber = CommonMethod.showReceiptNumber(0);
		if(showReceiptNumber){
			titleView.setText(this.context.getResources().getString(R.string.credit_settlement_settle_receipt)+" "+setlementInvoiceNo);
		}else{
			titleView.setText(this.context.getResources().getString(R.string.credit_settlement_settle_receipt));
		}
		
		this.amount_wrapper.setHint(this.context.getResources().getString(R.string.credit_settlement_print_inv_amount) +" "+"("+ Currency + ")");
		txtBtnPrint.setText(this.context.getResources().getString(R.string.credit_settlement_btn_print));
		no.setText(""+ this.context.getResources().getString(R.string.credit_settlement_rep_payment_number));
		pType.setText(""+ this.context.getResources().getString(R.string.credit_settlement_in_payment_type));
		pRef.setText("" + this.context.getResources().getString(R.string.credit_settlement_pay_refrence));
		tAmount.setText(""+  this.context.getResources().getString(R.string.credit_settlement_print_inv_amount));
		
		// Only payment options enabled for settlement are offered; the spinner lists their names
		// in the same order, so a spinner position indexes paymentList directly.
		paymentList = dataBase.getPaymentOptionList("settlement_enable");
		List categories = new ArrayList<String>();
		for (PaymentOptionModel cn : paymentList) {
			categories.add(cn.getPaymentMethodName());
		}

		ArrayAdapter dataAdapter = new ArrayAdapter(context,R.layout.custom_spinner_dropdown_item,categories);
		PaymentType.setAdapter(dataAdapter);
		
		// With no settlement-enabled option the list is empty, get(0) throws, the exception is
		// printed and dia_PayMethod stays null.
		try {
			dia_PayMethod = paymentList.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The back arrow shows when an invoice number was passed, when opened from an invoice
		// (from equals FROM_INVOICE, which is 1), or when Utility.showBackArrow agrees; otherwise
		// it is hidden.
		if(setlementInvoiceNo.length()>0){
			btn_back.setVisibility(View.VISIBLE);
		} else if (from == FROM_INVOICE) {
			btn_back.setVisibility(View.VISIBLE);
		}else if (Utility.showBackArrow(activity,this.context)) {
			btn_back.setVisibility(View.VISIBLE);
		} else {
			btn_back.setVisibility(View.GONE);
		}

		ArrayAdapter dataAdapterType = new ArrayAdapter(context, R.layout.custom_spinner_dropdown_item, context.getResources().getStringArray(R.array.credit_settlement_settlement_type));
		st_spinnerType.setAdapter(dataAdapterType);
		st_spinnerType.setSelection(0);
		// With state saving off, a recreated view starts at position 0 instead of restoring an
		// earlier selection, since reaching position 1 leaves this screen.
		st_spinnerType.setSaveEnabled(false);
		st_spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Choosing the second settlement type hands the customer id and origin to the
				// observer under this fragment's tag and closes this screen; position 0 keeps the
				// user here.
				if (position == 1) {
					Bundle bundle = new Bundle();
					bundle.putString("CusId", dia_cID);
					bundle.putInt("from", from);
					getFragmentLifeCycleObserver().sendData(getTag(), bundle);
					getNavigator().removeThisFragment();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// The on-screen back arrow pops the back stack, the same as the hardware back key handled
		// further down.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}		
		});
	
		PaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner positions match paymentList order. Android also reports the initial
				// selection, so clickCreditPaymentType() runs for the first option when the
				// spinner is first laid out.
				dia_PayMethod = (PaymentOptionModel) paymentList.get(position);
				customTypeSpinner.setHint(getString(R.string.credit_settlement_in_payment_type));
				clickCreditPaymentType();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btnPaymentOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled at once so a double tap cannot open two confirmations; every branch
				// below re-enables it, the confirmation path through the dialog's dismiss
				// listener.
				btnPaymentOk.setEnabled(false);
				DayEndAdapter currentDayEnd = dataBase.getDayEndData();
				// If a day-end record shows the shift closed and the drawer-reason feature is on,
				// the shift close dialog is shown instead of settling.
				if (currentDayEnd != null && currentDayEnd.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
					getShiftManager().showShiftCloseDialog();
					btnPaymentOk.setEnabled(true);
				} else {
					System.out.println("___btnPaymentOk___ ");
					isPrint = false;

					if (dia_cID.length() == 0) {
						CommonMethod.showToast(context, R.string.credit_settlement_cr_select_customer);
						btnPaymentOk.setEnabled(true);
					} else if (payment_amount.getText().toString().length() == 0 || Utility.convertLocaleDouble(payment_amount.getText().toString(), decimalP) == 0) {
						amount_wrapper.setError(getString(R.string.credit_settlement_enter_amount));
						btnPaymentOk.setEnabled(true);
					} else if (Utility.convertLocaleDouble(payment_amount.getText().toString(), decimalP) > invoiceCreditAmount) {
						amount_wrapper.setError(getString(R.string.credit_settlement_tost_credit_setlement_invalit_amount));
						payment_amount.setText(Utility.getDecimalPlaceString(decimalP,invoiceCreditAmount));
						btnPaymentOk.setEnabled(true);
					} else {
						// The positive button is created without a handler; its real handler is
						// attached in onShow, where the button exists.
						final AlertDialog dialog_custom = new AlertDialog.Builder(context)
								.setTitle(R.string.credit_settlement_popup_credit_settlement_inv)
								.setMessage(R.string.credit_settlement_confirm_cash_dialog_body)
								.setCancelable(false)
								.setPositiveButton(context.getResources().getString(R.string.credit_settlement_continue), null)
								.setNegativeButton(R.string.credit_settlement_cancel, null)
								.create();

						dialog_custom.setOnShowListener(new DialogInterface.OnShowListener() {
							@Override
							public void onShow(DialogInterface dialogInterface) {

								// Setting the click listener on the button itself replaces the
								// dialog's own handling, so the dialog closes only through the
								// explicit dismiss() below.
								Button positiveButton = ((AlertDialog) dialog_custom).getButton(AlertDialog.BUTTON_POSITIVE);
								positiveButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// Disabled at once so a second tap cannot start a second
										// save.
										positiveButton.setEnabled(false);
										SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
										Date date = new Date();
										// Timestamp of the accepted confirmation in yyyy-MM-dd
										// HH:mm:ss with English digits; later sent as
										// settle_dateTime by
										// makeCentralizedCreditSettlementObject().
										dia_dateTime = dateFormat.format(date);
										if (Utility.checkEditableEmpty(payment_amount.getText()) && !Utility.isNumeric(payment_amount.getText().toString())) {
											CommonMethod.showToast(context,R.string.credit_settlement_inv_enter_amount);
										} else {
											// Update Credit
											paymentValue = Utility.convertLocaleDouble(payment_amount.getText().toString().trim(), decimalP);
											// paymentValue must be assigned before save(), which
											// checks it against invoiceCreditAmount and sends it
											// to the server.
											save();
										}
										// Dismissing on every path fires the dismiss listener,
										// which re-enables the Pay button.
										dialog_custom.dismiss();
									}
								});
							}
						});

						dialog_custom.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialogInterface) {
								btnPaymentOk.setEnabled(true);
							}
						});

						dialog_custom.show();
					}
				}
			}
		});

		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.moreImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled while the popup is open so repeated taps do not stack popups; an item
				// click and a dismiss both turn it back on.
				moreImageView.setEnabled(false); // Disable the button

				ActionItem item1 = new ActionItem(OPTION_PRINT, getString(R.string.credit_settlement_print));
				ActionItem item2 = new ActionItem(OPTION_SEND_EMAIL, getString(R.string.credit_settlement_send_receipt));
				ActionItem item3 = new ActionItem(OPTION_SHARE_PDF, getString(R.string.credit_settlement_share));

				final QuickAction quickAction = new QuickAction(context, 1);
				quickAction.addActionItem(item1, false);
				quickAction.addActionItem(item2, false);
				quickAction.addActionItem(item3, false);
				quickAction.show(view);
				quickAction.setAnimStyle(4);


				quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(View source, QuickAction quickAction, int pos, ActionItem actionItem) {
						moreImageView.setEnabled(true);
						if (actionItem.getActionId() == OPTION_PRINT) {

							// With auto-print the whole settlement history prints at once;
							// otherwise the user confirms in a dialog first.
							if (autoPrint == 1) {
								initCreditSettlemtsPrintUtils().printCustomerCreditSettlementHistory(true);
							} else {
								new AlertDialog.Builder(context)
										.setTitle(R.string.credit_settlement_customer_credit_setl)
										.setMessage(R.string.credit_settlement_settlement_print_body)
										.setPositiveButton(context.getResources().getString(R.string.credit_settlement_btn_yes), new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												initCreditSettlemtsPrintUtils().printCustomerCreditSettlementHistory(false);
											}
										}).setNegativeButton(R.string.credit_settlement_btn_no, null).show();
							}
						} else if (actionItem.getActionId() == OPTION_SEND_EMAIL) {
							// The history report request is built fresh so it reflects the current
							// history and balances, then the email dialog lets the user choose the
							// address.
							CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest = setHistoryDataForPDFOrEmail();
							sendEmailDialog(customerReceiptEmailCreditSettlementRequest);

						} else if (actionItem.getActionId() == OPTION_SHARE_PDF) {
							shareHistoryPDF();
						}
					}
				});

				quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
					@Override
					public void onDismiss() {
						moreImageView.setEnabled(true); // Re-enable the button when dismissed
					}
				});
			}
		});

		// The summary is first drawn from the argument values; downloadSettment() redraws it once
		// the invoice data has been fetched.
		errorManagement();
		setCustomerData();

		downloadSettment();

		clickAction();

		/*
		 * To handle physical back button action
		 */
		rootView.setFocusableInTouchMode(true);
		// The root view needs focus in touch mode to receive key events, so the hardware back key
		// reaches the listener below and pops the back stack.
		rootView.requestFocus();
		rootView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					getActivity().getSupportFragmentManager().popBackStack();
					return true;
				} else {
					return false;
				}
			}
		});
		return rootView;
	}



	private void initAdapters() {
		// Rebuilt on every history reload around the new settlementsArrayList; the adapter's
		// delete callback routes the tapped position to deleteCreditSettlement().
		creditSettlementHistoryRecyclerAdapter = new CreditSettlementHistoryRecyclerAdapter(settlementsArrayList, context, face, decimalP) {
			@Override
			public void onDelete(int position) {
				deleteCreditSettlement(position);
			}
		};

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		recyclerViewSettlements.setLayoutManager(mLayoutManager);

		// Group the history by date with a header per day
		RecyclerItemDecoration mDecorationRemindersList = new RecyclerItemDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.header_height), true, new RecyclerItemDecoration.SectionCallback() {
			@Override
			public boolean isSection(int position) {
				// A header starts a section at position 0 and wherever an entry's date part
				// differs from the previous entry's. Example: entries 0 and 1 on one day and entry
				// 2 on the next give headers at 0 and 2.
				return position == 0
						|| !Utility.convertDateTimeToDate(settlementsArrayList.get(position).getDate())
						.equalsIgnoreCase(Utility.convertDateTimeToDate(settlementsArrayList.get(position - 1).getDate()));
			}

			@Override
			public String getSectionHeaderName(int position) {
				return Utility.convertDateTimeToDate(settlementsArrayList.get(position).getDate());
			}
		});

		// Earlier decorations are removed before adding the new one, since this method runs on
		// each reload and headers would otherwise be drawn more than once.
		int count = recyclerViewSettlements.getItemDecorationCount();

		if (count> 0) {
			// loop through and remove all your instances of ItemDecoration from myRecyclerView
			for (int i = 0; i < count; i++)
			{
				recyclerViewSettlements.removeItemDecorationAt(i);
			}
		}

		recyclerViewSettlements.addItemDecoration(mDecorationRemindersList);
		recyclerViewSettlements.setItemAnimator(new DefaultItemAnimator());
		recyclerViewSettlements.setHasFixedSize(true);
		recyclerViewSettlements.setAdapter(creditSettlementHistoryRecyclerAdapter);
		recyclerViewSettlements.setNestedScrollingEnabled(false);

		creditSettlementHistoryRecyclerAdapter.notifyDataSetChanged();
	}

	private void clickAction() {
		// On touch the keyboard is shown, the text selected and focus requested, ending with the
		// cursor after the last character. A back-key listener is also placed on the field,
		// because once it holds focus the root view's listener no longer receives the key.
		payment_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager keyboard = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				keyboard.showSoftInput(payment_amount, 1);
				payment_amount.setSelectAllOnFocus(true);
				payment_amount.selectAll();
				payment_amount.requestFocus();
				payment_amount.setSelection(payment_amount.getText().length());
				payment_amount.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
							getActivity().getSupportFragmentManager().popBackStack();
							return true;
						} else {
							return false;
						}
					}
				});
				// Returning true consumes the touch, so the EditText's own touch handling does not
				// run.
				return true;
			}
		});

		// The button hides itself and loads the server history; the loader also hides the button's
		// wrapper on success.
		btnViewHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnViewHistory.setVisibility(View.GONE);
				showCustomerSettledRecipts();
			}
		});
	}

	private void sendEmailDialog(CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest) {

		// Reuses a generic input dialog: the password wrapper and the other input are hidden and
		// only the text field is shown, for the email address.
		final AlertDialog.Builder operatorCodeDialog= new AlertDialog.Builder(this.context);
		final View operatorCodeDialogLayout= getLayoutInflater().inflate(R.layout.user_input_dialog_edittext, null);

		operatorCodeDialog.setCancelable(false);
		operatorCodeDialog.setView(operatorCodeDialogLayout);
		operatorCodeDialog.setTitle(R.string.credit_settlement_send_receipt);

		final TextInputLayout passwordDialogLayout = operatorCodeDialogLayout.findViewById(R.id.password_wrapper_dialog);
		passwordDialogLayout.setVisibility(View.GONE);

		EditText userInputDialog = operatorCodeDialogLayout.findViewById(R.id.user_input_dialog);
		userInputDialog.setVisibility(View.GONE);

		final EditText userTextInputDialog = operatorCodeDialogLayout.findViewById(R.id.user_text_input_dialog);
		final TextInputLayout wrapperTextInputLayout = operatorCodeDialogLayout.findViewById(R.id.user_text_input_wrapper);
		wrapperTextInputLayout.setErrorEnabled(true);
		userTextInputDialog.setInputType(InputType.TYPE_CLASS_TEXT);
		userTextInputDialog.setVisibility(View.VISIBLE);
		userTextInputDialog.setHint(getResources().getString(R.string.credit_settlement_pro_Email));
		// The address is prefilled from the customer record when it holds a non-empty email.
		String cusEmail = customer.getemail();
		if(cusEmail!=null){
			if(!cusEmail.isEmpty()){
				userTextInputDialog.setText(cusEmail);
			}
		}
		userTextInputDialog.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String strEmail = s.toString().trim();
				// Validates as the user types; an empty field clears the error rather than
				// flagging it.
				if(!strEmail.isEmpty()) {
					if (!Utility.validateEmail(strEmail)) {
						wrapperTextInputLayout.setError(getString(R.string.credit_settlement_invaild_email));
					} else {
						wrapperTextInputLayout.setError("");
					}
				} else {
					wrapperTextInputLayout.setError("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		operatorCodeDialog.setPositiveButton(R.string.credit_settlement_send_receipt,new DialogInterface.OnClickListener() {
			// A builder positive button closes the dialog after this runs, so an empty or invalid
			// address only produces a toast and the user has to open the dialog again.
			public void onClick(DialogInterface dialog, int whichButton) {
				String strEmail = userTextInputDialog.getText().toString().trim();
				if (Utility.validateEmail(strEmail)) {
					sendEmail(strEmail, false,customerReceiptEmailCreditSettlementRequest);
				} else {
					if(strEmail.isEmpty()) {
						CommonMethod.showToast(context, getString(R.string.credit_settlement_please_enter_email));
					} else {
						CommonMethod.showToast(context, getString(R.string.credit_settlement_invaild_email));
					}
				}
			}
		});

		operatorCodeDialog.setNegativeButton(R.string.credit_settlement_cancel, null);

		AlertDialog alertDialog = operatorCodeDialog.create();
		alertDialog.show();
	}

	private void shareHistoryPDF(){

		// Asks the server for the history report file (share flag 1), downloads it and hands it to
		// a share chooser. The progress dialog is kept in the field and dismissed in each
		// callback.
		progressDialog = Utility.showProgress(context);
		CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest = setHistoryDataForPDFOrEmail();

		CustomerReceiptEmailCreditSettlementAPI customerReceiptEmailCreditSettlementAPI = new CustomerReceiptEmailCreditSettlementAPI(context, true, customerReceiptEmailCreditSettlementRequest, progressDialog, false) {
			@Override
			public void onFileURLDownloadSuccess(String downloadURL, String filename) {

				// decode the file name
				String fileName = "";
				try {
					// The server-supplied file name is URL-decoded; if decoding fails it stays an
					// empty string.
					fileName = URLDecoder.decode(filename, "UTF-8");
				} catch (UnsupportedEncodingException e) {

				}

				DownloadFile downloadFile = new DownloadFile(context, downloadURL, fileName, progressDialog, false) {
					@Override
					public void onFileSaveSuccess() {
						// The file to share is located under the app's files directory, in the
						// invoice PDF folder, by the temp file name held in ProfileData.
						File pdfFile = new File(context.getFilesDir(), Constant.INVOICE_PDF_FILES_DIRECTORY_NAME + File.separator + ProfileData.getInstance().getTempPDFFileNameForSharing());
						File resultPdfFile = new File(pdfFile.getAbsolutePath());

						Intent pdfIntent = new Intent();
						pdfIntent.setAction(Intent.ACTION_SEND);
						// The read grant and the FileProvider content URI, whose authority is the
						// package name plus .provider, let the receiving app open the file.
						pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						pdfIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", resultPdfFile));
						pdfIntent.setType("application/pdf");
						Intent chooserIntent = Intent.createChooser(pdfIntent, null);
						context.startActivity(chooserIntent);
						progressDialog.dismiss();
					}

					@Override
					public void onFileSaveFail() {
						progressDialog.dismiss();
						CommonMethod.showToast(context, R.string.credit_settlement_cannot_save_pdf);
					}

					@Override
					public void onFileDownloadingExternally() {
						progressDialog.dismiss();
						CommonMethod.showToast(context, context.getString(R.string.credit_settlement_file_downloading));
					}
				};
			}

			@Override
			public void onFileURLDownloadFail() {
				progressDialog.dismiss();
				CommonMethod.showToast(context, R.string.credit_settlement_cannot_download_pdf);
			}

			@Override
			public void onEmailSendSuccess() {

			}

			@Override
			public void onEmailSendFail() {

			}
		};
	}


	/**
	 * Emails a receipt built by setHistoryDataForPDFOrEmail() or setDataForPDFOrEmail(). The
	 * request object is changed in place: the given address replaces the customer's and the share
	 * flag becomes 0. Only the email callbacks act; the file callbacks are empty.
	 */
	private void sendEmail(String email, boolean isShare, CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest){
		customerReceiptEmailCreditSettlementRequest.setCustomerEmail(email);
		customerReceiptEmailCreditSettlementRequest.setIsShareFileGenerateOnly(String.valueOf(0)); // 0 - send email

		progressDialog = Utility.showProgress(context);

		CustomerReceiptEmailCreditSettlementAPI customerReceiptEmailCreditSettlementAPI = new CustomerReceiptEmailCreditSettlementAPI(context, false, customerReceiptEmailCreditSettlementRequest, progressDialog, false) {
			@Override
			public void onFileURLDownloadSuccess(String downloadURL, String filename) {

			}

			@Override
			public void onFileURLDownloadFail() {

			}

			@Override
			public void onEmailSendSuccess() {
				CommonMethod.showToast(context, getString(R.string.credit_settlement_share_receipt_success));
			}

			@Override
			public void onEmailSendFail() {
				CommonMethod.showToast(context, getString(R.string.credit_settlement_cannot_send_receipt));
			}
		};
	}

	private CustomerReceiptEmailCreditSettlementRequest setHistoryDataForPDFOrEmail() {
		// Builds the history report request from current fields; it should follow a history reload
		// so the balances, the rollback total and the local invoiceArrayList are current.
		CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest = new CustomerReceiptEmailCreditSettlementRequest();
		customerReceiptEmailCreditSettlementRequest.setAppKey(appKey);
		customerReceiptEmailCreditSettlementRequest.setAction("EMAIL_OTHER_FOMATS");
		customerReceiptEmailCreditSettlementRequest.setReceiptType("CREDIT_SETTLEMENT_HISTORY_REPORT");
		customerReceiptEmailCreditSettlementRequest.setCustomerName(customer.getCname());
		customerReceiptEmailCreditSettlementRequest.setReceiptID(setlementInvoiceNo);
		customerReceiptEmailCreditSettlementRequest.setSettlementDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
		customerReceiptEmailCreditSettlementRequest.setCreditReceipt(invoiceInitialCreditAmount);
		customerReceiptEmailCreditSettlementRequest.setIsShareFileGenerateOnly(String.valueOf(1)); // 1 - share file generate
		customerReceiptEmailCreditSettlementRequest.setCustomerSignatureImgName(dataBase.getSignatureImageName(setlementInvoiceNo));
		customerReceiptEmailCreditSettlementRequest.setBusinessName(ProfileData.getInstance().getCompanyname());
		customerReceiptEmailCreditSettlementRequest.setBusinessAddress(ProfileData.getInstance().getAddress());
		customerReceiptEmailCreditSettlementRequest.setBusinessTelNumber(ProfileData.getInstance().getPhone());
		customerReceiptEmailCreditSettlementRequest.setCustomerEmail(customer.getemail());
		customerReceiptEmailCreditSettlementRequest.setCurrencyCode(ProfileData.getInstance().getCurrency());
		// Paid so far excludes rollbacks. Example: initial 200, outstanding 50 and rollback 30
		// give 200 - 50 - 30 = 120 received.
		customerReceiptEmailCreditSettlementRequest.setPaymentReceived(invoiceInitialCreditAmount - invoiceCreditAmount - creditRollBackValue);
		customerReceiptEmailCreditSettlementRequest.setReceiptOutstanding(invoiceCreditAmount);
		customerReceiptEmailCreditSettlementRequest.setCreditRollback(creditRollBackValue);
		Log.d(TAG,"_creditRollBackValue_ "+creditRollBackValue);

		JSONArray paymentHistoryObject = new JSONArray();
		// One JSON entry per locally stored settlement of this invoice, with the amount parsed
		// back to a number at decimalP places; an entry whose put throws is left out.
		for (CreditSettlementAdapter creditSettlementAdapter:invoiceArrayList) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("payment_method_name", creditSettlementAdapter.getPayMethod());
				jsonObject.put("payment_value", Utility.convertLocaleDouble(creditSettlementAdapter.getAmount(), decimalP));
				jsonObject.put("payment_date_time", creditSettlementAdapter.getDate_time());
				paymentHistoryObject.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("payment_history", paymentHistoryObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The history is wrapped as {"payment_history": [...]} and URL-encoded with the platform's
		// default charset.
		customerReceiptEmailCreditSettlementRequest.setPaymentHistory(URLEncoder.encode(jsonObject.toString()));
		customerReceiptEmailCreditSettlementRequest.setActionBy(uname);
		customerReceiptEmailCreditSettlementRequest.setActionDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));

		return customerReceiptEmailCreditSettlementRequest;
	}

	/**
	 * Builds the single-settlement receipt request; it expects a settlement to have just
	 * succeeded, with paymentValue the settled amount and invoiceCreditAmount the balance after
	 * it.
	 */
	private CustomerReceiptEmailCreditSettlementRequest setDataForPDFOrEmail() {
		CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest = new CustomerReceiptEmailCreditSettlementRequest();
		customerReceiptEmailCreditSettlementRequest.setAppKey(appKey);
		customerReceiptEmailCreditSettlementRequest.setAction("EMAIL_OTHER_FOMATS");
		customerReceiptEmailCreditSettlementRequest.setReceiptType("CREDIT_SETTLEMENT_RECEIPT");
		customerReceiptEmailCreditSettlementRequest.setCustomerName(customer.getCname());
		customerReceiptEmailCreditSettlementRequest.setReceiptID(setlementInvoiceNo);
		customerReceiptEmailCreditSettlementRequest.setCashierName(uname);
		customerReceiptEmailCreditSettlementRequest.setCreditReceipt(invoiceInitialCreditAmount);
		// Amounts are reconstructed around the last settlement. Example: initial 200, new
		// outstanding 50 and payment 30 give 200 - 50 - 30 = 120 received before this payment and
		// 50 + 30 = 80 previous outstanding.
		customerReceiptEmailCreditSettlementRequest.setPaymentReceived(invoiceInitialCreditAmount - invoiceCreditAmount - paymentValue);
		customerReceiptEmailCreditSettlementRequest.setPreviousOutstanding(invoiceCreditAmount + paymentValue);
		customerReceiptEmailCreditSettlementRequest.setLastUpdateDate(lastUpdateDateTime24Hr);
		customerReceiptEmailCreditSettlementRequest.setPaymentType(dia_PayMethod.paymentMethodId);
		customerReceiptEmailCreditSettlementRequest.setSettlementAmount(paymentValue);
		customerReceiptEmailCreditSettlementRequest.setSettlementDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
		customerReceiptEmailCreditSettlementRequest.setNewOutstanding(invoiceCreditAmount);
		customerReceiptEmailCreditSettlementRequest.setCustomerTotalOutstanding(customer.getOutstanding());
		customerReceiptEmailCreditSettlementRequest.setSettlementRefID(dia_cID);
		customerReceiptEmailCreditSettlementRequest.setIsShareFileGenerateOnly(String.valueOf(1)); // 1 - email pdf generate
		customerReceiptEmailCreditSettlementRequest.setCustomerSignatureImgName(dataBase.getSignatureImageName(setlementInvoiceNo));
		customerReceiptEmailCreditSettlementRequest.setBusinessName(ProfileData.getInstance().getCompanyname());
		customerReceiptEmailCreditSettlementRequest.setBusinessAddress(ProfileData.getInstance().getAddress());
		customerReceiptEmailCreditSettlementRequest.setBusinessTelNumber(ProfileData.getInstance().getPhone());
		customerReceiptEmailCreditSettlementRequest.setCustomerEmail(customer.getemail());
		customerReceiptEmailCreditSettlementRequest.setCurrencyCode(ProfileData.getInstance().getCurrency());
		return customerReceiptEmailCreditSettlementRequest;
	}

	/**
	 * Creates a print helper loaded with the current state on each call, so the settlement list,
	 * balances, payment method and dates must already be up to date.
	 */
	private CreditSettlementPrintUtils initCreditSettlemtsPrintUtils() {
		CreditSettlementPrintUtils settlementPrintUtils = new CreditSettlementPrintUtils(context ) {
			@Override
			public void receiptStringUtilsPrintingEnd(String result) {
			}
		};
		settlementPrintUtils.setSettlements(settlementsArrayList);
		settlementPrintUtils.setUserName(uname);
		settlementPrintUtils.setCustomerName(customer.getCname());
		settlementPrintUtils.setReceiptId(setlementInvoiceNo);
		settlementPrintUtils.setTotalCreditReceipt(invoiceInitialCreditAmount);
		// Same formula as the history report: paid equals initial credit minus outstanding minus
		// rollback.
		settlementPrintUtils.setPayedAmount(invoiceInitialCreditAmount - invoiceCreditAmount - creditRollBackValue);
		settlementPrintUtils.setReceiptOutstanding(invoiceCreditAmount);
		settlementPrintUtils.setCreditRollback(creditRollBackValue);
		// Assumes paymentValue is the latest settlement; before any settlement in this session
		// paymentValue is 0, so this equals the current outstanding.
		settlementPrintUtils.setPreviousOutstanding(invoiceCreditAmount + paymentValue);
		// lastUpdateDateTime is stored in the 12-hour pattern given here and is reformatted to the
		// profile's date-time format.
		settlementPrintUtils.setLastUpdateDate(Utility.formatDate("yyyy-MM-dd hh:mm a", ProfileData.getInstance().getDateTimeFormat(), lastUpdateDateTime));
		settlementPrintUtils.setSettlementAmount(paymentValue);
		// This pattern matches the text of Date.toString(), so the current time can be reformatted
		// to the profile's date-time format.
		settlementPrintUtils.setSettlementDate(Utility.formatDate(
				"EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), (new Date()).toString()));
		settlementPrintUtils.setNewOutstanding(invoiceCreditAmount);
		settlementPrintUtils.setCustomerTotalOutstanding(customer.getOutstanding());
		settlementPrintUtils.setCustomerID(dia_cID);
		settlementPrintUtils.setPaymentMethodName(dia_PayMethod.getPaymentMethodName());
		return settlementPrintUtils;
	}
	
	private void errorManagement() {
		// While no settlement has just completed, each change is checked: zero shows the
		// greater-than-zero error, above invoiceCreditAmount shows the invalid-amount error,
		// anything else clears the error.
		CurrencyWatcherNew tw = new CurrencyWatcherNew(payment_amount,decimalP, "Value") {
			@Override public void afterTextChange(Editable s) {}

			@Override public void beforeTextChange(CharSequence s, int start, int count, int after) {}

			@Override public void onTextChange(CharSequence s, int start, int before, int count) {
				// After a settlement the next change is the reset to zero; this pass is skipped
				// and the flag cleared so that reset raises no error.
				if(!isSettled) {
					if (Utility.convertLocaleDouble(s.toString(), decimalP) == 0) {
						amount_wrapper.setErrorEnabled(true);
						amount_wrapper.setError(getString(R.string.credit_settlement_this_field_should_be_greater_zero));
					}
					else if (Utility.convertLocaleDouble(s.toString(), decimalP) > invoiceCreditAmount) {
						amount_wrapper.setError(getString(R.string.credit_settlement_tost_credit_setlement_invalit_amount));
					} else {
						amount_wrapper.setErrorEnabled(false);
					}
				} else {
					isSettled=false;
				}
			}
		};
		payment_amount.addTextChangedListener(tw);
	}

	
	public void clickCreditPaymentType(){
		System.out.println("__clickCreditPaymentType___ "+dia_PayMethod);
		// Card details are collected only for the card payment method and when at least one
		// payment gateway is enabled; the dialog's confirm stores them in the card fields.
		if (dia_PayMethod.paymentMethodId.equals(PaymentMethod.cardPayment) && dataBase.getEnablePaymentGateways().size() > 0) {
			new CardDetailsDialog(activity, Currency) {
				@Override public void confirm(String cn, int month, int year, String cvc, String paymentG, String card_Brand) {
					card_number = cn;
					card_expMonth = month;
					card_expYear = year;
					card_CVC = cvc;
					paymentGateway = paymentG;
				}
			}.show();
		}
	}

	public void updateCreditSettlement() {
		// Applies a settlement locally: for cash it logs an incoming cash transaction, lowers the
		// stored outstanding and records the settlement row, then may open the cash drawer.
		if (dia_PayMethod.paymentMethodId.equals("Cash")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			Date date = new Date();
			String strDate = dateFormat.format(date);
			dataBase.addCashTransaction("1", customer.getCname() + " - Credit Settlement", settlement_des, paymentValue, strDate, uname, 0);
		}

		// The stored outstanding drops by paymentValue, rounded to decimalP places. Example:
		// 120.50 outstanding and 20 paid store 100.50.
		dataBase.updateCustomerOutstanding(dia_cID, Utility.round(customer.getOutstanding() - paymentValue, decimalP));
		// customer is not reloaded after the update above, so the outstanding recorded in this row
		// is still the pre-settlement value.
		dataBase.addCreditSttlement(dia_cID, String.valueOf(customer.getOutstanding()), String.valueOf(paymentValue),
				dia_PayMethod.paymentMethodId, dia_chequeNumber, dia_chequeDate, "SETTLEMENT", dia_dateTime,
				setlementInvoiceNo, appKey, originalTerminalKey, dia_PayMethod.getPaymentMethodName());

		// Open the general cash drawer unless the printer handles its own drawer
		if (this.ext_printer == null ||
				(!this.ext_printer.getBrandName().equals("SPR-350IIOBE")
						&&!this.ext_printer.getBrandName().equals("EPSON")
						&&!this.ext_printer.getBrandName().equals("OTHER1")
						&&!this.ext_printer.getBrandName().equals("ZEBRA ZQ110")
						&&!this.ext_printer.getBrandName().equals("Star mPOP"))) {
			// This brand list is the one tested in onCreateView plus Star mPOP, so whenever this
			// branch runs the earlier test was true and cashDrawer was created.
			cashDrawer.openCashDrawer();
		}
	}

	public void save(){
		// Re-checks the limit, then requires a connection. The settlement is recorded on the
		// server; locally only a cash transaction is added, and the invoice data and history are
		// reloaded after success.
		if(invoiceCreditAmount < paymentValue){
			CommonMethod.showToast(context, R.string.credit_settlement_tost_credit_setlement_invalit_amount);
		}else {
			if(new ConnectionDetector(context).isConnectingToInternet()) {
				// The request carries one invoice-wise credit: the original terminal key, the
				// amount as text and this invoice number.
				CustomerCreditOutStandingDTO customerCreditOutStandingDTO = new CustomerCreditOutStandingDTO(context);
				customerCreditOutStandingDTO.setOriginalKey(originalTerminalKey);
				customerCreditOutStandingDTO.setPrice(String.valueOf(paymentValue));
				customerCreditOutStandingDTO.setMainInvoiceNumber(setlementInvoiceNo);
				ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS = new ArrayList<>();
				customerCreditOutStandingDTOS.add(customerCreditOutStandingDTO);

				String versionName = "";
				try {
					// The app version name goes into the request; if the package lookup fails it
					// is sent as an empty string.
					versionName = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				SimpleDateFormat createdSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				Date currentDate = new Date();
				String currentDateString = createdSDF.format(currentDate);

				// transactionId comes from the arguments for the first settlement and from
				// refreshFragment() for later ones.
				CreateCreditSettlementRequest request = new CreateCreditSettlementRequest("CREATE_CREDIT_SETTLEMENT", ProfileData.getInstance().getAppKey(),ProfileData.getInstance().getLocationID(), versionName, currentDateString, transactionId);
				request.invoiceWiseCredits = request.creditOutStandingToArrayObject(customerCreditOutStandingDTOS, dia_PayMethod.paymentMethodId, dia_PayMethod.getPaymentMethodName(), dia_cID);

				new CreateCreditSettlementAPICaller(context, request) {
					@Override
					public void success(CreateCreditSettlementResponse createCreditSettlementResponse) {
						// Lowered locally right away; the history reload started by
						// refreshFragment() later replaces it with the server balance. Example: 80
						// outstanding and 30 paid leave 50.
						invoiceCreditAmount = invoiceCreditAmount - paymentValue;

						// Only settlements whose method id is Cash add a cash transaction, with
						// type "1", while the cancel paths log type "0".
						if (dia_PayMethod.paymentMethodId.equals("Cash")) {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
							Date date = new Date();
							String strDate = dateFormat.format(date);
							dataBase.addCashTransaction("1", customer.getCname() + " - Credit Settlement", settlement_des, paymentValue, strDate, uname, 0);
						}
						isSettled = true;
						CommonMethod.showToast(context, R.string.credit_settlement_tost_credit_setlement_success);

						/*
						 * download all data after finish setting settlement amount
						 */
						new OtherInvoiceDownload(context, dataBase, device_location_id, stock_maintain, appKey, setlementInvoiceNo, dia_cID, "", "", 1, "","") {
							@Override
							public void downloadFinish(boolean isComplete, int errorCode) {
								Log.d("OtherInvoiceDownload", "_CREATE_CREDIT_SETTLEMENT_ OtherInvoiceDownload finish");
								// printEnable must be set before refreshFragment(), because the
								// history reload it starts checks the flag to print the receipt.
								printEnable = true;
								refreshFragment();
							}
						};
					}

					// On failure nothing is shown and no state changes; the Pay button was already
					// re-enabled when the confirmation closed.
					@Override
					public void failed() {

					}
				}.startDownload();
			} else {
				CommonMethod.showToast(context, R.string.credit_settlement_toast_login_internet_problem);
			}
		}
	}

	public void print(){
		// With auto-print the receipt prints at once and the screen refreshes; otherwise a share
		// dialog offers printing or emailing the single-settlement receipt.
		if(autoPrint==1)
		{
			initCreditSettlemtsPrintUtils().printCustomerCreditSettlements(true);
			refreshFragment();
		}
		else {
			CustomerReceiptEmailCreditSettlementRequest customerReceiptEmailCreditSettlementRequest = setDataForPDFOrEmail();


			// Built from setDataForPDFOrEmail() while paymentValue and invoiceCreditAmount still
			// describe the settlement just made.
			CreditSettlementShareDialog creditSettlementShareDialog = new CreditSettlementShareDialog(context, customerReceiptEmailCreditSettlementRequest) {
				@Override
				public void print() {
					initCreditSettlemtsPrintUtils().printCustomerCreditSettlements(true);
				}

				@Override
				public void sendEmail() {
					sendEmailDialog(customerReceiptEmailCreditSettlementRequest);
				}


			};

			creditSettlementShareDialog.show();
		}
		// Cleared so later history reloads do not print again.
		printEnable = false;
	}

	public void refreshFragment(){
		// Reloads the customer, resets the amount field to zero, reloads the history and, when
		// online, fetches a new transaction id for the next settlement.
		customer = dataBase.getCustomer(dia_cID);

		System.out.println("__customer_id_ "+customer.getCid()+" - "+invoiceCreditAmount+" "+customer.getOutstanding());
		// Set before the reset below so the amount watcher skips the zero check for it.
		isSettled = true;
		payment_amount.setText(Utility.getDecimalPlaceString(decimalP,0));
		showCustomerSettledRecipts();

		//Generate Transaction ID
		new CheckInternet(context) {
			@Override
			public void result(Boolean internet) {
				if (internet) {
					// Requests the id with the "CREDIT_SETTLEMENT" type, as the credit invoice screen does.
					new GenerateStockTransferId(context, appKey,device_location_id , "CREDIT_SETTLEMENT", false) {
						@Override
						public void getTransactionId(String transactionIdFromServer) {
							// Stores the server's new id; when offline this step is skipped and
							// the previous id stays.
							transactionId = transactionIdFromServer;
						}
					};
				}
			}
		}.execute();
	}

	private void setCustomerData() {
		// Draws the summary from customer, invoiceTotal and invoiceCreditAmount; it runs on open,
		// after the invoice download and after each history reload.
		txt_cus_name.setText(customer.getCname());

		Log.d(TAG, "_setCustomerData_ invoiceTotal:"+invoiceTotal+" invoiceCreditAmount:"+invoiceCreditAmount);

		recipt_amount.setText(Utility.getDecimalPlaceString(decimalP,invoiceTotal));
		tv_invoice_outstanding.setText(Utility.getDecimalPlaceString(decimalP,invoiceCreditAmount));

		double totalOutstanding = customer.getOutstanding();
		// Despite the names, this is the share already paid. Example: total 200, initial credit
		// 200 and 50 outstanding give (200 - 50) / 200 * 100 = 75, cast to int for the label and
		// bar.
		double invoiceOutStandingPercentage = ((invoiceInitialCreditAmount - invoiceCreditAmount) / invoiceTotal) * 100;

		txt_invoice_outstanding_percentage.setText((int)invoiceOutStandingPercentage + "%");
		progress_bar_invoice_outstanding_percentage.setProgress((int)invoiceOutStandingPercentage);
		System.out.println("____setCustomerData____ "+customer.getOutstanding()+" - "+invoiceCreditAmount+" - "+invoiceTotal+" "+(invoiceTotal-invoiceCreditAmount));

		// The settle section shows only while some credit remains; at zero outstanding it is
		// hidden.
		if(invoiceCreditAmount > 0) {
			settle_wrapper.setVisibility(View.VISIBLE);
		} else {
			settle_wrapper.setVisibility(View.GONE);
		}
	}

	public void back() {
		getNavigator().removeThisFragment();
	}

	private void showCustomerSettledRecipts(){
		// Shows a progress view in the history button wrapper, then asks the server for this
		// invoice's settlements. On success the list, balance, summary, adapter, rollback total
		// and last-update dates are refreshed, and print() follows when printEnable is set.
		LinearLayout progressContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sales_play_progress_transparent_dialog_layout, settlement_history_wrapper, false);
		wrapperBtnHistory.addView(progressContainer);
		progressContainer.setVisibility(View.VISIBLE);

		new DownloadSettlementsCreditReceiptAPICaller(context, "DOWNLOAD_CREDITS_SETTLEMENTS", dia_cID, originalTerminalKey, setlementInvoiceNo) {
			@Override
			public void success(DownloadSettlementsCreditReceiptResponse downloadSettlementsCreditReceiptResponse) {
				progressContainer.setVisibility(View.GONE);
				wrapperBtnHistory.setVisibility(View.GONE);
				settlementsArrayList = downloadSettlementsCreditReceiptResponse.getCreditSettlementAdapterList();
				// The server balance replaces the local figure, so it is set before
				// setCustomerData() and before any receipt is built.
				invoiceCreditAmount = downloadSettlementsCreditReceiptResponse.getInvoiceCreditBalance();
				setCustomerData();
				initAdapters();
				// Reset then summed so repeated reloads do not accumulate. Example: flagged
				// entries of 20 and 10 give a rollback of 30.
				creditRollBackValue = 0.0;

				if(settlementsArrayList!=null){
					for (CreditSettlementAdapter creditSettlementAdapter:settlementsArrayList) {
						if(creditSettlementAdapter.isOtherSettlementOption==1){
							creditRollBackValue+=Utility.convertToDouble(creditSettlementAdapter.getAmount());
						}
					}
				}
				if (settlementsArrayList.size()>0) {
					emptySettlementHistoryWrapper.setVisibility(View.GONE);
					settlement_history_wrapper.setVisibility(View.VISIBLE);
				} else {
					settlement_history_wrapper.setVisibility(View.GONE);
					emptySettlementHistoryWrapper.setVisibility(View.VISIBLE);
				}
				// The last update date comes from the entry at index 1 when there are two or more
				// entries, otherwise from index 0; each pass writes the same values, and an empty
				// list leaves both unchanged.
				for (int i=0; i<settlementsArrayList.size(); i++) {
					if (settlementsArrayList.size()>1) {
						lastUpdateDateTime = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm a", settlementsArrayList.get(1).getDate_time());
						lastUpdateDateTime24Hr = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", settlementsArrayList.get(1).getDate_time());
					} else {
						lastUpdateDateTime = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm a", settlementsArrayList.get(0).getDate_time());
						lastUpdateDateTime24Hr = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", settlementsArrayList.get(0).getDate_time());
					}
				}
				/*
				 * print the settlement once the history has been reloaded
				 */
				if (printEnable) {
					// print() runs after the balances above are refreshed, so the receipt uses the
					// server balance.
					print();
				}
			}
		}.startDownload();

		// Read from the local database, not from the server reply; the history report's
		// payment_history is built from this list.
		invoiceArrayList = dataBase.getAllSettlements(customer.getCid(), setlementInvoiceNo);
	}
	
	/**
	 * Applies a cancelled settlement locally: for cash it logs an outgoing cash transaction of
	 * cashAmount, sets the customer's outstanding to amount (an absolute value, not a difference)
	 * and deletes the local settlement row by settlementID.
	 */
	public void updateCreditSettlement(String payMethodID, Double amount, Double cashAmount,String customerId,int settlementID) {
		if (payMethodID.equals("Cash")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			Date date = new Date();
			String strDate = dateFormat.format(date);
			dataBase.addCashTransaction("0", "Cancel Settlement", "Cancel Settlement", cashAmount, strDate, uname,0);
		}

		dataBase.updateCustomerOutstanding(customerId, Utility.round(amount, decimalP));
		
		if(stock_maintain.equals("CENTRALIZED")){
			dataBase.deleteCreditSettlement(settlementID);
		} else{
			dataBase.deleteCreditSettlement(settlementID);
		}
	}

	/**
	 * Binds the view fields from rootView; it must run after inflation and before any field is
	 * used.
	 */
	private void findView() {
		this.recipt_amount=rootView.findViewById(R.id.recipt_amount);
		this.btn_back = rootView.findViewById(R.id.btn_back);
		this.st_spinnerType = (Spinner) rootView.findViewById(R.id.st_spinnerType);
		this.tv_invoice_outstanding = rootView.findViewById(R.id.tv_invoice_outstanding);
		this.wrapperSetlementType = rootView.findViewById(R.id.wrapperSetlementType);
		this.txt_cus_name = rootView.findViewById(R.id.txt_cus_name);
		this.tv_invoice_outstanding_text = rootView.findViewById(R.id.tv_invoice_outstanding_text);
		this.moreImageView = rootView.findViewById(R.id.more);

		// The payment type spinner is wrapped in a CustomSpinner; PaymentType is its inner
		// Spinner, which receives the adapter and the listener.
		this.customTypeSpinner = new CustomSpinner(rootView.findViewById(R.id.spPaymentType), context, R.color.input_under_line);
		this.PaymentType = customTypeSpinner.getSpinner();

		this.otherAmount = (LinearLayout) rootView.findViewById(R.id.wrapper12);
		this.payment_amount = (EditText) rootView.findViewById(R.id.payment_amount);
		this.txt_invoice_outstanding_percentage = rootView.findViewById(R.id.txt_invoice_outstanding_percentage);
		this.progress_bar_invoice_outstanding_percentage = rootView.findViewById(R.id.progress_bar_invoice_outstanding_percentage);
		this.settlement_history_wrapper = rootView.findViewById(R.id.settlement_history_wrapper);
		this.settle_wrapper = rootView.findViewById(R.id.settle_wrapper);
		this.amount_wrapper = rootView.findViewById(R.id.amount_wrapper);
		this.wrapperBtnHistory = rootView.findViewById(R.id.wrapper_btn_history);
		this.btnViewHistory = rootView.findViewById(R.id.btnViewHistory);
		this.recyclerViewSettlements = rootView.findViewById(R.id.recycler_view_settlements);
		this.emptySettlementHistoryWrapper = rootView.findViewById(R.id.empty_settlement_history_wrapper);
	}

	/**
	 * Serialises each local line of this invoice into {"Invoice": [...]}. Money fields are parsed,
	 * rounded to decimalP places and formatted with Locale.ENGLISH so the separator is a dot; a
	 * value that fails to parse is sent as an empty string. Example: 12.5 with 2 places becomes
	 * "12.50".
	 */
	public JSONObject makeInvoiceJsonObject() throws JSONException {
		JSONArray resourcesArray = new JSONArray();
		ArrayList<GetInvoiceDataAdapter> invoiceDataList = dataBase.getInvoices(setlementInvoiceNo, true);
		for (int i = 0; i < invoiceDataList.size(); i++) {
			String invoice_price = "", invoice_item_cost = "", invoice_total = "", invoice_discount = "", invoice_total_discount = "", invoice_charge_total_tax = "", invoice_full_discount = "", invoice_customer_cash = "", invoice_customer_balance = "";
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_PRICE());
				d1 = Utility.round(d1, decimalP);

				invoice_price = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_ITEM_COST());
				d1 = Utility.round(d1, decimalP);

				invoice_item_cost = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_TOTAL());
				d1 = Utility.round(d1, decimalP);
				invoice_total = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_DISCOUNT());
				d1 = Utility.round(d1, decimalP);
				invoice_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_TOTAL_DISCOUNT());
				d1 = Utility.round(d1, decimalP);
				invoice_total_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_CHARGE_TOTAL_TAX());
				d1 = Utility.round(d1, decimalP);
				invoice_charge_total_tax = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_FULL_INVOICE_DISCOUNT());
				d1 = Utility.round(d1, decimalP);
				invoice_full_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_CUSTOMER_CASH());
				d1 = Utility.round(d1, decimalP);
				invoice_customer_cash = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}
			try {
				double d1 = Double.parseDouble(invoiceDataList.get(i).getINVOICE_CUSTOMER_BALANCE());
				d1 = Utility.round(d1, decimalP);
				invoice_customer_balance = String.format(Locale.ENGLISH, "%." + decimalP + "f", d1);
			} catch (Exception ex) {

			}

			// A line whose put throws is logged and left out of the array.
			JSONObject object = new JSONObject();
			try {
				object.put("data_confirm_id", invoiceDataList.get(i).getINVOICE_ID());
				object.put("invoice_number", invoiceDataList.get(i).getINVOICE_NUMBER());
				object.put("invoice_itemcode", invoiceDataList.get(i).getINVOICE_ITEMCODE());
				object.put("invoice_qty", invoiceDataList.get(i).getINVOICE_QTY());
				object.put("invoice_price", invoice_price);
				object.put("invoice_item_cost", invoice_item_cost);
				object.put("invoice_total", invoice_total);
				object.put("invoice_discount", invoice_discount);
				object.put("invoice_customer_id", invoiceDataList.get(i).getINVOICE_CUSTOMER_ID());
				object.put("invoice_payment_method", invoiceDataList.get(i).getINVOICE_PAYMENT_METHOD());
				object.put("invoice_total_discount", invoice_total_discount);
				object.put("invoice_payment_cheque_no", invoiceDataList.get(i).getINVOICE_PAYMENT_CHEQUE_NO());
				object.put("invoice_payment_card_no", invoiceDataList.get(i).getINVOICE_PAYMENT_CARD_NO());
				object.put("invoice_payment_credit_days", invoiceDataList.get(i).getINVOICE_PAYMENT_CREDIT_DAYS());
				object.put("invoice_supplier_id", invoiceDataList.get(i).getINVOICE_SUPPLIER_ID());
				object.put("invoice_main_number", invoiceDataList.get(i).getINVOICE_MAIN_NUMBER());
				object.put("invoice_delete_flag", invoiceDataList.get(i).getINVOICE_DELETE_FLAG());
				object.put("invoice_date", invoiceDataList.get(i).getINVOICE_DATE());
				object.put("invoice_time", invoiceDataList.get(i).getINVOICE_TIME());
				object.put("invoice_tax_value", Utility.round(invoiceDataList.get(i).getINVOICE_TAX_VALUE(), decimalP));
				object.put("invoice_stock_id", invoiceDataList.get(i).getINVOICE_STOCK_ID());
				object.put("invoice_itemtype_number", invoiceDataList.get(i).getINVOICE_ITEMTYPE_NUMBER());
				object.put("invoice_value_type", invoiceDataList.get(i).getINVOICE_VALUE_TYPE());
				object.put("invoice_charge_total_tax", invoice_charge_total_tax);
				object.put("invoice_charge_total_charge", invoiceDataList.get(i).getINVOICE_CHARGE_TOTAL_CHARGE());
				object.put("invoice_full_discount", invoice_full_discount);
				object.put("invoice_line_no", invoiceDataList.get(i).getORIGINAL_LINE_NUMBER());
				object.put("invoice_ref_value", invoiceDataList.get(i).getINVOICE_REF_VALUE());
				object.put("invoice_customer_cash", invoice_customer_cash);
				object.put("invoice_customer_balance", invoice_customer_balance);
				object.put("cashier", invoiceDataList.get(i).getINVOICE_CASHIER());
				object.put("stock_control_mode", invoiceDataList.get(i).getINVOICE_ST_CONTROL());
				object.put("credit_note", invoiceDataList.get(i).getINVOICE_CREDIT_NOTE());
				object.put("credit_note_qty", invoiceDataList.get(i).getINVOICE_CREDIT_NOTE_QTY());
				object.put("crnId", invoiceDataList.get(i).getINVOICE_CREDIT_NOTE_ID());
				object.put("tax_mode", invoiceDataList.get(i).getINVOICE_TAX_MODE());
				object.put("credit_note_value", invoiceDataList.get(i).getINVOICE_CREDIT_NOTE_VALUE());
				object.put("crnItem", invoiceDataList.get(i).getINVOICE_CREDIT_NOTE_ITEM());
				object.put("emp_id", invoiceDataList.get(i).getEmpId());
				object.put("payment_credit_note_id", invoiceDataList.get(i).getCrnId());
				object.put("table", invoiceDataList.get(i).getINVOICE_TABLE_CODE());
				object.put("order_type", invoiceDataList.get(i).getINVOICE_ORDER_TYPE());
				object.put("credit_balance", invoiceDataList.get(i).getCreditAmount());
				object.put("is_composite", invoiceDataList.get(i).getIsComposite());
				object.put("is_production", invoiceDataList.get(i).isProduction);
				// invoice_addons and item_addons both carry the same getAddons() value.
				object.put("invoice_addons", invoiceDataList.get(i).getAddons());
				object.put("product_tax", invoiceDataList.get(i).getINVOICE_PRODUCT_TAX());
				object.put("is_combo", invoiceDataList.get(i).getIs_combo());
				object.put("kot_number", invoiceDataList.get(i).getKot_number());
				object.put("kot_target", invoiceDataList.get(i).getKot_target());
				object.put("item_addons", invoiceDataList.get(i).getAddons());
				object.put("item_remark", invoiceDataList.get(i).getItem_remark());
				object.put("credit_complete", invoiceDataList.get(i).getCredit_compelete());
				object.put("pickup_details", invoiceDataList.get(i).getPickup_details());
				object.put("channel", invoiceDataList.get(i).getChannelId());
				object.put("invoice_order_no", invoiceDataList.get(i).getOrder_number());
				object.put("invoice_note", invoiceDataList.get(i).getBill_note());
				object.put("start_date_time", invoiceDataList.get(i).getStart_date_time());
				object.put("invoice_complete_disable", invoiceDataList.get(i).getInvoice_complete_disable());
				object.put("invoice_last_action", invoiceDataList.get(i).getLast_action());
				object.put("start_time", invoiceDataList.get(i).getStart_time());
				object.put("end_time", invoiceDataList.get(i).getEnd_time());
				object.put("invoice_id", invoiceDataList.get(i).getCentrelized_unique_id());
				object.put("terminal_key", invoiceDataList.get(i).getTerminal_id());
				object.put("invoice_number_reference", invoiceDataList.get(i).invoiceNumberReference);
				object.put("is_new_sync_enable", invoiceDataList.get(i).getIsNewSyncEnable());
				resourcesArray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject resO = new JSONObject();
		resO.put("Invoice", resourcesArray);
		return resO;
	}

	/**
	 * Serialises every local settlement pending upload into {"credit_settlements": [...]}, with
	 * this terminal's appKey as original_key and each row's own terminal id as terminal_key.
	 */
	public JSONObject makeCreditSettlementObject() throws JSONException {
		JSONArray resourcesArray = new JSONArray();
		ArrayList<CreditSettlementAdapter> creditSettlementList = dataBase.getCreditSettlementForUpload();
		for (int i = 0; i < creditSettlementList.size(); i++) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", creditSettlementList.get(i).getUnique_id());
				object.put("data_confirm_id", creditSettlementList.get(i).getId());
				object.put("original_key", appKey);
				object.put("customer_id", creditSettlementList.get(i).getCusId());
				object.put("settle_amount", creditSettlementList.get(i).getAmount());
				object.put("settle_dateTime", creditSettlementList.get(i).getDate());
				object.put("previous_outstanding", creditSettlementList.get(i).getOutstanding());
				object.put("transaction_type", creditSettlementList.get(i).getTransactionType());
				object.put("payment_type", creditSettlementList.get(i).getPayMethod());
				object.put("payment_reference", creditSettlementList.get(i).getRef());
				object.put("cheque_date", creditSettlementList.get(i).getCheqeDate());
				object.put("is_cancel", creditSettlementList.get(i).getIs_cancel());
				object.put("invoice_number", creditSettlementList.get(i).getMainInvoiceNumber());
				object.put("terminal_key", creditSettlementList.get(i).getTerminal_id());
				object.put("transaction_type", creditSettlementList.get(i).getTransactionType());
				object.put("date_time", creditSettlementList.get(i).getDate_time());
				object.put("payment_type_name", creditSettlementList.get(i).getPaymentMethodName());
				resourcesArray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject resO = new JSONObject();
		resO.put("credit_settlements", resourcesArray);
		return resO;
	}

	/**
	 * Builds a one-element credit_settlements payload from the current form state rather than the
	 * database; it expects a confirmation to have set dia_dateTime, paymentValue and
	 * dia_PayMethod.
	 */
	public JSONObject makeCentralizedCreditSettlementObject() throws JSONException {
		JSONArray resourcesArray = new JSONArray();

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		String strDate1 = sdf1.format(c.getTime());
		JSONObject object = new JSONObject();
		try {
			object.put("terminal_key", ProfileData.getInstance().getAppKey());
			object.put("original_key", originalTerminalKey);
			object.put("customer_id", dia_cID);
			object.put("settle_amount", String.valueOf(paymentValue));
			// settle_dateTime is when the confirmation was accepted, while date_time is when this
			// payload is built.
			object.put("settle_dateTime", dia_dateTime);
			object.put("transaction_type", "SETTLEMENT");
			object.put("payment_type", dia_PayMethod.paymentMethodId);
			object.put("payment_reference", dia_chequeNumber);
			object.put("cheque_date", dia_chequeDate);
			object.put("invoice_number", setlementInvoiceNo);
			object.put("date_time", strDate1);
			object.put("payment_type_name", dia_PayMethod.getPaymentMethodName());

			resourcesArray.put(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject resO = new JSONObject();
		resO.put("credit_settlements", resourcesArray);
		return resO;
	}

	/**
	 * Wraps one cancellation, described entirely by the arguments, in
	 * {"cancel_credit_settlements": [...]}.
	 */
	public JSONObject makeCancelCreditSettlementObject(String terminalKey, String originalKey, String settleID, String invoiceNumber, String customerID, Double amount) throws JSONException {
		JSONArray resourcesArray = new JSONArray();

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		String strDate1 = sdf1.format(c.getTime());
		JSONObject object = new JSONObject();
		try {
			object.put("terminal_key", terminalKey);
			object.put("original_key", originalKey);
			object.put("settle_id", settleID);
			object.put("invoice_main_number", invoiceNumber);
			object.put("customer_id", customerID);
			object.put("settle_amount", amount);

			resourcesArray.put(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject resO = new JSONObject();
		resO.put("cancel_credit_settlements", resourcesArray);
		return resO;
	}

	/**
	 * Marks invoice rows as backed up. idValues is a comma-separated id list placed inside
	 * IN(...), so "3,7" gives WHERE id IN(3,7). The database is opened first and closed in both
	 * branches, keeping the manager's open and close calls paired.
	 */
	public void updateInvoiceUploadFlag(String idValues) {
		searchDB = DatabaseManager.getInstance().openDatabase();
		if (idValues != null && !idValues.isEmpty()) {
			// Invoice table update flag
			String query = "UPDATE Invoice SET isBackup='1' WHERE id IN(" + idValues
					+ ")";
			searchDB.execSQL(query);
			DatabaseManager.getInstance().closeDatabase();
			System.out.println("Done");
		} else {
			DatabaseManager.getInstance().closeDatabase();
			System.out.println("Zero value");
		}

	}

	/**
	 * Fetches this invoice's data for the customer and redraws the summary when the download
	 * finishes, whether or not it completed.
	 */
	private void downloadSettment() {
		/*
		 * download the invoice data, then refresh the customer summary
		 */
		new OtherInvoiceDownload(context, dataBase, device_location_id, stock_maintain, appKey, setlementInvoiceNo, dia_cID, "", "", 1, "","") {
			@Override
			public void downloadFinish(boolean isComplete, int errorCode) {
				setCustomerData();
			}
		};
	}

	/**
	 * Cancels the settlement at the given adapter position after the shift check and a PIN check.
	 * Only the terminal that created the entry may cancel it, and a connection is required.
	 */
	private void deleteCreditSettlement(int position) {
		DayEndAdapter currentDayEnd = dataBase.getDayEndData();
		if (currentDayEnd != null && currentDayEnd.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
			getShiftManager().showShiftCloseDialog();
		} else {

			String title = getString(R.string.credit_settlement_popup_credit_settlement_cancel);
			String positiveButtonText = context.getString(R.string.credit_settlement_delete);
			String negativeButtonText = context.getResources().getString(R.string.credit_settlement_cancel);
			String body = getString(R.string.credit_settlement_popup_credit_settlement_cancel_body_new);

			PinValidationDialog pinValidationDialog = PinValidationDialog.Companion
					.newInstance(
							title,
							body,
							positiveButtonText,
							negativeButtonText,
							true,
							"3011");
			// The PIN dialog decides validity; the cancel path runs only when it reports valid,
			// and closing the dialog does nothing.
			pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
						@Override
						public void onPinValidationSuccess(String data, boolean valid) {
							if (valid) {
								// Amount and method are captured before the asynchronous call, so
								// a later history reload replacing settlementsArrayList cannot
								// change what is logged.
								double cash_amount = Utility.getNumuricString(settlementsArrayList.get(position).getAmount());
								String settlementPayMethod = settlementsArrayList.get(position).getPayMethod();
								// Only the terminal that created the settlement can cancel it
								if(settlementsArrayList.get(position).getTerminal_id().equals(appKey)) {
									if (new ConnectionDetector(context).isConnectingToInternet()) {
										String versionName = "";
										try {
											versionName = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
										} catch (PackageManager.NameNotFoundException e) {
											e.printStackTrace();
										}

										SimpleDateFormat createdSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
										Date currentDate = new Date();
										String currentDateString = createdSDF.format(currentDate);

										CancelCreditSettlementRequest cancelCreditSettlementRequest = new CancelCreditSettlementRequest("CANCEL_CREDIT_SETTLEMENT", appKey, device_location_id, versionName, currentDateString);
										// The request carries just the selected history entry.
										cancelCreditSettlementRequest.cancelCreditSettlements = cancelCreditSettlementRequest.getCreditSettlementCancelArray(settlementsArrayList.get(position));

										progressDialog = Utility.showProgress(context);

										ShopInvoiceManageApiManager.INSTANCE.cancelCreditSettlement(cancelCreditSettlementRequest, new ResponseCallBack<CancelCreditSettlementResponse>() {
											@Override
											public void onSuccess(Response<CancelCreditSettlementResponse> response) {
												// Success needs both an HTTP success and a success
												// flag in the body. A result with zero cancelled
												// settlements shows the server's description instead
												// of the success toast, but the data is still
												// reloaded.
												if (response.isSuccessful() && response.body().isSuccess()) {
													if (response.body().getResult().getSuccessCancelSettlementsCount() > 0) {
														// Only a cash settlement logs an outgoing cash
														// transaction, for the amount captured above.
														if ("Cash".equals(settlementPayMethod)) {
															SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
															Date date = new Date();
															String strDate = dateFormat.format(date);
															dataBase.addCashTransaction("0", "Cancel Settlement", "Cancel Settlement", cash_amount, strDate, uname, 0);
														}
														CommonMethod.showToast(context, R.string.credit_settlement_tost_credit_settlement_cancel);
													} else {
														CommonMethod.showToast(context, response.body().getResult().getDescription());
													}

													/*
													 * reload the invoice data and refresh the page after the cancellation
													 */
													new OtherInvoiceDownload(context, dataBase, device_location_id, stock_maintain, appKey, setlementInvoiceNo, dia_cID, "", "", 1, "","") {
														@Override
														public void downloadFinish(boolean isComplete, int errorCode) {
															refreshFragment();
														}
													};

												} else {
													// An unsuccessful response is reported as needing
													// the original terminal.
													CommonMethod.showToast(context, R.string.credit_settlement_use_original_terminal);
												}
												// The progress dialog closes on every response path;
												// the invoice reload started above continues after
												// it.
												progressDialog.dismiss();
											}

											@Override
											public void onFailure(String t, int statusCode) {
												// A network or server failure shows the error text
												// and changes nothing locally.
												CommonMethod.showToast(context, t);
												progressDialog.dismiss();
											}
										}, false);
									} else {
										CommonMethod.showToast(context, R.string.credit_settlement_toast_login_internet_problem);
									}
								} else {
									CommonMethod.showToast(context, R.string.credit_settlement_use_original_terminal);
								}
							}
						}

						@Override
						public void onPinValidationClosed() {

						}
					});
			pinValidationDialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
		}
	}
}
