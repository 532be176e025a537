/*
 * Binds the views of the layout_day_end layout, a LinearLayout root, to twenty-three final fields:
 * four EditTexts, seven TextViews, two ImageViews, a Button, two CheckBoxes, a CardView and six
 * LinearLayouts. Either inflate overload or a direct bind call produces it. bind looks up all
 * twenty-three IDs in a fixed order, returning the binding only when all are present and otherwise
 * throwing with the first absent ID's name. The binding holds view references only and reads or
 * computes no values.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutDayEndBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; the twenty-three public fields were all
   * looked up from it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four EditTexts has its own TextView field bound from a matching _text ID, and bind
   * looks that ID up right after the EditText's.
   */
  @NonNull
  public final EditText actualCashAmount;

  @NonNull
  public final TextView actualCashAmountText;

  @NonNull
  public final LinearLayout actualCashAmountWrapper;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final Button btnRunDayEnd;

  @NonNull
  public final LinearLayout deferenceWrapper;

  @NonNull
  public final EditText difference;

  @NonNull
  public final TextView differenceText;

  @NonNull
  public final EditText expCash;

  @NonNull
  public final TextView expCashText;

  @NonNull
  public final LinearLayout expectedCashAmountWrapper;

  @NonNull
  public final ImageView eyeTogglePasswordImageview;

  @NonNull
  public final CardView layout01;

  @NonNull
  public final EditText nextDayStartingCash;

  @NonNull
  public final TextView nextDayStartingCashText;

  /**
   * A TextView bound from print_report; the CheckBox below comes from the separate
   * print_report_check_box ID.
   */
  @NonNull
  public final TextView printReport;

  @NonNull
  public final CheckBox printReportCheckBox;

  @NonNull
  public final CheckBox resetKotCheckBox;

  @NonNull
  public final LinearLayout resetKotLinearLayout;

  @NonNull
  public final LinearLayout shiftEndWrapper;

  /**
   * title and tvTitle are separate TextViews from the title and tvTitle IDs, and both must exist
   * in the layout.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wrapperDayEnd;

  /**
   * Positional arguments with repeated types (seven TextViews, six LinearLayouts plus the root,
   * four EditTexts) mean a swapped pair in bind's call still compiles; keep this order matching
   * the call at the end of bind.
   */
  private LayoutDayEndBinding(@NonNull LinearLayout rootView, @NonNull EditText actualCashAmount,
      @NonNull TextView actualCashAmountText, @NonNull LinearLayout actualCashAmountWrapper,
      @NonNull ImageView backBtnIv, @NonNull Button btnRunDayEnd,
      @NonNull LinearLayout deferenceWrapper, @NonNull EditText difference,
      @NonNull TextView differenceText, @NonNull EditText expCash, @NonNull TextView expCashText,
      @NonNull LinearLayout expectedCashAmountWrapper, @NonNull ImageView eyeTogglePasswordImageview,
      @NonNull CardView layout01, @NonNull EditText nextDayStartingCash,
      @NonNull TextView nextDayStartingCashText, @NonNull TextView printReport,
      @NonNull CheckBox printReportCheckBox, @NonNull CheckBox resetKotCheckBox,
      @NonNull LinearLayout resetKotLinearLayout, @NonNull LinearLayout shiftEndWrapper,
      @NonNull TextView title, @NonNull TextView tvTitle, @NonNull LinearLayout wrapperDayEnd) {
    this.rootView = rootView;
    this.actualCashAmount = actualCashAmount;
    this.actualCashAmountText = actualCashAmountText;
    this.actualCashAmountWrapper = actualCashAmountWrapper;
    this.backBtnIv = backBtnIv;
    this.btnRunDayEnd = btnRunDayEnd;
    this.deferenceWrapper = deferenceWrapper;
    this.difference = difference;
    this.differenceText = differenceText;
    this.expCash = expCash;
    this.expCashText = expCashText;
    this.expectedCashAmountWrapper = expectedCashAmountWrapper;
    this.eyeTogglePasswordImageview = eyeTogglePasswordImageview;
    this.layout01 = layout01;
    this.nextDayStartingCash = nextDayStartingCash;
    this.nextDayStartingCashText = nextDayStartingCashText;
    this.printReport = printReport;
    this.printReportCheckBox = printReportCheckBox;
    this.resetKotCheckBox = resetKotCheckBox;
    this.resetKotLinearLayout = resetKotLinearLayout;
    this.shiftEndWrapper = shiftEndWrapper;
    this.title = title;
    this.tvTitle = tvTitle;
    this.wrapperDayEnd = wrapperDayEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind passed to the constructor.
    return rootView;
  }

  @NonNull
  public static LayoutDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which bind needs; parent only
    // lends layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_day_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // By this point a true attachToParent has already put the root into parent, so if bind throws
    // the root stays attached.
    return bind(root);
  }

  @NonNull
  public static LayoutDayEndBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the lookup that came back
    // null.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of name; with back_btn_iv and title both absent,
      // back_btn_iv is reported and title is never looked up.
      id = R.id.actual_cash_amount;
      EditText actualCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualCashAmount == null) {
        break missingId;
      }

      id = R.id.actual_cash_amount_text;
      TextView actualCashAmountText = ViewBindings.findChildViewById(rootView, id);
      if (actualCashAmountText == null) {
        break missingId;
      }

      id = R.id.actual_cash_amount_wrapper;
      LinearLayout actualCashAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actualCashAmountWrapper == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.btn_run_day_end;
      Button btnRunDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnRunDayEnd == null) {
        break missingId;
      }

      id = R.id.deference_wrapper;
      LinearLayout deferenceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deferenceWrapper == null) {
        break missingId;
      }

      id = R.id.difference;
      EditText difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.difference_text;
      TextView differenceText = ViewBindings.findChildViewById(rootView, id);
      if (differenceText == null) {
        break missingId;
      }

      id = R.id.exp_cash;
      EditText expCash = ViewBindings.findChildViewById(rootView, id);
      if (expCash == null) {
        break missingId;
      }

      id = R.id.exp_cash_text;
      TextView expCashText = ViewBindings.findChildViewById(rootView, id);
      if (expCashText == null) {
        break missingId;
      }

      id = R.id.expected_cash_amount_wrapper;
      LinearLayout expectedCashAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expectedCashAmountWrapper == null) {
        break missingId;
      }

      id = R.id.eye_toggle_password_imageview;
      ImageView eyeTogglePasswordImageview = ViewBindings.findChildViewById(rootView, id);
      if (eyeTogglePasswordImageview == null) {
        break missingId;
      }

      id = R.id.layout_01;
      // A view with ID layout_01 that is not a CardView fails with ClassCastException at this
      // assignment, not through the missing-ID path, because the generic result is cast to the
      // declared type.
      CardView layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.next_day_starting_cash;
      EditText nextDayStartingCash = ViewBindings.findChildViewById(rootView, id);
      if (nextDayStartingCash == null) {
        break missingId;
      }

      id = R.id.next_day_starting_cash_text;
      TextView nextDayStartingCashText = ViewBindings.findChildViewById(rootView, id);
      if (nextDayStartingCashText == null) {
        break missingId;
      }

      id = R.id.print_report;
      TextView printReport = ViewBindings.findChildViewById(rootView, id);
      if (printReport == null) {
        break missingId;
      }

      id = R.id.print_report_check_box;
      CheckBox printReportCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (printReportCheckBox == null) {
        break missingId;
      }

      id = R.id.reset_kot_check_box;
      CheckBox resetKotCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (resetKotCheckBox == null) {
        break missingId;
      }

      id = R.id.reset_kot_linear_layout;
      LinearLayout resetKotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetKotLinearLayout == null) {
        break missingId;
      }

      id = R.id.shift_end_wrapper;
      LinearLayout shiftEndWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shiftEndWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_day_end;
      LinearLayout wrapperDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDayEnd == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException.
      return new LayoutDayEndBinding((LinearLayout) rootView, actualCashAmount, actualCashAmountText,
          actualCashAmountWrapper, backBtnIv, btnRunDayEnd, deferenceWrapper, difference,
          differenceText, expCash, expCashText, expectedCashAmountWrapper, eyeTogglePasswordImageview,
          layout01, nextDayStartingCash, nextDayStartingCashText, printReport, printReportCheckBox,
          resetKotCheckBox, resetKotLinearLayout, shiftEndWrapper, title, tvTitle, wrapperDayEnd);
    }
    // Only reachable by break; getResourceName expands the numeric ID into package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because failure is an exception, a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
