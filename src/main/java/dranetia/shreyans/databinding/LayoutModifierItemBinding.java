/*
 * Binds a LinearLayout root holding minus, plus, qty, qtyWrapper and tvQty from the
 * layout_modifier_item layout to typed fields. inflate builds the tree and hands its root to bind.
 * bind looks up each child by id, throws at the first one missing, and otherwise passes all five
 * to the private constructor, whose object getRoot exposes.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutModifierItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * minus and plus are typed as TextView here. The assignment in bind throws ClassCastException if
   * the view with either id is not a TextView.
   */
  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView plus;

  @NonNull
  public final EditText qty;

  @NonNull
  public final LinearLayout qtyWrapper;

  @NonNull
  public final TextView tvQty;

  private LayoutModifierItemBinding(@NonNull LinearLayout rootView, @NonNull TextView minus,
      @NonNull TextView plus, @NonNull EditText qty, @NonNull LinearLayout qtyWrapper,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.minus = minus;
    this.plus = plus;
    this.qty = qty;
    this.qtyWrapper = qtyWrapper;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModifierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModifierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_modifier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModifierItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyWrapper;
      LinearLayout qtyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qtyWrapper == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed. A root of another
      // class then throws ClassCastException.
      return new LayoutModifierItemBinding((LinearLayout) rootView, minus, plus, qty, qtyWrapper,
          tvQty);
    }
    // Reports the first failed lookup. For example, if minus and plus exist but qty does not, the
    // message ends with id/qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
