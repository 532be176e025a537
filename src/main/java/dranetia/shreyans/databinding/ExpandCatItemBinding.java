/*
 * Binds the expand_cat_item layout, a LinearLayout root holding one required TextView, itemCode.
 * Callers either inflate it with one of the two inflate methods or pass an existing view to bind,
 * and both paths reach bind. bind looks up the text view and either returns a binding or throws,
 * naming the missing id.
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

import dranetia.shreyans.R;

public final class ExpandCatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCode;

  private ExpandCatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCode) {
    this.rootView = rootView;
    this.itemCode = itemCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new item view itself. addView below attaches
    // it only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandCatItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      // This cast runs only after itemCode is found and assumes the layout root is a LinearLayout.
      return new ExpandCatItemBinding((LinearLayout) rootView, itemCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
