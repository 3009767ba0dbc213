/*
 * Dagger factory that builds a new GetLikedInteractor on each get call and caches none. It holds a
 * Provider for each constructor argument plus a MembersInjector. get asks the providers for the
 * job scheduler, the UI scheduler and the liked-data provider, in that order. It passes them to
 * the constructor, then injects member fields before returning the instance.
 */
package com.melvorix.xbetminiresults.providers.interactors;

import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLikedInteractor_Factory implements Factory<GetLikedInteractor> {
  private final MembersInjector<GetLikedInteractor> membersInjector;
  private final Provider<Scheduler> jobSchedulerProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<LikedsDataProvider> likedsDataProvider;

  public GetLikedInteractor_Factory(
      MembersInjector<GetLikedInteractor> membersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<LikedsDataProvider> likedsDataProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert likedsDataProvider != null;
    this.likedsDataProvider = likedsDataProvider;
  }

  @Override
  public GetLikedInteractor get() {
    GetLikedInteractor instance =
        new GetLikedInteractor(
            jobSchedulerProvider.get(), uiSchedulerProvider.get(), likedsDataProvider.get());
    // Field injection runs after the constructor, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<GetLikedInteractor> create(
      MembersInjector<GetLikedInteractor> membersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<LikedsDataProvider> likedsDataProvider) {
    return new GetLikedInteractor_Factory(
        membersInjector, jobSchedulerProvider, uiSchedulerProvider, likedsDataProvider);
  }
}
