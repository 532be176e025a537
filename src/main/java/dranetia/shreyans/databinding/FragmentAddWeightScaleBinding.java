/*
 * Binds the fragment_add_weight_scale layout to typed, final references to its views. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind resolves each
 * required view by id and hands them all to the private constructor, so bind is the only way an
 * instance is made. If a view is missing, binding ends with a NullPointerException that names the
 * id. The root must be a LinearLayout, and the view found under spinner_external_ss_device_model
 * is wrapped in a nested CustomSpinnerBinding.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * Each public field is final and set once by the constructor, so a binding keeps the same view
 * objects for its whole lifetime.
 */
public final class FragmentAddWeightScaleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnDeleteSsDevice;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final TextInputLayout etIpAddressWrapper;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final TextInputLayout etPortWrapper;

  @NonNull
  public final RecyclerView rvExternalBarCodeTypes;

  @NonNull
  public final SwitchCompat scScaleEnableStatus;

  @NonNull
  public final SwitchCompat scScannerEnableStatus;

  @NonNull
  public final ConstraintLayout scaleEnableWrapper;

  @NonNull
  public final ConstraintLayout scannerEnableWrapper;

  /**
   * Holds the binding of an included layout, built by bind from the view under
   * spinner_external_ss_device_model, so that layout's own views are reached through this object.
   */
  @NonNull
  public final CustomSpinnerBinding spinnerExternalSsDeviceModel;

  @NonNull
  public final LinearLayout spinnerScaleModelWrapper;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBarcodeType;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private FragmentAddWeightScaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnDeleteSsDevice, @NonNull Button btnSave, @NonNull EditText etIpAddress,
      @NonNull TextInputLayout etIpAddressWrapper, @NonNull EditText etPort,
      @NonNull TextInputLayout etPortWrapper, @NonNull RecyclerView rvExternalBarCodeTypes,
      @NonNull SwitchCompat scScaleEnableStatus, @NonNull SwitchCompat scScannerEnableStatus,
      @NonNull ConstraintLayout scaleEnableWrapper, @NonNull ConstraintLayout scannerEnableWrapper,
      @NonNull CustomSpinnerBinding spinnerExternalSsDeviceModel,
      @NonNull LinearLayout spinnerScaleModelWrapper, @NonNull TextView tvBarcode,
      @NonNull TextView tvBarcodeType) {
    this.rootView = rootView;
    this.back = back;
    this.btnDeleteSsDevice = btnDeleteSsDevice;
    this.btnSave = btnSave;
    this.etIpAddress = etIpAddress;
    this.etIpAddressWrapper = etIpAddressWrapper;
    this.etPort = etPort;
    this.etPortWrapper = etPortWrapper;
    this.rvExternalBarCodeTypes = rvExternalBarCodeTypes;
    this.scScaleEnableStatus = scScaleEnableStatus;
    this.scScannerEnableStatus = scScannerEnableStatus;
    this.scaleEnableWrapper = scaleEnableWrapper;
    this.scannerEnableWrapper = scannerEnableWrapper;
    this.spinnerExternalSsDeviceModel = spinnerExternalSsDeviceModel;
    this.spinnerScaleModelWrapper = spinnerScaleModelWrapper;
    this.tvBarcode = tvBarcode;
    this.tvBarcodeType = tvBarcodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWeightScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWeightScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_weight_scale, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddWeightScaleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView, not rootView itself. The first null
      // lookup ends binding, so later ids are never checked. For example, with et_port absent, id
      // holds R.id.et_port at the break and the views from et_port_wrapper on are not searched.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_delete_ss_device;
      Button btnDeleteSsDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSsDevice == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_ip_address_wrapper;
      TextInputLayout etIpAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddressWrapper == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_port_wrapper;
      TextInputLayout etPortWrapper = ViewBindings.findChildViewById(rootView, id);
      if (etPortWrapper == null) {
        break missingId;
      }

      id = R.id.rv_external_bar_code_types;
      RecyclerView rvExternalBarCodeTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalBarCodeTypes == null) {
        break missingId;
      }

      id = R.id.sc_scale_enable_status;
      SwitchCompat scScaleEnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (scScaleEnableStatus == null) {
        break missingId;
      }

      id = R.id.sc_scanner_enable_status;
      SwitchCompat scScannerEnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (scScannerEnableStatus == null) {
        break missingId;
      }

      id = R.id.scale_enable_wrapper;
      ConstraintLayout scaleEnableWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scaleEnableWrapper == null) {
        break missingId;
      }

      id = R.id.scanner_enable_wrapper;
      ConstraintLayout scannerEnableWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scannerEnableWrapper == null) {
        break missingId;
      }

      id = R.id.spinner_external_ss_device_model;
      // Looked up as a plain View because the next line wraps it with CustomSpinnerBinding.bind,
      // which resolves the included layout's own views.
      View spinnerExternalSsDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExternalSsDeviceModel == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_spinnerExternalSsDeviceModel = CustomSpinnerBinding.bind(spinnerExternalSsDeviceModel);

      id = R.id.spinner_scale_model_wrapper;
      LinearLayout spinnerScaleModelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleModelWrapper == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_barcode_type;
      TextView tvBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeType == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentAddWeightScaleBinding((LinearLayout) rootView, back, btnDeleteSsDevice,
          btnSave, etIpAddress, etIpAddressWrapper, etPort, etPortWrapper, rvExternalBarCodeTypes,
          scScaleEnableStatus, scScannerEnableStatus, scaleEnableWrapper, scannerEnableWrapper,
          binding_spinnerExternalSsDeviceModel, spinnerScaleModelWrapper, tvBarcode, tvBarcodeType);
    }
    // id still holds the lookup that failed, so the message names that resource, for example
    // dranetia.shreyans:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound object or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
