/*
 * Presenter that loads the result list for the main screen. onStart subscribes to GetMAInteractor,
 * passes each emitted ResultList to the view, and shows a generic error string on failure. onStop
 * unsubscribes.
 */
package com.melvorix.xbetminiresults.presentation.main;

import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainPresenter;
import com.melvorix.xbetminiresults.providers.interactors.GetMAInteractor;

import javax.inject.Inject;

import rx.Subscriber;

public class MainActivityPresenter extends BaseMainPresenter<MainActivityView> {
    private final GetMAInteractor getMAInteractor;

    @Inject
    public MainActivityPresenter(GetMAInteractor getMAInteractor) {
        super();
        this.getMAInteractor = getMAInteractor;
    }

    @Override
    public void onStart() {
        getMAInteractor.execute(new Subscriber<ResultList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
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
        getMAInteractor.unsubscribe();
    }

    /**
     * Calls onStop before onStart, so the interactor is unsubscribed before a new subscription is
     * made.
     */
    public void restart() {
        onStop();
        onStart();
    }
}
