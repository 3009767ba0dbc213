/*
 * Singleton list of Result objects, created on the first getInstance call.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

public class Likeds extends ArrayList<Result> {

    private static Likeds instance;

    public static Likeds getInstance() {
        if(instance==null) {
            instance = new Likeds();
        }

        return instance;
    }

    private Likeds() {

    }

    public void swap(ResultList lst) {
        // Replaces the whole contents with a ResultList's results; a null list leaves the list
        // empty.
        clear();

        if(lst != null) {
            addAll(lst.getResults());
        }
    }
}
