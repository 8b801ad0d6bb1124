/*
 * Holds the server's availability flags and messages for the app as a whole and for registration,
 * login, the W2OCR feature and e-filing, plus update-requirement data, with Gson binding each
 * field to the JSON key in its annotation.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class ApplicationStatus {

    /**
     * Gson builds this through the implicit no-argument constructor, so any key missing from the
     * response keeps its initializer: features available, no update required and empty messages.
     */
    @SerializedName("AppAvailable")
    public boolean AppAvailable = true;

    @SerializedName("AppMessage")
    public String AppMessage = "";

    @SerializedName("RegisterAvailable")
    public boolean RegisterAvailable = true;

    @SerializedName("RegisterMessage")
    public String RegisterMessage = "";

    @SerializedName("LoginAvailable")
    public boolean LoginAvailable = true;

    @SerializedName("LoginMessage")
    public String LoginMessage = "";

    @SerializedName("RequireLatestVersion")
    public boolean RequireLatestVersion = false;

    @SerializedName("RequireUpdateMessage")
    public String RequireUpdateMessage = "";

    @SerializedName("W2OCRAvailable")
    public boolean W2OCRAvailable = true;

    /**
     * Kept as text rather than a number, and defaults to the string "0".
     */
    @SerializedName("LatestVersion")
    public String LatestVersion = "0";

	@SerializedName( "EfileAvailable" )
	public boolean EfileAvailable = true;
	@SerializedName( "EfileMessage" )
	public String EfileMessage = "";
    @SerializedName("AppStoreLink")
    public String AppStoreLink = "";

}
