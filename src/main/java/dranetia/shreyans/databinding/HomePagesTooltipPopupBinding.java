/*
 * Binds the home_pages_tooltip_popup layout: a LinearLayout root with a single required text view.
 * Inflating ends in bind, which finds that view by id and builds the object, or throws with the
 * id's resource name if it is absent.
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

public final class HomePagesTooltipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pagesTooltipLearnMore;

  private HomePagesTooltipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pagesTooltipLearnMore) {
    this.rootView = rootView;
    this.pagesTooltipLearnMore = pagesTooltipLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagesTooltipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagesTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but returns the layout root itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_pages_tooltip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagesTooltipPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, id can only name the learn-more text view when the error path runs.
    missingId: {
      id = R.id.pages_tooltip_learn_more;
      TextView pagesTooltipLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (pagesTooltipLearnMore == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new HomePagesTooltipPopupBinding((LinearLayout) rootView, pagesTooltipLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
