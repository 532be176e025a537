/*
 * Binds the msg_layout resource, a LinearLayout root holding recyclerView and wapperNoItem, to
 * typed fields. Either inflate overload builds the tree and passes its root to bind. bind finds
 * both children by id and builds the binding, or throws a NullPointerException naming the first id
 * not found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class MsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout wapperNoItem;

  private MsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout wapperNoItem) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.wapperNoItem = wapperNoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root; addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is looked up first, so if both views are absent, only recycler_view is named
      // in the message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wapper_no_item;
      RelativeLayout wapperNoItem = ViewBindings.findChildViewById(rootView, id);
      if (wapperNoItem == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed; a root of another class throws
      // ClassCastException here.
      return new MsgLayoutBinding((LinearLayout) rootView, recyclerView, wapperNoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
