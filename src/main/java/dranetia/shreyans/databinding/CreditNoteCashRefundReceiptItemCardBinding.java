/*
 * Binds the four TextViews of one credit_note_cash_refund_receipt_item_card row, under a
 * LinearLayout root. inflate builds the row from that layout, adds it to a parent if asked, and
 * calls bind. bind fails with a NullPointerException naming the first missing id.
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

import dranetia.shreyans.R;

public final class CreditNoteCashRefundReceiptItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cncrStatus;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView lineTotal;

  @NonNull
  public final TextView qtyPrice;

  private CreditNoteCashRefundReceiptItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cncrStatus, @NonNull TextView itemName, @NonNull TextView lineTotal,
      @NonNull TextView qtyPrice) {
    this.rootView = rootView;
    this.cncrStatus = cncrStatus;
    this.itemName = itemName;
    this.lineTotal = lineTotal;
    this.qtyPrice = qtyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditNoteCashRefundReceiptItemCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditNoteCashRefundReceiptItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply LayoutParams while bind still
    // receives the row's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.credit_note_cash_refund_receipt_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditNoteCashRefundReceiptItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order cncr_status, item_name, line_total, qty_price; the first one that is
    // absent ends the block, and id then names it in the message.
    missingId: {
      id = R.id.cncr_status;
      TextView cncrStatus = ViewBindings.findChildViewById(rootView, id);
      if (cncrStatus == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line_total;
      TextView lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.qty_price;
      TextView qtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (qtyPrice == null) {
        break missingId;
      }

      // The cast assumes the row's root element is a LinearLayout; any other type throws a
      // ClassCastException here instead of the missing-id error.
      return new CreditNoteCashRefundReceiptItemCardBinding((LinearLayout) rootView, cncrStatus,
          itemName, lineTotal, qtyPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
