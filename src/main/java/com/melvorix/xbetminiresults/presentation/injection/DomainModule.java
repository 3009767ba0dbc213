/*
 * Dagger module supplying two RxJava schedulers, told apart by the JOB and UI name qualifiers: the
 * computation pool for background work and the Android main thread for delivering results.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class DomainModule {
    public static final String JOB = "JOB";
    public static final String UI  = "UI";

    @Provides
    @Singleton
    @Named(JOB)
    public Scheduler provideJobScheduler() {
        return Schedulers.computation();
    }

    @Provides
    @Singleton
    @Named(UI)
    public Scheduler provideUIScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
