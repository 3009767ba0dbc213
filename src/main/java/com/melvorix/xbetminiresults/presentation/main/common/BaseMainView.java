/*
 * Callbacks that every main-screen view offers: showing a string-resource error and a new-messages
 * alert.
 */
package com.melvorix.xbetminiresults.presentation.main.common;

import android.support.annotation.StringRes;

public interface BaseMainView {
    void showError(@StringRes int message);

    void showNewMessagesNotification();
}
