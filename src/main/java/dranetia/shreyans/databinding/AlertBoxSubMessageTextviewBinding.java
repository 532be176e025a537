/*
 * Binds the alert_box_sub_message_textview layout, a LinearLayout root holding two TextViews,
 * message and subMessage. inflate creates the tree and delegates to bind, which requires both text
 * views before it builds the binding.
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

public final class AlertBoxSubMessageTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subMessage;

  private AlertBoxSubMessageTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.message = message;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBoxSubMessageTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBoxSubMessageTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only provides layout parameters and attaching
    // happens below; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_box_sub_message_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBoxSubMessageTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // message is checked first, so if both views are missing the error names only the message id.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sub_message;
      TextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new AlertBoxSubMessageTextviewBinding((LinearLayout) rootView, message, subMessage);
    }
    // For example, when message is found but subMessage is not, id still holds R.id.sub_message,
    // and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
