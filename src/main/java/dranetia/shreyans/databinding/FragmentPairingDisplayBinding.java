/*
 * Binds the fragment_pairing_display layout's root to its cancel button, progress bar, retry
 * button and status text, each held in a final field. inflate produces the root and delegates to
 * bind. bind checks each child id in turn and throws on the first one that is absent; otherwise it
 * returns an instance in which connectionErrLayout and getRoot both refer to the root
 * RelativeLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentPairingDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout connectionErrLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView statusTv;

  /**
   * Private so only bind, after all lookups have succeeded, can create an instance.
   */
  private FragmentPairingDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull RelativeLayout connectionErrLayout,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.connectionErrLayout = connectionErrLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below so the method returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pairing_display, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingDisplayBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so with cancel_button and status_tv both absent, the
      // message names cancel_button.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, before progress_bar,
      // retry_button and status_tv are looked up.
      RelativeLayout connectionErrLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new FragmentPairingDisplayBinding((RelativeLayout) rootView, cancelButton,
          connectionErrLayout, progressBar, retryButton, statusTv);
    }
    // The failed id is turned into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
