/*
 * Binds the views of the merge_recyclerview_item_layout resource to typed final fields, so callers
 * can reach each child without their own findViewById calls. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up fourteen child views by id in a fixed order
 * and hands them, with the LinearLayout root, to the private constructor. A binding is built only
 * after every lookup succeeds; the first id that is not found ends bind with a
 * NullPointerException naming that id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class MergeRecyclerviewItemLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and returned by getRoot; bind casts the root
   * before calling the constructor, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerOpenBillsRecycler;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustTel;

  @NonNull
  public final TextView tvDeliveryAdd;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvKotNo;

  @NonNull
  public final TextView tvRefNo;

  @NonNull
  public final TextView tvTable;

  /**
   * Stores the references without any null check; bind is its only caller and has already ruled
   * out nulls.
   */
  private MergeRecyclerviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOpenBillsRecycler, @NonNull ImageView icon,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layoutCh,
      @NonNull TextView tvChannel, @NonNull TextView tvCreateDate, @NonNull TextView tvCustName,
      @NonNull TextView tvCustTel, @NonNull TextView tvDeliveryAdd, @NonNull TextView tvDueDate,
      @NonNull TextView tvKotNo, @NonNull TextView tvRefNo, @NonNull TextView tvTable) {
    this.rootView = rootView;
    this.dividerOpenBillsRecycler = dividerOpenBillsRecycler;
    this.icon = icon;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutCh = layoutCh;
    this.tvChannel = tvChannel;
    this.tvCreateDate = tvCreateDate;
    this.tvCustName = tvCustName;
    this.tvCustTel = tvCustTel;
    this.tvDeliveryAdd = tvDeliveryAdd;
    this.tvDueDate = tvDueDate;
    this.tvKotNo = tvKotNo;
    this.tvRefNo = tvRefNo;
    this.tvTable = tvTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the layout_ attributes of the XML root
   * element, and the new view is returned detached for the caller to add.
   */
  @NonNull
  public static MergeRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to LayoutInflater, so inflate returns the new root rather than parent,
   * and bind must receive that root; parent still supplies the root's LayoutParams.
   */
  @NonNull
  public static MergeRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_recyclerview_item_layout, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly;
    // the view is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when a break leaves the labelled block it
    // names the view that was just not found.
    int id;
    // Lookups stop at the first missing view, so if both tvCustTel and tvTable are absent, only
    // tv_cust_tel is reported, because it is checked earlier.
    missingId: {
      id = R.id.divider_open_bills_recycler;
      View dividerOpenBillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dividerOpenBillsRecycler == null) {
        break missingId;
      }

      id = R.id.icon;
      // The result is assigned to an ImageView local, so a view with this id but an incompatible
      // class throws ClassCastException instead of being reported as missing.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      id = R.id.layout_ch;
      LinearLayout layoutCh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCh == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_tel;
      TextView tvCustTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustTel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_add;
      TextView tvDeliveryAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAdd == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_kotNo;
      TextView tvKotNo = ViewBindings.findChildViewById(rootView, id);
      if (tvKotNo == null) {
        break missingId;
      }

      id = R.id.tv_ref_no;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen children have been found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new MergeRecyclerviewItemLayoutBinding((LinearLayout) rootView,
          dividerOpenBillsRecycler, icon, layout3, layout4, layoutCh, tvChannel, tvCreateDate,
          tvCustName, tvCustTel, tvDeliveryAdd, tvDueDate, tvKotNo, tvRefNo, tvTable);
    }
    // getResourceName gives "package:type/entry", for example "dranetia.shreyans:id/tv_table"
    // when tvTable was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
