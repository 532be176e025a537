/*
 * Drives a customer-facing screen on a second display. It shows the cart lines and totals,
 * optionally in two price columns, a payment-success panel with paid and change amounts, shop
 * images, and a phone-number pad the customer uses to attach their account. onCreate applies
 * locale and night mode, inflates and binds the layout, sets the price columns, the pad and the
 * images, adapts the layout to the screen height, and then registers with
 * DualDisplayImageObserver; the dismiss listener unregisters it. The host pushes data through the
 * public setters. setCartData fills the header and calls setCartValues, which ends in
 * setTaxTypeData, which reads tax totals through the held CartViewModel rather than the receipt
 * passed in. Typed phone digits live in digits and cursor, and lookups go to the local DataBase,
 * with results reported through DisplayDataTransferInterface.
 */
package com.norvenex.dualDisplay;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.DualDisplayPaymentMethodAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.Location;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.observers.DualDisplayImageObserver;
import com.norvenex.paymentGateway.presentation.pgPayment.DialogPGQRDualDisplay;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.viewmodels.CartViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import dranetia.NCPOS.R;

/**
 * Runs as an android Presentation on the given Display and takes image-change callbacks so shop
 * imagery can be reloaded while it is showing.
 */
public class SecondaryDisplay extends Presentation implements DualDisplayImageObserver.DualDisplayImageCallBack {
    private final String TAG = "SecondaryDisplay";
    /**
     * Used for string and color resources, the customer database, the partner drawable, shared
     * preferences and the payment QR dialog.
     */
    private final Context context;
    /**
     * Kept so setPaymentGatewayQR can open its dialog on the same screen as this presentation.
     */
    private final Display display;
    private final ProfileData profileDataInstance;
    /**
     * Read once in the constructor and used by setCartData and setCartValues; other methods ask
     * ProfileData for decimal places on each call.
     */
    private final int decimalPlace;
    private LinearLayout cart, sub_total_wrapper, total_wrapper,
            discount_wrapper, tax_wrapper, customer_name_wrapper, payment_success, ebt_wrapper, product_table_head, right_bottom;
    private View dev_payment_list, left_1, left_2, left_3, left_4, left_5, left_6;
    private RecyclerView invoiceList;
    private TextView txt_order_type, txt_discount, txt_tax, number, txt_list_total, total,
            text_total, change, text_change, point_earn, shop_name, customer_name, point, includedTaxText,
            txt_ebt, txt_sub_total, customizedPriceHeaderNameTextView,
            second_display_table_product_txt,second_display_table_qty_txt,second_display_discount,second_display_subtotal,second_display_ebt,second_display_tax,second_display_total, amountSavedTextView,main_header;
    private TextView txt_reserved_table;
    private View dev_order_type, dev_tax_wrapper_top, dev_discount_wrapper_top,  dev_ebt_top,dev_cash_total;
    private Button oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn, sevenBtn, eightBtn, nineBtn, zeroBtn, clearBtn, backEscapeBtn;
    private ListView payment_list;
    private ImageView shop_image,shop_QR,partner_logo;
    private TextView et_phoneNumber, userPrompt;
    /**
     * Characters shown in the phone field, dashes included, in typing order; cleared on Clear, on
     * a successful or rejected lookup, and when the pad is hidden.
     */
    private ArrayList<Character> digits = new ArrayList<>();
    private Button btn_enterPhoneNumber;
    private LinearLayout phonePad;
    /**
     * Dual pricing flag from ReceiptDynamicData, refreshed by initCartUI; 1 means on, and it is
     * also handed to the item adapter.
     */
    private int dualPriceEnableStatus;
    /**
     * Count of characters in digits, dashes included, so it always equals digits.size(); type()
     * uses it to place dashes and to cap the input.
     */
    private int cursor;
    private CartViewModel cartViewModel;
    /**
     * Receiver for phone lookup results; may be null, and every use checks for that, so the pad
     * still works without a listener.
     */
    private DisplayDataTransferInterface displayDataTransferInterface;
    private LinearLayout dual_pricing_divider_layout;
    private TextView dualCustomizedPriceHeaderNameTextView;
    private RelativeLayout secondDisplayLeftView;
    private RelativeLayout secondDisplayRightView;
    private LinearLayout image_background;
    private TextView dual_txt_discount;
    private TextView dual_txt_tax;
    private TextView dual_txt_list_total;
    private TextView dual_txt_sub_total;
    private TextView dual_txt_ebt;
    private DataBase dataBase;
    /**
     * Stays null until initTextViewArray runs, and setScaledTextSize does nothing while it is
     * null.
     */
    private TextView[] textViews;
    /**
     * Set by showPaymentSuccess for five seconds; while set, setCartData makes the cart visible
     * again.
     */
    private boolean showPayment = false;
    /**
     * The currently shown gateway QR dialog; hidePaymentGatewayQR clears it.
     */
    private DialogPGQRDualDisplay dialogPGQRDualDisplay;

    /**
     * Needs the Display the presentation is bound to; the cart view model is kept for
     * setTaxTypeData, and the decimal places are read once here.
     */
    public SecondaryDisplay(Context context, Display display,CartViewModel cartViewModel) {
        super(context, display);
        this.context = context;
        this.display = display;
        this.profileDataInstance = ProfileData.getInstance();
        this.decimalPlace = profileDataInstance.getDecimalPlaces();
        this.cartViewModel = cartViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and night mode must be applied before setContentView so the inflated layout picks
        // up the right strings and colors.
        setLocale();
        setContentView(R.layout.second_display);
        // Binds every view field; each call after this one dereferences those fields.
        findViews();
        registerDismissListener();
        initCartUI();
        initPhonePadUI();
        setShopLogo();
        setBackgroundImage();
        setShopQR();
        setPartnerLogo();
        // Reads the pixel size of this presentation's display, which decides the compact or full
        // layout below.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Log.i(TAG, "onCreate: displayMetrics"+displayMetrics);

        setPreviewSectionsVisibility(displayMetrics);
        // Registered last so image callbacks arrive only after all views are bound.
        imageChanges();
    }


    @Override
    public void dismiss() {
        // The host listener is dropped after dismissal, so pad actions can no longer reach the
        // caller.
        super.dismiss();
        removeListeners();
    }

