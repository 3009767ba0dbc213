/*
 * Pairs one Sport with its list of Champ entries; contains matches champs by id, and hashCode is
 * the sport's hash.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.ArrayList;

public class SportChamp {
    public Sport sport;
    public ArrayList<Champ> champs;

    public SportChamp(Sport sport, ArrayList<Champ> champs) {
        // Stores the given list reference itself, so changes made through the caller's list show
        // here.
        this.sport = sport;
        this.champs = champs;
    }

    public SportChamp() {
        champs = new ArrayList<Champ>();
    }

    public boolean contains(Object object) {
        boolean result = false;

        // a null argument counts as contained
        if(object == null) {
            result = true;
        } else if(object instanceof Champ) {
            if(champs.size()!=0) {
                Champ champ = (Champ) object;

                // Matching is by id only, the same rule ChampList.contains uses; any argument that
                // is not a Champ returns false.
                for (Champ ch : champs) {
                    if(ch.id==champ.id) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return sport.hashCode();
    }

    public void add(Champ champ) {
        champs.add(champ);
    }
}
