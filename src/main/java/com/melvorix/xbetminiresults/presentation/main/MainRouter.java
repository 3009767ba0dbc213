/*
 * Navigation contract for opening the messages for a given contact, or the contacts list.
 */
package com.melvorix.xbetminiresults.presentation.main;

import com.melvorix.xbetminiresults.classes.Contact;

public interface MainRouter {
    void showMessages(Contact contact);

    void openContacts();
}
