/*
 * Binds the external device item layout: description, device name and status text views inside a
 * CardView root. The root is also exposed as externalDeviceItemWrapper. inflate loads the layout
 * and passes the root to bind, which resolves the children once and keeps them in final fields.
 * getRoot and externalDeviceItemWrapper both return the bound CardView.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemExternalScanScaleRecyclerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView externalDeviceItemWrapper;

  @NonNull
  public final TextView externalDeviceName;

  @NonNull
  public final TextView status;

  private ItemExternalScanScaleRecyclerBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull CardView externalDeviceItemWrapper,
      @NonNull TextView externalDeviceName, @NonNull TextView status) {
    this.rootView = rootView;
    this.description = description;
    this.externalDeviceItemWrapper = externalDeviceItemWrapper;
    this.externalDeviceName = externalDeviceName;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalScanScaleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalScanScaleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params only; addView is then called by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_external_scan_scale_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalScanScaleRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view. Because the checks are ordered, a missing
    // description is reported before a missing status.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The wrapper is the root itself, so it needs no id lookup and is never reported missing. A
      // non-CardView root throws ClassCastException here, after description but before the
      // remaining lookups.
      CardView externalDeviceItemWrapper = (CardView) rootView;

      id = R.id.external_device_name;
      TextView externalDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (externalDeviceName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast again and passed twice, so getRoot and externalDeviceItemWrapper return
      // one object.
      return new ItemExternalScanScaleRecyclerBinding((CardView) rootView, description,
          externalDeviceItemWrapper, externalDeviceName, status);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
