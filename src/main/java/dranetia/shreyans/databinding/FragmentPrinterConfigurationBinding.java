/*
 * Binds the fragment_printer_configuration layout's root RelativeLayout to five children: a Button
 * and a FloatingActionButton both named for adding a printer, a back ImageView, a LinearLayout
 * named noPrinters, and the printer RecyclerView. inflate builds the tree, and bind resolves the
 * five ids in order. bind then either produces a fully populated instance or throws on the first
 * id that is not present.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dranetia.shreyans.R;

public final class FragmentPrinterConfigurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addPrinter;

  @NonNull
  public final FloatingActionButton addPrinterFab;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final LinearLayout noPrinters;

  @NonNull
  public final RecyclerView rvPrinter;

  /**
   * Private so only bind, after all five lookups have succeeded, can create an instance.
   */
  private FragmentPrinterConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addPrinter, @NonNull FloatingActionButton addPrinterFab,
      @NonNull ImageView backBtnIv, @NonNull LinearLayout noPrinters,
      @NonNull RecyclerView rvPrinter) {
    this.rootView = rootView;
    this.addPrinter = addPrinter;
    this.addPrinterFab = addPrinterFab;
    this.backBtnIv = backBtnIv;
    this.noPrinters = noPrinters;
    this.rvPrinter = rvPrinter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching is handled below so the
    // new root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_printer_configuration, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterConfigurationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so with add_printer and rv_printer both absent, the message
      // names add_printer.
      id = R.id.add_printer;
      Button addPrinter = ViewBindings.findChildViewById(rootView, id);
      if (addPrinter == null) {
        break missingId;
      }

      id = R.id.add_printer_fab;
      // The result type is inferred from the variable, so a view under this id that is not a
      // FloatingActionButton fails with ClassCastException instead of returning null.
      FloatingActionButton addPrinterFab = ViewBindings.findChildViewById(rootView, id);
      if (addPrinterFab == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.no_printers;
      LinearLayout noPrinters = ViewBindings.findChildViewById(rootView, id);
      if (noPrinters == null) {
        break missingId;
      }

      id = R.id.rv_printer;
      RecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this is checked
      // only after every child has been found.
      return new FragmentPrinterConfigurationBinding((RelativeLayout) rootView, addPrinter,
          addPrinterFab, backBtnIv, noPrinters, rvPrinter);
    }
    // id holds the lookup that failed, which is turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
