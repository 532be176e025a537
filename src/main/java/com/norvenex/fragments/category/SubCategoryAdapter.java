package com.norvenex.fragments.category;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.SubCategory;
import com.norvenex.util.DataBase;

import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Lists the sub-categories of one category. A long press starts a multi-select mode; taps then
 * toggle items. The host is told through onSelected and subCategoryRemoved.
 */
public abstract class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {

    private List<SubCategory> subCategoryArrayList;
    private Context context;
    private DataBase dataBase;
    private Activity activity;
    private String category;
    private EditText subCategoryEditText;
    private boolean isSelectMode = false;
    /**
     * Used as a set of selected sub-category names; the values are always "". Select mode is on
     * exactly while it is non-empty.
     */
    private HashMap<String , String> selectedSubCategories = new HashMap<>();
    private TextInputLayout subCategoryWrapper;
    private ImageButton addSubCategoryImageButton;

    public SubCategoryAdapter(Context context, DataBase dataBase, String category, EditText subCategoryEditText, TextInputLayout subCategoryWrapper, ImageButton addSubCategoryImageButton) {

        this.category = category;
        // The list is loaded once here for the given category. Later changes come only through
        // setCategoryList.
        this.subCategoryArrayList = dataBase.getAllSubCategoryListByCategory(category);
        this.context = context;
        this.dataBase = dataBase;
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
        this.subCategoryEditText = subCategoryEditText;
        this.subCategoryWrapper = subCategoryWrapper;
        this.addSubCategoryImageButton = addSubCategoryImageButton;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_category_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.MyViewHolder holder, int position) {

        // Check is the select mode enable or not(And check the array list have items or not)
        if (selectedSubCategories.isEmpty()){
            // Select mode is recomputed on every bind, so it stays in step after
            // clearSelectedItems empties the map.
            isSelectMode = false;
        } else{
            isSelectMode = true;
        }

        // Check does the current category has inside the Hash Map or Not
        if (selectedSubCategories.containsKey(subCategoryArrayList.get(position).getSub_category())){
            // Selected rows hide the delete icon, so a selected row cannot be deleted on its own.
            int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
            holder.subCategoryWrapper.setBackgroundColor(selectedColor);
            holder.selectedImage.setImageResource(R.drawable.selected_symbol);
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.deleteImageView.setVisibility(View.GONE);
        } else {
            // Set the default color
            holder.subCategoryWrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.selectedImage.setVisibility(View.GONE);
            holder.deleteImageView.setVisibility(View.VISIBLE);
        }

        holder.subCategoryNameTextView.setText(subCategoryArrayList.get(position).getSub_category());
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subCategoryRemoved(subCategoryArrayList.get(position).getSub_category());
            }
        });

        // This function will be call, when user long press the category
        // If select mode is not open yet, it opens it with this category selected

        holder.subCategoryWrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press only starts select mode, replacing any earlier selection with this
                // one item. While select mode is on, long presses do nothing.
                if (!isSelectMode) {
                    isSelectMode = true;
                    // Get the current category and add it to the array list
                    selectedSubCategories.clear();
                    selectedSubCategories.put(subCategoryArrayList.get(position).getSub_category(), "");
                    int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
                    holder.subCategoryWrapper.setBackgroundColor(selectedColor);
                    holder.selectedImage.setImageResource(R.drawable.selected_symbol);
                    notifyItemChanged(position);
                    onSelected();
                }
                return true;
            }
        });

        holder.subCategoryWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside select mode a tap does nothing here.
                if (isSelectMode){
                    // When Select mode enabled  ,let the user
                    // check category already selected or not
                    // if selected currently change the UI and Delete it from array list
                    // else add it to the array list and change the UI
                    // And also check whether the array list
                    // contain any items or not

                    if (selectedSubCategories.containsKey(subCategoryArrayList.get(position).getSub_category())){
                        // Remove the category from the array list
                        // set the default color
                        // set the uncheck symbol
                        selectedSubCategories.remove(subCategoryArrayList.get(position).getSub_category());
                        holder.subCategoryWrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        holder.selectedImage.setImageResource(R.drawable.circle_uncheck);
                    } else {
                        // Add current category to array list
                        // set the selected color
                        // set the checked symbol
                        selectedSubCategories.put(subCategoryArrayList.get(position).getSub_category(), "");
                        int selectedColor = ContextCompat.getColor(context, R.color.discount_btn_select);
                        holder.subCategoryWrapper.setBackgroundColor(selectedColor);
                        holder.selectedImage.setImageResource(R.drawable.selected_symbol);
                    }
                    notifyItemChanged(position);

                    // Deselecting the last item leaves select mode, so the next long press starts
                    // a fresh selection.
                    if (selectedSubCategories.isEmpty()){
                        isSelectMode = false;
                    }

                    // Called after every toggle, including the one that empties the selection, so
                    // the host can update its actions.
                    onSelected();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategoryArrayList.size();
    }

    /**
     * Does not notify the adapter. Callers must refresh the list themselves after replacing it.
     */
    public void setCategoryList(List<SubCategory> categoryArrayList) {
        this.subCategoryArrayList = categoryArrayList;
    }

    // Clears the selected sub categories and refreshes the list
    public void clearSelectedItems() {
        selectedSubCategories.clear();
        notifyDataSetChanged();
    }

    // Returns the selected sub categories
    public HashMap<String , String> getSelectedSubCategories(){
        return selectedSubCategories;
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView subCategoryNameTextView;
        private ImageView deleteImageView;
        private LinearLayout subCategoryWrapper;
        private ImageView selectedImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            subCategoryWrapper = itemView.findViewById(R.id.sub_category_wrapper);
            subCategoryNameTextView = (TextView) itemView.findViewById(R.id.sub_category_name);
            deleteImageView = (ImageView) itemView.findViewById(R.id.delete);
            selectedImage = (ImageView) itemView.findViewById(com.hbb20.R.id.image);
        }
    }

    public abstract void subCategoryRemoved(String subCategory);
    public abstract void onSelected();
}
