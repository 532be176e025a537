/*
 * Binds the modifier_list_item_layout resource to typed fields. The inflate overloads build the
 * tree, and bind finds name, price and qtyDisplayCardView by id before calling the private
 * constructor. The root serves both as the private root and as layoutView, so both refer to one
 * LinearLayout. A missing child makes bind throw a NullPointerException naming the missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaQTYDisplayChangeCardView;

import dranetia.shreyans.R;

public final class ModifierListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final DraneTiaQTYDisplayChangeCardView qtyDisplayCardView;

  private ModifierListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull TextView name, @NonNull TextView price,
      @NonNull DraneTiaQTYDisplayChangeCardView qtyDisplayCardView) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.name = name;
    this.price = price;
    this.qtyDisplayCardView = qtyDisplayCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifierListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.modifier_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifierListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutView is the root itself, cast rather than searched for, so it needs no null check; a
      // root of any other class fails here with ClassCastException before any lookup runs.
      LinearLayout layoutView = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty_display_cardView;
      // The result is assigned to the custom card view type, so a view with this id but a
      // different class throws ClassCastException rather than counting as missing.
      DraneTiaQTYDisplayChangeCardView qtyDisplayCardView = ViewBindings.findChildViewById(rootView, id);
      if (qtyDisplayCardView == null) {
        break missingId;
      }

      return new ModifierListItemLayoutBinding((LinearLayout) rootView, layoutView, name, price,
          qtyDisplayCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
