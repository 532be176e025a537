/*
 * Binds the pages screen layout: a drawer button, a page title, a RecyclerView and an included
 * tooltip block under a LinearLayout root. The inflate overloads build the tree and delegate to
 * bind. bind resolves the children in a fixed order, wraps the included tooltip in its own
 * binding, and throws with the first absent id. Callers then read the fields rather than search
 * the hierarchy again.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton drawerOpenImageButtonPages;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final LinearLayout pagesLayout;

  @NonNull
  public final RecyclerView pagesRecycler;

  /**
   * A nested binding for the included tooltip layout; its inner views are reached through this
   * object's own members.
   */
  @NonNull
  public final HomePagesTooltipPopupBinding tooltipLayout;

  private PagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton drawerOpenImageButtonPages, @NonNull TextView pageName,
      @NonNull LinearLayout pagesLayout, @NonNull RecyclerView pagesRecycler,
      @NonNull HomePagesTooltipPopupBinding tooltipLayout) {
    this.rootView = rootView;
    this.drawerOpenImageButtonPages = drawerOpenImageButtonPages;
    this.pageName = pageName;
    this.pagesLayout = pagesLayout;
    this.pagesRecycler = pagesRecycler;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.drawer_open_image_button_pages;
      ImageButton drawerOpenImageButtonPages = ViewBindings.findChildViewById(rootView, id);
      if (drawerOpenImageButtonPages == null) {
        break missingId;
      }

      id = R.id.page_name;
      TextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      // The root itself serves as pagesLayout, so it needs no lookup or null check; pagesLayout
      // and rootView refer to the same view.
      LinearLayout pagesLayout = (LinearLayout) rootView;

      id = R.id.pages_recycler;
      RecyclerView pagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagesRecycler == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The tooltip is found as a plain View and passed to its own binding class's bind, which
      // produces the nested binding stored in tooltipLayout.
      HomePagesTooltipPopupBinding binding_tooltipLayout = HomePagesTooltipPopupBinding.bind(tooltipLayout);

      return new PagesLayoutBinding((LinearLayout) rootView, drawerOpenImageButtonPages, pageName,
          pagesLayout, pagesRecycler, binding_tooltipLayout);
    }
    // id holds whichever lookup broke out; e.g. if the recycler is absent, the message names
    // pages_recycler and the tooltip lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
