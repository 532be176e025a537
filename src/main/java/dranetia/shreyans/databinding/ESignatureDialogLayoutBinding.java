/*
 * Holds direct references to the views of e_signature_dialog_layout: cancel and submit buttons,
 * two EditTexts with two TextInputLayouts, a date label, a reset image, a CardView, a SignaturePad
 * and a topic label. The inflate overloads build the tree and pass it to bind. bind looks up all
 * eleven children in order and stops with a NullPointerException naming the first absent ID.
 * Nothing here sets listeners, reads the pad or fills the date; callers do that through the public
 * fields once bind has returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * No public field refers to the root; it is reached only through getRoot.
 */
public final class ESignatureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Each EditText and its TextInputLayout are bound under separate IDs, so reaching the EditText
   * does not depend on asking the TextInputLayout for it.
   */
  @NonNull
  public final EditText commentEdittext;

  @NonNull
  public final TextInputLayout commentWrapper;

  @NonNull
  public final EditText customerNameEdittext;

  @NonNull
  public final TextInputLayout customerWrapper;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final ImageView resetImageview;

  @NonNull
  public final CardView signatureCardView;

  /**
   * The type comes from the signaturepad library. bind checks the found view against it, so the
   * view under signature_pad must be that class or a subclass.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView signatureTopicText;

  private ESignatureDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSubmit, @NonNull EditText commentEdittext,
      @NonNull TextInputLayout commentWrapper, @NonNull EditText customerNameEdittext,
      @NonNull TextInputLayout customerWrapper, @NonNull TextView dateTextview,
      @NonNull ImageView resetImageview, @NonNull CardView signatureCardView,
      @NonNull SignaturePad signaturePad, @NonNull TextView signatureTopicText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.commentEdittext = commentEdittext;
    this.commentWrapper = commentWrapper;
    this.customerNameEdittext = customerNameEdittext;
    this.customerWrapper = customerWrapper;
    this.dateTextview = dateTextview;
    this.resetImageview = resetImageview;
    this.signatureCardView = signatureCardView;
    this.signaturePad = signaturePad;
    this.signatureTopicText = signatureTopicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ESignatureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ESignatureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root rather than the parent. Attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e_signature_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ESignatureDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run from button_cancel through signature_topic_text. For example, with only
      // reset_imageview absent, the first seven lookups pass, id becomes reset_imageview, and the
      // break jumps to the throw.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.comment_wrapper;
      TextInputLayout commentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentWrapper == null) {
        break missingId;
      }

      id = R.id.customer_name_edittext;
      EditText customerNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEdittext == null) {
        break missingId;
      }

      id = R.id.customer_wrapper;
      TextInputLayout customerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customerWrapper == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.reset_imageview;
      ImageView resetImageview = ViewBindings.findChildViewById(rootView, id);
      if (resetImageview == null) {
        break missingId;
      }

      id = R.id.signature_card_view;
      CardView signatureCardView = ViewBindings.findChildViewById(rootView, id);
      if (signatureCardView == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // A view under signature_pad of another class fails here with ClassCastException, not with
      // the missing-ID message.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_topic_text;
      TextView signatureTopicText = ViewBindings.findChildViewById(rootView, id);
      if (signatureTopicText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all children were found.
      return new ESignatureDialogLayoutBinding((LinearLayout) rootView, buttonCancel, buttonSubmit,
          commentEdittext, commentWrapper, customerNameEdittext, customerWrapper, dateTextview,
          resetImageview, signatureCardView, signaturePad, signatureTopicText);
    }
    // id still holds the failing ID, which is turned into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
