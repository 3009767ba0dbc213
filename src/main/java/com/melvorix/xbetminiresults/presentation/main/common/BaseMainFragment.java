/*
 * Wires each main-screen fragment to its host. onCreate injects, then gives the presenter this
 * fragment as view and the host activity as router. onResume asks MainActivity to set the toolbar
 * and floating button for this fragment, and onDestroyView stops the presenter. Error and
 * new-message notices are passed on to the activity, so the host must implement BaseMainView.
 */
package com.melvorix.xbetminiresults.presentation.main.common;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import com.melvorix.xbetminiresults.presentation.common.BaseFreeFragment;
import com.melvorix.xbetminiresults.presentation.common.BasePresenter;
import com.melvorix.xbetminiresults.presentation.injection.MainActivityComponent;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;

/**
 * Base for fragments shown inside the main screen: injected from the activity's component, with a
 * presenter that uses this fragment as its view and the activity as its router.
 */
public abstract class BaseMainFragment extends BaseFreeFragment implements BaseMainView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so getPresenter returns the injected presenter before it gets its
        // view and router.
        inject();
        getPresenter().setView(this);
        getPresenter().setRouter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes MainActivity hosts this fragment; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        activity.resolveToolbar(this);
        activity.resolveFab(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped with the view rather than in onStop, and before super tears the
        // view down.
        getPresenter().onStop();
        super.onDestroyView();
    }

    protected MainActivityComponent getMainActivityComponent() {
        // Reaches the component through BaseMainActivity, so the host must also extend that class.
        return ((BaseMainActivity) getActivity()).getMainActivityComponent();
    }

    @Override
    public void showError(@StringRes int message) {
        ((BaseMainView) getActivity()).showError(message);
    }

    @Override
    public void showNewMessagesNotification() {
        ((BaseMainView) getActivity()).showNewMessagesNotification();
    }

    @Override
    public View.OnClickListener getOkIconAction() {
        // Null means no OK action unless a subclass overrides this.
        return null;
    }

    public abstract String getTitle();

    public abstract View.OnClickListener getFabButtonAction();

    @DrawableRes
    public abstract int getFabButtonIcon();

    @NonNull
    protected abstract BasePresenter getPresenter();

    protected abstract void inject();
}
