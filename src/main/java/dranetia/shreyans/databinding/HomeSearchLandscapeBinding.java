/*
 * Holds direct references to the views of the home_search_landscape layout. The inflate methods
 * build the view tree from that layout and hand its root to bind, which finds the close button,
 * the text field and the image by id and stores them, with the root, in final fields. The lookups
 * stop at the first id that is not found and throw a NullPointerException naming it, so a returned
 * binding never has a null field. The root must be a RelativeLayout, and that one object is both
 * getRoot() and searchLandscapeLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeSearchLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton searchCloseImageview;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final ImageView searchImageview;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout searchLandscapeLayout;

  private HomeSearchLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton searchCloseImageview, @NonNull EditText searchEdittext,
      @NonNull ImageView searchImageview, @NonNull RelativeLayout searchLandscapeLayout) {
    this.rootView = rootView;
    this.searchCloseImageview = searchCloseImageview;
    this.searchEdittext = searchEdittext;
    this.searchImageview = searchImageview;
    this.searchLandscapeLayout = searchLandscapeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return parent rather than the
    // layout's root, and bind would then search the wrong view. parent still lends its layout
    // parameters to the root. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_search_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchLandscapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the view that was not
      // found. For example, with no search_edittext in the layout, the first lookup succeeds, the
      // second breaks, and the message ends in that id's name, in the form
      // package:id/search_edittext.
      id = R.id.search_close_imageview;
      ImageButton searchCloseImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseImageview == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. No lookup is
      // needed because the root is already in hand.
      RelativeLayout searchLandscapeLayout = (RelativeLayout) rootView;

      return new HomeSearchLandscapeBinding((RelativeLayout) rootView, searchCloseImageview,
          searchEdittext, searchImageview, searchLandscapeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
