/*
 * Singleton list of Champ objects, created on the first getInstance call, whose contains matches
 * entries by id.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

public class ChampList extends ArrayList<Champ> {

    private static ChampList instance = null;

    private ChampList() {

    }

    public static ChampList getInstance() {
        if(instance==null) {
            instance = new ChampList();
        }

        return instance;
    }

    @Override
    public boolean contains(Object object) {
        boolean result = false;

        // a null argument counts as contained
        if(object == null) {
            result = true;
        } else if(object instanceof Champ) {
            if(size()!=0) {
                Champ champ = (Champ) object;

                // Champ(5, "A") matches a stored Champ(5, "B") because only ids are compared; any
                // argument that is not a Champ returns false.
                for (Champ ch : this) {
                    if(ch.id==champ.id) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

}
