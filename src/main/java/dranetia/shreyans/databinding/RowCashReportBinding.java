/*
 * Binds a row layout that has four text views under a LinearLayout root. inflate builds the row
 * and passes it to bind. bind looks up each text view by ID in a fixed order and throws
 * NullPointerException naming the first one that is absent, so a returned binding always has all
 * four set.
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

public final class RowCashReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTransaction;

  private RowCashReportBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBalance,
      @NonNull TextView txtReason, @NonNull TextView txtTime, @NonNull TextView txtTransaction) {
    this.rootView = rootView;
    this.txtBalance = txtBalance;
    this.txtReason = txtReason;
    this.txtTime = txtTime;
    this.txtTransaction = txtTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCashReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; the parent, if given, still supplies
    // layout params. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.row_cash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCashReportBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it still holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_transaction;
      TextView txtTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtTransaction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type raises
      // ClassCastException here, after all four lookups have passed.
      return new RowCashReportBinding((LinearLayout) rootView, txtBalance, txtReason, txtTime,
          txtTransaction);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    // For example, if txt_balance and txt_reason exist but txt_time does not, the message names
    // txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
