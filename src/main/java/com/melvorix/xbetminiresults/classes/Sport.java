/*
 * Holds one sport's numeric id and its display name, both public and mutable.
 */
package com.melvorix.xbetminiresults.classes;

public class Sport {
    public int id;
    public String name;

    public Sport(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
