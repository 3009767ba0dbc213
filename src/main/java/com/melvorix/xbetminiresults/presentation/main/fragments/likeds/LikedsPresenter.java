/*
 * Loads the liked games through GetLikedInteractor and passes each result list to the view's
 * updateResults. On failure it shows a generic error message instead. restart releases the running
 * subscription and starts a new one.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainPresenter;
import com.melvorix.xbetminiresults.providers.interactors.GetLikedInteractor;

import javax.inject.Inject;

import rx.Subscriber;

public class LikedsPresenter extends BaseMainPresenter<LikedsView> {
    private final GetLikedInteractor getLikedInteractor;


    @Inject
    public LikedsPresenter(GetLikedInteractor getLikedInteractor) {
        this.getLikedInteractor = getLikedInteractor;
    }

    @Override
    public void onStart() {
        getLikedInteractor.execute(new Subscriber<ResultList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every failure becomes the same generic error string, and the Throwable itself is
                // not shown.
                getView().showError(R.string.error);
            }

            @Override
            public void onNext(ResultList results) {
                getView().updateResults(results);
            }
        });
    }

    @Override
    public void onStop() {
        getLikedInteractor.unsubscribe();
    }

    public void restart() {
        // The order matters: the previous subscription is released before a new one is created.
        onStop();
        onStart();
    }
}
