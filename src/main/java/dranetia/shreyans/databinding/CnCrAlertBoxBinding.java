/*
 * Holds the views of the cn_cr_alert_box layout in one object, with a typed, non-null field for
 * each of its six named children, so callers need no casts or ID lookups. Both inflate overloads
 * end in bind, and only bind calls the private constructor, so every instance has all six
 * children. bind fails fast: it throws on the first missing child and never returns a partly
 * filled binding. The root must be a LinearLayout, and getRoot returns it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class CnCrAlertBoxBinding implements ViewBinding {
  /**
   * The inflated root. It is private and reachable only through getRoot, which returns the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyMessageTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextInputLayout commentEditLayout;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  private CnCrAlertBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyMessageTextView, @NonNull ImageView closeImageView,
      @NonNull TextInputLayout commentEditLayout, @NonNull EditText commentEditText,
      @NonNull RadioGroup radioGroup, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyMessageTextView = bodyMessageTextView;
    this.closeImageView = closeImageView;
    this.commentEditLayout = commentEditLayout;
    this.commentEditText = commentEditText;
    this.radioGroup = radioGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnCrAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnCrAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate with attach true would return the parent
    // instead of the layout root. The parent is still passed so that layout params suited to it
    // are created for the root.
    View root = inflater.inflate(R.layout.cn_cr_alert_box, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnCrAlertBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.body_message_text_view;
      TextView bodyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyMessageTextView == null) {
        break missingId;
      }

      // Example: if body_message_text_view is found but close_image_view is not, the break leaves
      // id set to R.id.close_image_view. The exception then names that ID, and comment_edit_layout
      // and the views after it are never looked up.
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.comment_edit_layout;
      TextInputLayout commentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new CnCrAlertBoxBinding((LinearLayout) rootView, bodyMessageTextView, closeImageView,
          commentEditLayout, commentEditText, radioGroup, titleTextView);
    }
    // getResourceName returns the "package:type/entry" form, so the message shows the XML ID name
    // (for example "…:id/title_text_view") rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
