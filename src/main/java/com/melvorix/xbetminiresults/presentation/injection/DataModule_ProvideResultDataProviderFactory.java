/*
 * Lets Dagger ask a DataModule for the results data provider. The constructor or create stores the
 * module, and each get() calls provideResultDataProvider again without caching anything itself.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;

import dagger.internal.Factory;

/**
 * Calls the module's @Provides method on every get(); the component's ScopedProvider keeps the
 * first result.
 */
public final class DataModule_ProvideResultDataProviderFactory implements Factory<ResultsDataProvider> {
    private final DataModule module;

    public DataModule_ProvideResultDataProviderFactory(DataModule module) {
        // The null check is an assert, so it runs only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ResultsDataProvider get() {
        return module.provideResultDataProvider();
    }

    /**
     * Static entry point that builds the factory; it is the same as calling the constructor.
     */
    public static Factory<ResultsDataProvider> create(DataModule module) {
        return new DataModule_ProvideResultDataProviderFactory(module);
    }
}
