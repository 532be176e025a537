/*
 * Feeds an ExpandableListView with categories as groups and each category's sub-category list as
 * children, both inflated from category_group_child_item_home. setSpecificItemColor records one
 * highlighted group in targetGroup and targetChild. getGroupView and getChildView compare each
 * row's position with that pair to choose either the accent colour or the configured text colour.
 * Every bind in landscape orientation also resets layout params and padding, and two special group
 * names are replaced by localized labels.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvenex.models.Category;

import java.util.List;

import dranetia.NCPOS.R;

public class HomeCategoryLandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Category> categoryList;
    /**
     * Holds a colour resource id, not a colour value: it is resolved through
     * getResources().getColor on each bind, so setTextColor must be given an R.color id.
     */
    private int textColor = R.color.text_color_dark;
    /**
     * A pair of -1 means nothing is highlighted, and only setSpecificItemColor changes these two
     * fields.
     */
    private int targetGroup = -1;
    private int targetChild = -1;

    public HomeCategoryLandAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList; //All categories
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    // Only whole groups other than the vouchers category are highlighted
    public void setSpecificItemColor(int groupPosition, int childPosition) {
        // A call with a real child position is ignored. A call for the vouchers group also changes
        // nothing, so the previous highlight stays in place instead of being cleared.
        if (childPosition == -1) {
            String categoryName = categoryList.get(groupPosition).getCategoryCode();
            if (!Category.VOUCHERS_CATEGORY.equals(categoryName)) {
                this.targetGroup = groupPosition;
                this.targetChild = childPosition;
                // Makes the visible rows rebind, so the old group loses the accent colour and the
                // new one gains it.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.categoryList.get(groupPosition).getSubCategory().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The label is the sub-category element's toString result.
        final String childName = getChild(groupPosition, childPosition).toString();

        // Recycled views arrive with the previous row's colour and padding, so both are set in
        // every branch below to overwrite what was left behind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.category_group_child_item_home, null);
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        TextView item = convertView.findViewById(R.id.name);

        Log.d("TAG", "getChildView: i: " + groupPosition + " i1: " + childPosition + " targetGroup: " + targetGroup + " targetChild: " + targetChild);

        // targetChild is only ever -1 and child positions start at 0, so child rows take the else
        // branch for every call made in this class.
        if (targetGroup == groupPosition && childPosition == targetChild) {
            item.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            item.setTextColor(context.getResources().getColor(textColor));
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Child rows are indented 30 pixels in landscape and 10 in portrait, since setPadding
            // takes pixel values.
            convertView.setPadding(30, 0, 0, 0);
        } else {
            convertView.setPadding(10, 0, 0, 0);
        }
        item.setText(childName);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category whose sub-category list is null reports zero children and is shown without
        // any.
        return this.categoryList.get(groupPosition).getSubCategory() == null ? 0
                : this.categoryList.get(groupPosition).getSubCategory().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final String headerTitle = categoryList.get(groupPosition).getCategoryName();

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.category_group_child_item_home, null);
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        TextView item = convertView.findViewById(R.id.name);

        // A group is highlighted only when the target is a whole group, meaning targetChild is -1.
        // With the initial -1/-1 pair no group matches, because group positions start at 0.
        if (groupPosition == targetGroup && targetChild == -1) {
            item.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            item.setTextColor(context.getResources().getColor(textColor));
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            item.setPadding(10, 20, 0, 20);
        }

        // The two special categories are matched by their stored name and shown with localized
        // labels; every other group shows its name unchanged.
        if (headerTitle.equals(Category.ALL_PRODUCTS_CATEGORY)) {
            item.setText(context.getString(R.string.home_category_land_adapter_all));
        } else if (headerTitle.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            item.setText(context.getString(R.string.home_category_land_adapter_favourite));
        } else {
            item.setText(headerTitle);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.categoryList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.categoryList.size();
    }

}
