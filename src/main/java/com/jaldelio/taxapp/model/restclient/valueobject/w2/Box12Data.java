/*
 * Gson-mapped W-2 box 12 entry, linked to its W-2 by mW2ID, holding a Box12Code, an alternate
 * description string and an amount; the return-level flags go to W2ObjectBase. The package-private
 * constructor is reached through Box12DataBuilder. Box12Code gives each constant two text forms:
 * the @SerializedName value that Gson reads and writes, and a display title that toString returns
 * and fromString matches.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class Box12Data extends W2ObjectBase {

    /**
     * Box12Data stores W-2 Box 12 Data
     */

    @SerializedName("_Box12ID")
    public int mBox12ID;
    @SerializedName("_W2ID")
    public int mW2ID;
    @SerializedName("CheckIsEnglish")
    public String mCheckIsEnglish;
    @SerializedName("_DescripEng")
    public Box12Code mDescriptionEnglish;
    @SerializedName("_DescripEsp")
    public String mDescriptionSpanish;
    @SerializedName("_Amt")
    public double mAmount;

    Box12Data(int boxID, int w2ID,
              String checkIsEnglish, Box12Code descriptionEnglish,
              String descriptionSpanish, double amount, String returnId, boolean validateObject,
              boolean isNew, boolean existingItem
    ) {
        super(returnId, validateObject, isNew, existingItem);

        mBox12ID = boxID;
        mW2ID = w2ID;
        mCheckIsEnglish = checkIsEnglish;
        mDescriptionEnglish = descriptionEnglish;
        mDescriptionSpanish = descriptionSpanish;
        mAmount = amount;
    }

    public enum Box12Code {
        /**
         * The placeholder serializes as an empty string but displays as Please Select, so
         * fromString("") returns null rather than PLEASE_SELECT.
         */
        @SerializedName("")PLEASE_SELECT("Please Select"),
        @SerializedName("A")A("A"),
        @SerializedName("B")B("B"),
        @SerializedName("C")C("C"),
        @SerializedName("D")D("D"),
        @SerializedName("E")E("E"),
        @SerializedName("F")F("F"),
        @SerializedName("G")G("G"),
        @SerializedName("H")H("H"),
        @SerializedName("J")J("J"),
        @SerializedName("K")K("K"),
        @SerializedName("L")L("L"),
        @SerializedName("M")M("M"),
        @SerializedName("N")N("N"),
        @SerializedName("P")P("P"),
        @SerializedName("Q")Q("Q"),
        @SerializedName("R")R("R"),
        @SerializedName("S")S("S"),
        @SerializedName("T")T("T"),
        @SerializedName("V")V("V"),
        @SerializedName("W")U("W"),
        @SerializedName("Y")Y("Y"),
        @SerializedName("AA")AA("AA"),
        @SerializedName("BB")BB("BB"),
        @SerializedName("DD")DD("DD"),
        @SerializedName("EE")EE("EE");

        private final String mDisplayTitle;

        Box12Code(String displayTitle) {
            this.mDisplayTitle = displayTitle;
        }

        /**
         * Linear, case-insensitive match on display titles, not on JSON names. For example, "aa"
         * returns AA and "please select" returns PLEASE_SELECT, while null or an unknown code
         * returns null, so callers must check the result.
         */
        public static Box12Code fromString(String text) {
            if (text != null) {
                for (Box12Code b : Box12Code.values()) {
                    if (text.equalsIgnoreCase(b.mDisplayTitle)) {
                        return b;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the display title, for example Please Select for the placeholder and the letter
         * code for the others.
         */
        @Override
        public String toString() {
            return this.mDisplayTitle;
        }
    }

}
