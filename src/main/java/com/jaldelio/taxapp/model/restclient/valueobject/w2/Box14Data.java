/*
 * Holds one Box 14 line of a W-2 return as a Gson value object. Each public field is filled from,
 * and written back to, the JSON key named in its SerializedName annotation, while the inherited
 * return ID and validation flags live in W2ObjectBase. The description is typed as the nested
 * Box14Code enum, so the wire value is a short code that Gson turns into a constant, and the
 * constant's display title is the readable label. The constructor is package-private, so code
 * outside this package creates instances through Box14DataBuilder.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class Box14Data extends W2ObjectBase {
    @SerializedName("_Box14ID")
    public int mBox14ID;
    @SerializedName("_W2ID")
    public int mW2ID;
    @SerializedName("CheckIsEnglish")
    public String mCheckIsEnglish;
    /**
     * Gson maps the JSON code to a constant through that constant's own SerializedName, so "2"
     * becomes CA_VP.
     */
    @SerializedName("_DescripEng")
    public Box14Code mDescriptionEnglish;
    @SerializedName("_DescripEsp")
    public String mDescriptionSpanish;
    @SerializedName("_Amt")
    public double mAmount;

    /**
     * Package-private so that instances come from Box14DataBuilder; the last four arguments go
     * straight to W2ObjectBase and the rest are stored unchanged.
     */
    Box14Data(int box14ID, int w2ID, String checkIsEnglish, Box14Code descriptionEnglish,
              String descriptionSpanish, double amount, String returnId,
              boolean validateObject, boolean isNew, boolean existingItem) {

        super(returnId, validateObject, isNew, existingItem);
        this.mBox14ID = box14ID;
        this.mW2ID = w2ID;
        this.mCheckIsEnglish = checkIsEnglish;
        this.mDescriptionEnglish = descriptionEnglish;
        this.mDescriptionSpanish = descriptionSpanish;
        this.mAmount = amount;
    }

    public enum Box14Code {
        @SerializedName("")            PLEASE_SELECT            ("Please Select"),
        @SerializedName("1")           CA_SDI                   ("CA SDI - CA Disability Insurance (Carry to Fed Sch A)"),
        @SerializedName("2")           CA_VP                    ("CA VP - CA Voluntary Plan"),
        @SerializedName("3")           KS_KSPERS                ("KS KSPERS - KS Public Retirement System"),
        @SerializedName("4")           MD_PICKUP                ("MD PICKUP - MD Pickup Contribution"),
        @SerializedName("5")           MD_MSRS_C                ("MD MSRS C - MD Pickup Contribution"),
        @SerializedName("6")           ME_MSRS                  ("ME MSRS - ME Retirement System"),
        @SerializedName("7")           NJ_SDI                   ("NJ SDI - NJ Disability Insurance"),
        @SerializedName("8")           NJ_UI                    ("NJ UI/HC/WD - NJ Unemployment Insurance"),
        @SerializedName("9")           NY_NDF                   ("NY NDF - NY Nonoccupancy Disability Fund"),
        @SerializedName("10")          NY_IRC_125               ("NY IRC 125/SEC18 - NY 125"),
        @SerializedName("11")          NY_IRC_414               ("NY IRC 414(h) - NY 414"),
        @SerializedName("12")          RI_TDI                   ("RI TDI - RI Temporary Disability Insurance"),
        @SerializedName("13")          WA_SWCF                  ("WA SWCF - WA Supplemental Workers"),
        @SerializedName("14")          RETIREMENT_CARRY         ("Retirement (Not in Box 12) - Carry to Form 8880"),
        @SerializedName("15")          RETIREMENT_CARRY_DO_NOT_CARRY("Retirement (Not in Box 12) - Do not carry to Form 8880"),
        @SerializedName("16")          RRT_1                    ("RRT 1 - Railroad Retirement Tier 1"),
        @SerializedName("17")          RRT_2                    ("RRT 2 - Railroad Retirement Tier 2"),
        @SerializedName("18")          OTHER                    ("Other (Not listed here)"),
        @SerializedName("19")          NJ_FLI                   ("NJ FLI");

        private final String mDisplayTitle;

        Box14Code(String displayTitle) {
            mDisplayTitle = displayTitle;
        }

        /**
         * Looks a constant up by its display title, ignoring case, and never by its wire code. For
         * example, "ca vp - ca voluntary plan" returns CA_VP, but "2" returns null, as do null and
         * any text that matches no title.
         */
        public static Box14Code fromString(String text) {
            if (text != null) {
                for (Box14Code box14Code : Box14Code.values()) {
                    if (text.equalsIgnoreCase(box14Code.mDisplayTitle)) {
                        return box14Code;
                    }
                }
            }
            return null;
        }

        /**
         * Because this returns the display title, string concatenation and anything else that
         * renders the enum through toString shows the label; name() still gives the constant's
         * name.
         */
        @Override
        public String toString() {
            return mDisplayTitle;
        }
    }
}
