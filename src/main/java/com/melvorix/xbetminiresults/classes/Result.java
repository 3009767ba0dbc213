/*
 * Game result filled from JSON through Gson field names, with a Builder for creating one in code.
 * getResult cuts the raw result text down according to the sport id. getDateStart turns the stored
 * epoch seconds back into a Date. Equality and hashing both use idgame alone, so two results for
 * the same game are equal in lists and sets.
 */
package com.melvorix.xbetminiresults.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Result implements Serializable{
    @SerializedName("idgame")
    private Integer idgame;

    @SerializedName("sportId")
    private Integer sportId;

    @SerializedName("sportName")
    private String sportName;

    @SerializedName("nameGame")
    private String nameGame;

    @SerializedName("result")
    private String result;

    @SerializedName("champId")
    private Integer champId;

    @SerializedName("champName")
    private String champName;

    /**
     * Epoch seconds: the Builder stores getTime()/1000 and getDateStart multiplies by 1000.
     */
    @SerializedName("DateStart")
    private long dateStart;

    @SerializedName("finish")
    private Integer finish;

    @SerializedName("opp1")
    private String opp1;

    @SerializedName("opp2")
    private String opp2;

    public Integer getIdgame() {
        return idgame;
    }

    public Integer getSportId() {
        return sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public Integer getChampId() { return champId; }

    public String getChampName() {
        return champName;
    }

    public String getNameGame() {
        return nameGame;
    }

    public String getResult() {

        // res starts as the raw text, so a sport id not listed below returns it unchanged.
        String res = result;

        if(result==null || result.isEmpty()) {
            res = result;
        } else {

            // The switch unboxes sportId, so sportId must be set whenever result is non-empty.
            switch (sportId) {
                // for these sports only the part before the first space is kept
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 14:
                case 15:
                case 16:
                case 17:
                case 21:
                case 28:
                case 40:
                case 85:
                case 89:
                case 91:
                case 94:
                case 96:
                case 97: {
                    // TextUtils.split takes a regular expression; "2:1 (1:0, 1:1)" becomes "2:1".
                    String[] stringArray = TextUtils.split(result, " ");

                    if(stringArray.length>0) {
                        res = stringArray[0];
                    }

                    break;
                }

                // only the part before the first "(" is kept
                case 86: {
                    // The parenthesis is escaped because split reads its argument as a regular
                    // expression; "3:2(25:20)" becomes "3:2".
                    String[] stringToParse = TextUtils.split(result, "\\(");

                    if(stringToParse.length>0) {
                        res = stringToParse[0];
                    }

                    break;
                }
            }
        }

        return res;
     }

    public Date getDateStart() {
        // Converts seconds back to milliseconds: 1500000000 becomes 1500000000000.
        return new Date(dateStart * 1000L);
    }

    public Integer getFinish() {
        return finish;
    }

    public String getOpp1() {
        return opp1;
    }

    public String getOpp2() {
        return opp2;
    }

    /**
     * Copies every builder field; fields the builder never set stay null, or 0 for dateStart.
     */
    private Result(Builder builder) {
        this.idgame = builder.idgame;
        this.sportId = builder.sportId;
        this.sportName = builder.sportName;
        this.champId = builder.champId;
        this.champName = builder.champName;
        this.nameGame = builder.nameGame;
        this.result = builder.result;
        this.dateStart = builder.dateStart;
        this.finish = builder.finish;
        this.opp1 = builder.opp1;
        this.opp2 = builder.opp2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Result result = (Result) o;

        // Only idgame decides equality, which agrees with hashCode; all other fields may differ.
        return idgame.equals(result.idgame);
    }

    @Override
    public int hashCode() {
        // Unboxes idgame, so equal results always share a hash.
        return idgame;
    }

    /**
     * Builder with chained setters; its five-argument constructor presets idgame, sportId,
     * sportName, nameGame and result.
     */
    public static class Builder {
        private Integer idgame;
        private Integer sportId;
        private String sportName;
        private String nameGame;
        private String result;
        private Integer champId;
        private String champName;
        private long dateStart;
        private Integer finish;
        private String opp1;
        private String opp2;

        public Builder() {}

        public Builder (Integer idgame, Integer sportId, String sportName, String nameGame, String result) {
            this.idgame = idgame;
            this.sportId = sportId;
            this.sportName = sportName;
            this.nameGame = nameGame;
            this.result = result;
        }

        public Result build() {
            return new Result(this);
        }

        public Builder idgame(Integer val) {
            idgame = val;
            return this;
        }

        public Builder sportId(Integer val) {
            sportId = val;
            return this;
        }

        public Builder sportName(String val) {
            sportName = val;
            return this;
        }

        public Builder nameGame(String val) {
            nameGame = val;
            return this;
        }

        public Builder result(String val) {
            result = val;
            return this;
        }

        public Builder champId(Integer val) {
            champId = val;
            return this;
        }

        public Builder champName(String val) {
            champName = val;
            return this;
        }

        public Builder dateStart(Date val) {
            // Keeps whole seconds and drops the milliseconds: 1500000000999 ms becomes 1500000000.
            dateStart = val.getTime() / 1000L;
            return this;
        }

        public Builder finish(Integer val) {
            finish = val;
            return this;
        }

        public Builder opp1(String val) {
            opp1 = val;
            return this;
        }

        public Builder opp2(String val) {
            opp2 = val;
            return this;
        }

    }
}
