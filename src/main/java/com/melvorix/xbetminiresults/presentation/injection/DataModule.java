/*
 * Dagger module supplying the concrete data providers behind the results and likeds interfaces.
 * Both are Singleton-scoped, and the generated component enforces this by wrapping their factories
 * in ScopedProvider, so each component holds one of each.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import com.melvorix.xbetminiresults.providers.implementation.LikedsDataProviderImpl;
import com.melvorix.xbetminiresults.providers.implementation.ResultsDataProviderImpl;
import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;
import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    public ResultsDataProvider provideResultDataProvider() {
        return new ResultsDataProviderImpl();
    }

    @Provides
    @Singleton
    public LikedsDataProvider provideLikedsDataProvider() {
        return new LikedsDataProviderImpl();
    }
}
