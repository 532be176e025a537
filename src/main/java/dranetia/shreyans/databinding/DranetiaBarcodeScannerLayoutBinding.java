/*
 * Turns the dranetia_barcode_scanner_layout resource into a typed holder for the barcode scanner
 * screen. inflate builds the view tree and hands its root to bind, which finds six child views by
 * id and stores them with the root in one immutable object. Callers then reach the tree through
 * getRoot and the public final fields. bind can also be called directly on a tree inflated
 * elsewhere, provided its root is a LinearLayout that contains every required id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import dranetia.shreyans.R;

/**
 * Holds a typed reference to each view of dranetia_barcode_scanner_layout that callers use. bind
 * checks every one for null once, so the fields can be used afterwards without null checks.
 */
public final class DranetiaBarcodeScannerLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button barCodeReScan;

  @NonNull
  public final ImageButton barCodeToggleCamera;

  @NonNull
  public final ImageButton barCodeToggleFlash;

  /**
   * Typed as the journeyapps DecoratedBarcodeView, so callers can use its scanning methods without
   * a cast.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerJourneyapps;

  @NonNull
  public final ImageButton closeBarcode;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * null check succeeded.
   */
  private DranetiaBarcodeScannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button barCodeReScan, @NonNull ImageButton barCodeToggleCamera,
      @NonNull ImageButton barCodeToggleFlash,
      @NonNull DecoratedBarcodeView barcodeScannerJourneyapps, @NonNull ImageButton closeBarcode,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.barCodeReScan = barCodeReScan;
    this.barCodeToggleCamera = barCodeToggleCamera;
    this.barCodeToggleFlash = barCodeToggleFlash;
    this.barcodeScannerJourneyapps = barcodeScannerJourneyapps;
    this.closeBarcode = closeBarcode;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranetiaBarcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranetiaBarcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; the
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dranetia_barcode_scanner_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranetiaBarcodeScannerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found:
      // if barCodeReScan is found but barCodeToggleCamera is not, the exception names
      // barCodeToggleCamera.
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

      id = R.id.barcode_scanner_journeyapps;
      DecoratedBarcodeView barcodeScannerJourneyapps = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerJourneyapps == null) {
        break missingId;
      }

      id = R.id.close_barcode;
      ImageButton closeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (closeBarcode == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DranetiaBarcodeScannerLayoutBinding((LinearLayout) rootView, barCodeReScan,
          barCodeToggleCamera, barCodeToggleFlash, barcodeScannerJourneyapps, closeBarcode,
          contentFrame);
    }
    // getResourceName gives the id's full package:id/entry name, such as one ending in
    // id/close_barcode, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
