/*
 * Wraps the retail home layout in typed references to its views: the barcode focus view, cart
 * widgets, the category list, a keypad and the items text. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up every view by id and treats each as required,
 * so the first one missing ends binding with a NullPointerException naming it. The root must be a
 * LinearLayout, and it fills both rootView and mainWrapper.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

public final class FragmentHomeRetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barcodeFocus;

  @NonNull
  public final TextView cartItemNumberText;

  @NonNull
  public final DraneTiaCart cartView;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Required. A layout without a view with id keypad_view cannot be bound.
   */
  @NonNull
  public final DraneTiaKeyPad keypadView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final TextView viewItems;

  @NonNull
  public final RelativeLayout wrapperCart;

  private FragmentHomeRetailBinding(@NonNull LinearLayout rootView, @NonNull View barcodeFocus,
      @NonNull TextView cartItemNumberText, @NonNull DraneTiaCart cartView,
      @NonNull ExpandableListView expandableListView, @NonNull DraneTiaKeyPad keypadView,
      @NonNull LinearLayout mainWrapper, @NonNull TextView viewItems,
      @NonNull RelativeLayout wrapperCart) {
    this.rootView = rootView;
    this.barcodeFocus = barcodeFocus;
    this.cartItemNumberText = cartItemNumberText;
    this.cartView = cartView;
    this.expandableListView = expandableListView;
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
  public static FragmentHomeRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root is returned unattached. A given parent only shapes the layout
    // params until addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each lookup sets id before its null check, so the break reports the view that failed. For
    // example, a missing keypad leaves id = R.id.keypad_view.
    missingId: {
      id = R.id.barcode_focus;
      View barcodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFocus == null) {
        break missingId;
      }

      id = R.id.cart_item_number_text;
      // Required here: cart_item_number_text is checked for null like every other view in this
      // method.
      TextView cartItemNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemNumberText == null) {
        break missingId;
      }

      id = R.id.cart_view;
      DraneTiaCart cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.expandable_listView;
      // The category list comes between the cart view and the keypad in the lookup order, so it is
      // reported before the keypad if both are missing.
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.keypad_view;
      DraneTiaKeyPad keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      // A cast, not a lookup. A non-LinearLayout root throws ClassCastException here.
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

      // Reached only after all seven lookups succeed, so every field is non-null.
      return new FragmentHomeRetailBinding((LinearLayout) rootView, barcodeFocus, cartItemNumberText,
          cartView, expandableListView, keypadView, mainWrapper, viewItems, wrapperCart);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
