/*
 * Holds the views of the combo_item_list_layout layout in one object: the RelativeLayout root,
 * which is exposed twice, and nine named children, including an image, a frame, text views, a
 * linear container and a custom quantity card view. inflate turns R.layout.combo_item_list_layout
 * into a view tree and hands it to bind. bind is the only caller of the private constructor. It
 * casts the root first, then checks the nine children in a fixed order and stops at the first one
 * absent with a NullPointerException naming that ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaQTYDisplayChangeCardView;

import dranetia.shreyans.R;

public final class ComboItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView circleCrop;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout listViewName;

  /**
   * The view under the qty ID, separate from qtyDisplayCardView below. The two are looked up under
   * different IDs.
   */
  @NonNull
  public final TextView qty;

  /**
   * Must be the custom card view class or a subclass. Another view type under this ID throws
   * ClassCastException at lookup.
   */
  @NonNull
  public final DraneTiaQTYDisplayChangeCardView qtyDisplayCardView;

  private ComboItemListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView circleCrop,
      @NonNull FrameLayout frame, @NonNull TextView iconMore, @NonNull ImageView img,
      @NonNull TextView itemCode, @NonNull TextView itemName, @NonNull LinearLayout listViewName,
      @NonNull TextView qty, @NonNull DraneTiaQTYDisplayChangeCardView qtyDisplayCardView) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.circleCrop = circleCrop;
    this.frame = frame;
    this.iconMore = iconMore;
    this.img = img;
    this.itemCode = itemCode;
    this.itemName = itemName;
    this.listViewName = listViewName;
    this.qty = qty;
    this.qtyDisplayCardView = qtyDisplayCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.combo_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast comes before every lookup, so a non-RelativeLayout root throws ClassCastException
      // even if a child is also missing. The root is taken by cast because the child search does
      // not match the root's own ID.
      RelativeLayout RelativeLayout2 = (RelativeLayout) rootView;

      id = R.id.circle_crop;
      ImageView circleCrop = ViewBindings.findChildViewById(rootView, id);
      if (circleCrop == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iconMore;
      TextView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.list_view_name;
      LinearLayout listViewName = ViewBindings.findChildViewById(rootView, id);
      if (listViewName == null) {
        break missingId;
      }

      // Example: if the first seven children exist but qty does not, id is R.id.qty at the break,
      // the message names that ID, and qty_display_cardView is not looked up.
      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_display_cardView;
      DraneTiaQTYDisplayChangeCardView qtyDisplayCardView = ViewBindings.findChildViewById(rootView, id);
      if (qtyDisplayCardView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as RelativeLayout1.
      return new ComboItemListLayoutBinding((RelativeLayout) rootView, RelativeLayout2, circleCrop,
          frame, iconMore, img, itemCode, itemName, listViewName, qty, qtyDisplayCardView);
    }
    // getResourceName turns the integer ID into "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
