package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface IStateListViewItem {
    //Field Name
    String getMenuID();
    void setMenuID(String menuId);

    //Type of the field
    String getType();
    void setType(String type);

    //Check if it's a header
    boolean isSection();

    //Label for field
    String getDescription();
    void setDescription(String description);

    //get/set actual description label on the view
    String getViewDescription();
    void setViewDescription(String description);

    /**
     * Marks the field with an error message. The spinner row shows it in its own text view.
     */
    void showError(String message);
    void hideError();

    //Value to use in list
    String getValue();
    /**
     * Holds the stored value. getViewValue reads what the widget shows now.
     */
    void setValue(String value);

    //Value on the view
    String getViewValue();
    void setViewValue(String value);

    //Get/Set the view
    View getView();
    void setView(View v);

    //Get ResourceID
    int getResourceId();

    //Get/Set Validators
    List<Validator> getValidators();
    void setValidators(List<Validator> validators);


    /**
     * Inflates getResourceId, fills it from the description and value, and stores it with setView.
     * Until then the view getters return empty text and the setters do nothing.
     */
    View inflateView(Context context, View root);
}
