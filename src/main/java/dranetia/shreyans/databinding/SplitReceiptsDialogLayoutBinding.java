/*
 * Binds a layout with a LinearLayout root holding an ImageView, a Button, a RecyclerView, a
 * TextView and a nested LinearLayout. Children are looked up in order, and the first one missing
 * aborts binding with a NullPointerException naming it. The RecyclerView is only exposed: nothing
 * here sets an adapter or a layout manager on it. Inflation and attaching follow the same two-step
 * pattern as the other bindings.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class SplitReceiptsDialogLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type rather than ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splitBack;

  @NonNull
  public final Button splitButton;

  @NonNull
  public final RecyclerView splitRecycler;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed LinearLayout, so the view with id wapper_title must be one. It is the last view looked
   * up.
   */
  @NonNull
  public final LinearLayout wapperTitle;

  private SplitReceiptsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splitBack, @NonNull Button splitButton,
      @NonNull RecyclerView splitRecycler, @NonNull TextView textTitle,
      @NonNull LinearLayout wapperTitle) {
    this.rootView = rootView;
    this.splitBack = splitBack;
    this.splitButton = splitButton;
    this.splitRecycler = splitRecycler;
    this.textTitle = textTitle;
    this.wapperTitle = wapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitReceiptsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitReceiptsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_receipts_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitReceiptsDialogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.split_back;
      // SplitPaymentTopBarBinding also looks up split_back. Each search stays below the rootView
      // it is given, so the two layouts do not interfere.
      ImageView splitBack = ViewBindings.findChildViewById(rootView, id);
      if (splitBack == null) {
        break missingId;
      }

      id = R.id.split_button;
      Button splitButton = ViewBindings.findChildViewById(rootView, id);
      if (splitButton == null) {
        break missingId;
      }

      id = R.id.split_recycler;
      RecyclerView splitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (splitRecycler == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, this one is camel case, and the field keeps the same
      // name, textTitle.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wapper_title;
      LinearLayout wapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wapperTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the type getRoot returns. A root of another class throws
      // ClassCastException here.
      return new SplitReceiptsDialogLayoutBinding((LinearLayout) rootView, splitBack, splitButton,
          splitRecycler, textTitle, wapperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
