/*
 * Holds typed references to the report_cash_report layout: its RelativeLayout root plus seven
 * child views, among them a list, an empty-state bar and a title. Both inflate methods funnel into
 * bind, which finds every child by id before any object exists, so a layout missing a view fails
 * at binding time instead of later at first use.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReportCashReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView buttonSearchs;

  @NonNull
  public final ListView commonListView;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final LinearLayout layout02;

  @NonNull
  public final ImageView printer;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller; it gets here only after all seven lookups have returned a
   * view, which is what keeps every field non-null.
   */
  private ReportCashReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView buttonSearchs, @NonNull ListView commonListView,
      @NonNull LinearLayout emptyBar, @NonNull LinearLayout layout02, @NonNull ImageView printer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonSearchs = buttonSearchs;
    this.commonListView = commonListView;
    this.emptyBar = emptyBar;
    this.layout02 = layout02;
    this.printer = printer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCashReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout attributes have no parent to be
    // resolved against, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent is passed only for resolving layout
    // parameters and is joined by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.report_cash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCashReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; lookups run in field order, so if both printer and title were absent, only printer would
    // be named.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buttonSearchs;
      ImageView buttonSearchs = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchs == null) {
        break missingId;
      }

      id = R.id.commonListView;
      ListView commonListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.layout_02;
      LinearLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.printer;
      ImageView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast means a tree whose root is not a RelativeLayout ends in a ClassCastException even
      // when every child was found.
      return new ReportCashReportBinding((RelativeLayout) rootView, btnBack, buttonSearchs,
          commonListView, emptyBar, layout02, printer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
