/*
 * Main-screen view contract for the liked list. It adds setResults, which takes no data, and
 * updateResults, which receives each loaded ResultList.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainView;

public interface LikedsView extends BaseMainView {
    void setResults();
    void updateResults(ResultList results);
}
