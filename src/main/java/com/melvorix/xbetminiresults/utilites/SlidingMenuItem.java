/*
 * A menu row made of a title and an int id. fromDefaultSlidingMenuSet builds the fixed five-entry
 * set from string and mipmap resources.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;

import com.melvorix.xbetminiresults.R;

import java.util.ArrayList;

public class SlidingMenuItem {
    //=============================================================================
    // Fields
    //=============================================================================
    public String title;
    /**
     * The default set puts a mipmap id here, while SlidingMenuItemGroup.fromSportChampList stores
     * a championship id in this field instead.
     */
    public int iconId;
    //=============================================================================
    // Constructors
    //=============================================================================
    public SlidingMenuItem(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
    //=============================================================================
    // Helper methods
    //=============================================================================
    public static ArrayList<SlidingMenuItem> fromDefaultSlidingMenuSet(Context mContext) {
        ArrayList<SlidingMenuItem> allItems = new ArrayList<SlidingMenuItem>();
        allItems.add(new SlidingMenuItem(mContext.getString(R.string.ratee_app), R.mipmap.ic_slidingmenu_rate));
        allItems.add(new SlidingMenuItem(mContext.getString(R.string.share), R.mipmap.ic_share));
        allItems.add(new SlidingMenuItem(mContext.getString(R.string.feedback), R.mipmap.ic_slidingmenu_feedback));
        allItems.add(new SlidingMenuItem(mContext.getString(R.string.github), R.mipmap.ic_slidingmenu_git));
        allItems.add(new SlidingMenuItem(mContext.getString(R.string.copyright), R.mipmap.ic_slidingmenu_copyright));
        return allItems;
    }
}
