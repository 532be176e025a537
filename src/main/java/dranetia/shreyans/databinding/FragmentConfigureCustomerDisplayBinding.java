/*
 * Binds the customer-display configuration layout to eight typed view fields plus its
 * ConstraintLayout root. Either inflate overload builds the tree from the layout and passes it to
 * bind, which looks up each id in a fixed order and throws on the first one not found. bind can
 * also be called on a tree created elsewhere from the same layout. The private constructor only
 * stores views bind has verified, and getRoot returns the root for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dranetia.shreyans.R;

public final class FragmentConfigureCustomerDisplayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ConstraintLayout, so this type must
   * match the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addDisplayFab;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final RecyclerView connectedDisplaysRecyclerView;

  @NonNull
  public final ImageView imgViewInformUser;

  /**
   * Both this scroll view and connectedDisplaysRecyclerView are required by bind; neither is
   * treated as optional, so a layout lacking either one cannot be bound.
   */
  @NonNull
  public final NestedScrollView noConnectedDisplaysScrollView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvMainMessage;

  @NonNull
  public final TextView tvMessageInfo;

  private FragmentConfigureCustomerDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addDisplayFab, @NonNull ImageView backBtnIv,
      @NonNull RecyclerView connectedDisplaysRecyclerView, @NonNull ImageView imgViewInformUser,
      @NonNull NestedScrollView noConnectedDisplaysScrollView, @NonNull LinearLayout topBar,
      @NonNull TextView tvMainMessage, @NonNull TextView tvMessageInfo) {
    this.rootView = rootView;
    this.addDisplayFab = addDisplayFab;
    this.backBtnIv = backBtnIv;
    this.connectedDisplaysRecyclerView = connectedDisplaysRecyclerView;
    this.imgViewInformUser = imgViewInformUser;
    this.noConnectedDisplaysScrollView = noConnectedDisplaysScrollView;
    this.topBar = topBar;
    this.tvMainMessage = tvMainMessage;
    this.tvMessageInfo = tvMessageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params here, and
    // addView below attaches the root when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_configure_customer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eight ids resolve to views of the declared types.
   */
  @NonNull
  public static FragmentConfigureCustomerDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id currently being looked up, so a break leaves it naming the first missing
    // view, e.g. a missing top_bar is reported even if tv_message_info is also absent, because
    // top_bar is checked earlier.
    missingId: {
      id = R.id.add_display_fab;
      FloatingActionButton addDisplayFab = ViewBindings.findChildViewById(rootView, id);
      if (addDisplayFab == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.connected_displays_recycler_view;
      RecyclerView connectedDisplaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectedDisplaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_view_inform_user;
      ImageView imgViewInformUser = ViewBindings.findChildViewById(rootView, id);
      if (imgViewInformUser == null) {
        break missingId;
      }

      id = R.id.no_connected_displays_scroll_view;
      NestedScrollView noConnectedDisplaysScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectedDisplaysScrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_main_message;
      TextView tvMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentConfigureCustomerDisplayBinding((ConstraintLayout) rootView,
          addDisplayFab, backBtnIv, connectedDisplaysRecyclerView, imgViewInformUser,
          noConnectedDisplaysScrollView, topBar, tvMainMessage, tvMessageInfo);
    }
    // getResourceName expands the id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
