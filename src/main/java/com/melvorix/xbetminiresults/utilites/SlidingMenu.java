/*
 * Wires the activity's navigation drawer. It finds the drawer layout, the expandable list and the
 * exit row, fills the list with sport groups from SportChampList, and hooks up an
 * ActionBarDrawerToggle bound to the toolbar. It must be constructed after the activity's layout
 * holding these view ids is set. togle opens or closes the left drawer, and swap passes through to
 * the adapter.
 */
package com.melvorix.xbetminiresults.utilites;

import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.melvorix.xbetminiresults.R;

public class SlidingMenu {
    //=============================================================================
    // Fields
    //=============================================================================
    private AppCompatActivity activity;
    public DrawerLayout drawerLayout;
    public ExpandableListView expandableListView;
    private LinearLayout exitLayout;
    public SlidingMenuAdapter slidingMenuAdapter;
    public ActionBarDrawerToggle actionBarDrawerToggle;

    //=============================================================================
    // Listeners
    //=============================================================================
    public View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the exit row finishes the host activity.
            activity.finish();
        }
    };

    //=============================================================================
    // Constructors
    //=============================================================================
    public SlidingMenu(AppCompatActivity mActivity) {
        activity = mActivity;
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        expandableListView = (ExpandableListView) activity.findViewById(R.id.left_drawer);
        exitLayout = (LinearLayout) activity.findViewById(R.id.ll_exit);
        exitLayout.setOnClickListener(exitClickListener);
        slidingMenuAdapter =
                new SlidingMenuAdapter(activity, SlidingMenuItemGroup.fromSportChampList());
        // setIndicatorBoundsRelative exists only from API 18, so older devices get the absolute
        // variant. Both use 280–310 dp converted to pixels.
        if (Build.VERSION.SDK_INT < 18)
            expandableListView.setIndicatorBounds(Utilites.dpToPx(280), Utilites.dpToPx(310));
        else
            expandableListView.setIndicatorBoundsRelative(Utilites.dpToPx(280), Utilites.dpToPx(310));
        actionBarDrawerToggle =
                new ActionBarDrawerToggle(activity, drawerLayout,
                        (Toolbar) activity.findViewById(R.id.toolbar_actionbar),
                        R.string.sliding_menu, R.string.sliding_menu) {
                    public void onDrawerClosed(View view) {
                        super.onDrawerClosed(view);
                        // invalidateOptionsMenu makes the menu be prepared again to match the new
                        // drawer state. onDrawerOpened does the same.
                        activity.invalidateOptionsMenu();
                    }

                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                        activity.invalidateOptionsMenu();
                    }
                };
        expandableListView.setAdapter(slidingMenuAdapter);
        // Registering the toggle as the listener lets it follow the drawer opening and closing.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
    }


    //=============================================================================
    // Methods
    //=============================================================================
    public void togle() {
        // The drawer opens when it is closed and closes otherwise.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void swap() {
        // This delegates entirely to the adapter created in the constructor.
        slidingMenuAdapter.swap();
    }
}
