/*
 * Binds the seekbar widget layout to a LinearLayout root and four children, three TextViews and
 * one SeekBar. inflate builds the tree and passes it to bind, which looks up sb_end, sb_result,
 * sb_seekbar and sb_start in that order. It builds the binding only if all four are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class WidgetSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbEnd;

  @NonNull
  public final TextView sbResult;

  @NonNull
  public final SeekBar sbSeekbar;

  @NonNull
  public final TextView sbStart;

  private WidgetSeekbarBinding(@NonNull LinearLayout rootView, @NonNull TextView sbEnd,
      @NonNull TextView sbResult, @NonNull SeekBar sbSeekbar, @NonNull TextView sbStart) {
    this.rootView = rootView;
    this.sbEnd = sbEnd;
    this.sbResult = sbResult;
    this.sbSeekbar = sbSeekbar;
    this.sbStart = sbStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true the parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.widget_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Checked first, so when sb_end and sb_start are both absent the error names sb_end.
      id = R.id.sb_end;
      TextView sbEnd = ViewBindings.findChildViewById(rootView, id);
      if (sbEnd == null) {
        break missingId;
      }

      id = R.id.sb_result;
      TextView sbResult = ViewBindings.findChildViewById(rootView, id);
      if (sbResult == null) {
        break missingId;
      }

      id = R.id.sb_seekbar;
      SeekBar sbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sbSeekbar == null) {
        break missingId;
      }

      id = R.id.sb_start;
      TextView sbStart = ViewBindings.findChildViewById(rootView, id);
      if (sbStart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a different root
      // class throws ClassCastException rather than the missing-view error.
      return new WidgetSeekbarBinding((LinearLayout) rootView, sbEnd, sbResult, sbSeekbar, sbStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
