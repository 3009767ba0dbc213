/*
 * Use case that exposes the two-minute game-results stream, which also refreshes the shared sport
 * and championship lists. It takes no parameter and passes the base class's job scheduler to
 * ResultsDataProvider.getResults, so the timer ticks there.
 */
package com.melvorix.xbetminiresults.providers.interactors;

import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMAInteractor extends Interactor<ResultList, Void> {

    private final ResultsDataProvider resultsDataProvider;

    /**
     * The JOB and UI names choose which scheduler goes to each argument.
     */
    @Inject
    public GetMAInteractor(@Named("JOB") Scheduler jobScheduler,
                             @Named("UI") Scheduler uiScheduler,
                             ResultsDataProvider resultsDataProvider) {
        super(jobScheduler, uiScheduler);
        this.resultsDataProvider = resultsDataProvider;
    }

    @Override
    protected Observable<ResultList> buildObservable(Void parameter) {

        return resultsDataProvider.getResults(jobScheduler);
    }

}
