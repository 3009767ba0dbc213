/*
 * Adapts a list of SlidingMenuItemGroup to an ExpandableListView. Each group is read by position
 * as a list of SlidingMenuItem, and every group or child row is a single TextView showing that
 * item's title. swap replaces the groups with what SlidingMenuItemGroup.fromSportChampList
 * returns, then tells the list to redraw.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The drawer's groups are the sports; their children are the championships.
 */
public class SlidingMenuAdapter extends BaseExpandableListAdapter {
    //=============================================================================
    // Fields
    //=============================================================================
    private Context context;
    /**
     * The constructor keeps the caller's list by reference until swap assigns a new one.
     */
    private ArrayList<SlidingMenuItemGroup> groups;

    //=============================================================================
    // Constructors
    //=============================================================================
    public SlidingMenuAdapter(Context context, ArrayList<SlidingMenuItemGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    //=============================================================================
    // Methods for/from SuperClass/Interfaces
    //=============================================================================
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group position outside 0 to getGroupCount() - 1 throws IndexOutOfBoundsException from
        // the ArrayList.
        return groups.get(groupPosition).size();
    }

    @Override
    public SlidingMenuItemGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SlidingMenuItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change whenever swap reorders the groups; hasStableIds
        // reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. For example, child 0 of every group has id 0, so only
        // the pair of group and child identifies a row.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use the platform's expandable list item layout and child rows the simple list
        // item layout. Both have a TextView as their root, which the cast in textView relies on.
        return textView(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition).title, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).title, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //=============================================================================
    // Methods
    //=============================================================================
    public void swap() {
        // Drops the list given to the constructor and rebuilds the groups from the shared sport
        // and championship data.
        groups = SlidingMenuItemGroup.fromSportChampList();
        // Without this call the expandable list keeps showing the old group and child counts.
        notifyDataSetChanged();
    }

    private View textView(int layout, String title, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given and inflates otherwise; either way only the text is
        // set, so each row keeps its layout's styling.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(title);
        return view;
    }
}
