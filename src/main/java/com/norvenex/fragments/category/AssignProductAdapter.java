/*
 * Backs a checkbox list of every product from the local database, with a text filter and a
 * selection that survives row recycling and filtering. The constructor loads the full list once.
 * The filter swaps the shown list between that full list and a matching subset. Each bind restores
 * its checkbox from a map keyed by product code. A checkbox click flips that map entry, updates
 * the adapter's own list of selected codes, and then calls the abstract addProduct or
 * removeProduct so a subclass can track the selection too. The search views are touched only on a
 * checkbox click, to reset the error look.
 */
package com.norvenex.fragments.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class AssignProductAdapter extends RecyclerView.Adapter<AssignProductAdapter.MyViewHolder> implements Filterable {

    /**
     * productList holds every product loaded at construction; productListTemp is what the rows
     * show and starts as the same list object, later replaced by filter results.
     */
    private List<GetProductAdapter> productList, productListTemp;
    private DataBase dataBase;
    /**
     * Codes in the order they were ticked; an untick removes the first matching entry.
     */
    private List<String> selectedProductList = new ArrayList<>();
    /**
     * Selection state per product code, kept apart from the views so a recycled or refiltered row
     * shows the right tick.
     */
    private HashMap<String , Boolean> checkBoxStatus = new HashMap<>();
    private TextInputLayout search_wrapper;
    private EditText searchView;
    private ImageButton closeSearchImageButton;
    private Context context;

    /**
     * Reads the full product list from its own DataBase instance; the three search views are kept
     * only to restyle them when a checkbox is clicked.
     */
    public AssignProductAdapter(Context context,TextInputLayout search_wrapper, ImageButton closeSearchImageButton, EditText searchView) {
        dataBase = new DataBase(context);
        productList = dataBase.getAllProductForProduct();
        productListTemp = productList;
        this.context = context ;
        this.search_wrapper = search_wrapper;
        this.closeSearchImageButton = closeSearchImageButton;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assign_product_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.productNameTextView.setText(productListTemp.get(position).pName);
        holder.productCategoryNameTextView.setText(productListTemp.get(position).getpCategory());

        String myPictureImage = productListTemp.get(position).pImagePath;

        // Add alternate image when picture not available
        Drawable noImage = AppCompatResources.getDrawable(holder.productImage.getContext(), R.drawable.empty);
        // A missing path, an empty path or a file that fails to decode all fall back to the
        // placeholder drawable.
        if (myPictureImage != null && !myPictureImage.isEmpty()) {
            Bitmap image = BitmapFactory.decodeFile(myPictureImage);
            if (image != null) {
                holder.productImage.setImageBitmap(image);
            } else {
                holder.productImage.setImageDrawable(noImage);
            }
        } else {
            holder.productImage.setImageDrawable(noImage);
        }

        // Recycled checkboxes keep the previous row's state, so each bind sets it from the map; a
        // code seen for the first time is recorded as unticked.
        if (checkBoxStatus.get(productListTemp.get(position).getpCode()) != null){
            if(checkBoxStatus.get(productListTemp.get(position).getpCode())){
                holder.checkBox.setChecked(true);
            } else{
                holder.checkBox.setChecked(false);
            }
        } else {
            checkBoxStatus.put(productListTemp.get(position).getpCode() , false);
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tick counts as a valid choice, so any "select products" error is cleared and
                // the clear button leaves red: blue while the search box has focus, the default
                // icon tint otherwise.
                search_wrapper.setErrorEnabled(false);
                if (searchView.hasFocus()){
                    closeSearchImageButton.setColorFilter(Color.BLUE);
                } else{
                    closeSearchImageButton.setColorFilter(context.getColor(R.color.icon_default_color), PorterDuff.Mode.SRC_IN);
                }
                // The code is read through the bound position in the currently shown list; every
                // filter change calls notifyDataSetChanged, which rebinds, so the position matches
                // the visible row.
                String key = productListTemp.get(position).getpCode();
                // The toggle follows the stored state, not the CheckBox. For example, code "P1"
                // stored false is added to the list, passed to addProduct and stored true; a
                // second click reverses all three steps.
                if (checkBoxStatus.get(key) != null) {
                    if (checkBoxStatus.get(key)) {
                        selectedProductList.remove(key);
                        removeProduct(key);
                        checkBoxStatus.put(key, false);
                    } else {
                        selectedProductList.add(key);
                        addProduct(key);
                        checkBoxStatus.put(key, true);
                    }
                } else{
                    selectedProductList.add(key);
                    addProduct(key);
                    checkBoxStatus.put(key, true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts only the shown rows, so a filter with no matches leaves the list empty.
        return productListTemp.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                List<GetProductAdapter> filteredList;
                // An empty query reuses the full list object itself rather than a copy.
                if (charSequence.length() == 0) {
                    filteredList = productList;
                } else {
                    filteredList = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The fragment sends null when the search box is emptied; that path puts the full
                // list back regardless of the results.
                if (charSequence == null) {
                    productListTemp = productList;
                } else {
                    productListTemp = (List<GetProductAdapter>) filterResults.values;
                }
                // A full refresh is needed because both the row count and the row order can
                // change.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Names and codes are compared lowercased against the lowercased query.
     * With query "ab", name "Abc" and code "AB1" both match. The else-if adds each product
     * at most once.
     */
    private List<GetProductAdapter> getFilteredResults(String searchData) {
        List<GetProductAdapter> tempList = new ArrayList<>();
        for (GetProductAdapter products : productList) {
            if ((products.pName.toLowerCase().contains(searchData))) {
                tempList.add(products);
            } else if ((products.getpCode().toLowerCase().contains(searchData))) {
                tempList.add(products);
            }
        }
        return tempList;
    }

    /**
     * Looks up the image, name, category and checkbox views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView productNameTextView;
        private CheckBox checkBox;
        private ImageView productImage;
        private TextView productCategoryNameTextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            productNameTextView = (TextView) itemView.findViewById(R.id.prouct_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.product_checkbox);
            productCategoryNameTextView = (TextView) itemView.findViewById(R.id.product_category_name);
        }
    }

    /**
     * Called after the adapter has updated its own selection, with the code of the ticked or
     * unticked product.
     */
    public abstract void addProduct(String productCode);

    public abstract void removeProduct(String productCode);
}
