/*
 * Wraps the invoice_queue_list_layout view tree, a LinearLayout root with 11 child views including
 * a ListView, in one object of final references. The inflate overloads inflate
 * R.layout.invoice_queue_list_layout and pass its root to bind. bind finds each child by ID in a
 * fixed order and either builds the object or throws NullPointerException naming the first ID not
 * found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceQueueListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter is set anywhere in this class; the list only gets content once a caller supplies an
   * adapter.
   */
  @NonNull
  public final ListView chargesList;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final LinearLayout layout02;

  @NonNull
  public final LinearLayout outerWraper;

  @NonNull
  public final TextView stockReturn;

  @NonNull
  public final TextView tvCategory;

  /**
   * tvDone is looked up as a RelativeLayout, so the view with that ID must be a RelativeLayout or
   * a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvDone;

  @NonNull
  public final TextView tvreturnQty;

  @NonNull
  public final TextView tvreturnUnitVal;

  @NonNull
  public final LinearLayout wrapper4;

  @NonNull
  public final LinearLayout wrapper5;

  private InvoiceQueueListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView chargesList, @NonNull TextView closeView, @NonNull LinearLayout layout02,
      @NonNull LinearLayout outerWraper, @NonNull TextView stockReturn,
      @NonNull TextView tvCategory, @NonNull RelativeLayout tvDone, @NonNull TextView tvreturnQty,
      @NonNull TextView tvreturnUnitVal, @NonNull LinearLayout wrapper4,
      @NonNull LinearLayout wrapper5) {
    this.rootView = rootView;
    this.chargesList = chargesList;
    this.closeView = closeView;
    this.layout02 = layout02;
    this.outerWraper = outerWraper;
    this.stockReturn = stockReturn;
    this.tvCategory = tvCategory;
    this.tvDone = tvDone;
    this.tvreturnQty = tvreturnQty;
    this.tvreturnUnitVal = tvreturnUnitVal;
    this.wrapper4 = wrapper4;
    this.wrapper5 = wrapper5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceQueueListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is built without container LayoutParams
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceQueueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root LinearLayout, which bind needs;
    // with true the parent would be returned instead.
    View root = inflater.inflate(R.layout.invoice_queue_list_layout, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceQueueListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each failed lookup leaves id set to the ID just tried. For example, if wrapper4 and
      // wrapper5 were both missing, wrapper4 would be reported because it is checked first.
      id = R.id.chargesList;
      ListView chargesList = ViewBindings.findChildViewById(rootView, id);
      if (chargesList == null) {
        break missingId;
      }

      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.layout_02;
      LinearLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.outer_wraper;
      LinearLayout outerWraper = ViewBindings.findChildViewById(rootView, id);
      if (outerWraper == null) {
        break missingId;
      }

      id = R.id.stockReturn;
      TextView stockReturn = ViewBindings.findChildViewById(rootView, id);
      if (stockReturn == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDone;
      RelativeLayout tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvreturnQty;
      TextView tvreturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvreturnQty == null) {
        break missingId;
      }

      id = R.id.tvreturnUnitVal;
      TextView tvreturnUnitVal = ViewBindings.findChildViewById(rootView, id);
      if (tvreturnUnitVal == null) {
        break missingId;
      }

      id = R.id.wrapper4;
      LinearLayout wrapper4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper4 == null) {
        break missingId;
      }

      id = R.id.wrapper5;
      LinearLayout wrapper5 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new InvoiceQueueListLayoutBinding((LinearLayout) rootView, chargesList, closeView,
          layout02, outerWraper, stockReturn, tvCategory, tvDone, tvreturnQty, tvreturnUnitVal,
          wrapper4, wrapper5);
    }
    // The message carries the full resource name of the failed ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
