/*
 * Binds item_layout_select_dialog: a LinearLayout root with a back ImageView, two TextViews, a
 * RecyclerView and a Button. Inflation and direct binding both end in bind, which resolves the
 * five children in a fixed order (back_btn_iv, layout_hint, rv_layout, save, title) and stops at
 * the first null, throwing a NullPointerException with that view's resource name. Because of that
 * check, every public field of a built instance refers to a view found under the root returned by
 * getRoot.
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

public final class ItemLayoutSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView layoutHint;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private ItemLayoutSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtnIv, @NonNull TextView layoutHint, @NonNull RecyclerView rvLayout,
      @NonNull Button save, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.layoutHint = layoutHint;
    this.rvLayout = rvLayout;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSelectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is overwritten just before each, so after a break it names
    // the failing view; with back_btn_iv, layout_hint and rv_layout present but save absent, the
    // message ends with the name of R.id.save and title is never searched.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      TextView layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RecyclerView rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemLayoutSelectDialogBinding((LinearLayout) rootView, backBtnIv, layoutHint,
          rvLayout, save, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
