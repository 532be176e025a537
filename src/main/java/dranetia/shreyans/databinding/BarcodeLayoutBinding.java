/*
 * Binds the barcode_layout view tree to final typed fields: a LinearLayout root holding a
 * DecoratedBarcodeView from the com.journeyapps barcode scanner library, a content FrameLayout,
 * two buttons, two image buttons and a text view. Both inflate overloads end in bind, which
 * resolves all seven children by id before the private constructor runs, so every field is
 * non-null once an instance exists. The class also serves as a nested binding, because
 * BarcodeScannerDialogBinding calls bind on an included copy of this layout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import dranetia.shreyans.R;

public final class BarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button barCodeReScan;

  @NonNull
  public final ImageButton barCodeToggleCamera;

  @NonNull
  public final ImageButton barCodeToggleFlash;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button toggleFlash;

  @NonNull
  public final TextView tvBarcodeList;

  private BarcodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button barCodeReScan,
      @NonNull ImageButton barCodeToggleCamera, @NonNull ImageButton barCodeToggleFlash,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull FrameLayout contentFrame,
      @NonNull Button toggleFlash, @NonNull TextView tvBarcodeList) {
    this.rootView = rootView;
    this.barCodeReScan = barCodeReScan;
    this.barCodeToggleCamera = barCodeToggleCamera;
    this.barCodeToggleFlash = barCodeToggleFlash;
    this.barcodeScanner = barcodeScanner;
    this.contentFrame = contentFrame;
    this.toggleFlash = toggleFlash;
    this.tvBarcodeList = tvBarcodeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so layout attributes on the root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the inflated root when asked to attach, so
    // attaching is never requested here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.barcode_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, and a null result breaks out of the labeled block with id
    // still set, skipping the constructor and falling through to the exception. Lookups run in a
    // fixed order, so if both barcode_scanner and tv_barcode_list were absent, only
    // barcode_scanner would be reported.
    missingId: {
      id = R.id.barCodeReScan;
      Button barCodeReScan = ViewBindings.findChildViewById(rootView, id);
      if (barCodeReScan == null) {
        break missingId;
      }

      id = R.id.barCodeToggleCamera;
      ImageButton barCodeToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (barCodeToggleCamera == null) {
        break missingId;
      }

      id = R.id.barCodeToggleFlash;
      ImageButton barCodeToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (barCodeToggleFlash == null) {
        break missingId;
      }

      // The generic lookup takes its type from this assignment; a view of another class under this
      // id fails with ClassCastException rather than giving null.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toggleFlash;
      Button toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      id = R.id.tv_barcode_list;
      TextView tvBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new BarcodeLayoutBinding((LinearLayout) rootView, barCodeReScan, barCodeToggleCamera,
          barCodeToggleFlash, barcodeScanner, contentFrame, toggleFlash, tvBarcodeList);
    }
    // Builds the error text from the resource name of the id left behind by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
