/*
 * Shows product categories as cards with a name, product count and image, and manages a
 * multi-select mode over them. A long press on any category other than the default one starts
 * select mode with that category chosen. Further taps add or remove categories, and the mode ends
 * when the selection becomes empty. Outside select mode a tap opens the category through
 * openSubCategory, and the delete icon reports through onDeleteCategory. The selection is a map
 * keyed by category name, shared with callers through getSelectedCategories, and every change
 * rebinds the whole list.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.CategoryWithProductCount;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private List<CategoryWithProductCount> categoryList;
    private Context context;
    private final DataBase dataBase;
    /**
     * True while categories are being picked; it hides the delete icons and changes what a tap
     * does.
     */
    private boolean isSelectMode = false;
    /**
     * Keys are the selected category names and values are always empty strings, so the map works
     * as a set. Two rows with the same name are selected or cleared together.
     */
    private HashMap<String, String> selectedCategories = new HashMap<>();

    public CategoryAdapter(List<CategoryWithProductCount> categoryList, Context context, DataBase dataBase) {
        this.categoryList = categoryList;
        this.context = context;
        this.dataBase = dataBase;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String categoryName = categoryList.get(position).getCategoryName();

        holder.name.setText(categoryName);
        // The count is formatted by Utility.getDecimalPlaceQty and followed directly by the
        // products string resource; no separator is added here.
        holder.count.setText(Utility.getDecimalPlaceQty(categoryList.get(position).getProductCount()) + context.getString(R.string.products));

        // The same placeholder is shown while loading, on a load error, and when there is no image
        // path.
        Drawable placeholder = AppCompatResources.getDrawable(holder.categoryImage.getContext(), R.drawable.empty);
        String imagePath = categoryList.get(position).getCategoryImagePath();

        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.get()
                    .load(imagePath)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .noFade()
                    .into(holder.categoryImage);
        } else {
            // Cancelling matters for recycled rows: a load still pending for the previous category
            // could otherwise finish later and replace the placeholder with that category's image.
            Picasso.get().cancelRequest(holder.categoryImage);
            holder.categoryImage.setImageDrawable(placeholder);
        }

        // Delete stays hidden during selection, for the default category (matched
        // case-insensitively) and for the literal "No category" row.
        if(isSelectMode) {
            holder.delete_category.setVisibility(View.INVISIBLE);
        } else {
            if(categoryName.equalsIgnoreCase(Constant.DEFAULT_CATEGORY.toLowerCase()) || categoryName.equals("No category")) {
                holder.delete_category.setVisibility(View.INVISIBLE);
            } else {
                holder.delete_category.setVisibility(View.VISIBLE);
            }
        }

        // The highlight is derived from the map rather than kept in the view, so it survives
        // recycling and each notifyDataSetChanged.
        if (selectedCategories.containsKey(categoryList.get(position).getCategoryName())) {
            // Set the background color to the selected color
            int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
            holder.category_wrapper.setBackgroundColor(selectedColor);
            holder.selectedImage.setImageResource(R.drawable.selected_symbol);
            holder.selectedImage.setVisibility(View.VISIBLE);

        } else {
            // Set the background color to transparent when not selected
            holder.category_wrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.selectedImage.setVisibility(View.GONE);
        }

        if(categoryName.equalsIgnoreCase(Constant.DEFAULT_CATEGORY.toLowerCase())) {
            holder.delete_category.setVisibility(View.INVISIBLE);
        }

        holder.delete_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteCategory(categoryName, v);
            }
        });

        // Returning true consumes the long press, so the plain click listener does not also run.
        // On the default category, or during select mode, the press does nothing else.
        holder.category_wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!categoryName.equalsIgnoreCase(Constant.DEFAULT_CATEGORY.toLowerCase()) && !isSelectMode) {
                    isSelectMode = true;
                    // Clearing first makes the long-pressed category the only selection.
                    selectedCategories.clear();
                    selectedCategories.put(categoryList.get(position).getCategoryName(), "");
                    int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
                    holder.category_wrapper.setBackgroundColor(selectedColor);
                    onSelectedItem();
                    // Rebinding all rows hides every delete icon now that select mode is on.
                    notifyDataSetChanged();
                }
                return true;
            }
        });

        holder.category_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In select mode a tap toggles the category's membership, and the default category
                // can't be selected. For example, with A and B selected, tapping B leaves only A;
                // tapping A then empties the map, and the line below ends select mode.
                if(isSelectMode) {
                    if(!categoryName.equalsIgnoreCase(Constant.DEFAULT_CATEGORY.toLowerCase())) {
                        if (selectedCategories.containsKey(categoryList.get(position).getCategoryName())) {
                            selectedCategories.remove(categoryList.get(position).getCategoryName());
                            holder.category_wrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        } else {
                            selectedCategories.put(categoryList.get(position).getCategoryName(), "");
                            int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
                            holder.category_wrapper.setBackgroundColor(selectedColor);
                        }
                        onSelectedItem();
                    }
                } else {
                    // Both the name and the code of the tapped category are passed on.
                    openSubCategory(categoryList.get(position).getCategoryName(), categoryList.get(position).getCategoryCode());
                }

                // Stay in select mode only while something is selected
                isSelectMode = !selectedCategories.isEmpty();
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, count;
        LinearLayout category_wrapper;
        ImageView delete_category, selectedImage, categoryImage;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            delete_category = itemView.findViewById(R.id.delete_category);
            category_wrapper = itemView.findViewById(R.id.category_wrapper);
            count = itemView.findViewById(R.id.count);
            selectedImage = itemView.findViewById(R.id.image);
            categoryImage = itemView.findViewById(R.id.category_image);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Only swaps the list reference, so the caller must notify the adapter to redraw. Selections
     * are kept by name across the swap.
     */
    public void setCategoryList(List<CategoryWithProductCount> categoryList) {
        this.categoryList = categoryList;
    }

    public abstract void openSubCategory(String name, String code);

    public abstract void onDeleteCategory(String name, View v);

    /**
     * Called after each change to the selection, so the subclass can react to the new contents of
     * getSelectedCategories.
     */
    public abstract void onSelectedItem();

    /**
     * Empties the selection and rebinds all rows so their highlights and check marks are removed.
     */
    public void clearSelectedItems(){
        selectedCategories.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller affect what the rows show after the next
     * rebind.
     */
    public HashMap<String, String> getSelectedCategories() {
        return selectedCategories;
    }
}
