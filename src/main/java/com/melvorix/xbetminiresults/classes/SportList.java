/*
 * Singleton list of Sport objects whose contains matches entries by id.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

public class SportList extends ArrayList<Sport>{

    private static SportList instance = null;

    private SportList() {

    }

    /**
     * The first call creates the list, and later calls return that same object, so all code shares
     * its contents.
     */
    public static SportList getInstance() {
        if(instance==null) {
            instance = new SportList();
        }

        return instance;
    }

    @Override
    public boolean contains(Object object) {
        boolean result = false;

        // a null argument counts as contained
        if(object == null) {
            result = true;
        } else if(object instanceof Sport) {
            if(size()!=0) {
                Sport sport = (Sport) object;

                // Only ids are compared, so a different Sport object with the same id counts as
                // present; any argument that is not a Sport returns false.
                for (Sport sp : this) {
                    if(sp.id==sport.id) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
