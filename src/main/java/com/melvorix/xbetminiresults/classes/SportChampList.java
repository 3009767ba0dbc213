/*
 * Singleton list of SportChamp groups, created on the first getInstance call.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

public class SportChampList extends ArrayList<SportChamp> {
    private static SportChampList instance = null;

    private SportChampList() {

    }

    public static SportChampList getInstance() {
        if(instance==null) {
            instance = new SportChampList();
        }

        return instance;
    }

    public SportChamp getBySport(Sport sport) {
        // Linear search that returns the first group whose sport has the same id, or null when
        // none matches, so callers must check for null.
        for (SportChamp sc : this) {
            if(sc.sport.id==sport.id) {
                return sc;
            }
        }

        return null;
    }
}
