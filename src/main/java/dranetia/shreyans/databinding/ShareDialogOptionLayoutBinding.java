/*
 * Binds the views of R.layout.share_dialog_option_layout, which has three buttons, three radio
 * buttons, their radio group and three wrapper layouts, to typed fields. inflate builds the tree,
 * attaching it to parent only on request, and hands the root to bind. bind resolves each ID in
 * order and throws on the first absent one, or else returns an immutable holder.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * All fields are assigned once in the private constructor, so a binding always refers to the view
 * tree it was built from.
 */
public final class ShareDialogOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button download;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final RadioButton linkRadioButton;

  @NonNull
  public final Button ok;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final RadioButton pdfRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final RadioButton textRadioButton;

  private ShareDialogOptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button download, @NonNull LinearLayout linkLayout,
      @NonNull RadioButton linkRadioButton, @NonNull Button ok, @NonNull LinearLayout pdfLayout,
      @NonNull RadioButton pdfRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout textLayout, @NonNull RadioButton textRadioButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.linkLayout = linkLayout;
    this.linkRadioButton = linkRadioButton;
    this.ok = ok;
    this.pdfLayout = pdfLayout;
    this.pdfRadioButton = pdfRadioButton;
    this.radioGroup = radioGroup;
    this.textLayout = textLayout;
    this.textRadioButton = textRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_dialog_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogOptionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // After a break out of this block, id names the lookup that returned null, because each
    // assignment to id precedes its lookup.
    missingId: {
      id = R.id.cancel;
      // A view found under this ID but of another class than the declared one throws
      // ClassCastException at this assignment, before the null check.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_radio_button;
      RadioButton linkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (linkRadioButton == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.pdf_radio_button;
      RadioButton pdfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_radio_button;
      RadioButton textRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (textRadioButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws. The radio buttons are bound
      // only as fields here, and nothing in this class links them to radioGroup.
      return new ShareDialogOptionLayoutBinding((LinearLayout) rootView, cancel, download,
          linkLayout, linkRadioButton, ok, pdfLayout, pdfRadioButton, radioGroup, textLayout,
          textRadioButton);
    }
    // For example, a layout lacking pdf_radio_button leaves id at R.id.pdf_radio_button, and the
    // message carries its package:id/pdf_radio_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
