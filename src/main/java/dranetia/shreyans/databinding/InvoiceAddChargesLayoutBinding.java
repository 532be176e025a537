/*
 * Holds direct references to the views of the add-charges layout, whose root is a RelativeLayout,
 * so callers reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate methods, which both end in bind, or hands an already inflated root to bind. bind
 * looks up the eleven required child views in a fixed order and throws as soon as one is absent,
 * so every public field of a returned instance is non-null. The instance keeps no other state; it
 * only holds the references it was built with.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceAddChargesLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvreturnQty;

  @NonNull
  public final TextView tvreturnUnitVal;

  @NonNull
  public final LinearLayout wrapper4;

  @NonNull
  public final LinearLayout wrapper5;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments is null.
   */
  private InvoiceAddChargesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView chargesList, @NonNull TextView closeView,
      @NonNull LinearLayout layout02, @NonNull LinearLayout outerWraper,
      @NonNull TextView stockReturn, @NonNull TextView tvCategory, @NonNull Button tvDone,
      @NonNull TextView tvreturnQty, @NonNull TextView tvreturnUnitVal,
      @NonNull LinearLayout wrapper4, @NonNull LinearLayout wrapper5) {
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
  public RelativeLayout getRoot() {
    // Returns the same view bind received, already typed as RelativeLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static InvoiceAddChargesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceAddChargesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach: the parent still
    // supplies the root's layout params, but inflate then returns the new root rather than the
    // parent, which is what bind needs. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.invoice_add_charges_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceAddChargesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks out of this block with id naming
    // the first missing view; the views after it are not looked up. For example, if closeView is
    // absent, id holds R.id.closeView when control reaches the throw.
    missingId: {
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
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the root is a RelativeLayout; any other type throws ClassCastException
      // here, after all lookups have passed.
      return new InvoiceAddChargesLayoutBinding((RelativeLayout) rootView, chargesList, closeView,
          layout02, outerWraper, stockReturn, tvCategory, tvDone, tvreturnQty, tvreturnUnitVal,
          wrapper4, wrapper5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
