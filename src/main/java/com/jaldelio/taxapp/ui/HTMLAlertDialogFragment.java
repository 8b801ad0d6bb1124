/*
 * Shows an error object's messages, rendered as an HTML list, in an alert dialog with a
 * caller-chosen title and a single OK button. newInstance stores the title resource id and the
 * serializable error in the fragment's arguments bundle. onCreateDialog then reads both back,
 * inflates the custom layout and fills its text view. Keeping the inputs in arguments, not fields,
 * lets the framework recreate the fragment with the same content.
 */
package com.jaldelio.taxapp.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.model.restclient.JaldeLioJsonError;

/**
 * Shows the errors of a JaldeLioJsonError as an HTML list in a dialog.
 */
public class HTMLAlertDialogFragment extends DialogFragment {

    private static final String TAG = "HTMLAlertDialogFragment";
    /**
     * Bundle key for the title resource id; it is public, unlike the error key.
     */
    public static final String TITLE_CONSTANT = "title";
    private static final String JSON_ERROR = "jsonError";

    // Use this factory method to create a new Instance of
    // this fragment using the provided parameters.
    public static HTMLAlertDialogFragment newInstance(int title, JaldeLioJsonError jaldeLioJsonError) {
        HTMLAlertDialogFragment frag = new HTMLAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE_CONSTANT, title);
        // The error must be Serializable to go into the bundle, and it is read back with a
        // matching cast in onCreateDialog.
        args.putSerializable(JSON_ERROR, jaldeLioJsonError);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires a fragment built through newInstance; without arguments, getArguments() is null
        // and this call fails.
        int title = getArguments().getInt(TITLE_CONSTANT);
        JaldeLioJsonError jsonError = (JaldeLioJsonError) getArguments().getSerializable(JSON_ERROR);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // inflate the custom_dialog layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view is handed to the builder's setView, not
        // attached to a container here.
        View promptView = layoutInflater.inflate(R.layout.custom_dialog, null);
        TextView dialogText = (TextView) promptView.findViewById(R.id.text);
        // The error read from the arguments must be non-null here, since its HTML list is
        // requested directly.
        dialogText.setText(jsonError.getErrorsAsHTMLList());

        // set the custom_dialog layout on the alert dialog builder
        alertDialogBuilder.setTitle(title).setView(promptView)
                .setPositiveButton(R.string.dialog_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // OK only closes the dialog; no result is reported back.
                                dialog.dismiss();
                            }
                        });

        return alertDialogBuilder.create();
    }

}
