/*
 * Holds direct references to the views of the time_duration_picker_dialog layout, so callers read
 * fields instead of searching by ID. The root is a RelativeLayout holding two buttons, a checkbox,
 * text labels, layouts and four NumberPickers. Both inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind looks up each of the eighteen required children and
 * only then calls the private constructor, so a binding exists only when every one of them was
 * found. getRoot returns the top view for the caller to show or attach.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class TimeDurationPickerDialogBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView createLayout;

  @NonNull
  public final View devTop;

  @NonNull
  public final LinearLayout firstLoadingLayout;

  @NonNull
  public final CheckBox hide;

  @NonNull
  public final TextView itdSelecteEndTime;

  @NonNull
  public final TextView itdSelecteStratTime;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final NumberPicker pickEndTimeDays;

  @NonNull
  public final NumberPicker pickEndTimeHour;

  @NonNull
  public final NumberPicker pickEndTimeMinutes;

  @NonNull
  public final TextView startTimeAMPM;

  @NonNull
  public final TextView startTimeHour;

  @NonNull
  public final TextView tvDatePick;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument it
   * receives is a non-null view from the same tree.
   */
  private TimeDurationPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button cancel, @NonNull ScrollView createLayout,
      @NonNull View devTop, @NonNull LinearLayout firstLoadingLayout, @NonNull CheckBox hide,
      @NonNull TextView itdSelecteEndTime, @NonNull TextView itdSelecteStratTime,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout03,
      @NonNull NumberPicker minutesPicker, @NonNull NumberPicker pickEndTimeDays,
      @NonNull NumberPicker pickEndTimeHour, @NonNull NumberPicker pickEndTimeMinutes,
      @NonNull TextView startTimeAMPM, @NonNull TextView startTimeHour,
      @NonNull TextView tvDatePick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cancel = cancel;
    this.createLayout = createLayout;
    this.devTop = devTop;
    this.firstLoadingLayout = firstLoadingLayout;
    this.hide = hide;
    this.itdSelecteEndTime = itdSelecteEndTime;
    this.itdSelecteStratTime = itdSelecteStratTime;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.minutesPicker = minutesPicker;
    this.pickEndTimeDays = pickEndTimeDays;
    this.pickEndTimeHour = pickEndTimeHour;
    this.pickEndTimeMinutes = pickEndTimeMinutes;
    this.startTimeAMPM = startTimeAMPM;
    this.startTimeHour = startTimeHour;
    this.tvDatePick = tvDatePick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the XML root's
    // layout_* attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, and bind needs that root for its cast. A non-null parent still supplies layout
    // params. attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.time_duration_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDurationPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the ID that was not found,
    // so the single error path below can name it. Reaching the return means every lookup
    // succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; for example, if both cancel and tvTitle are absent, the message names cancel.
      id = R.id.btnConfirm;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.create_layout;
      ScrollView createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.dev_top;
      View devTop = ViewBindings.findChildViewById(rootView, id);
      if (devTop == null) {
        break missingId;
      }

      id = R.id.first_loading_layout;
      LinearLayout firstLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingLayout == null) {
        break missingId;
      }

      id = R.id.hide;
      CheckBox hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.itd_selecte_end_time;
      TextView itdSelecteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itdSelecteEndTime == null) {
        break missingId;
      }

      id = R.id.itd_selecte_strat_time;
      TextView itdSelecteStratTime = ViewBindings.findChildViewById(rootView, id);
      if (itdSelecteStratTime == null) {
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

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.pick_end_time_days;
      NumberPicker pickEndTimeDays = ViewBindings.findChildViewById(rootView, id);
      if (pickEndTimeDays == null) {
        break missingId;
      }

      id = R.id.pick_end_time_hour;
      NumberPicker pickEndTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (pickEndTimeHour == null) {
        break missingId;
      }

      id = R.id.pick_end_time_minutes;
      NumberPicker pickEndTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pickEndTimeMinutes == null) {
        break missingId;
      }

      id = R.id.start_time_AMPM;
      TextView startTimeAMPM = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAMPM == null) {
        break missingId;
      }

      id = R.id.start_time_hour;
      TextView startTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_datePick;
      TextView tvDatePick = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePick == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, for
      // example when bind is given the root of a different layout.
      return new TimeDurationPickerDialogBinding((RelativeLayout) rootView, btnConfirm, cancel,
          createLayout, devTop, firstLoadingLayout, hide, itdSelecteEndTime, itdSelecteStratTime,
          layout01, layout03, minutesPicker, pickEndTimeDays, pickEndTimeHour, pickEndTimeMinutes,
          startTimeAMPM, startTimeHour, tvDatePick, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name, package:id/entry, so the
    // message points at the XML ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
