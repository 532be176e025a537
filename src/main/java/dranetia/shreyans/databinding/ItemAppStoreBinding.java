/*
 * Binds the app store item layout to typed fields: a store logo, a selector radio button, a store
 * name and an end guideline, all inside a ConstraintLayout root. inflate loads the layout and
 * hands its root to bind, which finds each child once and stores it. Callers that already hold the
 * inflated root can call bind directly. getRoot hands back the bound ConstraintLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemAppStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final RadioButton rbStoreSelector;

  @NonNull
  public final Guideline storeEndGuideline;

  @NonNull
  public final TextView tvStoreName;

  private ItemAppStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStoreLogo,
      @NonNull RadioButton rbStoreSelector, @NonNull Guideline storeEndGuideline,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivStoreLogo = ivStoreLogo;
    this.rbStoreSelector = rbStoreSelector;
    this.storeEndGuideline = storeEndGuideline;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand afterwards, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break carries the id that was not found to the
    // exception below.
    missingId: {
      id = R.id.ivStoreLogo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.rbStoreSelector;
      RadioButton rbStoreSelector = ViewBindings.findChildViewById(rootView, id);
      if (rbStoreSelector == null) {
        break missingId;
      }

      // The Guideline is required like any visible view, so a layout variant without
      // store_end_guideline makes bind throw.
      id = R.id.store_end_guideline;
      Guideline storeEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (storeEndGuideline == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemAppStoreBinding((ConstraintLayout) rootView, ivStoreLogo, rbStoreSelector,
          storeEndGuideline, tvStoreName);
    }
    // Converts the failing id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
