/*
 * Binds the bucket item layout: a close icon, a list view, a title, item, price and quantity text
 * views, and a sub wrapper inside a LinearLayout root. The inflate overloads load the layout and
 * pass the root to bind, which resolves every child once into final fields. mainLayout is not a
 * child but the root itself, so it and getRoot refer to the same LinearLayout. Callers can also
 * bind a root they inflated themselves.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemBucketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ListView commonListView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQTY;

  @NonNull
  public final LinearLayout wrapperSub;

  private ItemBucketLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull ListView commonListView, @NonNull LinearLayout mainLayout,
      @NonNull TextView textTitle, @NonNull TextView tvItem, @NonNull TextView tvPrice,
      @NonNull TextView tvQTY, @NonNull LinearLayout wrapperSub) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.commonListView = commonListView;
    this.mainLayout = mainLayout;
    this.textTitle = textTitle;
    this.tvItem = tvItem;
    this.tvPrice = tvPrice;
    this.tvQTY = tvQTY;
    this.wrapperSub = wrapperSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBucketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBucketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflation only borrows the parent's layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_bucket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBucketLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs the lookups in declaration order and breaks out on the first null. The exception after
    // the block therefore names only the first missing view, even if several are absent.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.commonListView;
      ListView commonListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      // mainLayout is the root view itself, so there is no lookup and nothing can be missing. id
      // keeps the commonListView value, but no break follows until textTitle sets it again. A root
      // that is not a LinearLayout fails with ClassCastException here, before the remaining
      // lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQTY;
      TextView tvQTY = ViewBindings.findChildViewById(rootView, id);
      if (tvQTY == null) {
        break missingId;
      }

      id = R.id.wrapper_sub;
      LinearLayout wrapperSub = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSub == null) {
        break missingId;
      }

      // rootView and mainLayout are the same object, cast twice, so getRoot and mainLayout always
      // return one view.
      return new ItemBucketLayoutBinding((LinearLayout) rootView, closeView, commonListView,
          mainLayout, textTitle, tvItem, tvPrice, tvQTY, wrapperSub);
    }
    // Reached only by a break; the id left from the failed lookup is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
