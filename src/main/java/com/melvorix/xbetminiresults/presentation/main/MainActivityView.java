/*
 * Main-screen view contract that extends BaseMainView with methods to receive a ResultList and to
 * set results.
 */
package com.melvorix.xbetminiresults.presentation.main;

import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainView;

public interface MainActivityView extends BaseMainView {
    void updateResults(ResultList results);

    void setResults();
}
