/*
 * Binds an other-charges row: a check box, name and value fields, an ok label and one wrapper are
 * required, while a second wrapper may be absent. inflate builds the row and hands its root to
 * bind. bind throws on the first required view it cannot find, but stores null for wrapperCheck2
 * instead of failing. Callers therefore have to check wrapperCheck2 for null before using it; the
 * other fields are always set.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceOtherchargesListitemBinding implements ViewBinding {
  /**
   * Stored without a cast, so the row root may be any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox chargesCheck;

  @NonNull
  public final TextView chargesName;

  @NonNull
  public final EditText chargesValue;

  @NonNull
  public final TextView icOk;

  @NonNull
  public final RelativeLayout wrapperCheck;

  /**
   * The only field that can be null; it is null when R.id.wrapperCheck2 is not found under the
   * root.
   */
  @Nullable
  public final RelativeLayout wrapperCheck2;

  private InvoiceOtherchargesListitemBinding(@NonNull View rootView,
      @NonNull CheckBox chargesCheck, @NonNull TextView chargesName,
      @NonNull EditText chargesValue, @NonNull TextView icOk,
      @NonNull RelativeLayout wrapperCheck, @Nullable RelativeLayout wrapperCheck2) {
    this.rootView = rootView;
    this.chargesCheck = chargesCheck;
    this.chargesName = chargesName;
    this.chargesValue = chargesValue;
    this.icOk = icOk;
    this.wrapperCheck = wrapperCheck;
    this.wrapperCheck2 = wrapperCheck2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceOtherchargesListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceOtherchargesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the row itself; addView does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_othercharges_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceOtherchargesListitemBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups set id first, so a break leaves id on the first missing view. For example,
    // a missing ic_ok leaves id equal to R.id.ic_ok, and wrapperCheck is not searched.
    missingId: {
      id = R.id.chargesCheck;
      CheckBox chargesCheck = ViewBindings.findChildViewById(rootView, id);
      if (chargesCheck == null) {
        break missingId;
      }

      id = R.id.chargesName;
      TextView chargesName = ViewBindings.findChildViewById(rootView, id);
      if (chargesName == null) {
        break missingId;
      }

      id = R.id.chargesValue;
      EditText chargesValue = ViewBindings.findChildViewById(rootView, id);
      if (chargesValue == null) {
        break missingId;
      }

      id = R.id.ic_ok;
      TextView icOk = ViewBindings.findChildViewById(rootView, id);
      if (icOk == null) {
        break missingId;
      }

      id = R.id.wrapperCheck;
      RelativeLayout wrapperCheck = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCheck == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      RelativeLayout wrapperCheck2 = ViewBindings.findChildViewById(rootView, R.id.wrapperCheck2);

      // Reached even when wrapperCheck2 is null, because its lookup has no break; the constructor
      // receives that null as it is.
      return new InvoiceOtherchargesListitemBinding(rootView, chargesCheck, chargesName, chargesValue,
          icOk, wrapperCheck, wrapperCheck2);
    }
    // Only the five required lookups can lead here, and the reported name comes from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
