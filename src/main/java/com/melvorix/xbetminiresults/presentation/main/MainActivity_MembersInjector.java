/*
 * Dagger members injector that fills MainActivity's presenter field. It first runs the supertype
 * injector for BaseMainActivity's members, then assigns a presenter taken from the provider.
 */
package com.melvorix.xbetminiresults.presentation.main;

import com.melvorix.xbetminiresults.presentation.main.common.BaseMainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final MembersInjector<BaseMainActivity> supertypeInjector;

    private final Provider<MainActivityPresenter> mainActivityPresenterProvider;

    public MainActivity_MembersInjector(
            MembersInjector<BaseMainActivity> supertypeInjector,
            Provider<MainActivityPresenter> mainActivityPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mainActivityPresenterProvider != null;
        this.mainActivityPresenterProvider = mainActivityPresenterProvider;
    }

    /**
     * A null activity throws NullPointerException before anything is injected. The supertype
     * injector runs first, so base-class fields are set before the subclass field.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Writes the field directly, so mainActivityPresenter must be visible within this package.
        // Each call gets a new presenter from the unscoped factory chain.
        instance.mainActivityPresenter = mainActivityPresenterProvider.get();
    }

    public static MembersInjector<MainActivity> create(
            MembersInjector<BaseMainActivity> supertypeInjector,
            Provider<MainActivityPresenter> mainActivityPresenterProvider) {
        return new MainActivity_MembersInjector(supertypeInjector, mainActivityPresenterProvider);
    }
}
