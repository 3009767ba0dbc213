/*
 * Fills LikedsFragment's injectable fields: first the base fragment's members through the
 * supertype injector, then likedsPresenter from its provider. The static create method builds the
 * injector from these two dependencies.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import com.melvorix.xbetminiresults.presentation.main.common.BaseMainFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikedsFragment_MembersInjector implements MembersInjector<LikedsFragment> {
  private final MembersInjector<BaseMainFragment> supertypeInjector;
  private final Provider<LikedsPresenter> likedsPresenterProvider;

  public LikedsFragment_MembersInjector(MembersInjector<BaseMainFragment> supertypeInjector,
      Provider<LikedsPresenter> likedsPresenterProvider) {  
    // Assertions run only when they are enabled. Otherwise a null argument passes this point and
    // fails only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert likedsPresenterProvider != null;
    this.likedsPresenterProvider = likedsPresenterProvider;
  }

  @Override
  public void injectMembers(LikedsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled first. Each injectMembers call then asks the provider for
    // a presenter.
    supertypeInjector.injectMembers(instance);
    instance.likedsPresenter = likedsPresenterProvider.get();
  }

  public static MembersInjector<LikedsFragment> create(
      MembersInjector<BaseMainFragment> supertypeInjector,
      Provider<LikedsPresenter> likedsPresenterProvider) {  
    return new LikedsFragment_MembersInjector(supertypeInjector, likedsPresenterProvider);
  }
}
