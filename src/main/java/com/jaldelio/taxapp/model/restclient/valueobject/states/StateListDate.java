/*
 * List row for a date field that inflates state_list_date and fills its description and saved
 * value. Lifting a finger on the EditText opens a DatePickerDialog. The chosen date is formatted
 * into the field using the pattern from a "date" validator when one exists, or "MMddyyyy"
 * otherwise. One Calendar, shared by the touch handler and the date listener, carries the last
 * picked date between openings of the dialog.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StateListDate extends StateListItem implements IStateListViewItem {

    /**
     * Returns the field's text as shown, in whatever format the picker last wrote, or "" before
     * inflation.
     */
    public String getViewValue() {
        String retVal="";
        if(getView()!=null) {
            EditText e = (EditText)getView().findViewById(R.id.mValue);
            retVal=e.getText().toString();
        }
        return retVal;
    }
    public void setViewValue(String value) {
        if(getView()!=null) {
            EditText e = (EditText)getView().findViewById(R.id.mValue);
            e.setText(value);
        }
    }

    public int getResourceId(){ return R.layout.state_list_date; }
    public View inflateView(final Context context, View root){
        View v= LayoutInflater.from(context).inflate(this.getResourceId(), (ViewGroup) root, false);


        final EditText e = (EditText)v.findViewById(R.id.mValue);
        if(!this.getDescription().equals("")){
            TextView t = (TextView)v.findViewById(R.id.mDescription);
            t.setText(this.getDescription());

        }
        if(!this.getValue().equals("")){
            e.setText(this.getValue());

        }

        // Starts at the current time and is not parsed from the stored value, so the first dialog
        // opens on today's date even when the field already holds one.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar.MONTH expects, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String dateFormat="MMddyyyy";
                // The loop does not break, so the last validator with Type "date" wins. It expects
                // setValidators to have supplied a list.
                for(Validator v : getValidators()){
                    if(v.Type.equals("date")) {
                        dateFormat=v.Data;
                    }
                }

                // Locale.US keeps month digits and the pattern output the same whatever the device
                // locale is.
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

                e.setText(sdf.format(myCalendar.getTime()));
            }

        };

        e.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new dialog opens on each ACTION_UP. Returning false lets the EditText handle
                // the touch as usual (focus, cursor).
                if(event.getAction()== MotionEvent.ACTION_UP){
                    DatePickerDialog dialog = new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
                return false;
            }
        });
        // Stored so that getViewValue can later read the picked text back.
        this.setView(v);
        return v;
    }

}
