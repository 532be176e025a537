/*
 * Gives typed access to the views of the fragment_display_operation_progress layout, whose root is
 * a RelativeLayout. bind checks the three child ids it needs under the root and uses the root
 * itself as connectionErrLayout before building the instance. inflate produces the tree and
 * delegates to bind.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentDisplayOperationProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout connectionErrLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private FragmentDisplayOperationProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull RelativeLayout connectionErrLayout,
      @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.connectionErrLayout = connectionErrLayout;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayOperationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayOperationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the layout's own root, not parent, is what bind
    // receives; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_display_operation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayOperationProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root itself, so no lookup is done; a root that is not a RelativeLayout throws
      // ClassCastException here, before status_tv is searched.
      RelativeLayout connectionErrLayout = (RelativeLayout) rootView;

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentDisplayOperationProgressBinding((RelativeLayout) rootView, cancelButton,
          connectionErrLayout, statusTv, titleTv);
    }
    // id still names the first lookup that returned null, and getResourceName turns it into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
