/*
 * Narrows the generic presenter base for the main screen, fixing the router type to MainRouter and
 * the view to a BaseMainView subtype.
 */
package com.melvorix.xbetminiresults.presentation.main.common;

import com.melvorix.xbetminiresults.presentation.common.BasePresenter;
import com.melvorix.xbetminiresults.presentation.main.MainRouter;

public abstract class BaseMainPresenter<View extends BaseMainView> extends BasePresenter<View, MainRouter> {

}
