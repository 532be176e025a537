/*
 * Gives typed access to the payment gateway setup layout: twenty-two views plus a nested binding
 * for an included spinner layout, under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind, which resolves each id in a fixed sequence. A missing view
 * aborts with a NullPointerException naming that id. The included layout is found like any other
 * view and then handed to CustomSpinnerBinding.bind, whose result is stored instead of the raw
 * view. The finished binding is immutable and exposes its root through getRoot.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class FragmentSetupPaymentGatewayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the concrete type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoBatchStatusWrapper;

  @NonNull
  public final Button buttonBatchClose;

  @NonNull
  public final Button buttonForgetPgDevice;

  @NonNull
  public final Button buttonForgetUserAuth;

  /**
   * Unlike the other public fields this holds a binding object, not a View; the included layout's
   * own root is reached through its getRoot.
   */
  @NonNull
  public final CustomSpinnerBinding customSpinnerProtocols;

  @NonNull
  public final EditText editTextPaymentTerminalName;

  @NonNull
  public final EditText editTextTerminalIpAddress;

  @NonNull
  public final EditText editTextTerminalPort;

  @NonNull
  public final ImageView imgViewBtnBack;

  @NonNull
  public final TextInputLayout ipAddressWrapper;

  @NonNull
  public final TextInputLayout paymentDeviceNameWrapper;

  @NonNull
  public final LinearLayout paymentOfflineWrapper;

  @NonNull
  public final LinearLayout paymentTerminalWrapper;

  @NonNull
  public final TextInputLayout portWrapper;

  @NonNull
  public final LinearLayout protocolSelectWrapper;

  @NonNull
  public final Button save;

  @NonNull
  public final SwitchCompat switchAutoBatchStatus;

  @NonNull
  public final SwitchCompat switchPaymentOffline;

  @NonNull
  public final SwitchCompat switchPaymentTerminal;

  @NonNull
  public final SwitchCompat switchTerminalStatus;

  @NonNull
  public final LinearLayout terminalStatusWrapper;

  @NonNull
  public final EditText terminalTimeAutoBatch;

  @NonNull
  public final TextInputLayout timeAutoBatchWrapper;

  /**
   * Private; the twenty-four arguments arrive in field-declaration order, and only bind calls
   * this, after every lookup and the nested spinner bind have succeeded.
   */
  private FragmentSetupPaymentGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoBatchStatusWrapper, @NonNull Button buttonBatchClose,
      @NonNull Button buttonForgetPgDevice, @NonNull Button buttonForgetUserAuth,
      @NonNull CustomSpinnerBinding customSpinnerProtocols,
      @NonNull EditText editTextPaymentTerminalName, @NonNull EditText editTextTerminalIpAddress,
      @NonNull EditText editTextTerminalPort, @NonNull ImageView imgViewBtnBack,
      @NonNull TextInputLayout ipAddressWrapper, @NonNull TextInputLayout paymentDeviceNameWrapper,
      @NonNull LinearLayout paymentOfflineWrapper, @NonNull LinearLayout paymentTerminalWrapper,
      @NonNull TextInputLayout portWrapper, @NonNull LinearLayout protocolSelectWrapper,
      @NonNull Button save, @NonNull SwitchCompat switchAutoBatchStatus,
      @NonNull SwitchCompat switchPaymentOffline, @NonNull SwitchCompat switchPaymentTerminal,
      @NonNull SwitchCompat switchTerminalStatus, @NonNull LinearLayout terminalStatusWrapper,
      @NonNull EditText terminalTimeAutoBatch, @NonNull TextInputLayout timeAutoBatchWrapper) {
    this.rootView = rootView;
    this.autoBatchStatusWrapper = autoBatchStatusWrapper;
    this.buttonBatchClose = buttonBatchClose;
    this.buttonForgetPgDevice = buttonForgetPgDevice;
    this.buttonForgetUserAuth = buttonForgetUserAuth;
    this.customSpinnerProtocols = customSpinnerProtocols;
    this.editTextPaymentTerminalName = editTextPaymentTerminalName;
    this.editTextTerminalIpAddress = editTextTerminalIpAddress;
    this.editTextTerminalPort = editTextTerminalPort;
    this.imgViewBtnBack = imgViewBtnBack;
    this.ipAddressWrapper = ipAddressWrapper;
    this.paymentDeviceNameWrapper = paymentDeviceNameWrapper;
    this.paymentOfflineWrapper = paymentOfflineWrapper;
    this.paymentTerminalWrapper = paymentTerminalWrapper;
    this.portWrapper = portWrapper;
    this.protocolSelectWrapper = protocolSelectWrapper;
    this.save = save;
    this.switchAutoBatchStatus = switchAutoBatchStatus;
    this.switchPaymentOffline = switchPaymentOffline;
    this.switchPaymentTerminal = switchPaymentTerminal;
    this.switchTerminalStatus = switchTerminalStatus;
    this.terminalStatusWrapper = terminalStatusWrapper;
    this.terminalTimeAutoBatch = terminalTimeAutoBatch;
    this.timeAutoBatchWrapper = timeAutoBatchWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must attach
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the false argument leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_setup_payment_gateway, parent, false);
    // A true flag needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupPaymentGatewayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The sequence follows the field order; for example, with save and switch_payment_offline both
    // absent, the loop of checks stops at R.id.save and the switch is never looked up, so only
    // save appears in the message.
    missingId: {
      id = R.id.auto_batch_status_wrapper;
      LinearLayout autoBatchStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (autoBatchStatusWrapper == null) {
        break missingId;
      }

      id = R.id.button_batch_close;
      Button buttonBatchClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchClose == null) {
        break missingId;
      }

      id = R.id.button_forget_pg_device;
      Button buttonForgetPgDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgetPgDevice == null) {
        break missingId;
      }

      id = R.id.button_forget_user_auth;
      Button buttonForgetUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgetUserAuth == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored directly; it is only passed on to
      // CustomSpinnerBinding.bind.
      id = R.id.custom_spinner_protocols;
      View customSpinnerProtocols = ViewBindings.findChildViewById(rootView, id);
      if (customSpinnerProtocols == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is built even if a later view
      // turns out to be missing and its result is then discarded. Any exception thrown from it is
      // not caught here and leaves this method directly instead of reaching the missing-id message
      // below.
      CustomSpinnerBinding binding_customSpinnerProtocols = CustomSpinnerBinding.bind(customSpinnerProtocols);

      id = R.id.edit_text_payment_terminal_name;
      EditText editTextPaymentTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPaymentTerminalName == null) {
        break missingId;
      }

      id = R.id.edit_text_terminal_ip_address;
      EditText editTextTerminalIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextTerminalIpAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_terminal_port;
      EditText editTextTerminalPort = ViewBindings.findChildViewById(rootView, id);
      if (editTextTerminalPort == null) {
        break missingId;
      }

      id = R.id.img_view_btn_back;
      ImageView imgViewBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBtnBack == null) {
        break missingId;
      }

      id = R.id.ip_address_wrapper;
      TextInputLayout ipAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressWrapper == null) {
        break missingId;
      }

      id = R.id.payment_device_name_wrapper;
      TextInputLayout paymentDeviceNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeviceNameWrapper == null) {
        break missingId;
      }

      id = R.id.payment_offline_wrapper;
      LinearLayout paymentOfflineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfflineWrapper == null) {
        break missingId;
      }

      id = R.id.payment_terminal_wrapper;
      LinearLayout paymentTerminalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTerminalWrapper == null) {
        break missingId;
      }

      id = R.id.port_wrapper;
      TextInputLayout portWrapper = ViewBindings.findChildViewById(rootView, id);
      if (portWrapper == null) {
        break missingId;
      }

      id = R.id.protocol_select_wrapper;
      LinearLayout protocolSelectWrapper = ViewBindings.findChildViewById(rootView, id);
      if (protocolSelectWrapper == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch_auto_batch_status;
      SwitchCompat switchAutoBatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBatchStatus == null) {
        break missingId;
      }

      id = R.id.switch_payment_offline;
      SwitchCompat switchPaymentOffline = ViewBindings.findChildViewById(rootView, id);
      if (switchPaymentOffline == null) {
        break missingId;
      }

      id = R.id.switch_payment_terminal;
      SwitchCompat switchPaymentTerminal = ViewBindings.findChildViewById(rootView, id);
      if (switchPaymentTerminal == null) {
        break missingId;
      }

      id = R.id.switch_terminal_status;
      SwitchCompat switchTerminalStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchTerminalStatus == null) {
        break missingId;
      }

      id = R.id.terminal_status_wrapper;
      LinearLayout terminalStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (terminalStatusWrapper == null) {
        break missingId;
      }

      id = R.id.terminal_time_auto_batch;
      EditText terminalTimeAutoBatch = ViewBindings.findChildViewById(rootView, id);
      if (terminalTimeAutoBatch == null) {
        break missingId;
      }

      // This resource id keeps its capital W; renaming it in the layout requires changing this
      // reference to the same spelling, or the build cannot resolve it.
      id = R.id.time_auto_batch_Wrapper;
      TextInputLayout timeAutoBatchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeAutoBatchWrapper == null) {
        break missingId;
      }

      // Passes binding_customSpinnerProtocols, the nested binding, rather than the raw included
      // View; the root cast requires the layout's top element to be a LinearLayout or
      // ClassCastException is thrown.
      return new FragmentSetupPaymentGatewayBinding((LinearLayout) rootView, autoBatchStatusWrapper,
          buttonBatchClose, buttonForgetPgDevice, buttonForgetUserAuth, binding_customSpinnerProtocols,
          editTextPaymentTerminalName, editTextTerminalIpAddress, editTextTerminalPort,
          imgViewBtnBack, ipAddressWrapper, paymentDeviceNameWrapper, paymentOfflineWrapper,
          paymentTerminalWrapper, portWrapper, protocolSelectWrapper, save, switchAutoBatchStatus,
          switchPaymentOffline, switchPaymentTerminal, switchTerminalStatus, terminalStatusWrapper,
          terminalTimeAutoBatch, timeAutoBatchWrapper);
    }
    // Reached only via a break, with id holding the first absent view; for a missing save button
    // the message ends with the full name of R.id.save in package:id/save form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
