/*
 * Binds the dialog_card_details layout: a LinearLayout root whose twenty-six required descendants
 * (buttons, edit texts, a spinner, text views and nested LinearLayouts) become public final
 * fields. inflate builds the tree, optionally adds it to a parent, and always ends in bind; bind
 * can also be used alone on a view inflated elsewhere from the same layout. bind looks children up
 * in a fixed order and stops at the first one missing, so a returned binding never holds a null
 * field.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogCardDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText et4Digit;

  @NonNull
  public final EditText etCVC;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final EditText etValueOne;

  @NonNull
  public final EditText etValueTwo;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * layout_01 becomes layout01 and relative_lay becomes relativeLay.
   */
  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final LinearLayout relativeLay;

  @NonNull
  public final Spinner spPaymentGateway;

  @NonNull
  public final TextView tv4Digit;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTextPg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wraperExp;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final LinearLayout wrapper2;

  @NonNull
  public final LinearLayout wrapper3;

  @NonNull
  public final LinearLayout wrapper4;

  @NonNull
  public final LinearLayout wrapper4Digit;

  @NonNull
  public final LinearLayout wrapperCode;

  @NonNull
  public final LinearLayout wrapperPg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText et4Digit, @NonNull EditText etCVC,
      @NonNull EditText etValue, @NonNull EditText etValueOne, @NonNull EditText etValueTwo,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout03,
      @NonNull LinearLayout relativeLay, @NonNull Spinner spPaymentGateway,
      @NonNull TextView tv4Digit, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvTextPg,
      @NonNull TextView tvTitle, @NonNull LinearLayout wraperExp, @NonNull LinearLayout wrapper1,
      @NonNull LinearLayout wrapper2, @NonNull LinearLayout wrapper3,
      @NonNull LinearLayout wrapper4, @NonNull LinearLayout wrapper4Digit,
      @NonNull LinearLayout wrapperCode, @NonNull LinearLayout wrapperPg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.et4Digit = et4Digit;
    this.etCVC = etCVC;
    this.etValue = etValue;
    this.etValueOne = etValueOne;
    this.etValueTwo = etValueTwo;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.relativeLay = relativeLay;
    this.spPaymentGateway = spPaymentGateway;
    this.tv4Digit = tv4Digit;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTextPg = tvTextPg;
    this.tvTitle = tvTitle;
    this.wraperExp = wraperExp;
    this.wrapper1 = wrapper1;
    this.wrapper2 = wrapper2;
    this.wrapper3 = wrapper3;
    this.wrapper4 = wrapper4;
    this.wrapper4Digit = wrapper4Digit;
    this.wrapperCode = wrapperCode;
    this.wrapperPg = wrapperPg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater apply layout params generated by the
    // parent without adding the view; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be given the root of a dialog_card_details tree; a view lacking any of the ids below
   * makes it throw NullPointerException instead of returning.
   */
  @NonNull
  public static DialogCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error code at its end.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et4Digit;
      EditText et4Digit = ViewBindings.findChildViewById(rootView, id);
      if (et4Digit == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if etCVC and tvTitle were both
      // absent, only etCVC would be reported, since it is checked well before tvTitle.
      id = R.id.etCVC;
      EditText etCVC = ViewBindings.findChildViewById(rootView, id);
      if (etCVC == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // etValueOne and etValueTwo are separate ids from etValue, so removing any of the three from
      // the layout breaks bind even if the others remain.
      id = R.id.etValueOne;
      EditText etValueOne = ViewBindings.findChildViewById(rootView, id);
      if (etValueOne == null) {
        break missingId;
      }

      id = R.id.etValueTwo;
      EditText etValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (etValueTwo == null) {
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
      LinearLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      // The spinner is fetched like the other views; this binding sets no adapter or selection, so
      // both stay as the layout or later code leaves them.
      id = R.id.spPaymentGateway;
      Spinner spPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentGateway == null) {
        break missingId;
      }

      id = R.id.tv4Digit;
      TextView tv4Digit = ViewBindings.findChildViewById(rootView, id);
      if (tv4Digit == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvTextPg;
      TextView tvTextPg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wraperExp;
      LinearLayout wraperExp = ViewBindings.findChildViewById(rootView, id);
      if (wraperExp == null) {
        break missingId;
      }

      id = R.id.wrapper1;
      LinearLayout wrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper1 == null) {
        break missingId;
      }

      id = R.id.wrapper2;
      LinearLayout wrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper2 == null) {
        break missingId;
      }

      id = R.id.wrapper3;
      LinearLayout wrapper3 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper3 == null) {
        break missingId;
      }

      id = R.id.wrapper4;
      LinearLayout wrapper4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper4 == null) {
        break missingId;
      }

      id = R.id.wrapper4Digit;
      LinearLayout wrapper4Digit = ViewBindings.findChildViewById(rootView, id);
      if (wrapper4Digit == null) {
        break missingId;
      }

      id = R.id.wrapperCode;
      LinearLayout wrapperCode = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCode == null) {
        break missingId;
      }

      // wrapperPg is the last of the twenty-six checks, so reaching the constructor proves every
      // earlier lookup succeeded.
      id = R.id.wrapperPg;
      LinearLayout wrapperPg = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPg == null) {
        break missingId;
      }

      // Casting rootView only here means a non-LinearLayout root passes all lookups and then fails
      // with ClassCastException rather than the missing-view error.
      return new DialogCardDetailsBinding((LinearLayout) rootView, btnCancel, btnConfirm, et4Digit,
          etCVC, etValue, etValueOne, etValueTwo, layout01, layout03, relativeLay, spPaymentGateway,
          tv4Digit, tvText1, tvText2, tvText3, tvText4, tvTextPg, tvTitle, wraperExp, wrapper1,
          wrapper2, wrapper3, wrapper4, wrapper4Digit, wrapperCode, wrapperPg);
    }
    // id holds whichever lookup broke out, e.g. R.id.wrapperCode if only that view were missing,
    // and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the failing id is visible in the stack trace
    // without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
