/*
 * Draws a run of identical cells, count of them. When isSelected is true it adds one extra cell at
 * the end, painted green. For example, count 3 with isSelected true gives four cells, and only the
 * cell at position 3 is green.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dranetia.NCPOS.R;

public class CellMinuteAdapter extends RecyclerView.Adapter<CellMinuteAdapter.ViewHolder> {
    private int count;
    private boolean isSelected;
    private Context context;
    public CellMinuteAdapter(Context context, int count, boolean isSelected) {
        this.count = count;
        this.context = context;
        this.isSelected = isSelected;
        // The extra cell is added once here, so getItemCount and the last-position check in
        // onBindViewHolder both see the larger count.
        if (isSelected){
            this.count++;
        }
    }

    @Override
    public CellMinuteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout and return the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_minute_recycler_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("cell_recycler", "count on adapter : "+count);
        // Highlight the extra last cell when selected
        if (isSelected){
            if (position == count-1){
                holder.constraintLayout.setBackground(new ColorDrawable(context.getResources().getColor(R.color.green)));
            } else {
                // A recycled holder may have been the green cell before, so every other position
                // gets back the background captured from the layout.
                holder.constraintLayout.setBackground(holder.defaultBackground);
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout constraintLayout;
        private Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            constraintLayout = view.findViewById(R.id.item_layout);
            // Captured before any bind changes it, so it holds the layout's own background.
            defaultBackground = constraintLayout.getBackground();
        }
    }
}
