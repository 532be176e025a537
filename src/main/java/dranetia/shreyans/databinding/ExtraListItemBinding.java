/*
 * Binds extra_list_item, a LinearLayout root holding a button, an image and an inner LinearLayout,
 * all three required. Both inflate methods end in bind, which finds the three children by id in a
 * fixed order. It builds the binding only when all three are present; otherwise it throws, naming
 * the first missing one.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ExtraListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExtraItem;

  @NonNull
  public final ImageView extraImage;

  /**
   * layoutExtra is a LinearLayout nested under the root and is a separate object from it; the root
   * itself is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout layoutExtra;

  private ExtraListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnExtraItem,
      @NonNull ImageView extraImage, @NonNull LinearLayout layoutExtra) {
    this.rootView = rootView;
    this.btnExtraItem = btnExtraItem;
    this.extraImage = extraImage;
    this.layoutExtra = layoutExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root's layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the item root; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.extra_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run button, then image, then inner layout. If both the image and the inner layout
    // are absent, only extraImage is reported, because the block exits at the first miss.
    missingId: {
      id = R.id.btn_extra_item;
      Button btnExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraItem == null) {
        break missingId;
      }

      id = R.id.extraImage;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      return new ExtraListItemBinding((LinearLayout) rootView, btnExtraItem, extraImage,
          layoutExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
