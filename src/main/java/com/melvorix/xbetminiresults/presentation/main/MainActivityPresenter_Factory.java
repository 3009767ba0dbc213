/*
 * Dagger factory that builds a new MainActivityPresenter on each get. It pulls a GetMAInteractor
 * from its provider, passes it to the constructor, and then runs the members injector on the new
 * instance.
 */
package com.melvorix.xbetminiresults.presentation.main;

import com.melvorix.xbetminiresults.providers.interactors.GetMAInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
    private final MembersInjector<MainActivityPresenter> membersInjector;

    private final Provider<GetMAInteractor> getMAInteractorProvider;

    /**
     * The null checks use assert, so they run only when Java assertions are enabled.
     */
    public MainActivityPresenter_Factory(
            MembersInjector<MainActivityPresenter> membersInjector,
            Provider<GetMAInteractor> getMAInteractorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getMAInteractorProvider != null;
        this.getMAInteractorProvider = getMAInteractorProvider;
    }

    @Override
    public MainActivityPresenter get() {
        MainActivityPresenter instance =
                new MainActivityPresenter(getMAInteractorProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that the component calls from initialize. It returns a new factory
     * without calling either provider.
     */
    public static Factory<MainActivityPresenter> create(
            MembersInjector<MainActivityPresenter> membersInjector,
            Provider<GetMAInteractor> getMAInteractorProvider) {
        return new MainActivityPresenter_Factory(membersInjector, getMAInteractorProvider);
    }
}
