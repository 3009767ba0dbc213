/*
 * Use case that exposes the once-a-minute liked-results stream. It takes no parameter and passes
 * the job scheduler from its base class to LikedsDataProvider.getLikeds, so the polling timer
 * ticks there.
 */
package com.melvorix.xbetminiresults.providers.interactors;

import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLikedInteractor extends Interactor<ResultList, Void> {

    private final LikedsDataProvider likedsDataProvider;

    /**
     * Dagger picks the job and UI schedulers by name and supplies the data provider.
     */
    @Inject
    public GetLikedInteractor(@Named("JOB") Scheduler jobScheduler,
                             @Named("UI") Scheduler uiScheduler,
                             LikedsDataProvider likedsDataProvider) {
        super(jobScheduler, uiScheduler);
        this.likedsDataProvider = likedsDataProvider;
    }

    @Override
    protected Observable<ResultList> buildObservable(Void parameter) {

        return likedsDataProvider.getLikeds(jobScheduler);

    }

}
