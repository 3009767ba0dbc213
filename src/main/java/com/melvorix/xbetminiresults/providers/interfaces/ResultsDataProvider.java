package com.melvorix.xbetminiresults.providers.interfaces;

import com.melvorix.xbetminiresults.classes.ResultList;

import rx.Observable;
import rx.Scheduler;

public interface ResultsDataProvider {
    /**
     * Get simplified model "Results"
     * @return the {@link Observable} with simple statement
     */
    Observable<ResultList> getResults(Scheduler jobScheduler);
}
