/*
 * Dagger component wiring. initialize builds a provider graph from the two modules and the
 * generated factories. inject then puts a LikedsPresenter into a LikedsFragment and a
 * MainActivityPresenter into a MainActivity. Schedulers and data providers are wrapped in
 * ScopedProvider, so one component instance creates each of them once and shares them across both
 * chains. Interactors and presenters are built new on every get. Instances come from
 * builder().build() or create(), and both fill in default modules.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.presentation.main.MainActivityPresenter;
import com.melvorix.xbetminiresults.presentation.main.MainActivityPresenter_Factory;
import com.melvorix.xbetminiresults.presentation.main.MainActivity_MembersInjector;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsFragment;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsFragment_MembersInjector;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsPresenter;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsPresenter_Factory;
import com.melvorix.xbetminiresults.providers.interactors.GetLikedInteractor;
import com.melvorix.xbetminiresults.providers.interactors.GetLikedInteractor_Factory;
import com.melvorix.xbetminiresults.providers.interactors.GetMAInteractor;
import com.melvorix.xbetminiresults.providers.interactors.GetMAInteractor_Factory;
import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;
import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerMainActivityComponent implements MainActivityComponent {
    private Provider<LikedsPresenter> likedsPresenterProvider;

    private Provider<GetLikedInteractor> getLikedInteractorProvider;

    private Provider<LikedsDataProvider> provideLikedsDataProvider;

    private MembersInjector<LikedsFragment> likedsFragmentMembersInjector;

    private Provider<MainActivityPresenter> mainActivityPresenterProvider;

    private Provider<GetMAInteractor> getMAInteractorProvider;

    private Provider<ResultsDataProvider> provideResultDataProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<Scheduler> provideJobSchedulerProvider;

    private Provider<Scheduler> provideUISchedulerProvider;

    /**
     * Private, so instances come only from Builder.build, which makes sure both modules are
     * non-null before initialize reads them.
     */
    private DaggerMainActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static MainActivityComponent create() {
        return builder().build();
    }

    /**
     * Each provider is assigned before any factory that takes it as an argument. Factories capture
     * the provider reference when they are created, so reordering these steps would pass them
     * null. Both interactor chains share the same two scheduler providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // ScopedProvider caches the first value, so this component produces the computation
        // scheduler only once.
        this.provideJobSchedulerProvider =
                ScopedProvider.create(
                        DomainModule_ProvideJobSchedulerFactory.create(builder.domainModule));

        this.provideUISchedulerProvider =
                ScopedProvider.create(
                        DomainModule_ProvideUISchedulerFactory.create(builder.domainModule));

        this.provideLikedsDataProvider =
                ScopedProvider.create(
                        DataModule_ProvideLikedsDataProviderFactory.create(builder.dataModule));

        // Unscoped, so every get builds a new GetLikedInteractor with the shared schedulers and
        // the shared likeds data provider. noOp means no fields are injected after construction.
        this.getLikedInteractorProvider =
                GetLikedInteractor_Factory.create(
                        MembersInjectors.<GetLikedInteractor>noOp(),
                        provideJobSchedulerProvider,
                        provideUISchedulerProvider,
                        provideLikedsDataProvider);

        this.likedsPresenterProvider =
                LikedsPresenter_Factory.create(
                        MembersInjectors.<LikedsPresenter>noOp(), getLikedInteractorProvider);

        this.likedsFragmentMembersInjector =
                LikedsFragment_MembersInjector.create(
                        MembersInjectors.noOp(), likedsPresenterProvider);

        // Scoped like the likeds provider, so each component holds one ResultsDataProviderImpl.
        this.provideResultDataProvider =
                ScopedProvider.create(
                        DataModule_ProvideResultDataProviderFactory.create(builder.dataModule));

        this.getMAInteractorProvider =
                GetMAInteractor_Factory.create(
                        MembersInjectors.<GetMAInteractor>noOp(),
                        provideJobSchedulerProvider,
                        provideUISchedulerProvider,
                        provideResultDataProvider);

        this.mainActivityPresenterProvider =
                MainActivityPresenter_Factory.create(
                        MembersInjectors.<MainActivityPresenter>noOp(), getMAInteractorProvider);

        // The noOp supertype injector leaves BaseMainActivity fields untouched, so only the
        // presenter field gets set.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        MembersInjectors.noOp(), mainActivityPresenterProvider);
    }

    /**
     * Each call pulls a new presenter through the unscoped chain. Two injected fragments get
     * separate presenters and interactors but share the data provider and schedulers.
     */
    @Override
    public void inject(LikedsFragment likedsFragment) {
        likedsFragmentMembersInjector.injectMembers(likedsFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Collects optional modules. build substitutes a default-constructed module for any module
     * that was not supplied.
     */
    public static final class Builder {
        private DomainModule domainModule;

        private DataModule dataModule;

        private Builder() {}

        public MainActivityComponent build() {
            if (domainModule == null) {
                this.domainModule = new DomainModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new DaggerMainActivityComponent(this);
        }

        /**
         * Rejects null right away, so build only falls back to the default when this setter was
         * never called.
         */
        public Builder domainModule(DomainModule domainModule) {
            if (domainModule == null) {
                throw new NullPointerException("domainModule");
            }
            this.domainModule = domainModule;
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            if (dataModule == null) {
                throw new NullPointerException("dataModule");
            }
            this.dataModule = dataModule;
            return this;
        }
    }
}
