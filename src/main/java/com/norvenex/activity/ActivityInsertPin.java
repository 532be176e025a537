/*
 * Runs the PIN pad screen of the point-of-sale app. A four-digit PIN typed on on-screen number
 * buttons is checked against the local database, and a match either logs the user in and opens
 * MainActivity or, in time-clock mode, lets the user clock in or out. Keypad buttons insert digits
 * into a length-limited EditText, and a TextWatcher on it fills the four circle indicators and
 * calls validatePin once the fourth digit arrives. The flag timeClockVisible decides which of the
 * two outcomes a valid PIN takes. onCreate also registers with the sales-info and user observers
 * to refresh data, and onDestroy removes those callbacks and the layout listener.
 */
package com.norvenex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.norvenex.api.apiCaller.LogOutAPICaller;
import com.norvenex.api.model.request.LogInOutRequest;
import com.norvenex.job.DownloadUserJob;
import com.norvenex.job.SalesInfoAPI;
import com.norvenex.job.UploadTimeCardsClockingLogs;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.models.User;
import com.norvenex.observers.SalesInfoObserver;
import com.norvenex.observers.UserObserver;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.UserFunction;
import com.norvenex.util.Utility;
import com.valvovo.feature.main.presentation.MainActivity;

import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class ActivityInsertPin extends BaseActivity {
    private static final String TAG = "ActivityInsertPin";
    public static final String ACTION_SMS_SENT = "com.shreyans.android.apis.os.SMS_SENT_ACTION";
    /**
     * image1 to image4 are the four PIN circles, one per digit; back is shown only while
     * time-clock mode is active.
     */
    private ImageView image1, image2, image3, image4, back;
    private Button one, two, three, four, five, six, seven, eight, nine, zero, clear;
    private EditText editDisplay;
    private TextView label;
    private Typeface face;
    private ImageView logoImageView;
    private String pin = "";
    private Activity activity = this;
    private Context context = this;
    private LinearLayout mainLayout;
    /**
     * Kept in a field so onDestroy can remove the exact listener instance that loadResource added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * True while the time-clock panel is shown. It sends a matching PIN to the clock-in and
     * clock-out buttons instead of logging in, and it makes back return to PIN entry instead of
     * finishing.
     */
    private boolean timeClockVisible = false;
    /**
     * Filled from dataBase.getMSGDetails(); when present, its IS_ONLINE_CUSTOMER entry overrides
     * the UserFunction default in online_app_customer.
     */
    private HashMap<String, String> msg_data;
    private int online_app_customer;
    DataBase dataBase;
    /*Time Clock UI*/
    private LinearLayout linearLayoutTimeClock;
    private Button buttonClockIn, buttonClockOut;
    private View buttonTimeClock;
    private View layoutTimeClock;
    private TextView textViewUserWithStatus, textViewClockTime;
    private Button buttonGoToPos;
    private LinearLayout linearLayoutPin;
    /**
     * Set by navigateToClockIn or navigateToClockOut and read by the Go-to-POS handler; its
     * default of 0 equals CLOCK_IN.
     */
    private int timeClockButtonStatus;
    private ImageView timerImageView;
    private static final int CLOCK_IN = 0;
    private static final int CLOCK_OUT = 1;
    /**
     * Height threshold in dp, compared with the layout height converted by pxToDp to decide
     * whether the logo fits.
     */
    private final int HEIGHT_OFFSET_LOGO = 600;
    /**
     * The callbacks are held in fields because unregistering needs the same instance; a fresh
     * this::method reference would be a different object.
     */
    private UserObserver.Callback userUpdateCallBack;
    private SalesInfoObserver.Callback salesInfoUpdateCallBack;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_insert_pin);
        loadResource();
        buttonClick();
        msg_data = dataBase.getMSGDetails();
        online_app_customer = UserFunction.online_app_customer;
        // Integer.parseInt throws NumberFormatException unless the stored value is a plain
        // integer.
        if (msg_data.get("IS_ONLINE_CUSTOMER") != null) {
            online_app_customer = Integer.parseInt(msg_data.get("IS_ONLINE_CUSTOMER"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("_currentFrag_  ActivityInsertPin");

        // The font must exist before loadResource runs, because loadResource applies it to the
        // label.
        face = Typeface.createFromAsset(getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        // Created before setContentView and loadResource, because loadResource asks it for feature
        // "16".
        dataBase = new DataBase(context);

        // Locks the screen to the orientation saved in ProfileData; any value other than portrait
        // gives landscape.
        if (ProfileData.getInstance().getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_insert_pin);
        loadResource();
        buttonClick();
        msg_data = dataBase.getMSGDetails();
        online_app_customer = UserFunction.online_app_customer;
        if (msg_data.get("IS_ONLINE_CUSTOMER") != null) {
            online_app_customer = Integer.parseInt(msg_data.get("IS_ONLINE_CUSTOMER"));
        }

        // Both registrations happen once here and are undone in onDestroy.
        registerSalesInfoListener();
        registerUserUpdateListener();

        // Runs one sales-info download at once; later downloads come from SalesInfoObserver
        // notifications.
        salesInfoDownload();

        // The callback is enabled from the start, so back always goes through it. In time-clock
        // mode back returns to PIN entry; otherwise it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (timeClockVisible) {
                    backToPreviousView();
                } else {
                    finish();
                }
            }
        });
    }

    private void registerUserUpdateListener() {
        // Each UserObserver notification calls updateData.
        userUpdateCallBack = this::updateData;
        UserObserver.getInstance().registerListener(userUpdateCallBack);
    }

    private void registerSalesInfoListener() {
        // Each SalesInfoObserver notification runs salesInfoDownload again.
        salesInfoUpdateCallBack = this::salesInfoDownload;
        SalesInfoObserver.getInstance().registerListener(salesInfoUpdateCallBack);
    }


    @Override
    protected void onDestroy() {
        // Removes the layout listener from the current mainLayout and unregisters both observer
        // callbacks, so the singletons no longer call into this activity.
        super.onDestroy();
        if (onGlobalLayoutListener != null) {
            mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        if (salesInfoUpdateCallBack != null) {
            SalesInfoObserver.getInstance().unRegisterListener(salesInfoUpdateCallBack);
        }
        if (userUpdateCallBack != null) {
            UserObserver.getInstance().unRegisterListener(userUpdateCallBack);
        }
    }

    private void salesInfoDownload() {
        // Constructs a SalesInfoAPI from the app key and device id in Login; no reference is kept
        // and nothing else is called on it here.
        new SalesInfoAPI(this, dataBase, Login.getInstance().getAppKey(), Login.getInstance().getDeviceId());
    }

    /**
     * Downloads users only while database feature "1" is enabled. A finished download sets that
     * feature to 0, so later notifications return at once until something enables it again. The
     * error and disabled-user callbacks leave the flag as it is, so the next notification tries
     * again.
     */
    private void updateData() {
        String userFeatureID = "1";
        if (dataBase.isAPIFeatureEnable(userFeatureID) == 0) {
            return;
        }

        //API Calling
        new DownloadUserJob(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getUser().getUserName(), dataBase) {
            @Override
            public void finishUserDownload() {
                dataBase.updateFeatureEnabled(userFeatureID, 0);
            }

            @Override
            public void currentUserDisabled() {

            }

            @Override
            public void onErrorUserDownload() {

            }
        };
    }

    /**
     * Wires the back arrow and the time-clock entry button. Entering time-clock mode shows the
     * clock row, hides the logo, the entry button and the confirmation panel, shows back, and
     * clears typed digits so the next PIN is judged under the new mode.
     */
    private void buttonClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToPreviousView();
            }
        });

        buttonTimeClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayoutTimeClock.setVisibility(View.VISIBLE);
                logoImageView.setVisibility(View.GONE);
                buttonTimeClock.setVisibility(View.GONE);
                layoutTimeClock.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                timeClockVisible = true;
                label.setTextColor(context.getResources().getColor(R.color.text_color_dark));
                editDisplay.setText("");
                label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
            }
        });
    }

    /**
     * Makes the EditText a display fed only by the on-screen keypad. TYPE_NULL keeps the soft
     * keyboard closed, and a LengthFilter of 4 caps the PIN at four characters.
     */
    private void keyBoard() {
        editDisplay.setInputType(InputType.TYPE_NULL);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(4);
        editDisplay.setFilters(FilterArray);
        editDisplay.requestFocus();

        // Each digit button inserts its digit at the cursor. Once four digits are present, the
        // LengthFilter drops the insert, so the button has no effect.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "1");
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "2");
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "3");
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "4");
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "5");
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "6");
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "7");
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "8");
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "9");
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                mEdit.insert(editDisplay.getSelectionStart(), "0");
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable mEdit = editDisplay.getText();
                // Deletes the single character before the cursor; with the cursor at 0 nothing
                // changes. Any deletion also disables both clock buttons and resets the label,
                // because the PIN that enabled them is no longer complete.
                int cursorPos = editDisplay.getSelectionStart();
                if (cursorPos > 0) {
                    mEdit.delete(cursorPos - 1, cursorPos);
                    label.setTextColor(context.getResources().getColor(R.color.text_color_dark));
                    buttonClockIn.setEnabled(false);
                    buttonClockIn.setTextColor(getResources().getColor(R.color.input_under_line));
                    buttonClockOut.setEnabled(false);
                    buttonClockOut.setTextColor(getResources().getColor(R.color.input_under_line));
                    label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
                }
            }
        });
    }

    /**
     * Mirrors the digit count in the circles after every change: n digits fill the first n
     * circles. For example, typing 5, 2, 9 gives lengths 1, 2 and 3 with three filled circles. The
     * fourth digit fills all four and calls validatePin with the full text from inside this
     * callback.
     */
    private void validateEditText() {
        editDisplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    image1.setBackgroundResource(R.drawable.circle_pin);
                    image2.setBackgroundResource(R.drawable.circle_pin_empty);
                    image3.setBackgroundResource(R.drawable.circle_pin_empty);
                    image4.setBackgroundResource(R.drawable.circle_pin_empty);
                } else if (s.length() == 2) {
                    image1.setBackgroundResource(R.drawable.circle_pin);
                    image2.setBackgroundResource(R.drawable.circle_pin);
                    image3.setBackgroundResource(R.drawable.circle_pin_empty);
                    image4.setBackgroundResource(R.drawable.circle_pin_empty);
                } else if (s.length() == 3) {
                    image1.setBackgroundResource(R.drawable.circle_pin);
                    image2.setBackgroundResource(R.drawable.circle_pin);
                    image3.setBackgroundResource(R.drawable.circle_pin);
                    image4.setBackgroundResource(R.drawable.circle_pin_empty);
                } else if (s.length() == 4) {
                    image1.setBackgroundResource(R.drawable.circle_pin);
                    image2.setBackgroundResource(R.drawable.circle_pin);
                    image3.setBackgroundResource(R.drawable.circle_pin);
                    image4.setBackgroundResource(R.drawable.circle_pin);
                    Log.d(TAG, "_validatePin_ 1");
                    Log.d(TAG, "_validatePin_ 2");
                    validatePin(String.valueOf(s));
                } else if (s.length() == 0) {
                    image1.setBackgroundResource(R.drawable.circle_pin_empty);
                    image2.setBackgroundResource(R.drawable.circle_pin_empty);
                    image3.setBackgroundResource(R.drawable.circle_pin_empty);
                    image4.setBackgroundResource(R.drawable.circle_pin_empty);
                } else {
                    label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
                    label.setTextColor(context.getResources().getColor(R.color.text_color_dark));

                    editDisplay.getText().clear();
                    image1.setBackgroundResource(R.drawable.circle_pin_empty);
                    image2.setBackgroundResource(R.drawable.circle_pin_empty);
                    image3.setBackgroundResource(R.drawable.circle_pin_empty);
                    image4.setBackgroundResource(R.drawable.circle_pin_empty);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Uses the VibrationEffect form on API 26 and above and the duration-only call below it, with
     * the same length on both.
     */
    private void vibratePhone() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    /**
     * Binds every view from the current content view, so it must run after setContentView and
     * before buttonClick, which uses back and buttonTimeClock. It ends by attaching the keypad
     * handlers and the TextWatcher, so each inflation gets fresh listeners.
     */
    private void loadResource() {
        mainLayout = findViewById(R.id.pin_layout);

        image1 = findViewById(R.id.imageview_circle1);
        image2 = findViewById(R.id.imageview_circle2);
        image3 = findViewById(R.id.imageview_circle3);
        image4 = findViewById(R.id.imageview_circle4);

        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);
        nine = findViewById(R.id.nine);
        zero = findViewById(R.id.zero);
        clear = findViewById(R.id.clear);
        label = findViewById(R.id.label);

        editDisplay = findViewById(R.id.edt_display);

        logoImageView = findViewById(R.id.logo_imageView);
        back = findViewById(R.id.back_btn_iv);
        // Back starts hidden because the screen opens in plain PIN mode.
        back.setVisibility(View.GONE);
        linearLayoutTimeClock = findViewById(R.id.linearLayoutTimeClock);
        buttonClockIn = findViewById(R.id.buttonClockIn);
        buttonClockOut = findViewById(R.id.buttonClockOut);
        buttonTimeClock = findViewById(R.id.buttonTimeClock);
        layoutTimeClock = findViewById(R.id.layoutTimeClock);

        textViewUserWithStatus = findViewById(R.id.textViewUserWithStatus);
        textViewClockTime = findViewById(R.id.textViewClockTime);
        buttonGoToPos = findViewById(R.id.buttonGoToPos);
        linearLayoutPin = findViewById(R.id.linearLayoutPin);
        timerImageView = findViewById(R.id.timer_image);

        // The time-clock entry button appears only when the database reports feature "16" as
        // enabled.
        if (dataBase.getFeature("16")) {
            buttonTimeClock.setVisibility(View.VISIBLE);
        } else {
            buttonTimeClock.setVisibility(View.GONE);
        }

        label.setTypeface(face);

        ViewTreeObserver vto = mainLayout.getViewTreeObserver();
        if (vto.isAlive()) {
            // Runs after every layout pass and hides the logo and the timer image when the height
            // is at most 600 dp. For example, a 1000 px layout with xdpi 320 gives 1000 / 2.0 =
            // 500 dp, so both are hidden. This listener only hides them; showLOGOImage is what can
            // show the logo again.
            onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    int height = pxToDp(mainLayout.getHeight());
                    if (height <= HEIGHT_OFFSET_LOGO) {
                        logoImageView.setVisibility(View.GONE);
                        timerImageView.setVisibility(View.GONE);
                    }
                }
            };
            vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        keyBoard();
        validateEditText();
    }

    /**
     * Turns all four circles red to mark a rejected PIN; the TextWatcher repaints them on the next
     * text change.
     */
    private void colorInvalidPinCircle() {
        image1.setBackgroundResource(R.drawable.circle_pin_red);
        image2.setBackgroundResource(R.drawable.circle_pin_red);
        image3.setBackgroundResource(R.drawable.circle_pin_red);
        image4.setBackgroundResource(R.drawable.circle_pin_red);
    }

    /**
     * Resets to an empty PIN with both clock buttons disabled and greyed. Setting empty text fires
     * the TextWatcher with length 0, which empties the circles.
     */
    final void clearPinPad() {
        buttonClockIn.setEnabled(false);
        buttonClockIn.setTextColor(getResources().getColor(R.color.input_under_line));
        buttonClockOut.setEnabled(false);
        buttonClockOut.setTextColor(getResources().getColor(R.color.input_under_line));

        label.setTextColor(context.getResources().getColor(R.color.text_color_dark));
        editDisplay.setText("");
        label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
    }

    /**
     * Wraps clearPinPad for a given activity. The dialog handlers below call run directly, so the
     * reset happens at once on the calling thread rather than being posted.
     */
    class ClearPinPadRunnable implements java.lang.Runnable {
        final ActivityInsertPin pinActivity;

        ClearPinPadRunnable(ActivityInsertPin pinActivity) {
            this.pinActivity = pinActivity;
        }

        public void run() {
            pinActivity.clearPinPad();
        }
    }

    private boolean isEmployeeSubscriptionExpired(String userName, String loginDate) {
        if (userName != null && userName.equals("admin")) {
            return false;
        }

        boolean isAllUsersBlocked = MSG.getInstance().getIsSubscriptionAllUsersLoginBlock() == 1;
        if (!isAllUsersBlocked) {
            return false;
        }

        return false;
    }

    /**
     * Looks the PIN up with dataBase.checkUserPin, where null means no match. A miss marks the
     * circles red, shows the invalid-PIN text, vibrates, and two seconds later clears the field
     * only if it still holds four digits, so a PIN the user has begun to correct is left alone. A
     * match logs in directly in PIN mode. In time-clock mode it enables the clock buttons and
     * installs handlers bound to this user.
     */
    private void validatePin(String value) {
        Log.d(TAG, "_validatePin_ 3");
        final User user = dataBase.checkUserPin(value);
        if (user == null) {
            colorInvalidPinCircle();
            label.setText(context.getResources().getString(R.string.pin_insert_invalid_pin));
            label.setTextColor(context.getResources().getColor(R.color.red));
            vibratePhone();
            // Handler() with no argument uses the current thread's Looper, which is the main
            // thread here because validatePin is reached from the TextWatcher.
            Handler check = new Handler();
            check.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (editDisplay.getText().length() == 4) {
                        editDisplay.setText("");
                        label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
                        label.setTextColor(context.getResources().getColor(R.color.text_color_dark));
                    }

                }

            }, 2000);
        } else {
            if (!timeClockVisible) {
                loginUser(user);
            } else {
                // A true result stops the time-clock path with no message shown.
                if (isEmployeeSubscriptionExpired(user.getUserName(), Utility.getDate())) {
                    return;
                }

                // The buttons are enabled and coloured only after a PIN matches; clear,
                // clearPinPad and backToPreviousView disable them again.
                buttonClockIn.setEnabled(true);
                buttonClockIn.setTextColor(getResources().getColor(R.color.green));
                buttonClockOut.setEnabled(true);
                buttonClockOut.setTextColor(getResources().getColor(R.color.table_red));

                // The time is captured when the PIN is accepted, not when a clock button is
                // tapped, and it is shown in 12-hour form. The replace calls uppercase the marker
                // when the default locale gives lowercase; for example, 14:05 is shown as 02:05
                // PM.
                SimpleDateFormat textViewDf = new SimpleDateFormat("hh:mm aa");
                String date = textViewDf.format(new Date()).toString().replace("am", "AM").replace("pm", "PM");
                // Each accepted PIN replaces these handlers, and the new ones capture this user
                // and the captured time.
                buttonClockIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only when Constant.cero equals "1940" is an open clock-in record looked
                        // up; otherwise clock-in proceeds without the check. With the check on, a
                        // user who already has an open record gets a warning, and its OK button
                        // resets the pad.
                        if ("1940".equals(Constant.cero)) {
                            if (dataBase.isAlreadyAddedClockInExist(user.getUserName())) {
                                CommonMethod.showAlertDialog(context,
                                        "",
                                        context.getString(R.string.pin_insert_already_clock_in_warning),
                                        context.getString(R.string.pin_insert_btn_ok),
                                        null,
                                        new CommonMethod.AlertDialogListener() {
                                            @Override
                                            public void onPositiveButton() {
                                                ClearPinPadRunnable clearPinPadRunnable = new ClearPinPadRunnable(ActivityInsertPin.this);
                                                clearPinPadRunnable.run();
                                            }

                                            @Override
                                            public void onNegativeButton() {

                                            }
                                        });
                            } else {
                                navigateToClockIn(date, user.getUserName());
                            }
                        } else {
                            navigateToClockIn(date, user.getUserName());
                        }
                    }
                });
                buttonClockOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the clock-in check: with it on, clock-out proceeds only when an
                        // open clock-in record exists, and otherwise a warning is shown.
                        if ("1940".equals(Constant.cero)) {
                            if (dataBase.isAlreadyAddedClockInExist(user.getUserName())) {
                                navigateToClockOut(date, user.getUserName());
                            } else {
                                CommonMethod.showAlertDialog(context,
                                        "",
                                        context.getString(R.string.pin_insert_already_clock_out_warning),
                                        context.getString(R.string.pin_insert_btn_ok),
                                        null,
                                        new CommonMethod.AlertDialogListener() {
                                            @Override
                                            public void onPositiveButton() {
                                                ClearPinPadRunnable clearPinPadRunnable = new ClearPinPadRunnable(ActivityInsertPin.this);
                                                clearPinPadRunnable.run();
                                            }

                                            @Override
                                            public void onNegativeButton() {

                                            }
                                        });
                            }
                        } else {
                            navigateToClockOut(date, user.getUserName());
                        }
                    }
                });
                buttonGoToPos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GO-TO-POS", "goooo to pos");
                        // Disabled at once so a second tap cannot write another log record. The
                        // clock-out branch enables it again, while the clock-in branch leaves
                        // through loginUser.
                        buttonGoToPos.setEnabled(false);
                        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        DateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        DateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // Clock-in writes a new record with the first date and time pair set to
                        // now and the second pair empty. Clock-out updates the open record with
                        // the out date and time, or, when none exists, creates a record with empty
                        // in fields and the out pair set.
                        if (timeClockButtonStatus == CLOCK_IN) {
                            dataBase.addCustomerTimeCardsLogs(user.getUserName(),
                                    user.getName(), dateformat.format(new Date()),
                                    time.format(new Date()), "", "",
                                    "CREATE", dateTime.format(new Date()));
                        } else if (timeClockButtonStatus == CLOCK_OUT) {
                            if (dataBase.isAlreadyAddedClockInExist(user.getUserName())) {
                                dataBase.updateCustomerTimeCardsLogs(user.getUserName(),
                                        dateformat.format(new Date()), time.format(new Date()));
                            } else {
                                dataBase.addCustomerTimeCardsLogs(user.getUserName(),
                                        user.getName(), "", "",
                                        dateformat.format(new Date()), time.format(new Date()), "CREATE", dateTime.format(new Date()));
                            }
                        }
                        // Creates an upload job for records in the NEW_RECORD or
                        // UPLOAD_FAILED_RECORD state, so earlier failed uploads are sent along
                        // with this one.
                        new UploadTimeCardsClockingLogs(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), dataBase, context, ProfileData.getInstance().getAppVersion(), new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

                        // After clock-in the user goes on to log in; after clock-out the screen
                        // returns to PIN entry.
                        if (timeClockButtonStatus == CLOCK_IN) {
                            Log.d(TAG, "_validatePin_ 5");
                            loginUser(user);
                        } else {
                            buttonGoToPos.setEnabled(true);
                            backToPreviousView();
                        }
                    }
                });
            }
        }
    }

    /**
     * Records CLOCK_IN for the Go-to-POS handler, shows the captured time and the user name with
     * the clocked-in text, and swaps the PIN pad for the confirmation panel. Nothing is saved
     * until the Go-to-POS button is tapped.
     */
    private void navigateToClockIn(String date, final String userName) {
        timeClockButtonStatus = CLOCK_IN;
        textViewClockTime.setText(date);
        textViewUserWithStatus.setText(String.format("%s %s", userName, getString(R.string.pin_insert_clocked_in)));
        buttonGoToPos.setText(getString(R.string.pin_insert_go_to_pos));

        linearLayoutPin.setVisibility(View.GONE);
        layoutTimeClock.setVisibility(View.VISIBLE);
    }

    /**
     * Same as navigateToClockIn, but it records CLOCK_OUT, shows the clocked-out text and labels
     * the confirm button OK.
     */
    private void navigateToClockOut(String date, final String userName) {
        timeClockButtonStatus = CLOCK_OUT;
        textViewClockTime.setText(date);
        textViewUserWithStatus.setText(String.format("%s %s", userName, getString(R.string.pin_insert_clocked_out)));
        buttonGoToPos.setText(getString(R.string.pin_insert_btn_ok));

        linearLayoutPin.setVisibility(View.GONE);
        layoutTimeClock.setVisibility(View.VISIBLE);
    }


    /**
     * A true subscription check returns here with no feedback. Otherwise the login is recorded and
     * ProfileData marks a logged-in user whatever insertLoginData returned. When the "Log in
     * Alert" SMS setting is on, a login request for this user is sent through LogOutAPICaller.
     * Only a true result from insertLoginData opens the main screen; on false the PIN screen stays
     * as it is.
     */
    private void loginUser(User user) {
        if (isEmployeeSubscriptionExpired(user.getUserName(), Utility.getDate())) {
            return;
        }

        boolean flag = dataBase.insertLoginData(user.getUserName());
        ProfileData.getInstance().setLoggedUser();
        //login msg
        if (dataBase.getSMSStatus("Log in Alert")) {
            LogOutAPICaller logOutAPICaller = new LogOutAPICaller(context, dataBase);
            LogInOutRequest jsonObject = logOutAPICaller.getLogInRequest(user.getUserName());
            logOutAPICaller.start(jsonObject);
        }

        Log.d(TAG, "_validatePin_ 7");
        if (flag) {
            userAccepted();
        }

    }

    /**
     * Clears time-clock mode, opens MainActivity and finishes this activity, so this screen is
     * removed from the back stack.
     */
    private void userAccepted() {
        Log.d(TAG, "_validatePin_ 8");
        timeClockVisible = false;
        Intent openMainActivity = new Intent(ActivityInsertPin.this, MainActivity.class);

        startActivity(openMainActivity);
        finish();
        Log.d(TAG, "_validatePin_ 9");
    }

    /**
     * Restores plain PIN entry. It hides the clock row, the confirmation panel and back, shows the
     * PIN pad and the entry button, disables both clock buttons and clears the digits.
     */
    private void backToPreviousView() {
        linearLayoutTimeClock.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        // Shows the logo again only when the layout is tall enough.
        showLOGOImage();
        label.setTextColor(context.getResources().getColor(R.color.text_color_dark));
        buttonTimeClock.setVisibility(View.VISIBLE);

        linearLayoutPin.setVisibility(View.VISIBLE);
        layoutTimeClock.setVisibility(View.GONE);

        buttonClockIn.setEnabled(false);
        buttonClockIn.setTextColor(getResources().getColor(R.color.input_under_line));
        buttonClockOut.setEnabled(false);
        buttonClockOut.setTextColor(getResources().getColor(R.color.input_under_line));
        editDisplay.setText("");
        label.setText(context.getResources().getString(R.string.pin_insert_enter_pin));
        timeClockVisible = false;
    }

    /**
     * Reads the current layout height, so its result is meaningful only after layout has been
     * measured. It can make the logo visible again and leaves the timer image untouched.
     */
    private void showLOGOImage() {

        int height = pxToDp(mainLayout.getHeight());

        if (height < HEIGHT_OFFSET_LOGO) {
            logoImageView.setVisibility(View.GONE);
        } else {
            logoImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Divides pixels by the horizontal dpi over the 160 baseline and rounds. With xdpi 480 the
     * factor is 3.0, so 1920 px gives 640 dp. The division is done in float because xdpi is a
     * float, and Math.round turns the result back into an int.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }
}
