/*
 * A titled group of menu items tagged with a sport id held as a string, used as one expandable
 * section of the drawer list. fromTestGeneratedMenuSet builds fixed sample groups.
 * fromSportChampList turns each sport in the SportChampList singleton into a group whose children
 * are that sport's championships.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;

import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.Champ;
import com.melvorix.xbetminiresults.classes.SportChamp;
import com.melvorix.xbetminiresults.classes.SportChampList;

import java.util.ArrayList;

public class SlidingMenuItemGroup {
    public String title;
    /**
     * Ids are stored as text, built by concatenating with an empty string.
     */
    public String sportId;
    public ArrayList<SlidingMenuItem> childItems;

    public SlidingMenuItemGroup(String title, String sportId, ArrayList<SlidingMenuItem> childItems) {
        this.title = title;
        this.sportId = sportId;
        this.childItems = childItems;
    }

    public SlidingMenuItemGroup(String title, String sportId) {
        // The group starts with an empty list that can be changed.
        this(title, sportId, new ArrayList<SlidingMenuItem>());
    }

    public int size() {
        return childItems.size();
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public SlidingMenuItem get(int position) {
        return childItems.get(position);
    }
    //=============================================================================
    // Helper methods
    //=============================================================================
    public static ArrayList<SlidingMenuItemGroup> fromTestGeneratedMenuSet(Context context) {
        ArrayList<SlidingMenuItemGroup> allGroups = new ArrayList<SlidingMenuItemGroup>();
        // i runs from 1 to 7, which gives seven groups of five items. Titles are prefixed "G1" to
        // "G7", and sportId is "1" to "7".
        for (int i = 1; i < 8; i++) {
            ArrayList<SlidingMenuItem> allItems = new ArrayList<SlidingMenuItem>();
            allItems.add(new SlidingMenuItem("G" + i + context.getString(R.string.ratee_app), R.mipmap.ic_slidingmenu_rate));
            allItems.add(new SlidingMenuItem("G" + i + context.getString(R.string.share), R.mipmap.ic_share));
            allItems.add(new SlidingMenuItem("G" + i + context.getString(R.string.feedback), R.mipmap.ic_slidingmenu_feedback));
            allItems.add(new SlidingMenuItem("G" + i + context.getString(R.string.github), R.mipmap.ic_slidingmenu_git));
            allItems.add(new SlidingMenuItem("G" + i + context.getString(R.string.copyright), R.mipmap.ic_slidingmenu_copyright));
            allGroups.add(new SlidingMenuItemGroup("Group items " + i, ""+i, allItems));
        }
        return allGroups;
    }

    public static ArrayList<SlidingMenuItemGroup> fromSportChampList() {
        ArrayList<SlidingMenuItemGroup> allGroups = new ArrayList<>();
        // The result reflects what the singleton holds at the moment of the call.
        SportChampList sportChamps = SportChampList.getInstance();
        for (SportChamp sc : sportChamps) {
            ArrayList<SlidingMenuItem> allItems = new ArrayList<>();
            for (Champ c : sc.champs) {
                // The championship id goes into the iconId field.
                allItems.add(new SlidingMenuItem(c.name, c.id));
            }
            allGroups.add(new SlidingMenuItemGroup(sc.sport.name, ""+sc.sport.id, allItems));
        }
        return allGroups;
    }
}
