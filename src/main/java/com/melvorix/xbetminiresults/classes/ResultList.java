/*
 * Gson target for a response with Success, Error and Data fields. It wraps the list of Result
 * objects and sorts that list in place by start time or sport id. Success is kept as text and read
 * back by isSucces, and the setters let code build a response by hand.
 */
package com.melvorix.xbetminiresults.classes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ResultList {
    @SerializedName("Success")
    private String succes;

    @SerializedName("Error")
    private String error;

    @SerializedName("Data")
    private ArrayList<Result> results = new ArrayList<>();

    public ResultList() {

    }

    public String getError() {
        return error;
    }

    public boolean isSucces() {
        // Compares with the literal "true", so any other text, "True" included, reads as false.
        return succes.equals("true");
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSucces(boolean succes) {
        this.succes = succes ? "true" : "false";
    }

    public void add(Result res) { results.add(res); }

    public int size() { return results.size(); }

    public Result get(int pos) { return results.get(pos); }

    public void clear() { results.clear();}

    public ArrayList<Result> getResults() { return results; }

    /**
     * Keeps the given list object itself, so later changes through either reference show in both.
     */
    public void setResults(ArrayList res) { this.results = res;}

    /**
     * Same order as sortAscending: earliest start first.
     */
    public void sort() {
        sortAscending();
    }

    public void sortAscending() {
        Collections.sort(results, new ResultComparator());
    }

    public void sortDescending() {
        Collections.sort(results, new ResultComparatorDesc());
    }

    public void sortBySportId() {
        Collections.sort(results, new ResultComparatorBySportId());
    }

    private class ResultComparatorBySportId implements Comparator<Result> {
        @Override
        public int compare(Result lhs, Result rhs) {
            // Ascending by sport id; Collections.sort is stable, so results with equal ids keep
            // their current order, for example their start-time order after sortAscending.
            return lhs.getSportId() == rhs.getSportId() ? 0 : lhs.getSportId() > rhs.getSportId() ? 1 : -1;
        }
    }

    private class ResultComparator implements Comparator<Result> {
        @Override
        public int compare(Result lhs, Result rhs) {
            return lhs.getDateStart().compareTo(rhs.getDateStart());
        }
    }

    private class ResultComparatorDesc implements Comparator<Result> {
        @Override
        public int compare(Result lhs, Result rhs) {
            // Negating the ascending comparison puts the latest start first.
            return -lhs.getDateStart().compareTo(rhs.getDateStart());
        }
    }
}
