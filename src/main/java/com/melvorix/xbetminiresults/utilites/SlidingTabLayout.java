/*
 * Shows a horizontally scrolling row of plain text tabs, one for each page of a ViewPager's
 * adapter. The constructor puts an empty LinearLayout in as the scroll view's only child.
 * setViewPager refills that strip with one TextView per page title and reads the adapter's count
 * once per call.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    //=============================================================================
    // Fields
    //=============================================================================
    private final LinearLayout tabStrip;

    //=============================================================================
    // Constructors
    //=============================================================================
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A HorizontalScrollView can hold only one direct child, so every tab goes into this strip
        // rather than into the view itself.
        tabStrip = new LinearLayout(context);
        addView(tabStrip);
    }

    //=============================================================================
    // Methods
    //=============================================================================
    /**
     * One tab per page title of the pager's adapter; null leaves the strip empty.
     */
    public void setViewPager(ViewPager viewPager) {
        // The strip is cleared first, so calling again with another pager replaces the tabs
        // instead of adding to them.
        tabStrip.removeAllViews();
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            // For example, an adapter with 3 pages gives three tabs at indices 0, 1 and 2, each
            // titled by getPageTitle.
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tabStrip.addView(tab);
            }
        }
    }
}
