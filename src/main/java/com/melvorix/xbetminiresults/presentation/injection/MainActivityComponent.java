/*
 * Singleton-scoped Dagger component built from the domain and data modules. Its two methods inject
 * dependencies into the main activity and into the likeds fragment.
 */
package com.melvorix.xbetminiresults.presentation.injection;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DomainModule.class, DataModule.class})
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);

    void inject(LikedsFragment likedsFragment);
}
