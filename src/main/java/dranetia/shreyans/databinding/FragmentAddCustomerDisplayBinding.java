/*
 * Binds fragment_add_customer_display, a ConstraintLayout screen with twenty required views. These
 * are a top bar with a back icon and title, name and IP address inputs, active and dark-mode
 * switches each with an info icon, search controls, and add, pair, remove and troubleshoot
 * buttons. Calling either inflate method or passing an existing view to bind ends in bind, which
 * resolves every view by id in a fixed sequence and only then calls the private constructor. The
 * first absent id stops the sequence and raises a NullPointerException naming it, so any instance
 * a caller holds has all twenty references set.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class FragmentAddCustomerDisplayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the type bind casts to, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView backBtnIv;

  /**
   * The row container and the switch inside it are separate fields, so the row can be shown or
   * hidden as a whole while the switch's checked state is read on its own.
   */
  @NonNull
  public final LinearLayout customerDisplayActiveLl;

  /**
   * A SwitchCompat, so its state is read with isChecked and changes are observed through
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat customerDisplayActiveSwitch;

  /**
   * A separate ImageView beside the switch, so it takes its own click listener apart from the
   * switch toggle.
   */
  @NonNull
  public final ImageView customerDisplayActiveSwitchInfo;

  @NonNull
  public final LinearLayout customerDisplayDarkModeLl;

  @NonNull
  public final SwitchCompat customerDisplayDarkModeSwitch;

  @NonNull
  public final ImageView customerDisplayDarkModeSwitchInfo;

  /**
   * The edit text holds the typed text, read with getText, while the matching TextInputLayout
   * carries the hint and any setError message. Both are bound so each can be reached without a
   * cast.
   */
  @NonNull
  public final TextInputEditText customerDisplayIpAddressEditText;

  @NonNull
  public final TextInputLayout customerDisplayIpAddressTextInputLayout;

  /**
   * Paired with customerDisplayNameTextInputLayout in the same way as the IP address pair above.
   */
  @NonNull
  public final TextInputEditText customerDisplayNameEditText;

  @NonNull
  public final TextInputLayout customerDisplayNameTextInputLayout;

  @NonNull
  public final Button customerDisplaySearchButton;

  @NonNull
  public final TextView customerDisplaySearchHint;

  /**
   * Uses the same R.id constant as the row button in FailedCustomerDisplayItemBinding; each
   * binding looks it up under its own root only.
   */
  @NonNull
  public final Button customerDisplayTroubleshootButton;

  @NonNull
  public final Button pairCustomerDisplayButton;

  @NonNull
  public final Button removeCustomerDisplayButton;

  @NonNull
  public final LinearLayout searchForKotDisplayLl;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments
   * follow the field order one for one.
   */
  private FragmentAddCustomerDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull ImageView backBtnIv,
      @NonNull LinearLayout customerDisplayActiveLl,
      @NonNull SwitchCompat customerDisplayActiveSwitch,
      @NonNull ImageView customerDisplayActiveSwitchInfo,
      @NonNull LinearLayout customerDisplayDarkModeLl,
      @NonNull SwitchCompat customerDisplayDarkModeSwitch,
      @NonNull ImageView customerDisplayDarkModeSwitchInfo,
      @NonNull TextInputEditText customerDisplayIpAddressEditText,
      @NonNull TextInputLayout customerDisplayIpAddressTextInputLayout,
      @NonNull TextInputEditText customerDisplayNameEditText,
      @NonNull TextInputLayout customerDisplayNameTextInputLayout,
      @NonNull Button customerDisplaySearchButton, @NonNull TextView customerDisplaySearchHint,
      @NonNull Button customerDisplayTroubleshootButton, @NonNull Button pairCustomerDisplayButton,
      @NonNull Button removeCustomerDisplayButton, @NonNull LinearLayout searchForKotDisplayLl,
      @NonNull TextView title, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtnIv = backBtnIv;
    this.customerDisplayActiveLl = customerDisplayActiveLl;
    this.customerDisplayActiveSwitch = customerDisplayActiveSwitch;
    this.customerDisplayActiveSwitchInfo = customerDisplayActiveSwitchInfo;
    this.customerDisplayDarkModeLl = customerDisplayDarkModeLl;
    this.customerDisplayDarkModeSwitch = customerDisplayDarkModeSwitch;
    this.customerDisplayDarkModeSwitchInfo = customerDisplayDarkModeSwitchInfo;
    this.customerDisplayIpAddressEditText = customerDisplayIpAddressEditText;
    this.customerDisplayIpAddressTextInputLayout = customerDisplayIpAddressTextInputLayout;
    this.customerDisplayNameEditText = customerDisplayNameEditText;
    this.customerDisplayNameTextInputLayout = customerDisplayNameTextInputLayout;
    this.customerDisplaySearchButton = customerDisplaySearchButton;
    this.customerDisplaySearchHint = customerDisplaySearchHint;
    this.customerDisplayTroubleshootButton = customerDisplayTroubleshootButton;
    this.pairCustomerDisplayButton = pairCustomerDisplayButton;
    this.removeCustomerDisplayButton = removeCustomerDisplayButton;
    this.searchForKotDisplayLl = searchForKotDisplayLl;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the ConstraintLayout root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and attachToRoot false makes inflate return the root rather
    // than parent. Attaching is done by addView only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_customer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerDisplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The twenty lookups follow the alphabetical order of the id names, not their position on
    // screen, so the reported id is the first missing one in that order. For example, if both
    // title and top_bar are absent, title is named.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.customer_display_active_ll;
      LinearLayout customerDisplayActiveLl = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayActiveLl == null) {
        break missingId;
      }

      // The switch is looked up separately from its row, so a layout that keeps the row but drops
      // the switch fails here.
      id = R.id.customer_display_active_switch;
      SwitchCompat customerDisplayActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayActiveSwitch == null) {
        break missingId;
      }

      id = R.id.customer_display_active_switch_info;
      ImageView customerDisplayActiveSwitchInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayActiveSwitchInfo == null) {
        break missingId;
      }

      id = R.id.customer_display_dark_mode_ll;
      LinearLayout customerDisplayDarkModeLl = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayDarkModeLl == null) {
        break missingId;
      }

      id = R.id.customer_display_dark_mode_switch;
      SwitchCompat customerDisplayDarkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayDarkModeSwitch == null) {
        break missingId;
      }

      id = R.id.customer_display_dark_mode_switch_info;
      ImageView customerDisplayDarkModeSwitchInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayDarkModeSwitchInfo == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are checked as two ids, so a layout lacking the
      // inner edit text fails here even when the outer layout exists.
      id = R.id.customer_display_ip_address_edit_text;
      TextInputEditText customerDisplayIpAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayIpAddressEditText == null) {
        break missingId;
      }

      id = R.id.customer_display_ip_address_text_input_layout;
      TextInputLayout customerDisplayIpAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayIpAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.customer_display_name_edit_text;
      TextInputEditText customerDisplayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayNameEditText == null) {
        break missingId;
      }

      id = R.id.customer_display_name_text_input_layout;
      TextInputLayout customerDisplayNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayNameTextInputLayout == null) {
        break missingId;
      }

      // The search button and the hint that follows are independent views; either one missing
      // fails the bind.
      id = R.id.customer_display_search_button;
      Button customerDisplaySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplaySearchButton == null) {
        break missingId;
      }

      id = R.id.customer_display_search_hint;
      TextView customerDisplaySearchHint = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplaySearchHint == null) {
        break missingId;
      }

      id = R.id.customer_display_troubleshoot_button;
      Button customerDisplayTroubleshootButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayTroubleshootButton == null) {
        break missingId;
      }

      id = R.id.pair_customer_display_button;
      Button pairCustomerDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (pairCustomerDisplayButton == null) {
        break missingId;
      }

      id = R.id.remove_customer_display_button;
      Button removeCustomerDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCustomerDisplayButton == null) {
        break missingId;
      }

      // This container is also required, even though its id names a different kind of display from
      // the rest of this screen.
      id = R.id.search_for_kot_display_ll;
      LinearLayout searchForKotDisplayLl = ViewBindings.findChildViewById(rootView, id);
      if (searchForKotDisplayLl == null) {
        break missingId;
      }

      // title is a general id name, but the lookup only searches under this root, so views with
      // the same id elsewhere in the app are not matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all twenty lookups succeed; a root
      // of another type then throws ClassCastException instead of the NullPointerException below.
      return new FragmentAddCustomerDisplayBinding((ConstraintLayout) rootView, addBtn, backBtnIv,
          customerDisplayActiveLl, customerDisplayActiveSwitch, customerDisplayActiveSwitchInfo,
          customerDisplayDarkModeLl, customerDisplayDarkModeSwitch, customerDisplayDarkModeSwitchInfo,
          customerDisplayIpAddressEditText, customerDisplayIpAddressTextInputLayout,
          customerDisplayNameEditText, customerDisplayNameTextInputLayout, customerDisplaySearchButton,
          customerDisplaySearchHint, customerDisplayTroubleshootButton, pairCustomerDisplayButton,
          removeCustomerDisplayButton, searchForKotDisplayLl, title, topBar);
    }
    // id still holds the constant set just before the failed lookup, so getResourceName yields
    // that view's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
