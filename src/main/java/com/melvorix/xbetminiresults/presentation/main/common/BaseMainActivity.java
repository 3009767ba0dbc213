/*
 * Base for the main screen's activities. Subclasses supply the main-screen injection component and
 * the floating button's icon and click action. This class shows errors as long toasts and
 * new-message alerts as a snackbar, and clears the presenter's router when the activity is
 * destroyed.
 */
package com.melvorix.xbetminiresults.presentation.main.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

import com.gc.materialdesign.widgets.SnackBar;
import com.melvorix.xbetminiresults.presentation.common.BaseActivity;
import com.melvorix.xbetminiresults.presentation.injection.MainActivityComponent;

public abstract class BaseMainActivity extends BaseActivity implements BaseMainView {

    protected abstract MainActivityComponent getMainActivityComponent();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown, so getPresenter must still return a non-null
        // presenter at this point.
        getPresenter().setRouter(null);
    }


    abstract public View.OnClickListener getFabButtonAction();


    @DrawableRes
    abstract public int getFabButtonIcon();

    @Override
    public void showNewMessagesNotification() {
        new SnackBar(this, "New messages coming!", null
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public void showError(@StringRes int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show();
    }

}
