/*
 * Binds a CardView-rooted row with four LinearLayout containers and fourteen text views. Callers
 * either inflate the row, which creates it detached and passes it to bind, or call bind on an
 * existing row view. bind performs eighteen ID lookups in a fixed order and shares one id variable
 * among them, so the first absent view can be named in the NullPointerException it throws. Only
 * when all eighteen are found does it build the instance through the private constructor. The
 * fields are final, so a binding keeps pointing at the same views.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class RowChashierDailySalesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view given to bind, not a looked-up child.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvCnCr;

  @NonNull
  public final TextView tvPaymethod;

  @NonNull
  public final TextView tvPaypal;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvSolldCode;

  @NonNull
  public final TextView tvSolldProductName;

  @NonNull
  public final TextView tvSolldQTY;

  @NonNull
  public final TextView tvSolldRevenue;

  @NonNull
  public final TextView tvSolldTCost;

  @NonNull
  public final TextView tvSolldTPrice;

  @NonNull
  public final TextView tvSolldTax;

  @NonNull
  public final TextView tvStaff;

  /**
   * Takes the nineteen views, root first, in the same order bind resolves them. It is reached only
   * once every lookup has succeeded.
   */
  private RowChashierDailySalesBinding(@NonNull CardView rootView, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layoutCh,
      @NonNull TextView tvAdvance, @NonNull TextView tvCnCr, @NonNull TextView tvPaymethod,
      @NonNull TextView tvPaypal, @NonNull TextView tvPoint, @NonNull TextView tvReference,
      @NonNull TextView tvSolldCode, @NonNull TextView tvSolldProductName,
      @NonNull TextView tvSolldQTY, @NonNull TextView tvSolldRevenue,
      @NonNull TextView tvSolldTCost, @NonNull TextView tvSolldTPrice, @NonNull TextView tvSolldTax,
      @NonNull TextView tvStaff) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutCh = layoutCh;
    this.tvAdvance = tvAdvance;
    this.tvCnCr = tvCnCr;
    this.tvPaymethod = tvPaymethod;
    this.tvPaypal = tvPaypal;
    this.tvPoint = tvPoint;
    this.tvReference = tvReference;
    this.tvSolldCode = tvSolldCode;
    this.tvSolldProductName = tvSolldProductName;
    this.tvSolldQTY = tvSolldQTY;
    this.tvSolldRevenue = tvSolldRevenue;
    this.tvSolldTCost = tvSolldTCost;
    this.tvSolldTPrice = tvSolldTPrice;
    this.tvSolldTax = tvSolldTax;
    this.tvStaff = tvStaff;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChashierDailySalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChashierDailySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent, when present, only informs layout params.
    // Attachment happens through addView when attachToParent is true, and that call throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.row_chashier_daily_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChashierDailySalesBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eighteen lookups, so the failure path sees the ID that was not
    // found.
    int id;
    // Every null result breaks out here to the throw; the return inside is reached only if all
    // eighteen views exist.
    missingId: {
      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_ch;
      LinearLayout layoutCh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCh == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tv_cn_cr;
      TextView tvCnCr = ViewBindings.findChildViewById(rootView, id);
      if (tvCnCr == null) {
        break missingId;
      }

      id = R.id.tv_paymethod;
      TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethod == null) {
        break missingId;
      }

      id = R.id.tv_paypal;
      TextView tvPaypal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypal == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_solld_code;
      TextView tvSolldCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldCode == null) {
        break missingId;
      }

      id = R.id.tv_solld_product_name;
      TextView tvSolldProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldProductName == null) {
        break missingId;
      }

      id = R.id.tv_solld_QTY;
      TextView tvSolldQTY = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldQTY == null) {
        break missingId;
      }

      id = R.id.tv_solld_revenue;
      TextView tvSolldRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldRevenue == null) {
        break missingId;
      }

      id = R.id.tv_solld_TCost;
      TextView tvSolldTCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldTCost == null) {
        break missingId;
      }

      id = R.id.tv_solld_TPrice;
      TextView tvSolldTPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldTPrice == null) {
        break missingId;
      }

      id = R.id.tv_solld_Tax;
      TextView tvSolldTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldTax == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      // Casting to CardView assumes the row's root type. Any other root type throws
      // ClassCastException, after all lookups have passed.
      return new RowChashierDailySalesBinding((CardView) rootView, layout3, layout4, layout5,
          layoutCh, tvAdvance, tvCnCr, tvPaymethod, tvPaypal, tvPoint, tvReference, tvSolldCode,
          tvSolldProductName, tvSolldQTY, tvSolldRevenue, tvSolldTCost, tvSolldTPrice, tvSolldTax,
          tvStaff);
    }
    // For example, a row lacking both tv_paypal and tv_staff reports only tv_paypal, because the
    // block exits at the eighth lookup before tv_staff is checked. getResourceName supplies the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
