/*
 * Connects LikedsFragment's list field to the view with id lv_likedItemsList in the given source.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import android.view.View;

import butterknife.ButterKnife;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.melvorix.xbetminiresults.R;

/**
 * Binds the list view into lvLikedItemsList and sets the field back to null on unbind.
 */
public class LikedsFragment$$ViewBinder<T extends LikedsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and uses the field description in its message.
    // A layout without the list is therefore reported at bind time, not as a null later on.
    view = finder.findRequiredView(source, R.id.lv_likedItemsList, "field 'lvLikedItemsList'");
    target.lvLikedItemsList = finder.<DynamicListView>castView(view, R.id.lv_likedItemsList, "field 'lvLikedItemsList'");
  }

  @Override public void unbind(T target) {
    target.lvLikedItemsList = null;
  }
}
