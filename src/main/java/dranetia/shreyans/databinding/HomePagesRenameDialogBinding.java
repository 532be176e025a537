/*
 * Binds the page rename dialog layout, a FrameLayout root holding a title, a text input with its
 * TextInputLayout, a save button and a cancel ImageButton. Both inflate overloads inflate the
 * layout and pass the root to bind, and an existing view can be passed to bind directly. bind
 * resolves five child views by id in a fixed order and throws, naming the first absent one. On
 * success every public field is non-null and refers to a view under the root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 *  Custom rename dialog.
 */
public final class HomePagesRenameDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot typed as FrameLayout. No public field refers to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * pageNewNameInputText and pageNewNameInputWrapper each come from their own id lookup. Neither
   * is derived from the other, so both ids must be present.
   */
  @NonNull
  public final EditText pageNewNameInputText;

  @NonNull
  public final TextInputLayout pageNewNameInputWrapper;

  @NonNull
  public final Button pageNewNameSave;

  @NonNull
  public final TextView pageNewNameTitle;

  @NonNull
  public final ImageButton pageRenameCancel;

  /**
   * The constructor is private, so a binding exists only after bind has found all five views.
   */
  private HomePagesRenameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText pageNewNameInputText,
      @NonNull TextInputLayout pageNewNameInputWrapper, @NonNull Button pageNewNameSave,
      @NonNull TextView pageNewNameTitle, @NonNull ImageButton pageRenameCancel) {
    this.rootView = rootView;
    this.pageNewNameInputText = pageNewNameInputText;
    this.pageNewNameInputWrapper = pageNewNameInputWrapper;
    this.pageNewNameSave = pageNewNameSave;
    this.pageNewNameTitle = pageNewNameTitle;
    this.pageRenameCancel = pageRenameCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagesRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagesRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView call below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pages_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagesRenameDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups run in order and the first null leaves the block. For example, if the save
    // button and the cancel button are both absent, page_new_name_save is checked first, so it is
    // the one reported.
    missingId: {
      id = R.id.page_new_name_input_text;
      EditText pageNewNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (pageNewNameInputText == null) {
        break missingId;
      }

      id = R.id.page_new_name_input_wrapper;
      TextInputLayout pageNewNameInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageNewNameInputWrapper == null) {
        break missingId;
      }

      id = R.id.page_new_name_save;
      Button pageNewNameSave = ViewBindings.findChildViewById(rootView, id);
      if (pageNewNameSave == null) {
        break missingId;
      }

      id = R.id.page_new_name_title;
      TextView pageNewNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageNewNameTitle == null) {
        break missingId;
      }

      id = R.id.page_rename_cancel;
      ImageButton pageRenameCancel = ViewBindings.findChildViewById(rootView, id);
      if (pageRenameCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new HomePagesRenameDialogBinding((FrameLayout) rootView, pageNewNameInputText,
          pageNewNameInputWrapper, pageNewNameSave, pageNewNameTitle, pageRenameCancel);
    }
    // getResourceName gives the full package:type/name form of the id that failed, which is used
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
