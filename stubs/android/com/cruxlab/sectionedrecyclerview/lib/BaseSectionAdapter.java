// Stand-in for the SectionedRecyclerView library's BaseSectionAdapter (com.cruxlab.sectionedrecyclerview.lib): the view holder types of a section.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter {

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
