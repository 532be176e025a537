/*
 * Binds the three views of the layout_payment_type_dialog layout, a RecyclerView and two text
 * views, under a LinearLayout root. The inflate overloads inflate the layout and delegate to bind,
 * which finds each child by id in a fixed order and throws on the first one that is absent. The
 * finished binding exposes each view as a final field and the root through getRoot.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutPaymentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPaymentType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private LayoutPaymentTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPaymentType, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerViewPaymentType = recyclerViewPaymentType;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is recycler_view_payment_type while the field is recyclerViewPaymentType;
      // if this view is missing, the error message uses the resource name, not the field name.
      id = R.id.recycler_view_payment_type;
      RecyclerView recyclerViewPaymentType =ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentType == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel =ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk =ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutPaymentTypeDialogBinding((LinearLayout) rootView, recyclerViewPaymentType,
          tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
