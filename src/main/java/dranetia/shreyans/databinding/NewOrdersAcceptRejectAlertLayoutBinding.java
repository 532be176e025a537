/*
 * Binds the new_orders_accept_reject_alert_layout resource to typed fields for a title, a body
 * message, a close image, a TextInputLayout and an EditText. Either inflate overload builds the
 * tree and hands the root to bind. bind finds the five children by id in order and only then calls
 * the private constructor. The first id not found makes bind throw a NullPointerException naming
 * it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class NewOrdersAcceptRejectAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyMessageTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextInputLayout commentEditLayout;

  /**
   * Found by its own id among the root's descendants, separately from commentEditLayout; bind does
   * not check where it sits in the tree.
   */
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView titleTextView;

  private NewOrdersAcceptRejectAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyMessageTextView, @NonNull ImageView closeImageView,
      @NonNull TextInputLayout commentEditLayout, @NonNull EditText commentEditText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyMessageTextView = bodyMessageTextView;
    this.closeImageView = closeImageView;
    this.commentEditLayout = commentEditLayout;
    this.commentEditText = commentEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrdersAcceptRejectAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrdersAcceptRejectAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the new root; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_orders_accept_reject_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrdersAcceptRejectAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still set. For example, a missing
    // comment_edit_text gives a message ending in id/comment_edit_text even if title_text_view is
    // also missing, because title_text_view is checked later.
    missingId: {
      id = R.id.body_message_text_view;
      TextView bodyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyMessageTextView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.comment_edit_layout;
      // Assigned to TextInputLayout, so a view with this id but another class throws
      // ClassCastException instead of taking the null branch.
      TextInputLayout commentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewOrdersAcceptRejectAlertLayoutBinding((LinearLayout) rootView,
          bodyMessageTextView, closeImageView, commentEditLayout, commentEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
