/*
 * Binds the msg_body resource, whose root is a RelativeLayout, to typed fields for its buttons,
 * card, icon, texts and two linear layouts. Either inflate overload builds the tree and calls
 * bind. bind takes the root as RelativeLayout1, then finds eight children by id in order and stops
 * at the first one missing. The private constructor stores the views only when all of them are
 * found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class MsgBodyBinding implements ViewBinding {
  /**
   * The same object as RelativeLayout1; this field is private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconOpen;

  @NonNull
  public final TextView msgBody;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final LinearLayout msgView;

  @NonNull
  public final Button replay;

  @NonNull
  public final LinearLayout wapperHeader;

  /**
   * Stores the references without checks; bind is the only caller and has already ruled out nulls.
   */
  private MsgBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull Button btnDelete,
      @NonNull CardView cardView, @NonNull ImageView iconOpen, @NonNull TextView msgBody,
      @NonNull TextView msgTitle, @NonNull LinearLayout msgView, @NonNull Button replay,
      @NonNull LinearLayout wapperHeader) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.iconOpen = iconOpen;
    this.msgBody = msgBody;
    this.msgTitle = msgTitle;
    this.msgView = msgView;
    this.replay = replay;
    this.wapperHeader = wapperHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root element's layout_ attributes, and the
    // result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root; attaching, if requested, is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so it is never reported as missing; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Assigned to CardView, so a view with this id but another class throws ClassCastException
      // instead of taking the null branch.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_open;
      ImageView iconOpen = ViewBindings.findChildViewById(rootView, id);
      if (iconOpen == null) {
        break missingId;
      }

      id = R.id.msgBody;
      TextView msgBody = ViewBindings.findChildViewById(rootView, id);
      if (msgBody == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.msgView;
      LinearLayout msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.replay;
      Button replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.wapper_header;
      LinearLayout wapperHeader = ViewBindings.findChildViewById(rootView, id);
      if (wapperHeader == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as RelativeLayout1.
      return new MsgBodyBinding((RelativeLayout) rootView, RelativeLayout1, btnDelete, cardView,
          iconOpen, msgBody, msgTitle, msgView, replay, wapperHeader);
    }
    // For example, "dranetia.shreyans:id/wapper_header" if wapperHeader was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
