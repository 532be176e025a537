/*
 * Holds typed references to the views of the home_pages_select_product_dialog layout: a root
 * RelativeLayout plus nine child views, including a category spinner, a search text field, a
 * results RecyclerView, and cancel and search buttons. Callers either inflate the layout through
 * one of the inflate overloads, which end in bind, or call bind on a view they already have. bind
 * looks up every child by id. It then either builds the object through the private constructor or
 * throws, naming the first id it could not find. Once built, the references are final and tied to
 * that one view tree.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * whenever an instance exists.
 */
public final class HomePagesSelectProductDialogBinding implements ViewBinding {
  /**
   * The layout's top view; kept private and exposed through getRoot so callers attach or show it
   * as a whole.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton pageSelectProductDialogCancel;

  @NonNull
  public final AppCompatSpinner pageSelectProductDialogCategorySpinner;

  @NonNull
  public final RecyclerView pageSelectProductDialogRecyclerview;

  @NonNull
  public final ImageButton pageSelectProductDialogSearchButton;

  @NonNull
  public final ImageButton pageSelectProductDialogSearchClose;

  @NonNull
  public final LinearLayout pageSelectProductDialogSearchLayout;

  @NonNull
  public final EditText pageSelectProductDialogSearchText;

  @NonNull
  public final TextView pageSelectProductDialogTitle;

  @NonNull
  public final LinearLayout pageSelectProductDialogWrapper;

  /**
   * Stores the looked-up views as given; bind has already checked that each one is non-null before
   * calling here.
   */
  private HomePagesSelectProductDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton pageSelectProductDialogCancel,
      @NonNull AppCompatSpinner pageSelectProductDialogCategorySpinner,
      @NonNull RecyclerView pageSelectProductDialogRecyclerview,
      @NonNull ImageButton pageSelectProductDialogSearchButton,
      @NonNull ImageButton pageSelectProductDialogSearchClose,
      @NonNull LinearLayout pageSelectProductDialogSearchLayout,
      @NonNull EditText pageSelectProductDialogSearchText,
      @NonNull TextView pageSelectProductDialogTitle,
      @NonNull LinearLayout pageSelectProductDialogWrapper) {
    this.rootView = rootView;
    this.pageSelectProductDialogCancel = pageSelectProductDialogCancel;
    this.pageSelectProductDialogCategorySpinner = pageSelectProductDialogCategorySpinner;
    this.pageSelectProductDialogRecyclerview = pageSelectProductDialogRecyclerview;
    this.pageSelectProductDialogSearchButton = pageSelectProductDialogSearchButton;
    this.pageSelectProductDialogSearchClose = pageSelectProductDialogSearchClose;
    this.pageSelectProductDialogSearchLayout = pageSelectProductDialogSearchLayout;
    this.pageSelectProductDialogSearchText = pageSelectProductDialogSearchText;
    this.pageSelectProductDialogTitle = pageSelectProductDialogTitle;
    this.pageSelectProductDialogWrapper = pageSelectProductDialogWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomePagesSelectProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static HomePagesSelectProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // false so the call returns the layout's own root rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.home_pages_select_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout; any other view type fails the
   * cast when the object is built.
   */
  @NonNull
  public static HomePagesSelectProductDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.page_select_product_dialog_cancel;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // what each null check tests.
      ImageButton pageSelectProductDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogCancel == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_category_spinner;
      AppCompatSpinner pageSelectProductDialogCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      // If the cancel button is found but the spinner is not, the break happens here with id set
      // to the spinner's id, so the message names the spinner and the seven later lookups never
      // run.
      if (pageSelectProductDialogCategorySpinner == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_recyclerview;
      RecyclerView pageSelectProductDialogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_search_button;
      ImageButton pageSelectProductDialogSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogSearchButton == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_search_close;
      ImageButton pageSelectProductDialogSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogSearchClose == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_search_layout;
      LinearLayout pageSelectProductDialogSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogSearchLayout == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_search_text;
      EditText pageSelectProductDialogSearchText = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogSearchText == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_title;
      TextView pageSelectProductDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogTitle == null) {
        break missingId;
      }

      id = R.id.page_select_product_dialog_wrapper;
      LinearLayout pageSelectProductDialogWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectProductDialogWrapper == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the root is a
      // RelativeLayout.
      return new HomePagesSelectProductDialogBinding((RelativeLayout) rootView,
          pageSelectProductDialogCancel, pageSelectProductDialogCategorySpinner,
          pageSelectProductDialogRecyclerview, pageSelectProductDialogSearchButton,
          pageSelectProductDialogSearchClose, pageSelectProductDialogSearchLayout,
          pageSelectProductDialogSearchText, pageSelectProductDialogTitle,
          pageSelectProductDialogWrapper);
    }
    // getResourceName turns the numeric id into its resource name so the message shows a readable
    // view name; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with a missing view; only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
