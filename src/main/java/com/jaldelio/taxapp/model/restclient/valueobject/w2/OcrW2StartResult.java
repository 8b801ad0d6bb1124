/*
 * Holds the OCR job id that Gson reads from the "ocrid" key of a start response.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class OcrW2StartResult {

    @SerializedName("ocrid")
    public String ocrId;

    OcrW2StartResult(String ocrId) {
        this.ocrId = ocrId;
    }
}
