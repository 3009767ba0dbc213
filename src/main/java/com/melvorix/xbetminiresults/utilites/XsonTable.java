/*
 * Turns a column-based JSON table into row objects. Field names come from one array and each row
 * is an array of values in the same order. getAsJsonObject pairs each value with the field at its
 * position, leaves out null cells, and wraps the rows under a single key named after the data
 * array.
 */
package com.melvorix.xbetminiresults.utilites;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class XsonTable {
    private JsonArray fields;
    private JsonArray data;
    private String nameDataArray;

    //=============================================================================
    // Constructors
    //=============================================================================
    public XsonTable(String nameFieldsArray, String nameDataArray, String jsonString) {
        // The string must parse to a JSON object; otherwise getAsJsonObject throws
        // IllegalStateException.
        this(nameFieldsArray, nameDataArray, parse(jsonString));
    }

    public XsonTable(String nameFieldsArray, String nameDataArray, JsonObject jsonObject) {
        this.nameDataArray = nameDataArray;
        fields = jsonObject.getAsJsonArray(nameFieldsArray);
        data = jsonObject.getAsJsonArray(nameDataArray);
    }

    //=============================================================================
    // Helper methods
    //=============================================================================
    private static JsonObject parse(String jsonString) {
        return new JsonParser().parse(jsonString).getAsJsonObject();
    }

    public JsonObject getAsJsonObject() {
        JsonParser p = new JsonParser();
        String els;
        List<String> list = new ArrayList<String>();
        List<String> elList = new ArrayList<String>();
        for (JsonElement el : data) {
            JsonArray row = el.getAsJsonArray();
            // One buffer is reused for every row, so it is cleared before each row is filled.
            elList.clear();
            // Each row must have no more cells than fields has names.
            for (int i = 0; i < row.size(); i++) {
                if(!row.get(i).isJsonNull()) {
                    // Given fields ["id","name"], the row [5,"x"] becomes {"id":5,"name":"x"}, and
                    // [5,null] becomes {"id":5}.
                    elList.add("\"" + fields.get(i).getAsString() + "\":" + row.get(i).toString());
                }
            }
            els = TextUtils.join(",", elList.toArray());
            list.add("{" + els + "}");
        }
        // The key is written without quotes, as in {games:[...]}. JsonParser parses leniently and
        // accepts an unquoted name made of plain characters.
        els = "{" + nameDataArray + ":[" + TextUtils.join(",", list.toArray()) + "]}";
        JsonObject result = p.parse(els).getAsJsonObject();
        return result;
    }
}
