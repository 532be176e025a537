/*
 * Binds the four required children of one split_inner_recyclerview_sub_item_layout row, rooted at
 * a RelativeLayout: a checkbox, a price text and two linear layouts. Both inflate overloads end in
 * bind, which looks up each child by id and builds the binding only when all four are present, so
 * its public fields are never null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class SplitInnerRecyclerviewSubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox splitInnerSubItemCheckbox;

  @NonNull
  public final LinearLayout splitInnerSubItemLayout;

  @NonNull
  public final TextView splitInnerSubItemPrice;

  @NonNull
  public final LinearLayout subLayoutItem;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private SplitInnerRecyclerviewSubItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox splitInnerSubItemCheckbox, @NonNull LinearLayout splitInnerSubItemLayout,
      @NonNull TextView splitInnerSubItemPrice, @NonNull LinearLayout subLayoutItem) {
    this.rootView = rootView;
    this.splitInnerSubItemCheckbox = splitInnerSubItemCheckbox;
    this.splitInnerSubItemLayout = splitInnerSubItemLayout;
    this.splitInnerSubItemPrice = splitInnerSubItemPrice;
    this.subLayoutItem = subLayoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitInnerRecyclerviewSubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitInnerRecyclerviewSubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand below keeps the returned view the row root, which bind needs, rather
    // than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.split_inner_recyclerview_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitInnerRecyclerviewSubItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // If both the checkbox and the price were missing, the checkbox id would be reported,
      // because it is checked first.
      id = R.id.split_inner_sub_item_checkbox;
      CheckBox splitInnerSubItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerSubItemCheckbox == null) {
        break missingId;
      }

      id = R.id.split_inner_sub_item_layout;
      LinearLayout splitInnerSubItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerSubItemLayout == null) {
        break missingId;
      }

      id = R.id.split_inner_sub_item_price;
      TextView splitInnerSubItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerSubItemPrice == null) {
        break missingId;
      }

      id = R.id.sub_layout_item;
      LinearLayout subLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutItem == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException,
      // after all four lookups pass.
      return new SplitInnerRecyclerviewSubItemLayoutBinding((RelativeLayout) rootView,
          splitInnerSubItemCheckbox, splitInnerSubItemLayout, splitInnerSubItemPrice, subLayoutItem);
    }
    // Reached only via break, with id left at the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
