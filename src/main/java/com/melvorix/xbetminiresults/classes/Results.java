package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

/**
 * The results of the main list, shared as Likeds is for the liked list.
 */
public class Results extends ArrayList<Result> {

    private static Results instance;

    public static Results getInstance() {
        if(instance==null) {
            instance = new Results();
        }

        return instance;
    }

    private Results() {

    }

    /**
     * Replaces the whole content; a null list leaves this list empty.
     */
    public void swap(ResultList lst) {
        clear();

        if(lst != null) {
            addAll(lst.getResults());
        }
    }
}
