/*
 * Binds the hold_receipt_bucket_item layout, exposing six text views (Name, addons, etTotal,
 * modify, quantity, remark) under a LinearLayout root. Callers inflate a fresh item or bind an
 * existing one; both paths go through bind, which resolves every view once so later updates avoid
 * repeated lookups. If any of the six is absent, bind throws a NullPointerException naming it
 * instead of returning a partly filled binding.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HoldReceiptBucketItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView addons;

  @NonNull
  public final TextView etTotal;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView remark;

  /**
   * Private, so instances come only from bind, and every field is non-null once a binding exists.
   */
  private HoldReceiptBucketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Name,
      @NonNull TextView addons, @NonNull TextView etTotal, @NonNull TextView modify,
      @NonNull TextView quantity, @NonNull TextView remark) {
    this.rootView = rootView;
    this.Name = Name;
    this.addons = addons;
    this.etTotal = etTotal;
    this.modify = modify;
    this.quantity = quantity;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldReceiptBucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldReceiptBucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching through addView afterward keeps
    // the inflated item as the value passed to bind.
    View root = inflater.inflate(R.layout.hold_receipt_bucket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldReceiptBucketItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits to the error path with id still set. Checks run from Name to remark,
    // so a layout without both modify and remark reports modify.
    missingId: {
      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.addons;
      TextView addons = ViewBindings.findChildViewById(rootView, id);
      if (addons == null) {
        break missingId;
      }

      id = R.id.etTotal;
      TextView etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all six children are found.
      return new HoldReceiptBucketItemBinding((LinearLayout) rootView, Name, addons, etTotal,
          modify, quantity, remark);
    }
    // Converts the stored numeric ID into its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
