/*
 * Holds typed references to the weight scale screen's views: an add button, a back image, a device
 * list and two wrapper layouts. inflate builds the view tree and passes its root to bind. bind
 * looks up each of the five children by id in a fixed order, then builds the binding. A missing
 * child ends binding with a NullPointerException naming the first id that could not be found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dranetia.shreyans.R;

public final class FragmentWeightScaleBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout. Any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addExternalSsDevice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView externalDeviceList;

  /**
   * Both wrappers are required at bind time, even though only one of them may be visible at once.
   * The binding only stores references and changes no visibility.
   */
  @NonNull
  public final LinearLayout externalDeviceListWrapper;

  @NonNull
  public final LinearLayout noExternalDevicesWrapper;

  private FragmentWeightScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addExternalSsDevice, @NonNull ImageView back,
      @NonNull RecyclerView externalDeviceList,
      @NonNull LinearLayout externalDeviceListWrapper,
      @NonNull LinearLayout noExternalDevicesWrapper) {
    this.rootView = rootView;
    this.addExternalSsDevice = addExternalSsDevice;
    this.back = back;
    this.externalDeviceList = externalDeviceList;
    this.externalDeviceListWrapper = externalDeviceListWrapper;
    this.noExternalDevicesWrapper = noExternalDevicesWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView. This keeps the inflated
    // root, not the parent, as the view handed to bind. A null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_weight_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightScaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup means the break leaves the first missing id in that
    // variable. For example, if back is found but external_device_list is not, the message names
    // external_device_list.
    missingId: {
      id = R.id.add_external_ss_device;
      FloatingActionButton addExternalSsDevice = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSsDevice == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.external_device_list;
      RecyclerView externalDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (externalDeviceList == null) {
        break missingId;
      }

      id = R.id.external_device_list_wrapper;
      LinearLayout externalDeviceListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (externalDeviceListWrapper == null) {
        break missingId;
      }

      id = R.id.no_external_devices_wrapper;
      LinearLayout noExternalDevicesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noExternalDevicesWrapper == null) {
        break missingId;
      }

      return new FragmentWeightScaleBinding((RelativeLayout) rootView, addExternalSsDevice, back,
          externalDeviceList, externalDeviceListWrapper, noExternalDevicesWrapper);
    }
    // The numeric id is turned into its resource name, so the error message shows a readable
    // "package:type/entry" name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
