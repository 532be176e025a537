// Stand-in for the SectionedRecyclerView library's SectionAdapter (com.cruxlab.sectionedrecyclerview.lib): one section, a header and its items.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

/**
 * A section: one header and getItemCount() items, each created and bound by the subclass. The
 * sticky flags are accepted for the list that would show the sections; none is built here.
 */
public abstract class SectionAdapter<IVH extends BaseSectionAdapter.ItemViewHolder, HVH extends BaseSectionAdapter.HeaderViewHolder>
        extends BaseSectionAdapter {

    public SectionAdapter(boolean areHeadersSticky, boolean areFootersSticky) {
    }

    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(HVH holder);

    public abstract int getItemCount();

    public abstract IVH onCreateItemViewHolder(ViewGroup parent, short type);

    public abstract void onBindItemViewHolder(IVH holder, int position);
}
