/*
 * Lists the eight security questions; Gson serializes each as its numeric string "1" to "8", and
 * users see its display text.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public enum SecurityQuestion {
    @SerializedName("1")
    PETS_NAME("What is your pet's name?"),

    @SerializedName("2")
    FAVORITE_SPORT_TEAM("What is your favorite sports team?"),

    @SerializedName("3")
    FATHERS_MIDDLE_NAME("What is your father's middle name?"),

    @SerializedName("4")
    HIGH_SCHOOL_MASCOT("What was your high school mascot?"),

    @SerializedName("5")
    FAVORITE_ACTOR("Who is your favorite actor or actress?"),

    @SerializedName("6")
    FIRST_CAR("What was your first car?"),

    @SerializedName("7")
    CITY_OF_BIRTH("In what city were you born?"),

    @SerializedName("8")
    MOTHERS_MAIDEN_NAME("What is your mother's maiden name?");

    private String displayTitle;

    SecurityQuestion(final String displayTitle) {
        this.displayTitle = displayTitle;
    }

    /**
     * Looks up a question by its display text, ignoring case; for example, "in what city were you
     * born?" gives CITY_OF_BIRTH. Null or unmatched text returns null.
     */
    public static SecurityQuestion fromString(final String s) {
        if (s != null) {
            for (final SecurityQuestion question : SecurityQuestion.values()) {
                if (s.equalsIgnoreCase(question.displayTitle)) {
                    return question;
                }
            }
        }

        return null;
    }

    /**
     * Returns the display text, so fromString(q.toString()) gives back q.
     */
    @Override
    public String toString() {
        return displayTitle;
    }
}
