/*
 * Binds R.layout.shimmer_layout_crcn_pending, a LinearLayout holding a name label, a
 * ShapeableImageView, a separator view and a ShimmerFrameLayout from the Facebook Shimmer library.
 * inflate builds the tree and passes its root to bind. bind checks the four IDs in order and
 * either throws on the first missing one or returns an immutable holder for them.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import dranetia.shreyans.R;

/**
 * Built only by bind. The view fields are final and set once, so the binding stays tied to one
 * inflated tree.
 */
public final class ShimmerLayoutCrcnPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final View separatorLine;

  /**
   * Typed as ShimmerFrameLayout, so the library's own methods on that class are callable without a
   * cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutContent;

  private ShimmerLayoutCrcnPendingBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ShapeableImageView profileImage, @NonNull View separatorLine,
      @NonNull ShimmerFrameLayout shimmerLayoutContent) {
    this.rootView = rootView;
    this.name = name;
    this.profileImage = profileImage;
    this.separatorLine = separatorLine;
    this.shimmerLayoutContent = shimmerLayoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutCrcnPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutCrcnPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the tree is added to it only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_layout_crcn_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutCrcnPendingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // These IDs are camelCase in the layout, unlike shimmer_layout_content. The R field names
      // match them exactly, while the Java field names are the same either way.
      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_content;
      ShimmerFrameLayout shimmerLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContent == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ShimmerLayoutCrcnPendingBinding((LinearLayout) rootView, name, profileImage,
          separatorLine, shimmerLayoutContent);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
