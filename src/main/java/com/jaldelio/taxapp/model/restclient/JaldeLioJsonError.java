package com.jaldelio.taxapp.model.restclient;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.GsonHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This represents the data provided from every error our backend returns
 */
public class JaldeLioJsonError implements Serializable{

    private static final String TAG = "JaldeLioJsonError";

    /**
     * Appended as raw HTML before each error text; Html.fromHtml renders the entity as a bullet
     * character.
     */
    public static final String HTML_BULLET = "&#8226;";
    public static final String HTML_BR = "<br />";

    @SerializedName("ErrorType")
    public int mErrorType;

    @SerializedName("DeveloperMessage")
    public String mDeveloperMessage;

    @SerializedName("UserMessage")
    public String mUserMessage;

    // Kept as a raw JsonElement and parsed on demand by getParsedErrorData()
    @SerializedName("Data")
    public JsonElement mDataObject;

    @Override
    public String toString() {
        return "JaldeLioJsonError{" +
                "mDeveloperMessage='" + mDeveloperMessage + '\'' +
                ", mUserMessage='" + mUserMessage + '\'' +
                ", mDataObject=" + mDataObject +
                '}';
    }

    /**
     * This will parse the mDataObject for the contents that should be in the dialog
     * @return the dialog text formatted as HTML
     */
    public Spanned getErrorsAsHTMLList() {
        StringBuilder html = new StringBuilder();
        // The user message always comes first, even when Data holds no errors; a null message is
        // appended as the literal text "null".
        html.append(mUserMessage + HTML_BR);

        // Parse the data object
        ErrorData errors = getParsedErrorData();

        // If null we already have the user message
        if (errors != null && errors.mErrors != null) {
            Log.d(TAG, "errors: " + errors);

            // Groups come out in HashMap iteration order, which need not match the order the
            // server sent them in.
            for (Map.Entry<String, List<String>> stringListEntry : errors.mErrors.entrySet()) {

                html.append(TextUtils.htmlEncode(stringListEntry.getKey()) + ":" + HTML_BR);

                for (String errorText : stringListEntry.getValue()) {
                    html.append(HTML_BULLET);
                    html.append(TextUtils.htmlEncode(errorText));
                    html.append(HTML_BR);
                }
            }

        }

        // Convert HTML to a Spanned text and return:
        return Html.fromHtml(html.toString());
    }

    /**
     * Parses the error data object when it is a JSON object.
     * @return The ErrorData object for use to get the errors that occurred, or null if it can't be parsed.
     */
    public ErrorData getParsedErrorData() {
        ErrorData errors = null;

        // Data may be missing, JSON null, an array or a primitive; only a JSON object can map to
        // ErrorData, and anything else yields null.
        if (mDataObject != null && mDataObject.isJsonObject()) {

            try {
                Gson gson = new GsonHelper().getGson();
                errors = gson.fromJson(mDataObject,ErrorData.class);
            } catch (Exception e) {
                // A parse failure is logged and swallowed, so the caller still gets the plain user
                // message instead of an exception.
                Crashlytics.log(Log.ERROR, "getParsedErrorData", e.getMessage());
                errors = null;
            }
        }

        return errors;
    }


    /**
     * Maps each field name to its messages. For example, {"Errors":{"Zip":["Required","Too
     * short"]}} renders "Zip:" followed by one bulleted line for "Required" and one for "Too
     * short".
     */
    public class ErrorData implements Serializable {

        @SerializedName("Errors")
        public HashMap<String, List<String>> mErrors;

        @Override
        public String toString() {
            return "ErrorData{" +
                    "mErrors=" + mErrors +
                    '}';
        }
    }
}
