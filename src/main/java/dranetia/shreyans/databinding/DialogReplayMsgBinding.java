/*
 * Gives typed access to the views of the dialog_replay_msg layout: a spinner, an edit field, two
 * buttons, a title and several nested LinearLayout and RelativeLayout containers under a
 * LinearLayout root. Callers either inflate the layout or bind an existing tree, and both paths
 * end in bind. bind looks up ten required views one by one and constructs the binding only after
 * all of them are found. The resulting instance only holds references into the tree it was made
 * from.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogReplayMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editNote;

  /**
   * This field is backed by the resource ID layout_03, and the field name drops the underscore, so
   * error messages show layout_03 rather than layout03.
   */
  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final Spinner stSpinnerType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wrapper3;

  @NonNull
  public final LinearLayout wrapper4;

  private DialogReplayMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText editNote, @NonNull LinearLayout layout03,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout relativeLay,
      @NonNull Spinner stSpinnerType, @NonNull TextView tvTitle, @NonNull LinearLayout wrapper3,
      @NonNull LinearLayout wrapper4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editNote = editNote;
    this.layout03 = layout03;
    this.layoutMain = layoutMain;
    this.relativeLay = relativeLay;
    this.stSpinnerType = stSpinnerType;
    this.tvTitle = tvTitle;
    this.wrapper3 = wrapper3;
    this.wrapper4 = wrapper4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplayMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplayMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_replay_msg, parent, false);
    // Attaching after inflation, rather than in the inflate call, lets bind receive the inflated
    // root itself instead of the parent. If attachToParent is true, the parent must be non-null or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplayMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.editNote;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      // IDs are checked in the constructor's field order. If both layout_03 and wrapper4 were
      // missing, id would hold R.id.layout_03 at the break, and only that one would be reported.
      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.st_spinnerType;
      Spinner stSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (stSpinnerType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wrapper3;
      LinearLayout wrapper3 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper3 == null) {
        break missingId;
      }

      id = R.id.wrapper4;
      LinearLayout wrapper4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper4 == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, and a different root class
      // raises ClassCastException instead of the missing-view error.
      return new DialogReplayMsgBinding((LinearLayout) rootView, btnCancel, btnConfirm, editNote,
          layout03, layoutMain, relativeLay, stSpinnerType, tvTitle, wrapper3, wrapper4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
