package com.melvorix.xbetminiresults.providers.interactors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Runs the observable that a subclass builds on the job scheduler and delivers its items on the
 * UI scheduler; R is the item type, P the parameter.
 */
public abstract class Interactor<R, P> {
    protected final Scheduler jobScheduler;
    protected final Scheduler uiScheduler;
    private Subscription subscription = Subscriptions.empty();

    public Interactor(Scheduler jobScheduler, Scheduler uiScheduler) {
        this.jobScheduler = jobScheduler;
        this.uiScheduler = uiScheduler;
    }

    protected abstract Observable<R> buildObservable(P parameter);

    public void execute(Subscriber<R> subscriber) {
        subscription = buildObservable(null)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
                .subscribe(subscriber);
    }

    /**
     * Ends the last subscription; before any it does nothing.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
