/*
 * Binds item_pay_card_recycler, a LinearLayout root holding a RadioButton and two TextViews. Both
 * inflate methods end in bind, which finds rbCardNumber, tvCardType and tvDigits by ID in that
 * order and throws a NullPointerException naming the first one missing, so no child field of an
 * instance is null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemPayCardRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDigits;

  /**
   * Only reached from bind once all three lookups have succeeded.
   */
  private ItemPayCardRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCardNumber, @NonNull TextView tvCardType, @NonNull TextView tvDigits) {
    this.rootView = rootView;
    this.rbCardNumber = rbCardNumber;
    this.tvCardType = tvCardType;
    this.tvDigits = tvDigits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCardRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the separate addView does so when asked, and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_pay_card_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCardRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every search lets the failure path report the right view; if rbCardNumber
    // and tvCardType resolve but tvDigits does not, id is R.id.tvDigits when the block is left.
    missingId: {
      id = R.id.rbCardNumber;
      RadioButton rbCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvDigits;
      TextView tvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPayCardRecyclerBinding((LinearLayout) rootView, rbCardNumber, tvCardType,
          tvDigits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
