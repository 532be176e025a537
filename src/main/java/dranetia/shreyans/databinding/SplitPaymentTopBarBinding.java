/*
 * Binds a bar layout whose ConstraintLayout root holds an ImageView, a Button and a TextView, and
 * bind looks them up in that order. Any absent view stops binding at once with a
 * NullPointerException naming its id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class SplitPaymentTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splitBack;

  @NonNull
  public final Button splitDone;

  @NonNull
  public final TextView splitTitle;

  /**
   * Private, so instances only come from bind, with all three views already found.
   */
  private SplitPaymentTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splitBack, @NonNull Button splitDone, @NonNull TextView splitTitle) {
    this.rootView = rootView;
    this.splitBack = splitBack;
    this.splitDone = splitDone;
    this.splitTitle = splitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the bar itself. The caller's attach flag
    // is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.split_payment_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentTopBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.split_back;
      ImageView splitBack = ViewBindings.findChildViewById(rootView, id);
      if (splitBack == null) {
        break missingId;
      }

      id = R.id.split_done;
      // Declared as a Button, so a view with this id that is only a TextView or an ImageView
      // throws ClassCastException here.
      Button splitDone = ViewBindings.findChildViewById(rootView, id);
      if (splitDone == null) {
        break missingId;
      }

      id = R.id.split_title;
      TextView splitTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitTitle == null) {
        break missingId;
      }

      // rootView is cast only after the three lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SplitPaymentTopBarBinding((ConstraintLayout) rootView, splitBack, splitDone,
          splitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
