/*
 * Fills six view fields of a MainActivity from its layout and clears them again. bind looks up
 * each view by resource id in the given source and casts it to the field's declared type. unbind
 * sets the same six fields back to null, so the target no longer holds references to those views.
 */
package com.melvorix.xbetminiresults.presentation.main;

import android.view.View;

import butterknife.ButterKnife;

import com.melvorix.xbetminiresults.R;

public class MainActivity$$ViewBinder<T extends com.melvorix.xbetminiresults.presentation.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one: if an id is absent, the finder fails and names the quoted
   * field in its message, so the layout must contain all six ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pbLoadingQuotes, "field 'pbLoadingQuotes'");
    target.pbLoadingQuotes = finder.castView(view, R.id.pbLoadingQuotes, "field 'pbLoadingQuotes'");
    view = finder.findRequiredView(source, R.id.tvNoInternet, "field 'tvNoInternet'");
    target.tvNoInternet = finder.castView(view, R.id.tvNoInternet, "field 'tvNoInternet'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.sl_tv, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sl_tv, "field 'tabLayout'");
  }

  /**
   * Has to clear exactly the fields that bind assigns; adding a binding means adding its null here
   * too.
   */
  @Override
  public void unbind(T target) {
    target.floatingActionButton = null;
    target.toolbar = null;
    target.pbLoadingQuotes = null;
    target.tvNoInternet = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
  }
}
