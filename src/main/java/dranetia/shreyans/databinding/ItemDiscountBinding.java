/*
 * Binds the discount item layout: a card view, an enable switch and a quantity text view inside a
 * LinearLayout root. The inflate overloads load the layout and finish in bind, which finds each
 * child once and keeps it in a final field. Callers with an already inflated root call bind
 * directly, and getRoot returns that root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Switch enable;

  @NonNull
  public final TextView tvInhandQty;

  private ItemDiscountBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull Switch enable, @NonNull TextView tvInhandQty) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.enable = enable;
    this.tvInhandQty = tvInhandQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. When attachToParent is true,
    // the parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go card_view, enable, tvInhand_qty. The first one that is absent stops the search,
      // and its id reaches the exception.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.enable;
      Switch enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.tvInhand_qty;
      TextView tvInhandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvInhandQty == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException after the three
      // lookups succeed.
      return new ItemDiscountBinding((LinearLayout) rootView, cardView, enable, tvInhandQty);
    }
    // Maps the failing id to its resource name, for example the enable id to its full name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
