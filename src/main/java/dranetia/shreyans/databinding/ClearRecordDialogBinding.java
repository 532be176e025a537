/*
 * Binds a clear-record dialog layout: a LinearLayout root with nineteen required children, namely
 * two Buttons, a ProgressBar, seven TextViews, an EditText, a CheckBox and seven LinearLayouts.
 * inflate inflates the dialog resource, attaches it only on request, and hands the root to bind.
 * bind resolves each child by id in a fixed order and either returns a holder of final references
 * or throws a NullPointerException naming the first id it could not find. Callers then reach the
 * children through the public fields and the root through getRoot.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ClearRecordDialogBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the LinearLayout type bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar circularProgressbar;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final LinearLayout relativeLay;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox uploadData;

  @NonNull
  public final LinearLayout wapperMsg;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final LinearLayout wrapper2;

  @NonNull
  public final LinearLayout wrapperProgress;

  /**
   * Private: instances come only from bind, after all nineteen lookups have succeeded, so every
   * field is non-null.
   */
  private ClearRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ProgressBar circularProgressbar,
      @NonNull TextView closeBtn, @NonNull EditText etValue, @NonNull LinearLayout layout01,
      @NonNull LinearLayout layout03, @NonNull LinearLayout relativeLay, @NonNull TextView tv,
      @NonNull TextView tvBody, @NonNull TextView tvMsg, @NonNull TextView tvMsg1,
      @NonNull TextView tvSet, @NonNull TextView tvTitle, @NonNull CheckBox uploadData,
      @NonNull LinearLayout wapperMsg, @NonNull LinearLayout wrapper1,
      @NonNull LinearLayout wrapper2, @NonNull LinearLayout wrapperProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.circularProgressbar = circularProgressbar;
    this.closeBtn = closeBtn;
    this.etValue = etValue;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.relativeLay = relativeLay;
    this.tv = tv;
    this.tvBody = tvBody;
    this.tvMsg = tvMsg;
    this.tvMsg1 = tvMsg1;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.uploadData = uploadData;
    this.wapperMsg = wapperMsg;
    this.wrapper1 = wrapper1;
    this.wrapper2 = wrapper2;
    this.wrapperProgress = wrapperProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below; inflating with attach set to true would
    // return the parent, which bind cannot use as the dialog root.
    View root = inflater.inflate(R.layout.clear_record_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearRecordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id holding its resource id.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first failure; with btnConfirm and tvTitle
      // both missing, the error names btnConfirm and nothing after it is looked up.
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

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      // findChildViewById is generic, so the type check happens on this assignment: a view of
      // another class under relative_lay throws ClassCastException here instead of reaching the
      // missing-view branch.
      LinearLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uploadData;
      CheckBox uploadData = ViewBindings.findChildViewById(rootView, id);
      if (uploadData == null) {
        break missingId;
      }

      id = R.id.wapper_msg;
      LinearLayout wapperMsg = ViewBindings.findChildViewById(rootView, id);
      if (wapperMsg == null) {
        break missingId;
      }

      id = R.id.wrapper1;
      LinearLayout wrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper1 == null) {
        break missingId;
      }

      id = R.id.wrapper2;
      LinearLayout wrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper2 == null) {
        break missingId;
      }

      id = R.id.wrapper_progress;
      LinearLayout wrapperProgress = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProgress == null) {
        break missingId;
      }

      // The cast presumes the dialog layout's root is a LinearLayout; bind on any other view
      // throws ClassCastException here even when all children were found.
      return new ClearRecordDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          circularProgressbar, closeBtn, etValue, layout01, layout03, relativeLay, tv, tvBody,
          tvMsg, tvMsg1, tvSet, tvTitle, uploadData, wapperMsg, wrapper1, wrapper2, wrapperProgress);
    }
    // Only reached by a break, with id still set to the lookup that failed, so the message is the
    // fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
