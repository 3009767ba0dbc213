package com.melvorix.xbetminiresults.classes;

/**
 * A contact that MainRouter.showMessages takes.
 */
public class Contact {
}
