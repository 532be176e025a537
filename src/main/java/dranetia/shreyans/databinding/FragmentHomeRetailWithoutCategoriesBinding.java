/*
 * Wraps the retail home layout that has no category list in typed references to its views: the
 * barcode focus view, cart widgets, a keypad and the items text. Either inflate overload inflates
 * the layout and passes the root to bind. bind treats every view as required, and the first one
 * missing ends binding with a NullPointerException that names its id. The root must be a
 * LinearLayout, and it fills both rootView and mainWrapper.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.customViews.DraneTiaKeyPad;

import dranetia.shreyans.R;

public final class FragmentHomeRetailWithoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barcodeFocus;

  @NonNull
  public final TextView cartItemNumberText;

  @NonNull
  public final DraneTiaCart cartView;

  @NonNull
  public final DraneTiaKeyPad keypadView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final TextView viewItems;

  @NonNull
  public final RelativeLayout wrapperCart;

  private FragmentHomeRetailWithoutCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull View barcodeFocus, @NonNull TextView cartItemNumberText,
      @NonNull DraneTiaCart cartView, @NonNull DraneTiaKeyPad keypadView,
      @NonNull LinearLayout mainWrapper, @NonNull TextView viewItems,
      @NonNull RelativeLayout wrapperCart) {
    this.rootView = rootView;
    this.barcodeFocus = barcodeFocus;
    this.cartItemNumberText = cartItemNumberText;
    this.cartView = cartView;
    this.keypadView = keypadView;
    this.mainWrapper = mainWrapper;
    this.viewItems = viewItems;
    this.wrapperCart = wrapperCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRetailWithoutCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRetailWithoutCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. A given parent
    // only supplies layout params. With attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_retail_without_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRetailWithoutCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // A failed lookup breaks out with id naming that view. For example, a missing items text
    // leaves id = R.id.view_items and a message ending in id/view_items.
    missingId: {
      id = R.id.barcode_focus;
      View barcodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFocus == null) {
        break missingId;
      }

      id = R.id.cart_item_number_text;
      TextView cartItemNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemNumberText == null) {
        break missingId;
      }

      id = R.id.cart_view;
      DraneTiaCart cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.keypad_view;
      // Unlike the home layout, there is no list lookup between the cart view and the keypad.
      // After the cart view, the keypad is the next view checked.
      DraneTiaKeyPad keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view error.
      LinearLayout mainWrapper = (LinearLayout) rootView;

      id = R.id.view_items;
      TextView viewItems = ViewBindings.findChildViewById(rootView, id);
      if (viewItems == null) {
        break missingId;
      }

      id = R.id.wrapperCart;
      RelativeLayout wrapperCart = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCart == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the result is null.
      return new FragmentHomeRetailWithoutCategoriesBinding((LinearLayout) rootView, barcodeFocus,
          cartItemNumberText, cartView, keypadView, mainWrapper, viewItems, wrapperCart);
    }
    // Reached only through a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
