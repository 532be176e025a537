/*
 * Binds the time_reservation_dialog_layout, whose FrameLayout root holds an ExcelPanel, a progress
 * bar, a save button, image views and text labels. inflate builds the view tree and passes it to
 * bind. bind resolves each child by ID and builds the binding only when all of them are present;
 * otherwise it throws, naming the first missing ID. The root is exposed twice, through getRoot and
 * through the excelFragment field.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import dranetia.shreyans.R;

public final class TimeReservationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExcelPanel contentContainer;

  /**
   * bind fills this with the root view itself rather than a child lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout excelFragment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView txtClose;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final ImageView txtDatePick;

  @NonNull
  public final TextView txtTitle;

  private TimeReservationDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ExcelPanel contentContainer, @NonNull FrameLayout excelFragment,
      @NonNull ProgressBar progress, @NonNull Button save, @NonNull ImageView search,
      @NonNull ImageView txtClose, @NonNull TextView txtDate, @NonNull ImageView txtDatePick,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.excelFragment = excelFragment;
    this.progress = progress;
    this.save = save;
    this.search = search;
    this.txtClose = txtClose;
    this.txtDate = txtDate;
    this.txtDatePick = txtDatePick;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeReservationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeReservationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand instead of through the inflater, so the returned
    // view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.time_reservation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeReservationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID ready for
    // the error message.
    missingId: {
      id = R.id.content_container;
      ExcelPanel contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips the view it is given. id is not
      // updated here, since this step cannot fail a lookup. The cast still throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout excelFragment = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txt_close;
      ImageView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_pick;
      ImageView txtDatePick = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePick == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new TimeReservationDialogLayoutBinding((FrameLayout) rootView, contentContainer,
          excelFragment, progress, save, search, txtClose, txtDate, txtDatePick, txtTitle);
    }
    // The message names the first missing child in lookup order, for example package:id/progress
    // when content_container exists but progress does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
