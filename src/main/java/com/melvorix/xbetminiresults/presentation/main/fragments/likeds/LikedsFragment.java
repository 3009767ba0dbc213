/*
 * Main-screen fragment that lists liked results. Once the activity is created, it builds a
 * LikedAdapter, attaches it to the list and restarts the injected presenter. The presenter loads
 * the liked games and passes each ResultList back through updateResults, which swaps the data into
 * the shared Likeds list and tells the adapter to redraw. The floating button starts the same load
 * again.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.Likeds;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.presentation.common.BasePresenter;
import com.melvorix.xbetminiresults.presentation.common.Layout;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainFragment;

import javax.inject.Inject;

@Layout(id = R.layout.liked_view)
public class LikedsFragment extends BaseMainFragment implements LikedsView {

    /**
     * Filled in by the view binder from the inflated layout; it is null before binding and after
     * unbind.
     */
    @Bind(R.id.lv_likedItemsList)
    DynamicListView lvLikedItemsList;
    /**
     * Set by LikedsFragment_MembersInjector when inject runs.
     */
    @Inject
    LikedsPresenter likedsPresenter;

    private LikedAdapter resultsAdapter;
    @Override
    public String getTitle() {
        return getString(R.string.results);
    }

    @Override
    public View.OnClickListener getFabButtonAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likedsPresenter.restart();
            }
        };

    }

    @Override
    public int getFabButtonIcon() {
        return R.mipmap.ic_calendar;
    }

    @Override
    public void setResults() {

    }

    @Override
    public void updateResults(ResultList results) {
        // The adapter reads from this same Likeds object, so swapping its contents and then
        // calling notifyDataSetChanged is what makes new results appear. A call before
        // onActivityCreated would find resultsAdapter still null.
        Likeds.getInstance().swap(results);
        resultsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before restart, because the presenter's results arrive through
        // updateResults, which uses resultsAdapter.
        resultsAdapter = new LikedAdapter(getContext());
        lvLikedItemsList.setAdapter(resultsAdapter);
        likedsPresenter.restart();
    }

    @NonNull
    @Override
    protected BasePresenter getPresenter() {
        return likedsPresenter;
    }

    @Override
    protected void inject() {
        getMainActivityComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
