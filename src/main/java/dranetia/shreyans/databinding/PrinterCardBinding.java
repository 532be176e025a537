/*
 * Holds typed references to the views of the printer_card layout, whose root is a CardView.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * ID and throws if any is absent, so every instance has all of its fields set. Callers reach the
 * child views through the public fields and the card through getRoot.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PrinterCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView connectionMode;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat printerEnable;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching the
   * children for it.
   */
  @NonNull
  public final CardView wrapperCard;

  private PrinterCardBinding(@NonNull CardView rootView, @NonNull TextView connectionMode,
      @NonNull TextView description, @NonNull TextView device, @NonNull TextView name,
      @NonNull SwitchCompat printerEnable, @NonNull CardView wrapperCard) {
    this.rootView = rootView;
    this.connectionMode = connectionMode;
    this.description = description;
    this.device = device;
    this.name = name;
    this.printerEnable = printerEnable;
    this.wrapperCard = wrapperCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the layout params without attaching. Passing
    // true here would make inflate return the parent instead of the card, so bind would search the
    // wrong view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.printer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // only the first missing one in this order is reported.
    int id;
    missingId: {
      id = R.id.connection_mode;
      TextView connectionMode = ViewBindings.findChildViewById(rootView, id);
      if (connectionMode == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.printer_enable;
      SwitchCompat printerEnable = ViewBindings.findChildViewById(rootView, id);
      if (printerEnable == null) {
        break missingId;
      }

      CardView wrapperCard = (CardView) rootView;

      return new PrinterCardBinding((CardView) rootView, connectionMode, description, device, name,
          printerEnable, wrapperCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
