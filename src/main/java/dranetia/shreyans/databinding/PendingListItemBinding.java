/*
 * Gives typed access to the twenty-three child views of the pending_list_item layout, whose root
 * is a LinearLayout. Both inflate overloads load the layout and then call bind. bind looks up
 * every child by id in a fixed order and stops at the first one missing. Only when all of them are
 * found does it cast the root and build the binding. After that point the binding's references
 * never change, so callers read views from the public fields rather than searching again.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PendingListItemBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It holds the argument given to bind
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. A binding therefore keeps
   * pointing at the views it was built from, even if the layout's children are later replaced.
   */
  @NonNull
  public final Button btnAddress;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnPrintHold;

  /**
   * This field is typed as plain View, so the lookup for divider_open_bills_recycler accepts a
   * view of any class.
   */
  @NonNull
  public final View dividerOpenBillsRecycler;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgNotSync;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView timeElapsed;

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

  @NonNull
  public final TextView tvTableName;

  /**
   * The constructor is private, so instances come only from bind. bind calls it only after every
   * lookup has returned a non-null view.
   */
  private PendingListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddress,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnPrintHold,
      @NonNull View dividerOpenBillsRecycler, @NonNull TextView employeeName,
      @NonNull ImageView icon, @NonNull ImageView imgNotSync, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layoutCh,
      @NonNull CheckBox selectCheckbox, @NonNull TextView timeElapsed, @NonNull TextView tvChannel,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCustName, @NonNull TextView tvCustTel,
      @NonNull TextView tvDeliveryAdd, @NonNull TextView tvDueDate, @NonNull TextView tvKotNo,
      @NonNull TextView tvRefNo, @NonNull TextView tvTable, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnEdit = btnEdit;
    this.btnPrintHold = btnPrintHold;
    this.dividerOpenBillsRecycler = dividerOpenBillsRecycler;
    this.employeeName = employeeName;
    this.icon = icon;
    this.imgNotSync = imgNotSync;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutCh = layoutCh;
    this.selectCheckbox = selectCheckbox;
    this.timeElapsed = timeElapsed;
    this.tvChannel = tvChannel;
    this.tvCreateDate = tvCreateDate;
    this.tvCustName = tvCustName;
    this.tvCustTel = tvCustTel;
    this.tvDeliveryAdd = tvDeliveryAdd;
    this.tvDueDate = tvDueDate;
    this.tvKotNo = tvKotNo;
    this.tvRefNo = tvRefNo;
    this.tvTable = tvTable;
    this.tvTableName = tvTableName;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. Attaching is done below, so the inflated root is the view handed to bind.
    View root = inflater.inflate(R.layout.pending_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before the null check, so a break leaves id set to the view that
    // failed. For example, if tv_cust_tel is absent but every earlier child exists, id ends as
    // R.id.tv_cust_tel and the lookups after it never run.
    missingId: {
      // The lookups run in this fixed order. When several views are missing, that order decides
      // which id gets reported.
      id = R.id.btnAddress;
      Button btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_print_hold;
      ImageButton btnPrintHold = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintHold == null) {
        break missingId;
      }

      id = R.id.divider_open_bills_recycler;
      View dividerOpenBillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dividerOpenBillsRecycler == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_not_sync;
      ImageView imgNotSync = ViewBindings.findChildViewById(rootView, id);
      if (imgNotSync == null) {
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

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.time_elapsed;
      TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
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

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-three lookups succeed. A root of
      // another type with every child present throws ClassCastException rather than the missing-id
      // error.
      return new PendingListItemBinding((LinearLayout) rootView, btnAddress, btnEdit, btnPrintHold,
          dividerOpenBillsRecycler, employeeName, icon, imgNotSync, layout3, layout4, layout5,
          layoutCh, selectCheckbox, timeElapsed, tvChannel, tvCreateDate, tvCustName, tvCustTel,
          tvDeliveryAdd, tvDueDate, tvKotNo, tvRefNo, tvTable, tvTableName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
