/*
 * Gives typed access to the views of home_search_portrait_layout. Both inflate methods create the
 * view tree and pass its root to bind. bind looks up six child views by id in a fixed order and
 * keeps them, with the root, in final fields. The first id that is not found ends the lookups with
 * a NullPointerException naming that id, so no binding is built with a null field.
 * searchBarPortraitLayout is the root itself, not a looked-up child, and both it and getRoot()
 * need the root to be a RelativeLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeSearchPortraitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton barCodeOpenImageButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout categoryNameDisplayLayoutPortrait;

  @NonNull
  public final RelativeLayout searchBarPortraitLayout;

  @NonNull
  public final ImageButton searchClose;

  @NonNull
  public final EditText searchEdittext;

  /**
   * Declared as a SearchView, so the view with id search_image must be a SearchView or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final SearchView searchImage;

  private HomeSearchPortraitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton barCodeOpenImageButton, @NonNull TextView category,
      @NonNull LinearLayout categoryNameDisplayLayoutPortrait,
      @NonNull RelativeLayout searchBarPortraitLayout, @NonNull ImageButton searchClose,
      @NonNull EditText searchEdittext, @NonNull SearchView searchImage) {
    this.rootView = rootView;
    this.barCodeOpenImageButton = barCodeOpenImageButton;
    this.category = category;
    this.categoryNameDisplayLayoutPortrait = categoryNameDisplayLayoutPortrait;
    this.searchBarPortraitLayout = searchBarPortraitLayout;
    this.searchClose = searchClose;
    this.searchEdittext = searchEdittext;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to build LayoutParams
    // from. The result is detached, ready to be added or set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the layout root, not parent.
    // The root is then added by hand only when asked. attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.home_search_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchPortraitLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. If both category and
      // search_close were absent, the message names category, and search_close is never looked up.
      id = R.id.bar_code_open_image_button;
      ImageButton barCodeOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (barCodeOpenImageButton == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_name_display_layout_portrait;
      LinearLayout categoryNameDisplayLayoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameDisplayLayoutPortrait == null) {
        break missingId;
      }

      // The root is reused here rather than looked up. Its cast sits between lookups, so a root
      // that is not a RelativeLayout throws ClassCastException before search_close,
      // search_edittext and search_image are checked.
      RelativeLayout searchBarPortraitLayout = (RelativeLayout) rootView;

      id = R.id.search_close;
      ImageButton searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_image;
      SearchView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      return new HomeSearchPortraitLayoutBinding((RelativeLayout) rootView, barCodeOpenImageButton,
          category, categoryNameDisplayLayoutPortrait, searchBarPortraitLayout, searchClose,
          searchEdittext, searchImage);
    }
    // Turns the numeric id left by the break into its readable resource name for the message.
    // Because each id comes from R, the name lookup finds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
