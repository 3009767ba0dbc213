/*
 * Builds LikedsPresenter instances. Each get call takes a GetLikedInteractor from its provider,
 * constructs the presenter and then runs the members injector on it. create is a static shortcut
 * for the constructor.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import com.melvorix.xbetminiresults.providers.interactors.GetLikedInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikedsPresenter_Factory implements Factory<LikedsPresenter> {
  private final MembersInjector<LikedsPresenter> membersInjector;
  private final Provider<GetLikedInteractor> getLikedInteractorProvider;

  public LikedsPresenter_Factory(MembersInjector<LikedsPresenter> membersInjector,
      Provider<GetLikedInteractor> getLikedInteractorProvider) {  
    // These assertions run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert getLikedInteractorProvider != null;
    this.getLikedInteractorProvider = getLikedInteractorProvider;
  }

  @Override
  public LikedsPresenter get() {  
    // Constructor injection happens before member injection, so injected fields are not yet set
    // while the constructor runs.
    LikedsPresenter instance =
        new LikedsPresenter(getLikedInteractorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikedsPresenter> create(
      MembersInjector<LikedsPresenter> membersInjector,
      Provider<GetLikedInteractor> getLikedInteractorProvider) {  
    return new LikedsPresenter_Factory(membersInjector, getLikedInteractorProvider);
  }
}
