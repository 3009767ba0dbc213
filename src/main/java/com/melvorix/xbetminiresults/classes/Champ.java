/*
 * Holds a championship id and name; its hash code is the id, and the list classes compare champs
 * by id alone.
 */
package com.melvorix.xbetminiresults.classes;

public class Champ {
    public int id;
    public String name;

    public Champ(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Champ() {

    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Champ{" +
                "id=" + id +
                ", name='" + name + "'}";
    }
}
