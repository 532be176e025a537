/*
 * Holds typed references to the views of the create_sa_view_header layout, whose root is a
 * LinearLayout; CreateSaBinding uses it for its product field. A caller either inflates the layout
 * through an inflate overload or passes an existing root to bind. bind checks each required child
 * in order and throws a NullPointerException naming the first id it cannot find. The root doubles
 * as headerWrapper, so that field and getRoot return the same view.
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

public final class CreateSaViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateWrapper;

  /**
   * This is the same object as rootView. bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final LinearLayout headerWrapper1;

  @NonNull
  public final LinearLayout headerWrapper2;

  @NonNull
  public final LinearLayout reasonWrapper;

  @NonNull
  public final LinearLayout supplierWrapper;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateText;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReasonText;

  @NonNull
  public final TextView txtSupplierName;

  @NonNull
  public final TextView txtSupplierNameText;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeText;

  @NonNull
  public final LinearLayout typeWrapper;

  /**
   * Private, so bind is the only way to build an instance. rootView and headerWrapper receive the
   * same view here.
   */
  private CreateSaViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateWrapper, @NonNull LinearLayout headerWrapper,
      @NonNull LinearLayout headerWrapper1, @NonNull LinearLayout headerWrapper2,
      @NonNull LinearLayout reasonWrapper, @NonNull LinearLayout supplierWrapper,
      @NonNull TextView txtDate, @NonNull TextView txtDateText, @NonNull TextView txtReason,
      @NonNull TextView txtReasonText, @NonNull TextView txtSupplierName,
      @NonNull TextView txtSupplierNameText, @NonNull TextView txtType,
      @NonNull TextView txtTypeText, @NonNull LinearLayout typeWrapper) {
    this.rootView = rootView;
    this.dateWrapper = dateWrapper;
    this.headerWrapper = headerWrapper;
    this.headerWrapper1 = headerWrapper1;
    this.headerWrapper2 = headerWrapper2;
    this.reasonWrapper = reasonWrapper;
    this.supplierWrapper = supplierWrapper;
    this.txtDate = txtDate;
    this.txtDateText = txtDateText;
    this.txtReason = txtReason;
    this.txtReasonText = txtReasonText;
    this.txtSupplierName = txtSupplierName;
    this.txtSupplierNameText = txtSupplierNameText;
    this.txtType = txtType;
    this.txtTypeText = txtTypeText;
    this.typeWrapper = typeWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSaViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at addView, so a parent is needed
   * whenever attachment is requested.
   */
  @NonNull
  public static CreateSaViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off in this call, so the layout's own LinearLayout root comes back and
    // can be cast by bind. The parent only supplies its layout params.
    View root = inflater.inflate(R.layout.create_sa_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. A root of another type with a missing date_wrapper is
   * reported as a NullPointerException. A root of another type with date_wrapper present fails
   * with ClassCastException at the headerWrapper cast, before header_wrapper_1 is tried.
   */
  @NonNull
  public static CreateSaViewHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the view in the exception below.
    int id;
    missingId: {
      id = R.id.date_wrapper;
      LinearLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      // No id is set for this step, so headerWrapper can never be named as the missing view. Its
      // cast is the first point where the root's type is checked.
      LinearLayout headerWrapper = (LinearLayout) rootView;

      id = R.id.header_wrapper_1;
      LinearLayout headerWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper1 == null) {
        break missingId;
      }

      id = R.id.header_wrapper_2;
      LinearLayout headerWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper2 == null) {
        break missingId;
      }

      id = R.id.reason_wrapper;
      LinearLayout reasonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reasonWrapper == null) {
        break missingId;
      }

      id = R.id.supplier_wrapper;
      LinearLayout supplierWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supplierWrapper == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_text;
      TextView txtDateText = ViewBindings.findChildViewById(rootView, id);
      if (txtDateText == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_reason_text;
      TextView txtReasonText = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonText == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name;
      TextView txtSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplierName == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name_text;
      TextView txtSupplierNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplierNameText == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_type_text;
      TextView txtTypeText = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeText == null) {
        break missingId;
      }

      id = R.id.type_wrapper;
      LinearLayout typeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeWrapper == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts target the same object, so rootView and
      // headerWrapper stay identical.
      return new CreateSaViewHeaderBinding((LinearLayout) rootView, dateWrapper, headerWrapper,
          headerWrapper1, headerWrapper2, reasonWrapper, supplierWrapper, txtDate, txtDateText,
          txtReason, txtReasonText, txtSupplierName, txtSupplierNameText, txtType, txtTypeText,
          typeWrapper);
    }
    // For example, if every view up to txt_date_text is found but txt_reason is missing, id holds
    // R.id.txt_reason. The message then ends with that resource's full name, in the form
    // package:id/txt_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
