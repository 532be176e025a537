/*
 * Binds the profile-edit layout to final fields: a LinearLayout root holding switches, check
 * boxes, text views, image views, wrapper layouts, a scroll view and one nested spinner binding.
 * The inflate overloads load the layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind looks up every child by id in a fixed order and wraps the spinner
 * view in its own binding. It calls the private constructor only after every lookup succeeds. The
 * first failed lookup throws a NullPointerException naming that id, so no field of a returned
 * binding is null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ProfileEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView btnInfoSelectNotifySound;

  @NonNull
  public final LinearLayout changeItemLayoutType;

  @NonNull
  public final LinearLayout changeOrientation;

  @NonNull
  public final TextView changeOrientationText;

  @NonNull
  public final LinearLayout darkModeWrapper;

  @NonNull
  public final LinearLayout distributorCodeInputWrapper;

  @NonNull
  public final LinearLayout dualDisplayWrapper;

  /**
   * Paired with dualPriceWrapperCheckBoxCard below, but the two are separate required lookups, so
   * the layout must keep both ids.
   */
  @NonNull
  public final CheckBox dualPriceCheckboxCard;

  @NonNull
  public final CheckBox dualPriceCheckboxCash;

  @NonNull
  public final LinearLayout dualPriceLayout;

  @NonNull
  public final LinearLayout dualPriceWrapperCheckBoxCard;

  @NonNull
  public final LinearLayout dualPriceWrapperCheckBoxCash;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout llNotificationSoundChooseWrapper;

  @NonNull
  public final LinearLayout nfcCustomerReadWrapper;

  @NonNull
  public final LinearLayout receiptSummeryWrapper;

  /**
   * Typed as ScrollView, so a view with this id of another class fails the cast in bind with
   * ClassCastException. NestedScrollView counts as another class here, since it does not extend
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollWrapper;

  @NonNull
  public final TextView selectedLayout;

  @NonNull
  public final TextView selectedOrientation;

  /**
   * Holds a binding object, not a view. bind finds the view with id spinner_device_type and stores
   * what CustomSpinnerBinding.bind returns for it.
   */
  @NonNull
  public final CustomSpinnerBinding spinnerDeviceType;

  /**
   * SwitchCompat does not extend the platform Switch, so each switch id must name a SwitchCompat
   * or a subclass of it in the layout.
   */
  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final SwitchCompat switchDualDisplay;

  @NonNull
  public final SwitchCompat switchIntBarcode;

  @NonNull
  public final SwitchCompat switchNfcCustomerRead;

  @NonNull
  public final SwitchCompat switchPreBill;

  @NonNull
  public final SwitchCompat switchReceiptSummary;

  @NonNull
  public final TextView tvDistributorCodeInput;

  @NonNull
  public final TextView tvDistributorCodeInputSub;

  @NonNull
  public final TextView tvInBarcode;

  @NonNull
  public final TextView tvInfoSelectNotifySound;

  @NonNull
  public final TextView tvNfcCustomerRead;

  @NonNull
  public final TextView tvSelectedTone;

  @NonNull
  public final TextView tvViewInputMode;

  @NonNull
  public final TextView txtDarkMode;

  @NonNull
  public final TextView txtReceiptSummary;

  /**
   * Private, so only bind builds instances, and only after every lookup has passed. Many
   * parameters share a type, so swapping two of them in the call in bind still compiles and
   * silently puts one view in the other's field. Keep this parameter order and that argument order
   * in step.
   */
  private ProfileEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull ImageView btnInfoSelectNotifySound,
      @NonNull LinearLayout changeItemLayoutType,
      @NonNull LinearLayout changeOrientation, @NonNull TextView changeOrientationText,
      @NonNull LinearLayout darkModeWrapper,
      @NonNull LinearLayout distributorCodeInputWrapper,
      @NonNull LinearLayout dualDisplayWrapper, @NonNull CheckBox dualPriceCheckboxCard,
      @NonNull CheckBox dualPriceCheckboxCash, @NonNull LinearLayout dualPriceLayout,
      @NonNull LinearLayout dualPriceWrapperCheckBoxCard,
      @NonNull LinearLayout dualPriceWrapperCheckBoxCash, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout llNotificationSoundChooseWrapper,
      @NonNull LinearLayout nfcCustomerReadWrapper,
      @NonNull LinearLayout receiptSummeryWrapper, @NonNull ScrollView scrollWrapper,
      @NonNull TextView selectedLayout, @NonNull TextView selectedOrientation,
      @NonNull CustomSpinnerBinding spinnerDeviceType, @NonNull SwitchCompat switchDarkMode,
      @NonNull SwitchCompat switchDualDisplay, @NonNull SwitchCompat switchIntBarcode,
      @NonNull SwitchCompat switchNfcCustomerRead, @NonNull SwitchCompat switchPreBill,
      @NonNull SwitchCompat switchReceiptSummary, @NonNull TextView tvDistributorCodeInput,
      @NonNull TextView tvDistributorCodeInputSub, @NonNull TextView tvInBarcode,
      @NonNull TextView tvInfoSelectNotifySound, @NonNull TextView tvNfcCustomerRead,
      @NonNull TextView tvSelectedTone, @NonNull TextView tvViewInputMode,
      @NonNull TextView txtDarkMode, @NonNull TextView txtReceiptSummary) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.btnInfoSelectNotifySound = btnInfoSelectNotifySound;
    this.changeItemLayoutType = changeItemLayoutType;
    this.changeOrientation = changeOrientation;
    this.changeOrientationText = changeOrientationText;
    this.darkModeWrapper = darkModeWrapper;
    this.distributorCodeInputWrapper = distributorCodeInputWrapper;
    this.dualDisplayWrapper = dualDisplayWrapper;
    this.dualPriceCheckboxCard = dualPriceCheckboxCard;
    this.dualPriceCheckboxCash = dualPriceCheckboxCash;
    this.dualPriceLayout = dualPriceLayout;
    this.dualPriceWrapperCheckBoxCard = dualPriceWrapperCheckBoxCard;
    this.dualPriceWrapperCheckBoxCash = dualPriceWrapperCheckBoxCash;
    this.formLayout = formLayout;
    this.llNotificationSoundChooseWrapper = llNotificationSoundChooseWrapper;
    this.nfcCustomerReadWrapper = nfcCustomerReadWrapper;
    this.receiptSummeryWrapper = receiptSummeryWrapper;
    this.scrollWrapper = scrollWrapper;
    this.selectedLayout = selectedLayout;
    this.selectedOrientation = selectedOrientation;
    this.spinnerDeviceType = spinnerDeviceType;
    this.switchDarkMode = switchDarkMode;
    this.switchDualDisplay = switchDualDisplay;
    this.switchIntBarcode = switchIntBarcode;
    this.switchNfcCustomerRead = switchNfcCustomerRead;
    this.switchPreBill = switchPreBill;
    this.switchReceiptSummary = switchReceiptSummary;
    this.tvDistributorCodeInput = tvDistributorCodeInput;
    this.tvDistributorCodeInputSub = tvDistributorCodeInputSub;
    this.tvInBarcode = tvInBarcode;
    this.tvInfoSelectNotifySound = tvInfoSelectNotifySound;
    this.tvNfcCustomerRead = tvNfcCustomerRead;
    this.tvSelectedTone = tvSelectedTone;
    this.tvViewInputMode = tvViewInputMode;
    this.txtDarkMode = txtDarkMode;
    this.txtReceiptSummary = txtReceiptSummary;
  }

  /**
   * Returns the LinearLayout that bind cast, narrower than the View the interface declares, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the layout's root, such as its width and height,
   * are not turned into layout params here.
   */
  @NonNull
  public static ProfileEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind searches the
    // right view. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.profile_edit_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break below jumps past the return to the two lines after this block. The block never
    // ends normally, since its last statement returns.
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failed view.
      // The check order decides which id is reported when several are missing.
      id = R.id.back_btn_iv;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast to ImageView here, so a view with this id of another class throws ClassCastException
      // rather than the missing-view error.
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.btn_info_select_notify_sound;
      ImageView btnInfoSelectNotifySound = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoSelectNotifySound == null) {
        break missingId;
      }

      id = R.id.change_item_layout_type;
      LinearLayout changeItemLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (changeItemLayoutType == null) {
        break missingId;
      }

      id = R.id.change_orientation;
      LinearLayout changeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (changeOrientation == null) {
        break missingId;
      }

      id = R.id.change_orientation_text;
      TextView changeOrientationText = ViewBindings.findChildViewById(rootView, id);
      if (changeOrientationText == null) {
        break missingId;
      }

      id = R.id.dark_mode_wrapper;
      LinearLayout darkModeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (darkModeWrapper == null) {
        break missingId;
      }

      id = R.id.distributor_code_input_wrapper;
      LinearLayout distributorCodeInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (distributorCodeInputWrapper == null) {
        break missingId;
      }

      id = R.id.dual_display_wrapper;
      LinearLayout dualDisplayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dualDisplayWrapper == null) {
        break missingId;
      }

      // The id keeps its mixed casing from the layout, so R.id.dualPrice_checkbox_card and the
      // field name dualPriceCheckboxCard differ. Search for the id, not the field, when editing
      // the XML.
      id = R.id.dualPrice_checkbox_card;
      CheckBox dualPriceCheckboxCard = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceCheckboxCard == null) {
        break missingId;
      }

      id = R.id.dualPrice_checkbox_cash;
      CheckBox dualPriceCheckboxCash = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceCheckboxCash == null) {
        break missingId;
      }

      id = R.id.dual_price_layout;
      LinearLayout dualPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceLayout == null) {
        break missingId;
      }

      // The check-box wrappers are required views separate from the check boxes looked up just
      // above. Removing either a wrapper or its box from the layout makes bind throw.
      id = R.id.dualPriceWrapperCheckBoxCard;
      LinearLayout dualPriceWrapperCheckBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceWrapperCheckBoxCard == null) {
        break missingId;
      }

      id = R.id.dualPriceWrapperCheckBoxCash;
      LinearLayout dualPriceWrapperCheckBoxCash = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceWrapperCheckBoxCash == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.ll_notification_sound_choose_wrapper;
      LinearLayout llNotificationSoundChooseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSoundChooseWrapper == null) {
        break missingId;
      }

      id = R.id.nfc_customer_read_wrapper;
      LinearLayout nfcCustomerReadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nfcCustomerReadWrapper == null) {
        break missingId;
      }

      id = R.id.receipt_summery_wrapper;
      LinearLayout receiptSummeryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptSummeryWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_wrapper;
      ScrollView scrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      TextView selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selected_orientation;
      TextView selectedOrientation = ViewBindings.findChildViewById(rootView, id);
      if (selectedOrientation == null) {
        break missingId;
      }

      // Looked up as a plain View with no widget cast, because its only use is to be passed to
      // CustomSpinnerBinding.bind.
      id = R.id.spinner_device_type;
      View spinnerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeviceType == null) {
        break missingId;
      }
      // Any exception thrown by CustomSpinnerBinding.bind escapes this method at once, before the
      // switches below are looked up. Only the absence of the raw view is reported through id.
      CustomSpinnerBinding binding_spinnerDeviceType = CustomSpinnerBinding.bind(spinnerDeviceType);

      // From here the order is switches, then text views. A layout missing several views reports
      // whichever comes first in this order.
      id = R.id.switch_dark_mode;
      SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_dual_display;
      SwitchCompat switchDualDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchDualDisplay == null) {
        break missingId;
      }

      // Some ids here are camelCase, such as switchIntBarcode, tvInBarcode and txtReceiptSummary,
      // while the rest use underscores. Each R.id name must match the layout's id exactly.
      id = R.id.switchIntBarcode;
      SwitchCompat switchIntBarcode = ViewBindings.findChildViewById(rootView, id);
      if (switchIntBarcode == null) {
        break missingId;
      }

      id = R.id.switch_nfc_customer_read;
      SwitchCompat switchNfcCustomerRead = ViewBindings.findChildViewById(rootView, id);
      if (switchNfcCustomerRead == null) {
        break missingId;
      }

      id = R.id.switch_pre_bill;
      SwitchCompat switchPreBill = ViewBindings.findChildViewById(rootView, id);
      if (switchPreBill == null) {
        break missingId;
      }

      id = R.id.switchReceiptSummary;
      SwitchCompat switchReceiptSummary = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiptSummary == null) {
        break missingId;
      }

      // The text views come last. Each may be any TextView subclass, since the cast only needs the
      // view to be assignable to TextView.
      id = R.id.tv_distributor_code_input;
      TextView tvDistributorCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_distributor_code_input_sub;
      TextView tvDistributorCodeInputSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCodeInputSub == null) {
        break missingId;
      }

      id = R.id.tvInBarcode;
      TextView tvInBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvInBarcode == null) {
        break missingId;
      }

      id = R.id.tv_info_select_notify_sound;
      TextView tvInfoSelectNotifySound = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSelectNotifySound == null) {
        break missingId;
      }

      id = R.id.tv_nfc_customer_read;
      TextView tvNfcCustomerRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcCustomerRead == null) {
        break missingId;
      }

      id = R.id.tv_selected_tone;
      TextView tvSelectedTone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTone == null) {
        break missingId;
      }

      id = R.id.tvViewInputMode;
      TextView tvViewInputMode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInputMode == null) {
        break missingId;
      }

      id = R.id.txt_dark_mode;
      TextView txtDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtDarkMode == null) {
        break missingId;
      }

      id = R.id.txtReceiptSummary;
      TextView txtReceiptSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiptSummary == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast to LinearLayout here, so a layout
      // whose root is another class throws ClassCastException even after every child is found. The
      // spinner slot gets the nested binding, not the raw view.
      return new ProfileEditLayoutBinding((LinearLayout) rootView, backBtnIv,
          btnInfoSelectNotifySound, changeItemLayoutType, changeOrientation, changeOrientationText,
          darkModeWrapper, distributorCodeInputWrapper, dualDisplayWrapper, dualPriceCheckboxCard,
          dualPriceCheckboxCash, dualPriceLayout, dualPriceWrapperCheckBoxCard,
          dualPriceWrapperCheckBoxCash, formLayout, llNotificationSoundChooseWrapper,
          nfcCustomerReadWrapper, receiptSummeryWrapper, scrollWrapper, selectedLayout,
          selectedOrientation, binding_spinnerDeviceType, switchDarkMode, switchDualDisplay,
          switchIntBarcode, switchNfcCustomerRead, switchPreBill, switchReceiptSummary,
          tvDistributorCodeInput, tvDistributorCodeInputSub, tvInBarcode, tvInfoSelectNotifySound,
          tvNfcCustomerRead, tvSelectedTone, tvViewInputMode, txtDarkMode, txtReceiptSummary);
    }
    // Example: if every view through selected_orientation is found but spinner_device_type is not,
    // id holds R.id.spinner_device_type. The message then names <package>:id/spinner_device_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
