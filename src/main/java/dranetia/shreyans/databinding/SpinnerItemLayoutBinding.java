/*
 * Binds R.layout.spinner_item_layout, a LinearLayout root with a wrapper layout and two TextViews,
 * to typed fields. inflate builds the tree and passes its root to bind. bind resolves the three
 * IDs in order, throwing on the first one absent, and otherwise returns an immutable holder.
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

/**
 * The private constructor means bind is the only way to obtain an instance, so every field is
 * non-null.
 */
public final class SpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableNamesWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTables;

  private SpinnerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableNamesWrapper, @NonNull TextView title,
      @NonNull TextView titleTables) {
    this.rootView = rootView;
    this.tableNamesWrapper = tableNamesWrapper;
    this.title = title;
    this.titleTables = titleTables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the tree to it happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block leaves id set to the ID that was just looked up. That is how the
    // code after the block knows which view was absent.
    missingId: {
      id = R.id.table_names_wrapper;
      LinearLayout tableNamesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tableNamesWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tables;
      TextView titleTables = ViewBindings.findChildViewById(rootView, id);
      if (titleTables == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout's top element to be a
      // LinearLayout, and throws ClassCastException otherwise.
      return new SpinnerItemLayoutBinding((LinearLayout) rootView, tableNamesWrapper, title,
          titleTables);
    }
    // For example, if title is found but title_tables is not, id is R.id.title_tables, and the
    // message ends with its package:id/title_tables name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
