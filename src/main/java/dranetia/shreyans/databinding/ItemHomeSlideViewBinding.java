/*
 * Binds the home slide item layout: a header, a title, a description and an image inside a
 * CardView root. The inflate overloads load the layout and end in bind, and bind also accepts a
 * root inflated by the caller. bind looks up each of the four children once and keeps them in
 * final fields for direct use. getRoot returns the CardView it was given.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemHomeSlideViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView slideDescription;

  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final TextView slideTitle;

  @NonNull
  public final TextView tvHeader;

  private ItemHomeSlideViewBinding(@NonNull CardView rootView,
      @NonNull TextView slideDescription, @NonNull ImageView slideImage,
      @NonNull TextView slideTitle, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.slideDescription = slideDescription;
    this.slideImage = slideImage;
    this.slideTitle = slideTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false. Attaching happens
    // manually afterwards, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSlideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. A missing view breaks out with its id, so the exception names the
    // first absent view in the order description, image, title, header.
    missingId: {
      id = R.id.slideDescription;
      TextView slideDescription = ViewBindings.findChildViewById(rootView, id);
      if (slideDescription == null) {
        break missingId;
      }

      id = R.id.slideImage;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.slideTitle;
      TextView slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a CardView; another root type throws ClassCastException once all four
      // lookups succeed.
      return new ItemHomeSlideViewBinding((CardView) rootView, slideDescription, slideImage,
          slideTitle, tvHeader);
    }
    // Reached only through a break: the id is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
