/*
 * Wraps the grn_dialog layout so callers reach its title, body text, spinner, three buttons and
 * container layouts through typed final fields instead of repeated lookups. Callers either inflate
 * a fresh tree with an inflate overload or hand an existing tree to bind. Both paths end in bind,
 * which resolves every child once and throws before any binding exists if one is absent. The
 * fields are fixed at construction, so a binding stays tied to the one view tree it was built
 * from.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class GrnDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GRNTitle;

  @NonNull
  public final Button btnPaymentCancel;

  @NonNull
  public final Button btnPaymentOk;

  @NonNull
  public final Button btnPaymentPrint;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final RelativeLayout wrapperCurrency;

  /**
   * Private, so instances come only from bind, which passes each view only after confirming it
   * exists.
   */
  private GrnDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView GRNTitle,
      @NonNull Button btnPaymentCancel, @NonNull Button btnPaymentOk, @NonNull Button btnPaymentPrint,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout03,
      @NonNull RelativeLayout relativeLay, @NonNull Spinner spinner, @NonNull TextView tvBody,
      @NonNull LinearLayout wrapper1, @NonNull RelativeLayout wrapperCurrency) {
    this.rootView = rootView;
    this.GRNTitle = GRNTitle;
    this.btnPaymentCancel = btnPaymentCancel;
    this.btnPaymentOk = btnPaymentOk;
    this.btnPaymentPrint = btnPaymentPrint;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.relativeLay = relativeLay;
    this.spinner = spinner;
    this.tvBody = tvBody;
    this.wrapper1 = wrapper1;
    this.wrapperCurrency = wrapperCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not applied against any
    // parent and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build the root's layout params. Attaching is left to
    // the next step so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.grn_dialog, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrnDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the ID that was not found. For example, if btnPaymentCancel is absent the search stops there
    // and the exception names that ID, even when later views are missing too.
    missingId: {
      id = R.id.GRNTitle;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast to
      // the variable's type on assignment, so a view with this ID but of another class throws
      // ClassCastException.
      TextView GRNTitle = ViewBindings.findChildViewById(rootView, id);
      if (GRNTitle == null) {
        break missingId;
      }

      id = R.id.btnPaymentCancel;
      Button btnPaymentCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentCancel == null) {
        break missingId;
      }

      id = R.id.btnPaymentOk;
      Button btnPaymentOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentOk == null) {
        break missingId;
      }

      id = R.id.btnPaymentPrint;
      Button btnPaymentPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentPrint == null) {
        break missingId;
      }

      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.wrapper1;
      LinearLayout wrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper1 == null) {
        break missingId;
      }

      id = R.id.wrapper_currency;
      RelativeLayout wrapperCurrency = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCurrency == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException instead of the missing-view message.
      return new GrnDialogBinding((LinearLayout) rootView, GRNTitle, btnPaymentCancel, btnPaymentOk,
          btnPaymentPrint, layout01, layout03, relativeLay, spinner, tvBody, wrapper1,
          wrapperCurrency);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
