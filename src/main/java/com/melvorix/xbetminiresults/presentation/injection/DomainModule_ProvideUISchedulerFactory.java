package com.melvorix.xbetminiresults.presentation.injection;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Calls the module's @Provides method on every get(); the component's ScopedProvider keeps the
 * first result.
 */
public final class DomainModule_ProvideUISchedulerFactory implements Factory<Scheduler> {
    private final DomainModule module;

    public DomainModule_ProvideUISchedulerFactory(DomainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return module.provideUIScheduler();
    }

    public static Factory<Scheduler> create(DomainModule module) {
        return new DomainModule_ProvideUISchedulerFactory(module);
    }
}