    /**
     * Appends one digit, inserting a dash first when the cursor sits at position 3 or 7; typing
     * 5551234567 builds 555-123-4567 with the cursor at 12. Input stops once 15 characters, dashes
     * included, are held.
     */
    private void type(Character c) {
        if (cursor < 15) {
            // Dashes go at positions 3 and 7 (###-###-####)
            if (cursor == 3 || cursor == 7) {
                digits.add('-');
                // Counts the dash too, so the next digit lands after it and the cursor keeps
                // matching digits.size().
                cursor += 1;
            }
            digits.add(c);
            // The field is rebuilt from the whole buffer on every key instead of being appended
            // to.
            et_phoneNumber.setText(printToDisplay());
            for (Character character : digits) {
                Objects.toString(character);
            }
            cursor += 1;
        }
    }

    /**
     * Joins the buffered characters in order; an empty buffer gives an empty string.
     */
    private String printToDisplay() {
        StringBuilder sb = new StringBuilder();
        for (Character digit : digits) {
            sb.append(digit);
        }
        return sb.toString();
    }

    /**
     * Wires Enter, the ten digit keys and Clear. The pad starts hidden and showPhonePad reveals
     * it.
     */
    private void initPhonePadUI() {
        phonePad.setVisibility(View.GONE);
        btn_enterPhoneNumber.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dashes are only for display, so they are removed before the lookup; an empty
                // entry does nothing.
                String customerPhoneNumber = et_phoneNumber.getText().toString().replace("-", "");
                if (customerPhoneNumber.isEmpty()) {
                    return;
                }
                // A new DataBase is opened on each Enter press and queried by the bare digit
                // string.
                dataBase = new DataBase(context);
                GetCustomers customers = dataBase.getCustomerByPhone(customerPhoneNumber);

                // No customer id, or the default customer type, counts as not found. The digits
                // stay in the field, and the number is passed on so the host can open a customer
                // form with it.
                if (customers.getCid() == null || customers.getCid().equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                    CommonMethod.showToast(getContext(), "Customer not found");
                    if (displayDataTransferInterface != null) {
                        displayDataTransferInterface.showCustomerEditForm(customerPhoneNumber);
                    }
                    showCustomerSelectionError(R.string.secondary_display_customer_phone_number_not_found);
                } else if (customers.getStatus() == 0) {
                    CommonMethod.showToast(getContext(),"Customer is inactive");
                    digits.clear();
                    cursor = 0;
                    showCustomerSelectionError(R.string.secondary_display_customer_phone_number_inactive);
                } else if (customers.getStatus() == 2) {
                    CommonMethod.showToast(getContext(),"Customer is deleted");
                    digits.clear();
                    cursor = 0;
                    showCustomerSelectionError(R.string.secondary_display_customer_phone_number_inactive);
                } else if (customers.getStatus() == 1) {
                    if (displayDataTransferInterface != null) {
                        double discount = 0;
                        displayDataTransferInterface.setCustomerFromPhoneNumber(customers.getCid(), discount);
                    }
                    digits.clear();
                    cursor = 0;
                    et_phoneNumber.setText("");
                }
            }
        });
        // Each digit key forwards its fixed character to type(), which handles dashes and the
        // length cap.
        oneBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('1');
            }
        });
        twoBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('2');
            }
        });
        threeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('3');
            }
        });
        fourBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('4');
            }
        });
        fiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('5');
            }
        });
        sixBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('6');
            }
        });
        sevenBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('7');
            }
        });
        eightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('8');
            }
        });
        nineBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('9');
            }
        });
        zeroBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type('0');
            }
        });
        // Empties the buffer and the field and re-enables Enter.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cursor = 0;
                digits.clear();
                et_phoneNumber.setText("");
                btn_enterPhoneNumber.setEnabled(true);
            }
        });
    }

    /**
     * Shows the given message in red, then after 2000 ms restores the default prompt text and
     * color. Each call posts its own reset, so a second error within two seconds can be reset
     * early by the first timer.
     */
    private void showCustomerSelectionError(int p_message) {
        userPrompt.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        userPrompt.setText(p_message);
        // The Handler is created on the calling thread, here the UI thread from a click, so the
        // reset runs there as well.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userPrompt.setTextColor(ContextCompat.getColor(getContext(), R.color.positive_border));
                userPrompt.setText(R.string.secondary_display_customer_phone_number_selection);
            }
        }, 2000);
    }

    private void registerDismissListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface pDialog) {
                // Pairs with imageChanges: the observer stops calling back once the screen is
                // dismissed.
                DualDisplayImageObserver.getDualDisplayImageObserver().unRegisterListener(SecondaryDisplay.this);
            }
        });
    }

    /**
     * Adds this presentation to the shared observer so onDualDisplayImageUpdate runs when shop
     * images change.
     */
    private void imageChanges() {
        DualDisplayImageObserver.getDualDisplayImageObserver().registerListener(this);
    }

    /**
     * Scales text by screen height relative to 600 px: a 1080 px tall screen gives 1080 / 600 * 10
     * = 18 as the multiplier. The array is filled first, so the scaling applies.
     */
    private void displayMeasurements(DisplayMetrics displayMetrics) {
        initTextViewArray();
        setScaledTextSize(displayMetrics.heightPixels / 600f * 10);
    }
    /**
     * Screens shorter than 500 px get a compact layout without the item list, its header and two
     * left panels. Taller screens keep everything and size the shop QR and logo to their panels
     * once layout is done.
     */
    private void setPreviewSectionsVisibility(DisplayMetrics displayMetrics ){
        // Compact layout for displays shorter than 500 pixels
        if (displayMetrics.heightPixels < 500) {
            // Hide specific UI elements
            invoiceList.setVisibility(View.GONE);
            product_table_head.setVisibility(View.GONE);
            left_1.setVisibility(View.GONE);
            left_5.setVisibility(View.GONE);
            // The right bottom block is centered because the list above it is gone.
            LinearLayout.LayoutParams right_bottom_params = (LinearLayout.LayoutParams) right_bottom.getLayoutParams();
            right_bottom_params.gravity = Gravity.CENTER;
            right_bottom.setLayoutParams(right_bottom_params);
            LinearLayout.LayoutParams left_2_params = (LinearLayout.LayoutParams) left_2.getLayoutParams();
            // Margins here are raw pixels, not dp.
            left_2_params.setMargins(0, 10, 0, 0);
            left_2.setLayoutParams(left_2_params);

            LinearLayout.LayoutParams left_3_params = (LinearLayout.LayoutParams) left_3.getLayoutParams();
            left_3_params.setMargins(0, 10, 0, 0);
            left_3.setLayoutParams(left_3_params);

            // Gives each total row 10 px of side padding; the params object is set back unchanged.
            for (LinearLayout layout : setLayoutList()) {
                LinearLayout.LayoutParams qty_params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                layout.setPadding(10,0,10,0);
                layout.setLayoutParams(qty_params);
            }

            // Works only if the text view array is already filled, since setScaledTextSize skips a
            // null array. When it applies, a 30 px text becomes 30 / 10 * 3.3333335, about 10 sp.
            setScaledTextSize(3.3333335f);
            main_header.setTextSize(15);
            // The QR image is dropped in compact mode, so the square sizing below does not run.
            shop_QR.setVisibility(View.GONE);

        }else{
            // Size the shop QR as a square matching left_5's height
            left_5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    left_5.getViewTreeObserver().removeOnGlobalLayoutListener(this); // Remove the listener to avoid multiple calls
                    int height = left_5.getHeight(); // Get the actual height after layout is complete

                    ViewGroup.LayoutParams imageParams = shop_QR.getLayoutParams();
                    // Width is set equal to height, so the QR is a square as tall as left_5 at
                    // first layout; later height changes are not tracked because the listener is
                    // gone.
                    imageParams.width = height;
                    imageParams.height = height;
                    shop_QR.setLayoutParams(imageParams);
                }
            });

            // Size the shop image as a square matching left_2's height
            left_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    left_2.getViewTreeObserver().removeOnGlobalLayoutListener(this); // Remove the listener to avoid multiple calls
                    int height = left_2.getHeight(); // Get the actual height after layout is complete

                    ViewGroup.LayoutParams imageParams = shop_image.getLayoutParams();
                    // Same square sizing as the QR, using left_2's height at first layout.
                    imageParams.width = height;
                    imageParams.height = height;
                    shop_image.setLayoutParams(imageParams);
                }
            });
        }
    }

    /**
     * The five total rows whose padding the compact layout adjusts.
     */
    private LinearLayout[] setLayoutList(){
        return new LinearLayout[]{discount_wrapper,tax_wrapper,sub_total_wrapper,total_wrapper,ebt_wrapper};
    }

    /**
     * The text views that setScaledTextSize resizes; a view left out of this array keeps its
     * layout size.
     */
    private void initTextViewArray() {
        textViews = new TextView[]{
                txt_order_type,
                txt_discount,
                dual_txt_discount,
                txt_tax,
                dual_txt_tax,
                number,
                txt_list_total,
                dual_txt_list_total,
                total,
                text_total,
                change,
                text_change,
                point_earn,
                shop_name,
                customer_name,
                point,
                txt_ebt,
                dual_txt_ebt,
                txt_sub_total,
                dual_txt_sub_total,
                amountSavedTextView,
                second_display_table_product_txt,
                second_display_table_qty_txt,
                customizedPriceHeaderNameTextView,
                second_display_discount,
                second_display_subtotal,
                second_display_ebt,
                second_display_tax,
                second_display_total,
                includedTaxText
        };
    }

    /**
     * Reads each view's current size in pixels, divides by 10, multiplies by the multiplier and
     * writes the result back as sp. A 24 px text with multiplier 18 becomes 43.2 sp, and a
     * multiplier of 10 reuses the pixel number as the sp number.
     */
    public void setScaledTextSize(float multiplier) {
        if (textViews != null) {
            for (TextView textView : textViews) {
                float defaultTextSize = textView.getTextSize();
                defaultTextSize = defaultTextSize / 10;
                defaultTextSize *= multiplier;


                // The unit changes here from the pixels that were read to sp, so on screens whose
                // density is not 1 the visible size also shifts by the density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
                if (textView == customer_name) {
                    float textSizeinPx = textView.getTextSize();
                }
            }
        }
    }

    /**
     * Takes the device language from CommonMethod, turns it into a locale code and applies it,
     * together with the dark-mode choice from Utility, to this presentation's resources.
     */
    public void setLocale() {
        String selectedLanguage = CommonMethod.LanguageUtils.getDeviceLanguage();
        String selectedLanguageCode = CommonMethod.LanguageUtils.getLocalCodeFromLanguage(selectedLanguage);
        Log.d(TAG, "selectedLanguageCode:" + selectedLanguageCode);
        // Set the application's default locale
        Locale locale = new Locale(selectedLanguageCode);
        // Locale.setDefault changes the default for the whole process, not just this screen.
        Locale.setDefault(locale);

        // Update configuration programmatically
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        boolean darkModeActivated = Utility.shouldUseDarkMode(context);
        // Clears only the night bits of uiMode and sets them to yes or no, leaving the other mode
        // bits as they were.
        config.uiMode = (darkModeActivated ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO) | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        // Pushes the changed configuration into the resources before the layout is inflated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Re-reads the dual pricing flag and reapplies the column layout; setCartData calls it too, so
     * a settings change shows on the next cart update.
     */
    private void initCartUI() {
        dualPriceEnableStatus = ReceiptDynamicData.getInstance().getDualPricingEnable();
        enableDualPrice(dualPriceEnableStatus == 1);
    }

    /**
     * Sets the header text from the profile and loads the logo file with Picasso. A null header is
     * still written, but visibility is only ever switched on here, never off.
     */
    public void setShopLogo() {
        Log.d(TAG, ""+"_dualDisplay_image_ setShopLogo");
        main_header.setText(profileDataInstance.getSecondDisplayHeader());
        if (profileDataInstance.getSecondDisplayHeader() != null) {
            main_header.setVisibility(View.VISIBLE);
        }
        String shopLogoPath = profileDataInstance.getCustomerDisplayLogo();
        // A null or empty logo path leaves the current image untouched.
        if (shopLogoPath != null) {
            if (!shopLogoPath.isEmpty()) {
                Picasso.get().load(new File(shopLogoPath)).into(shop_image);
                Log.d(TAG, "" + shopLogoPath + "/" + shopLogoPath);
                Log.d(TAG, "" + "_secondDisplayImageLoad_ if");
            }
            else {
                    Log.d(TAG, "" + "_secondDisplayImageLoad_ null");
            }
        }
    }

    /**
     * Overwrites the tax values that setCartValues just wrote. When tax is only included in prices
     * (included tax above 0, no added tax and no fixed charge), the tax field is blank and the
     * included-tax label shows. Otherwise added tax plus fixed charges is shown, so 1.50 + 0.25
     * shows 1.75.
     */
    private void setTaxTypeData(){

        // Totals come from the view model's receipt, not from the receipt given to setCartData.
        double totalIncludeInPriceTax = cartViewModel.getReceipt().getReceiptWrapper().getTotalIncludeInPriceTax();
        double totalAddedToThePriceTax = cartViewModel.getReceipt().getReceiptWrapper().getTotalAddedToThePriceTax();
        double totalFixedCharge = cartViewModel.getReceipt().getReceiptWrapper().getTotalFixedCharge();
        double totalAddedToThePriceTaxAndOtherChargers = totalAddedToThePriceTax + totalFixedCharge;

        int dualPricingEnable = ReceiptDynamicData.getInstance().getDualPricingEnable();
        // The second column is filled only with dual pricing on; its blank-or-value choice is made
        // from the primary wrapper's totals, and only the displayed sum uses the dual wrapper.
        if (dualPricingEnable == 1) {

            double dualTotalAddedToThePriceTax = cartViewModel.getReceipt().getReceiptDualPriceWrapper().getTotalAddedToThePriceTax();
            double dualTotalFixedCharge = cartViewModel.getReceipt().getReceiptDualPriceWrapper().getTotalFixedCharge();
            double dualTotalAddedToThePriceTaxAndOtherChargers = dualTotalAddedToThePriceTax + dualTotalFixedCharge;

            if ((totalIncludeInPriceTax > 0) && (totalAddedToThePriceTax == 0) && (totalFixedCharge==0)) {
                dual_txt_tax.setText("");

            } else {
                dual_txt_tax.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), dualTotalAddedToThePriceTaxAndOtherChargers));
            }
        }

        // includedTaxText is made INVISIBLE, not GONE, in the other case, so it keeps its space in
        // the layout.
        if ((totalIncludeInPriceTax > 0) && (totalAddedToThePriceTax == 0) && (totalFixedCharge==0)) {
            includedTaxText.setVisibility(View.VISIBLE);
            txt_tax.setText("");
        } else {
            includedTaxText.setVisibility(View.INVISIBLE);
            txt_tax.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), totalAddedToThePriceTaxAndOtherChargers));
        }
    }

    /**
     * Loads the background file twice with Picasso so each half of the screen gets its own
     * Drawable instance instead of sharing one.
     */
    public void setBackgroundImage() {
        Log.d(TAG, "" + "_dualDisplay_image_ BackgroundImage");
        String backgroundImagePath = profileDataInstance.getCustomerDisplayBgLogo();
        Log.d(TAG, "_onDualDisplayImageUpdate_" + " 3: " + backgroundImagePath);

        if (backgroundImagePath != null) {
            if (!backgroundImagePath.isEmpty()) {
                ImageView imageView1, imageView2;
                // These image views are never attached to the layout; they only receive the
                // decoded images for the callbacks below.
                imageView1 = new ImageView(getContext());
                imageView2 = new ImageView(getContext());
                Picasso.get().load(new File(backgroundImagePath)).into(imageView1, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The background is applied only on a successful load; on failure the
                        // panel keeps its current background.
                        secondDisplayLeftView.setBackground(imageView1.getDrawable());
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.i(TAG, "onError: asfasdfasd");
                    }
                });
                Picasso.get().load(new File(backgroundImagePath)).into(imageView2,new Callback() {
                    @Override
                    public void onSuccess() {
                        secondDisplayRightView.setBackground(imageView2.getDrawable());
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        }
    }

    /**
     * Loads the QR image file into shop_QR when the path is set and not empty; otherwise the view
     * is left unchanged.
     */
    public void setShopQR() {
        Log.d(TAG, "" + "_dualDisplay_image_ BackgroundImage 1.0");
        String shopQrPath = profileDataInstance.getCustomerDisplayQR();
        if (shopQrPath != null) {
            Log.d(TAG, "" + "_dualDisplay_image_ BackgroundImage 1.1");

            if (!shopQrPath.isEmpty()) {
                Picasso.get().load(new File(shopQrPath)).into(shop_QR);
            }
        }
    }

    public void setPartnerLogo() {
        // The partner panel is shown only when Constant.Astana equals "1940"; otherwise left_6 is
        // removed from the layout.
        if("1940".equals(Constant.Astana)){
            left_6.setVisibility(View.VISIBLE);
            Drawable astanalogo = ContextCompat.getDrawable(context, R.drawable.astana_logo);
            if (astanalogo != null) {
                Log.d(TAG, "" + "_dualDisplay_image_ PartnerLogo");

                partner_logo.setImageDrawable(astanalogo);
                // After the first layout pass, the logo is sized to left_6's full width and
                // height, since those are only known once the panel has been measured.
                left_6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to avoid multiple calls
                        left_6.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Get the smaller dimension of left_6
                        int smallerDimension = Math.min(left_6.getWidth(), left_6.getHeight());

                        ViewGroup.LayoutParams layoutParams = partner_logo.getLayoutParams();

                        // Set the width and height of partner_logo
                        Log.d(TAG, "onGlobalLayout_partner_logo: "+left_6.getWidth()+" \n"+left_6.getHeight());
                        layoutParams.width = left_6.getWidth();
                        layoutParams.height = left_6.getHeight();
                        partner_logo.setLayoutParams(layoutParams);
                    }
                });
            }

        }else{
            left_6.setVisibility(View.GONE);
        }
    }



    /**
     * Refreshes the cart screen for a receipt: dual pricing, payment panel, shop name, customer
     * name, points, then all totals through setCartValues.
     */
    public void setCartData(Receipt1 receipt) {
        initCartUI();
        payment_success.setVisibility(View.GONE);
        // During the five-second success window the cart is shown again when new cart data
        // arrives; outside it, cart visibility is not changed here.
        if (showPayment) {
            cart.setVisibility(View.VISIBLE);
        }
        secondDisplayLeftView.setVisibility(View.VISIBLE);

        Location location = profileDataInstance.getLocation();
        if (location != null) {
            shop_name.setText(location.locationName);
        }
        Log.d(TAG, "" + "_setCartData_ " + receipt.getCustomer().getCustomerFirstName());
        // A first name of "N/A" leaves the name row as it was; an empty name hides it; otherwise
        // the first and last names are shown.
        if (!receipt.getCustomer().getCustomerFirstName().trim().equals("N/A")) {
            if (!receipt.getCustomer().getCustomerFirstName().isEmpty()) {
                customer_name.setText(receipt.getCustomer().getCustomerFirstName() + " " + receipt.getCustomer().getCustomerLastName());
                customer_name_wrapper.setVisibility(View.VISIBLE);
            } else {
                customer_name_wrapper.setVisibility(View.GONE);
            }
        }
        // Any non-zero balance, negative included, shows the available points row.
        if (receipt.getCustomer().getLoyaltyPoint() != 0) {
            point.setText(context.getString(R.string.secondary_display_available_point) + ": " + Utility.getDecimalPlaceString(decimalPlace, receipt.getCustomer().getLoyaltyPoint()));
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }

        setCartValues(receipt);
    }

    /**
     * Shows grandTotal + fixedCharge rounded to the profile's decimal places in both total
     * columns; for example 12.40 + 1.10 shows 13.50 in each. The same value goes to the dual
     * column.
     */
    public void setBillTotal(double grandTotal, double fixedCharge) {
        txt_list_total.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), Utility.round(grandTotal + fixedCharge, ProfileData.getInstance().getDecimalPlaces())));
        dual_txt_list_total.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), Utility.round(grandTotal + fixedCharge, ProfileData.getInstance().getDecimalPlaces())));

        // Only the grand total, without the fixed charge, decides whether the cash total divider
        // shows.
        paidBy(grandTotal);
    }

    /**
     * The payment method list and its divider appear only for a positive surcharge; zero or
     * negative hides both.
     */
    public void setSurcharge(double surcharge) {
        if (surcharge > 0) {
            payment_list.setVisibility(View.VISIBLE);
            dev_payment_list.setVisibility(View.VISIBLE);
        } else {
            payment_list.setVisibility(View.GONE);
            dev_payment_list.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the success panel with paid and change amounts, earned points and the amount saved,
     * then after 5000 ms restores the cart, hides the customer name and opens the phone pad.
     */
    public void showPaymentSuccess(Receipt1 receipt) {
        // Clears the cart with an empty receipt first; showPayment is still false then, so the
        // reset does not re-show the cart.
        setCartData(new OpenBillReceipt());
        showPayment = true;
        payment_success.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPayment = false;
                payment_success.setVisibility(View.GONE);
                cart.setVisibility(View.VISIBLE);
                customer_name_wrapper.setVisibility(View.GONE);
                showPhonePad(true);
            }
        }, 5000);

        // The cart is hidden right after the timer is posted, so only the success panel shows
        // until the timer fires.
        cart.setVisibility(View.GONE);
        // When the receipt has any alternative-currency sales, paid and change come from the
        // alternative values.
        if (receipt.getAlternativeCurrencyWiseSalesList().isEmpty()) {
            total.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getPaidValue()));
            change.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getBalanceValue()));
        } else {
            total.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getAlternativePaidValue()));
            change.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getAlternativeBalance()));
        }
        if (!receipt.getCustomer().getCustomerFirstName().trim().equals("N/A")) {
            if (!receipt.getCustomer().getCustomerFirstName().isEmpty()) {
                customer_name.setText(receipt.getCustomer().getCustomerFirstName() + " " + receipt.getCustomer().getCustomerLastName());
                customer_name_wrapper.setVisibility(View.VISIBLE);
            } else {
                customer_name_wrapper.setVisibility(View.GONE);
            }
        }
        // Earned points show only when above 0; the label string is joined straight to the number.
        if (receipt.getReceiptPoint().getEarnPoint() > 0) {
            point_earn.setText(context.getString(R.string.secondary_display_earned_points) + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptPoint().getEarnPoint()));
            point_earn.setVisibility(View.VISIBLE);
        } else {
            point_earn.setVisibility(View.GONE);
        }
        if (receipt.getCustomer().getLoyaltyPoint() != 0) {
            point.setText(context.getString(R.string.secondary_display_available_point) + ": " + Utility.getDecimalPlaceString(decimalPlace, receipt.getCustomer().getLoyaltyPoint()));
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }

        double surcharge = ProfileData.getInstance().getDefaultSurchargeValue();
        if(surcharge>0 && receipt.getReceiptTotal()>0 &&  "1940".equals(Constant.cero)){
            // The amount saved is the receipt total times the surcharge percent: a total of 50
            // with a surcharge of 3 gives 50 / 100 * 3 = 1.50. It is written only when the
            // surcharge and the total are positive and Constant.cero equals "1940".
            double surchareChargers = receipt.getReceiptTotal()/100*surcharge;
            amountSavedTextView.setText(context.getString(R.string.secondary_display_amount_saved)+" : " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), surchareChargers));
        }
    }

    /**
     * Builds a new adapter from the given methods on every call, then adjusts the list height
     * through Utility once the rows exist.
     */
    public void setPaymentTypeList(ArrayList<PaymentMethod> p_paymentList) {
        DualDisplayPaymentMethodAdapter adapter = new DualDisplayPaymentMethodAdapter(p_paymentList);
        payment_list.setAdapter(adapter);

        Utility.justifyListViewHeightBasedOnChildren(payment_list);
    }

    /**
     * Same condition as the success panel, but here the label and the amount are joined without a
     * colon; zero or negative leaves the previous text.
     */
    public void setAmountSaved(double p_amountSaved){
        if(p_amountSaved > 0 && "1940".equals(Constant.cero)){
            amountSavedTextView.setText(context.getString(R.string.secondary_display_amount_saved)+ Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), p_amountSaved));
        }
    }

    /**
     * A positive food stamp amount shows the EBT row with the same value in both price columns;
     * otherwise the row is hidden.
     */
    public void setFoodStamp(double p_foodStamp) {
        if (p_foodStamp > 0) {
            ebt_wrapper.setVisibility(View.VISIBLE);
            txt_ebt.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), p_foodStamp));
            dual_txt_ebt.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), p_foodStamp));
        } else {
            ebt_wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a QR dialog on this presentation's display and window; it does nothing if the window
     * or the display is null.
     */
    public void setPaymentGatewayQR(String qr_content) {
            Window window = getWindow();
            if (window != null && display != null) {
                dialogPGQRDualDisplay = new DialogPGQRDualDisplay(context,display,window,qr_content);
                dialogPGQRDualDisplay.show();

            }
    }

    public void hidePaymentGatewayQR(){
        // Acts only while the dialog is showing; a dialog that is no longer showing stays
        // referenced.
        if (dialogPGQRDualDisplay != null && dialogPGQRDualDisplay.isShowing()) {
            try {
                dialogPGQRDualDisplay.dismiss();
            } catch (Exception e) {
                e.fillInStackTrace();
            } finally {
                // Cleared in finally, so the reference is dropped even if dismiss throws.
                dialogPGQRDualDisplay = null;
            }
        }
    }

    /**
     * Writes subtotal, discount, tax, grand total and item count for both currencies, then the
     * item list and the phone pad state. setTaxTypeData runs last and replaces the tax text.
     */
    private void setCartValues(Receipt1 receipt) {

        double subtotal = receipt.getReceiptWrapper().getReceiptTaxableSubtotal();

        double subtotalInAlternativeCurrency = receipt.getReceiptDualPriceWrapper().getReceiptTaxableSubtotal();

        // Discount shown is line discounts plus receipt discount, in each currency.
        double totalDiscount = receipt.getReceiptWrapper().getTotalLineDiscount() + receipt.getReceiptWrapper().getTotalReceiptDiscount();
        double totalDiscountInAlternativeCurrency = receipt.getReceiptDualPriceWrapper().getTotalLineDiscount() + receipt.getReceiptDualPriceWrapper().getTotalReceiptDiscount();

        double totalTax = receipt.getReceiptWrapper().getTotalItemsTax();
        double totalTaxInAlternativeCurrency = receipt.getReceiptDualPriceWrapper().getTotalItemsTax();

        double grandTotal = receipt.getReceiptWrapper().getReceiptGrandTotal();
        double grandTotalInAlternativeCurrency = receipt.getReceiptDualPriceWrapper().getReceiptGrandTotal();

        // Row visibility depends only on the primary currency totals, not the dual ones.
        if (totalDiscount > 0) {
            discount_wrapper.setVisibility(View.VISIBLE);
        } else {
            discount_wrapper.setVisibility(View.GONE);
        }

        if (totalTax > 0) {
            tax_wrapper.setVisibility(View.VISIBLE);
        } else {
            tax_wrapper.setVisibility(View.GONE);
        }

        String orderType = receipt.getOrderType();
        txt_order_type.setText(orderType);
        // A null order type or "NA" hides both the label and its divider.
        if (orderType != null) {
            if(orderType.equals("NA")){
                txt_order_type.setVisibility(View.GONE);
                dev_order_type.setVisibility(View.GONE);
            }else{
                txt_order_type.setText(receipt.getOrderType());
                txt_order_type.setVisibility(View.VISIBLE);
                dev_order_type.setVisibility(View.VISIBLE);
            }
        } else {
            txt_order_type.setVisibility(View.GONE);
            dev_order_type.setVisibility(View.GONE);
        }

        String tableNo = receipt.getTableName();
        // Shows the table as, for example, "( T4 )"; the view is hidden for a null or empty table
        // name, even though the text is written first.
        txt_reserved_table.setText(String.format("( %s )", tableNo));
        txt_reserved_table.setVisibility((tableNo != null && !tableNo.isEmpty()) ? View.VISIBLE : View.GONE);

        txt_sub_total.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), subtotal));
        dual_txt_sub_total.setText(Utility.getDecimalPlaceString(profileDataInstance.getDecimalPlaces(), subtotalInAlternativeCurrency));
        sub_total_wrapper.setVisibility(View.VISIBLE);

        txt_list_total.setText(Utility.getDecimalPlaceString(decimalPlace, grandTotal));
        dual_txt_list_total.setText(Utility.getDecimalPlaceString(decimalPlace, grandTotalInAlternativeCurrency));

        // Toggles the cash total divider from this grand total.
        paidBy(grandTotal);

        txt_discount.setText(Utility.getDecimalPlaceString(decimalPlace, totalDiscount));
        dual_txt_discount.setText(Utility.getDecimalPlaceString(decimalPlace, totalDiscountInAlternativeCurrency));

        txt_tax.setText(Utility.getDecimalPlaceString(decimalPlace, totalTax));
        dual_txt_tax.setText(Utility.getDecimalPlaceString(decimalPlace, totalTaxInAlternativeCurrency));

        // Must follow the plain tax writes above, which it overwrites based on the tax type.
        setTaxTypeData();



        // Counts above 99 show as "99+"; others are cast to int, so 3.5 shows 3.
        if (receipt.getReceiptWrapper().getGetNoOfQty() > 99) {
            number.setText(String.valueOf("99+"));
        } else {
            number.setText(String.valueOf((int) (receipt.getReceiptWrapper().getGetNoOfQty())));
        }

        // A new adapter and layout manager are set on every cart update, with the dual pricing
        // flag passed through.
        DualDisplayItemAdapter iListAdapter = new DualDisplayItemAdapter(context, receipt, decimalPlace, dualPriceEnableStatus);
        invoiceList.setLayoutManager(new LinearLayoutManager(context)); // Set layout manager
        invoiceList.setAdapter(iListAdapter);

        // The pad shows only for an empty cart with the default customer; any other state hides
        // and clears it.
        if (receipt.getReceiptItemList().isEmpty() && (receipt.getCustomer().getCustomerId().equals(Constant.DEFAULT_CUSTOMER_TYPE))) {
            showPhonePad(true);
        } else {
            showPhonePad(false);
        }
    }

    /**
     * Shows the cash total divider only when the default surcharge is positive, Constant.cero
     * equals "1940" and the value is positive; otherwise hides it.
     */
    private void paidBy(double pValue) {
        double surcharge = ProfileData.getInstance().getDefaultSurchargeValue();
        if (surcharge > 0 && "1940".equals(Constant.cero) && pValue > 0) {
            double surchargeBill = pValue;
            double grandTotal = surchargeBill/100*surcharge;
            grandTotal = surchargeBill + grandTotal;
            Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), grandTotal);
            dev_cash_total.setVisibility(View.VISIBLE);
        } else {
            dev_cash_total.setVisibility(View.GONE);
        }
    }

    /**
     * With dual pricing on, the card and cash preference flags choose cash-only, card-only or both
     * columns. With it off, only the primary column shows under the generic price header.
     */
    private void enableDualPrice(boolean enable) {

        if (enable) {
            DualPricingSettings dualPricingSettings = ReceiptDynamicData.getInstance().getDualPricingSettings();

            // Cash only: the values show in the dual_ columns, but the cash price name goes into
            // the primary header view, and the dual header is hidden.
            if(SharedPref.getDualPricingCardStatus(context)==false && SharedPref.getDualPricingCashStatus(context)==true){
                customizedPriceHeaderNameTextView.setText(dualPricingSettings.getCashPriceName());
                customizedPriceHeaderNameTextView.setVisibility(View.VISIBLE);
                dualCustomizedPriceHeaderNameTextView.setVisibility(View.GONE);

                dual_pricing_divider_layout.setVisibility(View.GONE);
                dual_txt_sub_total.setVisibility(View.VISIBLE);
                dual_txt_ebt.setVisibility((View.VISIBLE));
                dual_txt_list_total.setVisibility(View.VISIBLE);
                dual_txt_tax.setVisibility(View.VISIBLE);
                dual_txt_discount.setVisibility(View.VISIBLE);

                txt_sub_total.setVisibility(View.GONE);
                txt_ebt.setVisibility((View.GONE));
                txt_list_total.setVisibility(View.GONE);
                txt_tax.setVisibility(View.GONE);
                txt_discount.setVisibility(View.GONE);

            }else if(SharedPref.getDualPricingCardStatus(context)==true && SharedPref.getDualPricingCashStatus(context)==false){
                // Card only: the values show in the primary columns under the card price name,
                // which is placed in the dual header view.
                dualCustomizedPriceHeaderNameTextView.setText(dualPricingSettings.getCardPriceName());
                dualCustomizedPriceHeaderNameTextView.setVisibility(View.VISIBLE);
                customizedPriceHeaderNameTextView.setVisibility(View.GONE);

                dual_pricing_divider_layout.setVisibility(View.GONE);
                dual_txt_sub_total.setVisibility(View.GONE);
                dual_txt_ebt.setVisibility((View.GONE));
                dual_txt_list_total.setVisibility(View.GONE);
                dual_txt_tax.setVisibility(View.GONE);
                dual_txt_discount.setVisibility(View.GONE);

                txt_sub_total.setVisibility(View.VISIBLE);
                txt_ebt.setVisibility((View.VISIBLE));
                txt_list_total.setVisibility(View.VISIBLE);
                txt_tax.setVisibility(View.VISIBLE);
                txt_discount.setVisibility(View.VISIBLE);
            }
            else{
                // Any other flag combination, including both on or both off, shows both columns
                // and the divider, with the cash name over the first and the card name over the
                // second.
                dual_pricing_divider_layout.setVisibility(View.VISIBLE);

                dual_txt_sub_total.setVisibility(View.VISIBLE);
                dual_txt_ebt.setVisibility((View.VISIBLE));
                dual_txt_list_total.setVisibility(View.VISIBLE);
                dual_txt_tax.setVisibility(View.VISIBLE);
                dual_txt_discount.setVisibility(View.VISIBLE);

                txt_sub_total.setVisibility(View.VISIBLE);
                txt_ebt.setVisibility((View.VISIBLE));
                txt_list_total.setVisibility(View.VISIBLE);
                txt_tax.setVisibility(View.VISIBLE);
                txt_discount.setVisibility(View.VISIBLE);

                customizedPriceHeaderNameTextView.setVisibility(View.VISIBLE);
                dualCustomizedPriceHeaderNameTextView.setVisibility(View.VISIBLE);

                customizedPriceHeaderNameTextView.setText(dualPricingSettings.getCashPriceName());
                dualCustomizedPriceHeaderNameTextView.setText(dualPricingSettings.getCardPriceName());
            }

        } else {

            // The generic price header from resources replaces any dual pricing name.
            customizedPriceHeaderNameTextView.setText(context.getResources().getString(R.string.second_display_price));
            customizedPriceHeaderNameTextView.setVisibility(View.VISIBLE);
            dualCustomizedPriceHeaderNameTextView.setVisibility(View.GONE);

            dual_pricing_divider_layout.setVisibility(View.GONE);
            dual_txt_sub_total.setVisibility(View.GONE);
            dual_txt_ebt.setVisibility((View.GONE));
            dual_txt_list_total.setVisibility(View.GONE);
            dual_txt_tax.setVisibility(View.GONE);
            dual_txt_discount.setVisibility(View.GONE);

            txt_sub_total.setVisibility(View.VISIBLE);
            txt_ebt.setVisibility((View.VISIBLE));
            txt_list_total.setVisibility(View.VISIBLE);
            txt_tax.setVisibility(View.VISIBLE);
            txt_discount.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Binds every view field from second_display and sets their starting visibility. Everything
     * after it in onCreate depends on these fields being non-null.
     */
    private void findViews() {
        payment_success = (LinearLayout) findViewById(R.id.payment_success);
        // A click listener makes the success panel clickable, so taps on it are consumed instead
        // of passing through to the views under it.
        payment_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        secondDisplayLeftView = (RelativeLayout) findViewById(R.id.second_display_left);
        secondDisplayRightView = (RelativeLayout) findViewById(R.id.second_display_right);
        txt_order_type = (TextView) findViewById(R.id.order_type);
        txt_reserved_table = (TextView) findViewById(R.id.reserved_table);
        dev_order_type = findViewById(R.id.dev_order_type);

        invoiceList = findViewById(R.id.invoiceList);

        discount_wrapper = (LinearLayout) findViewById(R.id.discount_wrapper);
        txt_discount = (TextView) findViewById(R.id.txt_discount);
        dual_txt_discount = (TextView) findViewById(R.id.dual_txt_discount);
        tax_wrapper = (LinearLayout) findViewById(R.id.tax_wrapper);
        txt_tax = (TextView) findViewById(R.id.txt_tax);
        dual_txt_tax = (TextView) findViewById(R.id.dual_txt_tax);
        total_wrapper = (LinearLayout) findViewById(R.id.total_wrapper);
        number = (TextView) findViewById(R.id.number);
        txt_list_total = (TextView) findViewById(R.id.txt_list_total);
        dual_txt_list_total = (TextView) findViewById(R.id.dual_txt_list_total);
        dev_cash_total = findViewById(R.id.dev_cash_total);
        total = (TextView) findViewById(R.id.total);
        text_total = (TextView) findViewById(R.id.text_total);
        change = (TextView) findViewById(R.id.change);
        text_change = (TextView) findViewById(R.id.text_change);
        point_earn = (TextView) findViewById(R.id.point_earn);
        cart = (LinearLayout) findViewById(R.id.cart);
        shop_image = (ImageView) findViewById(R.id.shop_image);
        shop_name = (TextView) findViewById(R.id.shop_name);
        // The shop name starts hidden; setCartData later writes its text but does not change its
        // visibility.
        shop_name.setVisibility(View.GONE);
        customer_name = (TextView) findViewById(R.id.customer_name);
        point = (TextView) findViewById(R.id.point);
        main_header = (TextView) findViewById(R.id.second_display_header);
        customer_name_wrapper = (LinearLayout) findViewById(R.id.customer_name_wrapper);
        dev_payment_list = findViewById(R.id.dev_payment_list);
        payment_list = (ListView) findViewById(R.id.payment_list);
        ebt_wrapper = (LinearLayout) findViewById(R.id.ebt_wrapper);
        txt_ebt = (TextView) findViewById(R.id.txt_ebt);
        dual_txt_ebt = (TextView) findViewById(R.id.dual_txt_ebt);
        amountSavedTextView = (TextView) findViewById(R.id.amount_saved);
        // The payment list, its divider and the EBT row start hidden until setSurcharge or
        // setFoodStamp shows them.
        dev_payment_list.setVisibility(View.GONE);
        payment_list.setVisibility(View.GONE);
        ebt_wrapper.setVisibility(View.GONE);
        sub_total_wrapper = (LinearLayout) findViewById(R.id.sub_total_wrapper);
        txt_sub_total = (TextView) findViewById(R.id.txt_sub_total);
        dual_txt_sub_total = (TextView) findViewById(R.id.dual_txt_sub_total);
        second_display_table_product_txt = (TextView) findViewById(R.id.second_display_table_product_txt);
        second_display_table_qty_txt = (TextView) findViewById(R.id.second_display_table_qty_txt);
        customizedPriceHeaderNameTextView = (TextView) findViewById(R.id.second_display_table_price_txt);
        second_display_discount = (TextView) findViewById(R.id.second_display_discount);
        second_display_subtotal = (TextView) findViewById(R.id.second_display_subtotal);
        second_display_ebt = (TextView) findViewById(R.id.second_display_ebt);
        second_display_tax = (TextView) findViewById(R.id.second_display_tax);
        second_display_total = (TextView) findViewById(R.id.second_display_total);

        left_1 = (View) findViewById(R.id.left_1);
        left_2 = (View) findViewById(R.id.left_2);
        left_3 = (View) findViewById(R.id.left_3);
        left_4 = (View) findViewById(R.id.left_4);
        left_5 = (View) findViewById(R.id.left_5);
        left_6 = (View) findViewById(R.id.left_6);
        product_table_head = (LinearLayout) findViewById(R.id.product_table_head);
        right_bottom = (LinearLayout) findViewById(R.id.right_bottom);
        total_wrapper = (LinearLayout) findViewById(R.id.total_layout);

        shop_QR = (ImageView) findViewById(R.id.shop_QR);
        partner_logo = (ImageView) findViewById(R.id.partner_logo);
        includedTaxText = (TextView) findViewById(R.id.included_tax_text);

        dual_pricing_divider_layout = (LinearLayout) findViewById(R.id.dual_pricing_divider_layout);

        dualCustomizedPriceHeaderNameTextView = (TextView) findViewById(R.id.dual_second_display_table_price_txt);
        btn_enterPhoneNumber = (Button) findViewById(R.id.enter);
        et_phoneNumber = (TextView) findViewById(R.id.et_phone_number);
        // Shows a cursor and takes focus so the phone field looks active even though input only
        // comes from the on-screen keys.
        et_phoneNumber.setCursorVisible(true);
        et_phoneNumber.requestFocus();
        phonePad = (LinearLayout) findViewById(R.id.phonepad_view);
        oneBtn = (Button) findViewById(R.id.one);
        twoBtn = (Button) findViewById(R.id.two);
        threeBtn = (Button) findViewById(R.id.three);
        fourBtn = (Button) findViewById(R.id.four);
        fiveBtn = (Button) findViewById(R.id.five);
        sixBtn = (Button) findViewById(R.id.six);
        sevenBtn = (Button) findViewById(R.id.seven);
        eightBtn = (Button) findViewById(R.id.eight);
        nineBtn = (Button) findViewById(R.id.nine);
        zeroBtn = (Button) findViewById(R.id.zero);
        clearBtn = (Button) findViewById(R.id.clear);
        userPrompt = (TextView) findViewById(R.id.user_prompt);
    }

    @Override
    public void onDualDisplayImageUpdate() {
        Log.d(TAG, "_onDualDisplayImageUpdate_ " + "data recivied 2");

        setBackgroundImage();
        setShopLogo();
        setShopQR();
    }

    /**
     * Replaces any earlier listener; passing null turns off lookup reporting.
     */
    public void setCustomerDataTransferInterface(DisplayDataTransferInterface displayDataTransferInterface) {
        this.displayDataTransferInterface = displayDataTransferInterface;
    }

    public void removeListeners() {
        // Called from dismiss so the host listener is not kept after the screen closes.
        displayDataTransferInterface = null;
    }

    public void removeCartViewModel() {
        // Drops the view model reference that setTaxTypeData reads totals through.
        cartViewModel = null;
    }

    /**
     * Showing keeps any digits already typed; hiding also empties the buffer and the field and
     * re-enables Enter, so no partial number is left for the next customer.
     */
    public void showPhonePad(boolean isShowPhonePad) {
        if (isShowPhonePad) {
            phonePad.setVisibility(View.VISIBLE);
        } else {
            phonePad.setVisibility(View.GONE);
            digits.clear();
            cursor = 0;
            et_phoneNumber.setText("");
            btn_enterPhoneNumber.setEnabled(true);
        }
    }
}
