/*
 * Binds the open shift create product layout, whose root is a RelativeLayout holding two buttons,
 * a LinearLayout container, a clock image and three text views. bind resolves the seven children
 * in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class OpenShiftCreateProductLayoutBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, so getRoot returns that type and callers can use the RelativeLayout
   * API without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addProductButton;

  @NonNull
  public final LinearLayout addProductOpenShiftLayout;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final TextView openShiftText;

  @NonNull
  public final TextView shopEmptyText;

  @NonNull
  public final TextView shopFirstProductText;

  @NonNull
  public final Button startShiftButton;

  private OpenShiftCreateProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addProductButton, @NonNull LinearLayout addProductOpenShiftLayout,
      @NonNull ImageView imgClock, @NonNull TextView openShiftText,
      @NonNull TextView shopEmptyText, @NonNull TextView shopFirstProductText,
      @NonNull Button startShiftButton) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.addProductOpenShiftLayout = addProductOpenShiftLayout;
    this.imgClock = imgClock;
    this.openShiftText = openShiftText;
    this.shopEmptyText = shopEmptyText;
    this.shopFirstProductText = shopFirstProductText;
    this.startShiftButton = startShiftButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent; the caller places getRoot() into a container.
   */
  @NonNull
  public static OpenShiftCreateProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenShiftCreateProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout itself. A requested
    // attach happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.open_shift_create_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenShiftCreateProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; when a lookup fails, the break leaves this value for the error
    // message.
    int id;
    missingId: {
      id = R.id.add_product_button;
      Button addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      // Assigned to LinearLayout, so a view of another class under this ID throws
      // ClassCastException instead of counting as missing.
      id = R.id.add_product_open_shift_layout;
      LinearLayout addProductOpenShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductOpenShiftLayout == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.open_shift_text;
      TextView openShiftText = ViewBindings.findChildViewById(rootView, id);
      if (openShiftText == null) {
        break missingId;
      }

      id = R.id.shop_empty_text;
      TextView shopEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (shopEmptyText == null) {
        break missingId;
      }

      id = R.id.shop_first_product_text;
      TextView shopFirstProductText = ViewBindings.findChildViewById(rootView, id);
      if (shopFirstProductText == null) {
        break missingId;
      }

      // Final lookup: a layout with every ID except start_shift_button gets through six checks and
      // breaks here with id set to R.id.start_shift_button.
      id = R.id.start_shift_button;
      Button startShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (startShiftButton == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all seven lookups; a root of another
      // type throws ClassCastException here.
      return new OpenShiftCreateProductLayoutBinding((RelativeLayout) rootView, addProductButton,
          addProductOpenShiftLayout, imgClock, openShiftText, shopEmptyText, shopFirstProductText,
          startShiftButton);
    }
    // getResourceName returns the package:type/entry name, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
