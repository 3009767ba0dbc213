/*
 * Dagger factory that builds a new GetMAInteractor on each get call and caches none. It keeps a
 * Provider for each constructor argument plus a MembersInjector. get draws the job scheduler, the
 * UI scheduler and the results provider in that order. It passes them to the constructor, then
 * injects member fields before returning the instance.
 */
package com.melvorix.xbetminiresults.providers.interactors;

import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMAInteractor_Factory implements Factory<GetMAInteractor> {
  private final MembersInjector<GetMAInteractor> membersInjector;
  private final Provider<Scheduler> jobSchedulerProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<ResultsDataProvider> resultsDataProvider;

  public GetMAInteractor_Factory(
      MembersInjector<GetMAInteractor> membersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ResultsDataProvider> resultsDataProvider) {
    // The null checks run only with Java assertions enabled; without them a null is kept as
    // passed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert resultsDataProvider != null;
    this.resultsDataProvider = resultsDataProvider;
  }

  @Override
  public GetMAInteractor get() {
    GetMAInteractor instance =
        new GetMAInteractor(
            jobSchedulerProvider.get(), uiSchedulerProvider.get(), resultsDataProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<GetMAInteractor> create(
      MembersInjector<GetMAInteractor> membersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ResultsDataProvider> resultsDataProvider) {
    return new GetMAInteractor_Factory(
        membersInjector, jobSchedulerProvider, uiSchedulerProvider, resultsDataProvider);
  }
}
