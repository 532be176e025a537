/*
 * Wraps the textview layout: a LinearLayout root with eight children, six TextViews and two
 * LinearLayout wrappers. inflate builds the view tree, bind checks that every child id is present,
 * and the private constructor stores the results in public final fields. A missing child stops
 * bind with an exception naming it, so no instance ever carries a null field.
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

public final class TextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashWrapper;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTxt;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final LinearLayout welcomeWrapper;

  private TextviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cashWrapper,
      @NonNull TextView item, @NonNull TextView price, @NonNull TextView priceText,
      @NonNull TextView total, @NonNull TextView totalTxt, @NonNull TextView welcome,
      @NonNull LinearLayout welcomeWrapper) {
    this.rootView = rootView;
    this.cashWrapper = cashWrapper;
    this.item = item;
    this.price = price;
    this.priceText = priceText;
    this.total = total;
    this.totalTxt = totalTxt;
    this.welcome = welcome;
    this.welcomeWrapper = welcomeWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below,
    // because passing true would make the inflater return the parent instead of this layout's
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can report whichever id failed.
    int id;
    missingId: {
      // Children are checked in field order and the first miss ends the search; with welcome and
      // cashWrapper both missing, cashWrapper is reported because it is checked first.
      id = R.id.cashWrapper;
      LinearLayout cashWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashWrapper == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_txt;
      TextView totalTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTxt == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcomeWrapper;
      LinearLayout welcomeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (welcomeWrapper == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even after all eight
      // children were found.
      return new TextviewBinding((LinearLayout) rootView, cashWrapper, item, price, priceText, total,
          totalTxt, welcome, welcomeWrapper);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
