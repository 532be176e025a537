/*
 * Holds typed references to the views of one inflated split_inner_recyclerview_item_layout row,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, and callers with an already
 * inflated view can call bind directly. bind resolves all seven required children by id before
 * building the binding. The constructor is private and only bind calls it, so a built instance
 * never holds a null view.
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

public final class SplitInnerRecyclerviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comboItemsTextview;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutItemUpper;

  @NonNull
  public final TextView modifiersTextview;

  @NonNull
  public final CheckBox splitInnerItemCheckbox;

  @NonNull
  public final LinearLayout splitInnerItemLayout;

  @NonNull
  public final TextView splitInnerItemPrice;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check.
   */
  private SplitInnerRecyclerviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comboItemsTextview, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutItemUpper, @NonNull TextView modifiersTextview,
      @NonNull CheckBox splitInnerItemCheckbox, @NonNull LinearLayout splitInnerItemLayout,
      @NonNull TextView splitInnerItemPrice) {
    this.rootView = rootView;
    this.comboItemsTextview = comboItemsTextview;
    this.layoutItem = layoutItem;
    this.layoutItemUpper = layoutItemUpper;
    this.modifiersTextview = modifiersTextview;
    this.splitInnerItemCheckbox = splitInnerItemCheckbox;
    this.splitInnerItemLayout = splitInnerItemLayout;
    this.splitInnerItemPrice = splitInnerItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitInnerRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitInnerRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row root rather than the
    // parent, and bind needs that root. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.split_inner_recyclerview_item_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitInnerRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing, the earliest one in
      // the sequence is reported.
      id = R.id.combo_items_textview;
      TextView comboItemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (comboItemsTextview == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_item_upper;
      LinearLayout layoutItemUpper = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemUpper == null) {
        break missingId;
      }

      id = R.id.modifiers_textview;
      TextView modifiersTextview = ViewBindings.findChildViewById(rootView, id);
      if (modifiersTextview == null) {
        break missingId;
      }

      id = R.id.split_inner_item_checkbox;
      CheckBox splitInnerItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerItemCheckbox == null) {
        break missingId;
      }

      id = R.id.split_inner_item_layout;
      LinearLayout splitInnerItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerItemLayout == null) {
        break missingId;
      }

      id = R.id.split_inner_item_price;
      TextView splitInnerItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (splitInnerItemPrice == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new SplitInnerRecyclerviewItemLayoutBinding((RelativeLayout) rootView,
          comboItemsTextview, layoutItem, layoutItemUpper, modifiersTextview,
          splitInnerItemCheckbox, splitInnerItemLayout, splitInnerItemPrice);
    }
    // Reached only through break, with id still holding the failed lookup. For an absent
    // layout_item, the message ends with a name of the form package:id/layout_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
