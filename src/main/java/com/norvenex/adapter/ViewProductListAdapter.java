/*
 * Shows products with name, price, stock and image, and supports selecting several products by
 * product code. While selectedProductCodes is empty, a tap opens the product through getProduct.
 * Once a long press adds a code, taps toggle codes in and out instead. Composite and combo
 * products show a toast on tap rather than opening or toggling. Each change to the selection calls
 * onItemSelected so the subclass can read getSelectedProductCodes.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class ViewProductListAdapter extends RecyclerView.Adapter<ViewProductListAdapter.MyViewHolder> {

    private List<GetProductAdapter> productArrayList;
    private Context context;
    private int decimalPlace;
    private DataBase dataBase;
    private String TAG = "ViewProductListAdapter";
    private DecimalFormat df = new DecimalFormat("#.###");
    /**
     * Maps product code to an empty string, so only the keys matter. It is returned as is by
     * getSelectedProductCodes.
     */
    private HashMap<String, String> selectedProductCodes = new HashMap<>();

    public ViewProductListAdapter(List<GetProductAdapter> productArrayList, Context context, int decimalPlace) {
        this.productArrayList = productArrayList;
        this.context = context;
        this.decimalPlace = decimalPlace;
        dataBase = new DataBase(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.product_list_item, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.name.setText(productArrayList.get(position).pName);
        holder.price.setText(Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(productArrayList.get(position).pPrice)));
        double inHandQty = productArrayList.get(position).inHandQty;
        Log.d(TAG, "_inHandQty_ " + inHandQty);
        // A composite product with isProduction 0 never shows stock. Other products show it only
        // when stock control is 1.
        if (productArrayList.get(position).getIs_composite() == 1 && productArrayList.get(position).getIsProduction() == 0) {
            holder.qty.setVisibility(View.GONE);
        } else {
            if (productArrayList.get(position).getStock_control() == 1) {
                // The stored quantity is divided by 1000 and rounded to three places, so 1500
                // shows as 1.5 followed by the in-stock label.
                holder.qty.setText(Utility.getDecimalPlaceQty(Utility.round(inHandQty / 1000, 3)) + " " + context.getResources().getString(R.string.view_product_list_adapter_in_stock));
                holder.qty.setVisibility(View.VISIBLE);
            } else {
                holder.qty.setVisibility(View.GONE);
            }
        }
        // decodeFile gives null when the file cannot be decoded, and the empty placeholder is used
        // then.
        Bitmap bitmap = BitmapFactory.decodeFile(productArrayList.get(position).pImagePath);
        if (bitmap != null)
            holder.image.setImageBitmap(bitmap);
        else {
            Drawable drawable = AppCompatResources.getDrawable(holder.image.getContext(), R.drawable.empty);
            holder.image.setImageDrawable(drawable);
        }
        // A selected row shows the selection symbol instead of the image and gets the highlight
        // colour. The else branch resets the colour so a recycled view does not keep another row's
        // highlight.
        if (selectedProductCodes.containsKey(productArrayList.get(position).pCode)) {
            holder.image.setImageResource(R.drawable.selected_symbol);
            int color = ContextCompat.getColor(context, R.color.discount_btn_select);
            holder.wrapper.setBackgroundColor(color);
        }else {
            holder.wrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // Captured for the listeners, which read is_composite, is_combo and pCode from it.
        GetProductAdapter product = productArrayList.get(position);

        //CLICK//////////////////////////////////////////////////////////////////////////////////////////
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both flags are 1, the composite message wins.
                if(product.is_composite == 1 || product.is_combo == 1){
                    int msg;
                    if(product.is_composite == 1) {
                        msg = R.string.view_product_list_adapter_use_backoffice_to_edit_composite;
                    } else{
                        msg = R.string.view_product_list_adapter_use_backoffice_to_edit_combo;
                    }
                    CommonMethod.showToast(context, msg);
                }else {
                    // With no selection, a tap opens the product instead of selecting it.
                    if(selectedProductCodes.isEmpty()) {
                        getProduct(productArrayList.get(position).pCode);
                    }else{
                        // Toggles the code and recolours at once. notifyItemChanged then rebinds
                        // the row so the image matches the new state.
                        if(selectedProductCodes.containsKey(productArrayList.get(position).pCode)){
                            selectedProductCodes.remove(productArrayList.get(position).pCode);
                            holder.wrapper.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        }else{
                            selectedProductCodes.put(productArrayList.get(position).pCode, "");
                            holder.wrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.discount_btn_select));
                        }
                        onItemSelected();
                        notifyItemChanged(position);
                    }
                }
            }
        });
        //LONG CLICK//////////////////////////////////////////////////////////////////////////////////////////
        holder.wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only adds a code, and does nothing on a row already selected.
                // Composite and combo products can be selected this way.
                if(!selectedProductCodes.containsKey(product.pCode)){
                    holder.wrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.discount_btn_select));
                    selectedProductCodes.put(productArrayList.get(position).pCode, "");
                    notifyItemChanged(position);
                    onItemSelected();
                }
                // Returning true consumes the press, so the tap listener does not also run.
                return true;
            }
        });

    }

    public abstract void getProduct(String pCode);
    public abstract void onItemSelected();
    public interface OnItemSelectedListener {
        void onItemSelected(boolean checked, int adapterPosition, List<GetProductAdapter> fListItems);
    }

    @Override
    public int getItemCount() {
        return productArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, qty, price;
        ImageView image;
        LinearLayout name_qty_wrapper, wrapper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            qty = itemView.findViewById(R.id.qty);
            price = itemView.findViewById(R.id.price);
            name_qty_wrapper = itemView.findViewById(R.id.name_qty_wrapper);
            wrapper = itemView.findViewById(R.id.wrapper);
        }
    }

    /**
     * Swaps the list without notifying. Selected codes are kept, so matching codes in the new list
     * show as selected after the next bind.
     */
    public void setProductArrayList(List<GetProductAdapter> productArrayList) {
        this.productArrayList = productArrayList;
    }

    /**
     * Emptying the map makes taps open products again. Every row then rebinds and drops its
     * highlight.
     */
    public void clearSelectedItems(){
        this.selectedProductCodes.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so the caller's changes alter the adapter's selection.
     */
    public HashMap<String, String> getSelectedProductCodes(){
        return selectedProductCodes;
    }
}
