package com.norvenex.pages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.viewHolders.PagesEmptyViewHolder;
import com.norvenex.pages.viewHolders.PagesProductViewHolder;
import com.norvenex.pages.viewHolders.ProductViewHolder;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

import java.util.List;

import dranetia.NCPOS.R;

/**
 * Shows a page as a grid with a fixed count of 20 cells, each sized to itemSize in height.
 * Products with an empty code appear as empty cells, and all others as image tiles. A long press
 * on any cell enters edit mode once and notifies the Listener. While editing, taps on empty cells
 * report their position. Because getItemCount always returns 20, the product list must hold at
 * least 20 entries, or binding and view-type lookups fail.
 */
public class PagesProductAdapter extends BaseProductAdapter<ProductViewHolder> {

    public static final int EMPTY_LAYOUT = 4;

    private ItemTouchHelper itemTouchHelper;
    private final ProductSwapListener productSwapListener;
    private final Listener listener;
    private final Picasso picasso;
    private boolean isEdit = false;
    /**
     * The cell height in pixels, applied to each cell as it binds. setItemSize alone does not
     * resize cells that are already shown.
     */
    private int itemSize;
    private final View.OnLongClickListener productViewClickListener;

    public PagesProductAdapter(DataBase dataBase, Context context, int size, Listener pagesListener, ProductSwapListener productSwapListener) {
        super(dataBase, context);
        this.itemSize = size;
        this.listener = pagesListener;
        this.productSwapListener = productSwapListener;
        this.picasso = Picasso.get();
        // One instance is shared by every cell, so a long press on any cell switches the whole
        // adapter into edit mode.
        this.productViewClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the first long press switches mode and notifies the listener. Returning
                // true consumes the press either way, so no click follows it.
                if (!isEdit) {
                    isEdit = true;
                    pagesListener.onLongClick();
                }
                return true;
            }
        };

    }

    public void setItemSize(int size) {
        this.itemSize = size;
    }

    @Override
    public void setProducts(List<ProductNew> products) {
        super.setProducts(products);
    }

    /**
     * Only clears the flag; cells keep their edit-mode binding until they are rebound.
     */
    public void disableEdit() {
        isEdit = false;
    }


    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_LAYOUT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_pages_grid_layout, parent, false);
            // isEdit is read at click time, so taps on empty cells outside edit mode do nothing.
            return new PagesEmptyViewHolder(view, productViewClickListener, position -> {
                if (isEdit) listener.onEmptyClick(position);
            });
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_image_layout, parent, false);
        // Every non-empty cell uses the image grid layout, whatever layoutType is set to.
        return new PagesProductViewHolder(view, context, dataBase, IMAGE_GRID_LAYOUT, productClickListener, productSwapListener, productViewClickListener, picasso);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Get the layout parameters of the item's view
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The height is set on every bind so that recycled views take the current itemSize.
        layoutParams.height = this.itemSize;
        holder.itemView.setLayoutParams(layoutParams);

        ProductNew product = products.get(position);
        if (holder instanceof PagesEmptyViewHolder) {
            ((PagesEmptyViewHolder) holder).bind(product, position, this.itemSize, isEdit);
        }else {
            ((PagesProductViewHolder) holder).bind(product, position, isEdit, itemTouchHelper);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ProductNew product = products.get(position);
        // An empty product code marks a free cell. Any other product returns layoutType, which
        // onCreateViewHolder treats as a product tile.
        if (product.getProductCode().isEmpty()) {
            return EMPTY_LAYOUT;
        } else {
            return layoutType;
        }
    }

    /**
     * Handed to product cells when they bind, so it must be set before binding for them to receive
     * it.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getItemCount() {
        // The count is fixed regardless of the list size; see the requirement on the product list
        // above.
        return 20;
    }

    public interface Listener {
        void onEmptyClick(int position);

        void onLongClick();

    }

    public interface TooltipListener {
        void showHideTooltip(int position);

    }

    public interface ProductSwapListener {
        void onSwapClose(int position);
    }

}
