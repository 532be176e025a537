/*
 * Builds a typed holder for a card layout from dranetia_qty_display_change_card_view_layout.
 * inflate creates the views and bind finds five children by id: two ImageButtons, an EditText, a
 * LinearLayout and a Button. bind then builds one immutable holder from them. The root must be a
 * CardView, because getRoot returns that type and bind casts the root to it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Holds five typed child views plus the CardView root, each set once by the private constructor
 * and non-null once bind returns.
 */
public final class DranetiaQtyDisplayChangeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names are the resource ids with the underscores removed and the next letter capitalised:
   * QTYDisplayChangeCardView_add_draneTia becomes QTYDisplayChangeCardViewAddDraneTia.
   */
  @NonNull
  public final ImageButton QTYDisplayChangeCardViewAddDraneTia;

  /**
   * bind only finds this EditText; it sets no text, listener or input filter on it.
   */
  @NonNull
  public final EditText QTYDisplayChangeCardViewEditDraneTia;

  @NonNull
  public final LinearLayout QTYDisplayChangeCardViewLayoutDraneTia;

  @NonNull
  public final ImageButton QTYDisplayChangeCardViewRemoveDraneTia;

  @NonNull
  public final Button QTYDisplayChangeCardViewShowDraneTia;

  /**
   * Private, so instances exist only through bind, which passes each view only after its null
   * check.
   */
  private DranetiaQtyDisplayChangeCardViewLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageButton QTYDisplayChangeCardViewAddDraneTia,
      @NonNull EditText QTYDisplayChangeCardViewEditDraneTia,
      @NonNull LinearLayout QTYDisplayChangeCardViewLayoutDraneTia,
      @NonNull ImageButton QTYDisplayChangeCardViewRemoveDraneTia,
      @NonNull Button QTYDisplayChangeCardViewShowDraneTia) {
    this.rootView = rootView;
    this.QTYDisplayChangeCardViewAddDraneTia = QTYDisplayChangeCardViewAddDraneTia;
    this.QTYDisplayChangeCardViewEditDraneTia = QTYDisplayChangeCardViewEditDraneTia;
    this.QTYDisplayChangeCardViewLayoutDraneTia = QTYDisplayChangeCardViewLayoutDraneTia;
    this.QTYDisplayChangeCardViewRemoveDraneTia = QTYDisplayChangeCardViewRemoveDraneTia;
    this.QTYDisplayChangeCardViewShowDraneTia = QTYDisplayChangeCardViewShowDraneTia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returned as CardView, not View, so callers can use card methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static DranetiaQtyDisplayChangeCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranetiaQtyDisplayChangeCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself; the parent, if any, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dranetia_qty_display_change_card_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranetiaQtyDisplayChangeCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource id.
    int id;
    missingId: {
      // id is set before each lookup so it still names the failing view after a break. If the add
      // and edit views are found but QTYDisplayChangeCardView_layout_draneTia is missing, the
      // exception names that layout.
      id = R.id.QTYDisplayChangeCardView_add_draneTia;
      ImageButton QTYDisplayChangeCardViewAddDraneTia = ViewBindings.findChildViewById(rootView, id);
      if (QTYDisplayChangeCardViewAddDraneTia == null) {
        break missingId;
      }

      id = R.id.QTYDisplayChangeCardView_edit_draneTia;
      EditText QTYDisplayChangeCardViewEditDraneTia = ViewBindings.findChildViewById(rootView, id);
      if (QTYDisplayChangeCardViewEditDraneTia == null) {
        break missingId;
      }

      id = R.id.QTYDisplayChangeCardView_layout_draneTia;
      LinearLayout QTYDisplayChangeCardViewLayoutDraneTia = ViewBindings.findChildViewById(rootView, id);
      if (QTYDisplayChangeCardViewLayoutDraneTia == null) {
        break missingId;
      }

      id = R.id.QTYDisplayChangeCardView_remove_draneTia;
      ImageButton QTYDisplayChangeCardViewRemoveDraneTia = ViewBindings.findChildViewById(rootView, id);
      if (QTYDisplayChangeCardViewRemoveDraneTia == null) {
        break missingId;
      }

      id = R.id.QTYDisplayChangeCardView_show_draneTia;
      Button QTYDisplayChangeCardViewShowDraneTia = ViewBindings.findChildViewById(rootView, id);
      if (QTYDisplayChangeCardViewShowDraneTia == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new DranetiaQtyDisplayChangeCardViewLayoutBinding((CardView) rootView,
          QTYDisplayChangeCardViewAddDraneTia, QTYDisplayChangeCardViewEditDraneTia,
          QTYDisplayChangeCardViewLayoutDraneTia, QTYDisplayChangeCardViewRemoveDraneTia,
          QTYDisplayChangeCardViewShowDraneTia);
    }
    // getResourceName turns the id into its package:id/entry form, so the message names the
    // missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
