package com.melvorix.xbetminiresults.presentation.common;

/**
 * Holds the view it updates and the router it navigates with; the screen starts and stops it.
 */
public abstract class BasePresenter<View, Router> {
    private View view;
    private Router router;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    public abstract void onStart();

    public abstract void onStop();
}
