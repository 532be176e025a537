/*
 * Holds typed references to the views of the fragment_on_boardin_slider layout so callers skip
 * repeated id lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind resolves each required child by id in a fixed order and then takes one of two paths: it
 * returns a fully populated instance, or it throws naming the first id it could not find. Every
 * reference is final and set once in the private constructor, so an instance always points at a
 * single view tree.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dranetia.shreyans.R;

public final class FragmentOnBoardinSliderBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind stores this same object in
   * main as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgViewBtnNext;

  /**
   * Not a child lookup: bind assigns the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout wrapperTabLayout;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentOnBoardinSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnNext,
      @NonNull ImageView imgBack, @NonNull ImageView imgViewBtnNext,
      @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout, @NonNull TextView tvBack,
      @NonNull TextView tvBtnNext, @NonNull TextView tvHeader, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout wrapperTabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.imgViewBtnNext = imgViewBtnNext;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvBtnNext = tvBtnNext;
    this.tvHeader = tvHeader;
    this.viewPager = viewPager;
    this.wrapperTabLayout = wrapperTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardinSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent builds LayoutParams for the root, so the root's layout_*
    // attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardinSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent build matching LayoutParams
    // for the root. Attaching happens separately below, so the returned view is always the new
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_on_boardin_slider, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardinSliderBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent the exception names the earliest
      // one; with both btn_back and tv_header missing, the message names btn_back.
      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_view_btn_next;
      ImageView imgViewBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBtnNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // before the remaining ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrapper_tab_layout;
      ConstraintLayout wrapperTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTabLayout == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragmentOnBoardinSliderBinding((ConstraintLayout) rootView, btnBack, btnNext,
          imgBack, imgViewBtnNext, main, tabLayout, tvBack, tvBtnNext, tvHeader, viewPager,
          wrapperTabLayout);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:id/name form,
    // so a missing tv_header gives a message ending in id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
