/*
 * Binds the recylerview_one_row layout: a LinearLayout root holding a CardView, an ImageView and
 * three TextViews exposed as body, name and url. Both inflate overloads end in bind. bind checks
 * the five ids in order and returns a binding only when all are found, so callers can read the
 * fields without null checks.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class RecylerviewOneRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageVLogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView url;

  /**
   * Private; bind supplies the root and the five non-null children.
   */
  private RecylerviewOneRowBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull CardView cardView, @NonNull ImageView imageVLogo, @NonNull TextView name,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.body = body;
    this.cardView = cardView;
    this.imageVLogo = imageVLogo;
    this.name = name;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerviewOneRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerviewOneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned root is always the
    // row's own LinearLayout.
    View root = inflater.inflate(R.layout.recylerview_one_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerviewOneRowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, if only url is absent, the four earlier views are found and then discarded as
    // the block is left with id set to R.id.url.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_view;
      // card_view is searched from rootView like every other view, so the TextViews and image are
      // found whether or not they sit inside the CardView.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageV_logo;
      ImageView imageVLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageVLogo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RecylerviewOneRowBinding((LinearLayout) rootView, body, cardView, imageVLogo, name,
          url);
    }
    // Converts the first absent id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
