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
import com.jaldelio.taxapp.event.BusEvent;

import de.greenrobot.event.EventBus;

/**
 * Shows a plain message in a dialog. OK posts the follow-up event to the bus.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String TITLE_CONSTANT = "title";
    private static final String MESSAGE = "message";
    private static final String OK_EVENT = "okEvent";
    private static final String SHOW_CANCEL_BUTTON = "showCancelButton";

    // Use this factory method to create a new Instance of
    // this fragment using the provided parameters.
    public static AlertDialogFragment newInstance(int title, String message, BusEvent okEvent, boolean showCancelButton) {
        // Kept in the arguments Bundle so they survive the framework recreating the fragment.
        AlertDialogFragment frag = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE_CONSTANT, title);
        args.putString(MESSAGE, message);
        args.putSerializable(OK_EVENT, okEvent);
        args.putBoolean(SHOW_CANCEL_BUTTON, showCancelButton);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt(TITLE_CONSTANT);
        String message = getArguments().getString(MESSAGE);
        final BusEvent okEvent = (BusEvent) getArguments().getSerializable(OK_EVENT);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // inflate the custom_dialog layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.custom_dialog, null);
        TextView dialogText = (TextView) promptView.findViewById(R.id.text);
        dialogText.setText(message);

        alertDialogBuilder.setTitle(title).setView(promptView)
                .setPositiveButton(R.string.dialog_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                EventBus.getDefault().post(okEvent);
                                dialog.dismiss();
                            }
                        });

        // Cancel only closes the dialog; no event is posted.
        if (getArguments().getBoolean(SHOW_CANCEL_BUTTON)) {
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        }

        return alertDialogBuilder.create();
    }

}
