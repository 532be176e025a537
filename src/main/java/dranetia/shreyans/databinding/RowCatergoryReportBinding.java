/*
 * Binds a CardView-rooted row that holds three LinearLayout containers and three text views.
 * inflate creates the row and defers to bind. bind resolves the six IDs one after another and
 * returns a binding only when all are present. Otherwise it throws NullPointerException with the
 * resource name of the first missing ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class RowCatergoryReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView tvSolldProductName;

  @NonNull
  public final TextView tvSolldQTY;

  @NonNull
  public final TextView tvSolldTPrice;

  private RowCatergoryReportBinding(@NonNull CardView rootView, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layoutCh,
      @NonNull TextView tvSolldProductName, @NonNull TextView tvSolldQTY,
      @NonNull TextView tvSolldTPrice) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutCh = layoutCh;
    this.tvSolldProductName = tvSolldProductName;
    this.tvSolldQTY = tvSolldQTY;
    this.tvSolldTPrice = tvSolldTPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatergoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatergoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case. With attachToParent true the row is added to parent by
    // hand, and a null parent there raises NullPointerException.
    View root = inflater.inflate(R.layout.row_catergory_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatergoryReportBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id still holding the ID of
    // the lookup that failed.
    missingId: {
      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_ch;
      LinearLayout layoutCh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCh == null) {
        break missingId;
      }

      id = R.id.tv_solld_product_name;
      TextView tvSolldProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldProductName == null) {
        break missingId;
      }

      id = R.id.tv_solld_QTY;
      TextView tvSolldQTY = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldQTY == null) {
        break missingId;
      }

      id = R.id.tv_solld_TPrice;
      TextView tvSolldTPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSolldTPrice == null) {
        break missingId;
      }

      // Casts the passed view to CardView, so binding a view tree with another root type fails
      // with ClassCastException.
      return new RowCatergoryReportBinding((CardView) rootView, layout3, layout4, layoutCh,
          tvSolldProductName, tvSolldQTY, tvSolldTPrice);
    }
    // For example, if tv_solld_QTY is absent, the block exits at the fifth lookup and the message
    // names tv_solld_QTY, whether or not tv_solld_TPrice exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
