/*
 * Gives typed access to the sixteen views of info_layout under its LinearLayout root. inflate
 * builds the tree and hands the root to bind, which finds each child by id in field order and
 * passes them all to the private constructor. A missing id stops the search at once with a
 * NullPointerException naming it, and later ids are not looked up, so a returned binding never
 * holds null. The fields are final and public, so callers read the views directly; getRoot returns
 * the root for use as content or for adding to a parent.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReturn33;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvInfoEmail;

  @NonNull
  public final TextView tvInfoMSG;

  @NonNull
  public final TextView tvInfoPh1;

  @NonNull
  public final TextView tvInfoPh2;

  @NonNull
  public final TextView tvInfoURL;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final LinearLayout wrapper2;

  @NonNull
  public final LinearLayout wrapper3;

  @NonNull
  public final LinearLayout wrapper5;

  @NonNull
  public final LinearLayout wrapper6;

  /**
   * Reached only from bind, after every lookup has succeeded. Seven parameters in a row are
   * TextViews and five are LinearLayouts, so the compiler cannot catch two of them swapped. The
   * argument list in bind must keep exactly this order.
   */
  private InfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnReturn33,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout03,
      @NonNull RelativeLayout relativeLay, @NonNull TextView textView9,
      @NonNull TextView tvInfoEmail, @NonNull TextView tvInfoMSG, @NonNull TextView tvInfoPh1,
      @NonNull TextView tvInfoPh2, @NonNull TextView tvInfoURL, @NonNull TextView tvTitleOne,
      @NonNull LinearLayout wrapper1, @NonNull LinearLayout wrapper2,
      @NonNull LinearLayout wrapper3, @NonNull LinearLayout wrapper5,
      @NonNull LinearLayout wrapper6) {
    this.rootView = rootView;
    this.btnReturn33 = btnReturn33;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.relativeLay = relativeLay;
    this.textView9 = textView9;
    this.tvInfoEmail = tvInfoEmail;
    this.tvInfoMSG = tvInfoMSG;
    this.tvInfoPh1 = tvInfoPh1;
    this.tvInfoPh2 = tvInfoPh2;
    this.tvInfoURL = tvInfoURL;
    this.tvTitleOne = tvTitleOne;
    this.wrapper1 = wrapper1;
    this.wrapper2 = wrapper2;
    this.wrapper3 = wrapper3;
    this.wrapper5 = wrapper5;
    this.wrapper6 = wrapper6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no LayoutParams from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is what bind must
    // search. The root is attached by hand only when asked. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in field order and stop at the first gap. For example, if tvInfoPh2 were missing,
    // the first eight views (btnReturn33 through tvInfoPh1) are found, the ninth breaks with id
    // set to tvInfoPh2, and the remaining seven ids are not checked.
    missingId: {
      id = R.id.btnReturn33;
      Button btnReturn33 = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn33 == null) {
        break missingId;
      }

      // The layout id is layout_01 while the field is layout01. It is the id, spelled as here,
      // that must exist in info_layout.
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
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvInfoEmail;
      TextView tvInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmail == null) {
        break missingId;
      }

      id = R.id.tvInfoMSG;
      TextView tvInfoMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMSG == null) {
        break missingId;
      }

      id = R.id.tvInfoPh1;
      TextView tvInfoPh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPh1 == null) {
        break missingId;
      }

      id = R.id.tvInfoPh2;
      TextView tvInfoPh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPh2 == null) {
        break missingId;
      }

      id = R.id.tvInfoURL;
      TextView tvInfoURL = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoURL == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase, such as btnReturn33 and tvInfoEmail, with snake_case,
      // such as relative_lay. Each lookup uses its id exactly as written.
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

      id = R.id.wrapper3;
      LinearLayout wrapper3 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper3 == null) {
        break missingId;
      }

      id = R.id.wrapper5;
      LinearLayout wrapper5 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper5 == null) {
        break missingId;
      }

      id = R.id.wrapper6;
      LinearLayout wrapper6 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper6 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all sixteen lookups. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new InfoLayoutBinding((LinearLayout) rootView, btnReturn33, layout01, layout03,
          relativeLay, textView9, tvInfoEmail, tvInfoMSG, tvInfoPh1, tvInfoPh2, tvInfoURL,
          tvTitleOne, wrapper1, wrapper2, wrapper3, wrapper5, wrapper6);
    }
    // The number in id is turned into its resource name so the message shows which view of
    // info_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
