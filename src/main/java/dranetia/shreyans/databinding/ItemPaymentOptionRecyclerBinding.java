/*
 * Binds item_payment_option_recycler, a LinearLayout root with a RadioButton and a plain View
 * divider. Both inflate methods end in bind, which finds the two children by ID and throws a
 * NullPointerException naming the first one missing, so neither child field of an instance is
 * null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemPaymentOptionRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioPaymentOption;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewPaymentDivider;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private ItemPaymentOptionRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioPaymentOption, @NonNull View viewPaymentDivider) {
    this.rootView = rootView;
    this.radioPaymentOption = radioPaymentOption;
    this.viewPaymentDivider = viewPaymentDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOptionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout parameters apply to root; attaching is done by addView and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_payment_option_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOptionRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID just searched, so a break reports the right one; if radioPaymentOption is
    // found but viewPaymentDivider is not, the message names R.id.viewPaymentDivider.
    missingId: {
      id = R.id.radioPaymentOption;
      RadioButton radioPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (radioPaymentOption == null) {
        break missingId;
      }

      id = R.id.viewPaymentDivider;
      View viewPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPaymentOptionRecyclerBinding((LinearLayout) rootView, radioPaymentOption,
          viewPaymentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
