/*
 * Typed view binding for the activity_app_blocked layout: a LinearLayout root holding one
 * TextView, contactPartner. Both inflate overloads end in bind, which also wraps existing views
 * and requires that text view to be present.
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

public final class ActivityAppBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPartner;

  /**
   * Reached only from bind, after contactPartner has been found.
   */
  private ActivityAppBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPartner) {
    this.rootView = rootView;
    this.contactPartner = contactPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-generated layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; the
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_app_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBlockedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A missing contact_partner breaks out of the block, and its resource name goes into the
    // exception message.
    missingId: {
      id = R.id.contact_partner;
      TextView contactPartner = ViewBindings.findChildViewById(rootView, id);
      if (contactPartner == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityAppBlockedBinding((LinearLayout) rootView, contactPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
