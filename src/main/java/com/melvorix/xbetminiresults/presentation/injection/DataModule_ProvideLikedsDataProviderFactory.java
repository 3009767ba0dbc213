/*
 * Lets Dagger ask a DataModule for the liked-games data provider. The constructor or create stores
 * the module, and each get() calls provideLikedsDataProvider again without caching anything
 * itself.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;

import dagger.internal.Factory;

/**
 * Calls the module's @Provides method on every get(); the component's ScopedProvider keeps the
 * first result.
 */
public final class DataModule_ProvideLikedsDataProviderFactory implements Factory<LikedsDataProvider> {
    private final DataModule module;

    public DataModule_ProvideLikedsDataProviderFactory(DataModule module) {
        // The null check is an assert, so it runs only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public LikedsDataProvider get() {
        return module.provideLikedsDataProvider();
    }

    /**
     * Static entry point that builds the factory; it is the same as calling the constructor.
     */
    public static Factory<LikedsDataProvider> create(DataModule module) {
        return new DataModule_ProvideLikedsDataProviderFactory(module);
    }
}
