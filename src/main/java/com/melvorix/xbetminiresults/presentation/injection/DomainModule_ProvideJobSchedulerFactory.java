package com.melvorix.xbetminiresults.presentation.injection;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Calls the module's @Provides method on every get(); the component's ScopedProvider keeps the
 * first result.
 */
public final class DomainModule_ProvideJobSchedulerFactory implements Factory<Scheduler> {
    private final DomainModule module;

    public DomainModule_ProvideJobSchedulerFactory(DomainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return module.provideJobScheduler();
    }

    public static Factory<Scheduler> create(DomainModule module) {
        return new DomainModule_ProvideJobSchedulerFactory(module);
    }
}
