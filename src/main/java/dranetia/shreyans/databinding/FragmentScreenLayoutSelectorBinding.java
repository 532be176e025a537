/*
 * Binds the screen-layout selector layout to typed fields so callers reach its views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or hand an already inflated root to bind directly. bind fetches the
 * twelve child views by id in a fixed sequence and throws a NullPointerException naming the first
 * absent id. Otherwise it stores all twelve in one immutable object whose getRoot returns the top
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentScreenLayoutSelectorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout layoutContainerChangeLayout;

  @NonNull
  public final LinearLayout layoutWrapperLayout;

  @NonNull
  public final View midDevider;

  @NonNull
  public final RecyclerView rvOrientationLayout;

  @NonNull
  public final RecyclerView rvScreenLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvFooterNote;

  @NonNull
  public final TextView tvHeaderLayoutSelect;

  @NonNull
  public final TextView tvHeaderOrientationSelect;

  @NonNull
  public final LinearLayout wrapperOrientationSelectLayout;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup succeeded; all fields are final and keep these references for the object's lifetime.
   */
  private FragmentScreenLayoutSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull Button btnSave,
      @NonNull LinearLayout layoutContainerChangeLayout, @NonNull LinearLayout layoutWrapperLayout,
      @NonNull View midDevider, @NonNull RecyclerView rvOrientationLayout,
      @NonNull RecyclerView rvScreenLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvFooterNote, @NonNull TextView tvHeaderLayoutSelect,
      @NonNull TextView tvHeaderOrientationSelect,
      @NonNull LinearLayout wrapperOrientationSelectLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.layoutContainerChangeLayout = layoutContainerChangeLayout;
    this.layoutWrapperLayout = layoutWrapperLayout;
    this.midDevider = midDevider;
    this.rvOrientationLayout = rvOrientationLayout;
    this.rvScreenLayout = rvScreenLayout;
    this.topBar = topBar;
    this.tvFooterNote = tvFooterNote;
    this.tvHeaderLayoutSelect = tvHeaderLayoutSelect;
    this.tvHeaderOrientationSelect = tvHeaderOrientationSelect;
    this.wrapperOrientationSelectLayout = wrapperOrientationSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and without layout params taken
    // from a container; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when not attaching, so the root's layout params
    // are generated from it; attaching is done separately below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_screen_layout_selector, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenLayoutSelectorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first in the
    // sequence is reported; for example, if back exists but btn_save and top_bar do not, the break
    // fires with id equal to R.id.btn_save and top_bar is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_container_change_layout;
      LinearLayout layoutContainerChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_wrapper_layout;
      LinearLayout layoutWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrapperLayout == null) {
        break missingId;
      }

      id = R.id.mid_devider;
      View midDevider = ViewBindings.findChildViewById(rootView, id);
      if (midDevider == null) {
        break missingId;
      }

      id = R.id.rv_orientation_layout;
      RecyclerView rvOrientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvOrientationLayout == null) {
        break missingId;
      }

      id = R.id.rv_screen_layout;
      RecyclerView rvScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_footer_note;
      TextView tvFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterNote == null) {
        break missingId;
      }

      id = R.id.tv_header_layout_select;
      TextView tvHeaderLayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLayoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_header_orientation_select;
      TextView tvHeaderOrientationSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOrientationSelect == null) {
        break missingId;
      }

      id = R.id.wrapper_orientation_select_layout;
      LinearLayout wrapperOrientationSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOrientationSelectLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even when all twelve children were found.
      return new FragmentScreenLayoutSelectorBinding((LinearLayout) rootView, back, btnSave,
          layoutContainerChangeLayout, layoutWrapperLayout, midDevider, rvOrientationLayout,
          rvScreenLayout, topBar, tvFooterNote, tvHeaderLayoutSelect, tvHeaderOrientationSelect,
          wrapperOrientationSelectLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
