/*
 * Binds the landscape pages bar, a CardView root holding a TabLayout of pages and an add-page
 * button. Both inflate overloads end in bind, which looks up the two children by id. bind takes
 * pagesNavTabLayoutWrapper from the root itself, so that field and getRoot return the same
 * CardView.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dranetia.shreyans.R;

/**
 *  Pages bar layout:
 *   1. Pages Tab layout.
 *   2. Add page button.
 */
public final class HomePagesNavLandscapeBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed as CardView. It is the same object as
   * pagesNavTabLayoutWrapper.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button pagesNavAddPageBtn;

  @NonNull
  public final TabLayout pagesNavTabLayout;

  /**
   * This field is assigned by casting the root view in bind, not by an id lookup, because
   * findChildViewById does not match the root itself.
   */
  @NonNull
  public final CardView pagesNavTabLayoutWrapper;

  private HomePagesNavLandscapeBinding(@NonNull CardView rootView,
      @NonNull Button pagesNavAddPageBtn, @NonNull TabLayout pagesNavTabLayout,
      @NonNull CardView pagesNavTabLayoutWrapper) {
    this.rootView = rootView;
    this.pagesNavAddPageBtn = pagesNavAddPageBtn;
    this.pagesNavTabLayout = pagesNavTabLayout;
    this.pagesNavTabLayoutWrapper = pagesNavTabLayoutWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagesNavLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagesNavLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView call below attaches the view and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pages_nav_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagesNavLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The add-page button is checked before the tab layout. If both are absent, the message names
    // pages_nav_add_page_btn.
    missingId: {
      id = R.id.pages_nav_add_page_btn;
      Button pagesNavAddPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (pagesNavAddPageBtn == null) {
        break missingId;
      }

      id = R.id.pages_nav_tab_layout;
      TabLayout pagesNavTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesNavTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, before any binding is
      // built.
      CardView pagesNavTabLayoutWrapper = (CardView) rootView;

      return new HomePagesNavLandscapeBinding((CardView) rootView, pagesNavAddPageBtn,
          pagesNavTabLayout, pagesNavTabLayoutWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
