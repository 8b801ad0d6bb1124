/*
 * Maps a federal e-file error reply from JSON, with public fields named after their keys: command,
 * controller, controller action and two message texts.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public class FederalError {

        @SerializedName("Command")
        public String Command;

        @SerializedName("Controller")
        public String Controller;

        @SerializedName("ControllerAction")
        public String ControllerAction;

        @SerializedName("ErrMsg")
        public String ErrMsg;

        @SerializedName("EspMsg")
        public String EspMsg;

}
