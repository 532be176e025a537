/*
 * Wraps the activity_subscribe_mandatory layout, whose root is a ScrollView, with typed fields for
 * one button and two text views. inflate creates the tree and passes its root to bind, which finds
 * action, support_email and support_phone by ID in that order. The first ID not found is named in
 * a NullPointerException, and no binding is returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ActivitySubscribeMandatoryBinding implements ViewBinding {
  /**
   * Returned by getRoot(); typed as ScrollView, so callers get scroll methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportPhone;

  /**
   * Private; bind supplies all three views only after their null checks.
   */
  private ActivitySubscribeMandatoryBinding(@NonNull ScrollView rootView, @NonNull Button action,
      @NonNull TextView supportEmail, @NonNull TextView supportPhone) {
    this.rootView = rootView;
    this.action = action;
    this.supportEmail = supportEmail;
    this.supportPhone = supportPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_subscribe_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeMandatoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_phone;
      TextView supportPhone = ViewBindings.findChildViewById(rootView, id);
      if (supportPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ScrollView, or the cast
      // throws ClassCastException.
      return new ActivitySubscribeMandatoryBinding((ScrollView) rootView, action, supportEmail,
          supportPhone);
    }
    // id holds the ID that failed, for example support_phone when the first two were found, turned
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
