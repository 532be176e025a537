/*
 * Inflates or wraps R.layout.dialog_payment_type_selector_layout and keeps eight descendant views
 * under a LinearLayout root. These are two Buttons, two EditText fields, two TextInputLayouts, a
 * RecyclerView and a TextView header. Both inflate overloads end in bind, which finds each view by
 * id in a fixed order. bind builds the binding only when all eight are present and otherwise
 * throws at the first missing one. The class only stores references: it sets no text, listeners or
 * adapter.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class DialogPaymentTypeSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * phoneNo is found by its own id, not through phoneNoWrapper, so the two fields are separate
   * lookups and either can be the one reported missing.
   */
  @NonNull
  public final EditText phoneNo;

  @NonNull
  public final TextInputLayout phoneNoWrapper;

  @NonNull
  public final RecyclerView recyclerViewPaymentType;

  @NonNull
  public final EditText tipValue;

  @NonNull
  public final TextInputLayout tipValueWrapper;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so every instance has already passed the eight null checks in bind.
   */
  private DialogPaymentTypeSelectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText phoneNo,
      @NonNull TextInputLayout phoneNoWrapper, @NonNull RecyclerView recyclerViewPaymentType,
      @NonNull EditText tipValue, @NonNull TextInputLayout tipValueWrapper,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.phoneNo = phoneNo;
    this.phoneNoWrapper = phoneNoWrapper;
    this.recyclerViewPaymentType = recyclerViewPaymentType;
    this.tipValue = tipValue;
    this.tipValueWrapper = tipValueWrapper;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, which is why its type can be LinearLayout here.
    return rootView;
  }

  @NonNull
  public static DialogPaymentTypeSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTypeSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape layout params without attaching. addView then attaches
    // only on request, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_type_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTypeSelectorLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.phone_no;
      EditText phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.phone_no_wrapper;
      TextInputLayout phoneNoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_view_payment_type;
      // This only keeps the RecyclerView reference. Nothing in this class gives it an adapter or a
      // layout manager.
      RecyclerView recyclerViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentType == null) {
        break missingId;
      }

      id = R.id.tip_value;
      EditText tipValue = ViewBindings.findChildViewById(rootView, id);
      if (tipValue == null) {
        break missingId;
      }

      id = R.id.tip_value_wrapper;
      TextInputLayout tipValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tipValueWrapper == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogPaymentTypeSelectorLayoutBinding((LinearLayout) rootView, btnCancel, btnOk,
          phoneNo, phoneNoWrapper, recyclerViewPaymentType, tipValue, tipValueWrapper, tvHeader);
    }
    // If, say, phone_no_wrapper is the first view not found, id still holds R.id.phone_no_wrapper,
    // and later ids such as tip_value are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
