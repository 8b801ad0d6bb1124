/*
 * Gson-mapped value for one menu field, whose JSON keys carry an "@" prefix.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class DataItem {
    @SerializedName("@MenuID")
    public String mMenuID;
    @SerializedName("@Data")
    public String mData;
    @SerializedName("@SpouseData")
    public String mSpouseData;
    @SerializedName("@HasData")
    public Boolean mHasData;

    public DataItem(String MenuID, String Data, Boolean HasData){
        // An "S" prefix marks spouse data: "SX1" becomes mMenuID "X1", Data goes to mSpouseData,
        // and mData stays null.
        if(MenuID.startsWith("S")){
            mMenuID=MenuID.substring(1);
            mSpouseData=Data;
        }else{
            mMenuID=MenuID;
            mData=Data;
        }
        mHasData=HasData;
    }

}
