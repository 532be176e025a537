/*
 * Binds the receipt_discount_list_layout views: a LinearLayout root holding a close ImageButton, a
 * customDiscount TextView with its CardView wrapper, a discountList RecyclerView, a header
 * TextView and a done TextView. inflate builds the view tree and passes it to bind. bind resolves
 * all six children by id in one pass and throws at the first one absent. The result exposes the
 * views as final fields, and getRoot returns the LinearLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReceiptDiscountListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView customDiscount;

  @NonNull
  public final CardView customDiscountWrapper;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final TextView discountPlansHeaderTextView;

  @NonNull
  public final TextView done;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ReceiptDiscountListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull TextView customDiscount,
      @NonNull CardView customDiscountWrapper, @NonNull RecyclerView discountList,
      @NonNull TextView discountPlansHeaderTextView, @NonNull TextView done) {
    this.rootView = rootView;
    this.close = close;
    this.customDiscount = customDiscount;
    this.customDiscountWrapper = customDiscountWrapper;
    this.discountList = discountList;
    this.discountPlansHeaderTextView = discountPlansHeaderTextView;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDiscountListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached, and the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptDiscountListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is handled separately below, so both
    // attachToParent values share this one path.
    View root = inflater.inflate(R.layout.receipt_discount_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDiscountListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Six lookups run in declaration order, and the first null leaves the block with id still
    // naming that view. For example, a tree with close, custom_discount and
    // custom_discount_wrapper but no discount_list reports discount_list.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_discount;
      TextView customDiscount = ViewBindings.findChildViewById(rootView, id);
      if (customDiscount == null) {
        break missingId;
      }

      id = R.id.custom_discount_wrapper;
      // Each lookup starts from rootView, not from a view found earlier, so whether customDiscount
      // actually sits inside this wrapper is never checked.
      CardView customDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.discount_list;
      // findChildViewById is generic, so the found view is cast to the local's type on assignment.
      // A view of another class under this id throws ClassCastException instead of taking the
      // break.
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      id = R.id.discount_plans_header_textView;
      TextView discountPlansHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPlansHeaderTextView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; the children are already typed by
      // their lookups.
      return new ReceiptDiscountListLayoutBinding((LinearLayout) rootView, close, customDiscount,
          customDiscountWrapper, discountList, discountPlansHeaderTextView, done);
    }
    // id is the resource id of the first view not found, turned into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
