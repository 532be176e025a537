/*
 * Binds the number input dialog layout: five direct child views and one included keyboard, which
 * is wrapped in its own SampleKeyboardLayoutBinding. bind looks up the children in order and hands
 * the keyboard view to the nested binding's bind. It throws a NullPointerException naming the
 * first ID that finds nothing.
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

import dranetia.shreyans.R;

public final class NumberInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backSpace;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editText;

  /**
   * A nested binding rather than a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final SampleKeyboardLayoutBinding keyboard;

  @NonNull
  public final TextView title;

  private NumberInputDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backSpace,
      @NonNull ImageView close, @NonNull TextView description, @NonNull EditText editText,
      @NonNull SampleKeyboardLayoutBinding keyboard, @NonNull TextView title) {
    this.rootView = rootView;
    this.backSpace = backSpace;
    this.close = close;
    this.description = description;
    this.editText = editText;
    this.keyboard = keyboard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attachment, when requested, follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.number_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_space;
      ImageView backSpace = ViewBindings.findChildViewById(rootView, id);
      if (backSpace == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // Fetched as a plain View because its own children are resolved by the nested bind below,
      // not here.
      View keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception from the nested bind propagates out of this
      // method before title is ever checked.
      SampleKeyboardLayoutBinding binding_keyboard = SampleKeyboardLayoutBinding.bind(keyboard);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The nested binding, not the raw keyboard view, goes into the constructor; the root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new NumberInputDialogBinding((LinearLayout) rootView, backSpace, close, description,
          editText, binding_keyboard, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
