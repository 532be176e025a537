/*
 * Binds the time_setter_dialog_layout, a RelativeLayout root containing an AM/PM spinner, ok and
 * cancel TextViews, and day, hour and minute sections. Each section holds two NumberPickers, one
 * plain and one with the Disable suffix. inflate builds the tree from the layout resource and
 * delegates to bind. bind checks all fourteen children by ID before calling the private
 * constructor, so no binding is created with a null field. A missing child ends binding with a
 * NullPointerException naming its resource ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class TimeSetterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amPmLayout;

  @NonNull
  public final Spinner amPmSpinner;

  /**
   * cancel and ok are TextViews here, not Buttons, so they only offer the View and TextView API.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout dayLayout;

  /**
   * daysPicker and daysPickerDisable come from different IDs, and bind requires both, as it does
   * for the hour and minute pairs.
   */
  @NonNull
  public final NumberPicker daysPicker;

  @NonNull
  public final NumberPicker daysPickerDisable;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker hoursPickerDisable;

  @NonNull
  public final LinearLayout minuteLayout;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final NumberPicker minutesPickerDisable;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout top;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private TimeSetterDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amPmLayout, @NonNull Spinner amPmSpinner, @NonNull TextView cancel,
      @NonNull LinearLayout dayLayout, @NonNull NumberPicker daysPicker,
      @NonNull NumberPicker daysPickerDisable, @NonNull LinearLayout hourLayout,
      @NonNull NumberPicker hoursPicker, @NonNull NumberPicker hoursPickerDisable,
      @NonNull LinearLayout minuteLayout, @NonNull NumberPicker minutesPicker,
      @NonNull NumberPicker minutesPickerDisable, @NonNull TextView ok, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.amPmLayout = amPmLayout;
    this.amPmSpinner = amPmSpinner;
    this.cancel = cancel;
    this.dayLayout = dayLayout;
    this.daysPicker = daysPicker;
    this.daysPickerDisable = daysPickerDisable;
    this.hourLayout = hourLayout;
    this.hoursPicker = hoursPicker;
    this.hoursPickerDisable = hoursPickerDisable;
    this.minuteLayout = minuteLayout;
    this.minutesPicker = minutesPicker;
    this.minutesPickerDisable = minutesPickerDisable;
    this.ok = ok;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSetterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSetterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. When attachToParent
    // is true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.time_setter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSetterDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id first, so a break leaves exactly the ID that
    // failed for the code after the block.
    missingId: {
      id = R.id.am_pm_layout;
      LinearLayout amPmLayout = ViewBindings.findChildViewById(rootView, id);
      if (amPmLayout == null) {
        break missingId;
      }

      id = R.id.am_pm_spinner;
      Spinner amPmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (amPmSpinner == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.days_picker;
      NumberPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysPicker == null) {
        break missingId;
      }

      id = R.id.days_picker_disable;
      NumberPicker daysPickerDisable = ViewBindings.findChildViewById(rootView, id);
      if (daysPickerDisable == null) {
        break missingId;
      }

      id = R.id.hour_layout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.hours_picker_disable;
      NumberPicker hoursPickerDisable = ViewBindings.findChildViewById(rootView, id);
      if (hoursPickerDisable == null) {
        break missingId;
      }

      id = R.id.minute_layout;
      LinearLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      // R.id.minutes_picker is the same resource ID that TimeDurationPickerDialogBinding looks up.
      // The search is limited to this root's descendants, so the two layouts do not interfere.
      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker_disable;
      NumberPicker minutesPickerDisable = ViewBindings.findChildViewById(rootView, id);
      if (minutesPickerDisable == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new TimeSetterDialogLayoutBinding((RelativeLayout) rootView, amPmLayout, amPmSpinner,
          cancel, dayLayout, daysPicker, daysPickerDisable, hourLayout, hoursPicker,
          hoursPickerDisable, minuteLayout, minutesPicker, minutesPickerDisable, ok, top);
    }
    // Converts the failing integer ID into its package:id/entry name, so the exception identifies
    // which XML view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
