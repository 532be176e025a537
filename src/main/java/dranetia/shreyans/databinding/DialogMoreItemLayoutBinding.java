/*
 * Inflates or wraps the layout R.layout.dialog_more_item_layout and keeps seven of its descendant
 * views, plus the LinearLayout root, in final fields. Both inflate overloads finish in bind, so
 * the id lookups and the root cast all happen in one place. A caller that built the view some
 * other way can call bind directly and gets the same checks. An instance is created only after
 * every lookup has found its view, because bind throws at the first id it cannot find.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView addToMenu;

  @NonNull
  public final ImageView backPayment;

  @NonNull
  public final TextView manuName;

  @NonNull
  public final TextView manuStatus;

  @NonNull
  public final TextView menuListTitle;

  @NonNull
  public final LinearLayout paymentWrapper;

  @NonNull
  public final CardView regular;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private DialogMoreItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView addToMenu,
      @NonNull ImageView backPayment, @NonNull TextView manuName, @NonNull TextView manuStatus,
      @NonNull TextView menuListTitle, @NonNull LinearLayout paymentWrapper,
      @NonNull CardView regular) {
    this.rootView = rootView;
    this.addToMenu = addToMenu;
    this.backPayment = backPayment;
    this.manuName = manuName;
    this.manuStatus = manuStatus;
    this.menuListTitle = menuListTitle;
    this.paymentWrapper = paymentWrapper;
    this.regular = regular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout because bind cast it to that type.
    return rootView;
  }

  @NonNull
  public static DialogMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params here and
    // addView does the attaching. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_more_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.add_to_menu;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has this id.
      ListView addToMenu = ViewBindings.findChildViewById(rootView, id);
      if (addToMenu == null) {
        break missingId;
      }

      id = R.id.back_payment;
      ImageView backPayment = ViewBindings.findChildViewById(rootView, id);
      if (backPayment == null) {
        break missingId;
      }

      id = R.id.manu_name;
      TextView manuName = ViewBindings.findChildViewById(rootView, id);
      if (manuName == null) {
        break missingId;
      }

      id = R.id.manu_status;
      TextView manuStatus = ViewBindings.findChildViewById(rootView, id);
      if (manuStatus == null) {
        break missingId;
      }

      id = R.id.menuListTitle;
      TextView menuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuListTitle == null) {
        break missingId;
      }

      id = R.id.payment_wrapper;
      LinearLayout paymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapper == null) {
        break missingId;
      }

      id = R.id.regular;
      CardView regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven ids were
      // found under it.
      return new DialogMoreItemLayoutBinding((LinearLayout) rootView, addToMenu, backPayment,
          manuName, manuStatus, menuListTitle, paymentWrapper, regular);
    }
    // If add_to_menu is absent, for example, id still holds R.id.add_to_menu, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
