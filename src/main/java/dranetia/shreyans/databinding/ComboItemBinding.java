/*
 * Holds the views of the combo_item layout in one object: the RelativeLayout root, which is
 * exposed twice, and six named children, one of them a custom quantity card view. inflate builds
 * the tree from R.layout.combo_item and hands it to bind, the only caller of the private
 * constructor. bind checks iconMore, img, itemCode, itemName, layout_5 and qty_display_cardView in
 * order and throws a NullPointerException naming the first one absent.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ComboItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, so it is the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView iconMore;

  /**
   * Holds the view found under the img ID.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final DraneTiaQTYDisplayChangeCardView qtyDisplayCardView;

  private ComboItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView iconMore, @NonNull ImageView img,
      @NonNull TextView itemCode, @NonNull TextView itemName, @NonNull LinearLayout layout5,
      @NonNull DraneTiaQTYDisplayChangeCardView qtyDisplayCardView) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.iconMore = iconMore;
    this.img = img;
    this.itemCode = itemCode;
    this.itemName = itemName;
    this.layout5 = layout5;
    this.qtyDisplayCardView = qtyDisplayCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.combo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-child check. The child search does not match the
      // root's own ID, which is why the root is taken this way.
      RelativeLayout RelativeLayout2 = (RelativeLayout) rootView;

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

      // Example: if everything up to itemName exists but layout_5 does not, id is R.id.layout_5
      // when the break runs, and qty_display_cardView is never looked up.
      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      // The child must be a DraneTiaQTYDisplayChangeCardView or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.qty_display_cardView;
      DraneTiaQTYDisplayChangeCardView qtyDisplayCardView = ViewBindings.findChildViewById(rootView, id);
      if (qtyDisplayCardView == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as RelativeLayout1.
      return new ComboItemBinding((RelativeLayout) rootView, RelativeLayout2, iconMore, img,
          itemCode, itemName, layout5, qtyDisplayCardView);
    }
    // Runs only after a break, so id is the first missing view's ID, and getResourceName gives its
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
