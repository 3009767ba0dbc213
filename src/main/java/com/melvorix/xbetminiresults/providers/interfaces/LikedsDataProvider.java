package com.melvorix.xbetminiresults.providers.interfaces;

import com.melvorix.xbetminiresults.classes.ResultList;

import rx.Observable;
import rx.Scheduler;

public interface LikedsDataProvider {
    /**
     * Get simplified model "Results"
     * @return the {@link Observable} with simple statement
     */
    Observable<ResultList> getLikeds(Scheduler jobScheduler);
}
