package com.jaldelio.taxapp.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

/**
 * Shows an HTML message in a dialog.
 */
public class HTMLDialogFragment extends DialogFragment {

    private static final String TITLE_CONSTANT = "title";
    private static final String HTML = "html";

    // Use this factory method to create a new Instance of
    // this fragment using the provided parameters.
    public static HTMLDialogFragment newInstance(int title, String html) {
        // Kept in the arguments Bundle so they survive the framework recreating the fragment.
        HTMLDialogFragment frag = new HTMLDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE_CONSTANT, title);
        args.putString(HTML, html);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt(TITLE_CONSTANT);
        String html = getArguments().getString(HTML);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // inflate the custom_dialog layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.custom_dialog, null);
        TextView dialogText = (TextView) promptView.findViewById(R.id.text);
        dialogText.setText(Html.fromHtml(html));

        alertDialogBuilder.setTitle(title).setView(promptView)
                .setPositiveButton(R.string.dialog_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // OK only closes the dialog.
                                dialog.dismiss();
                            }
                        });

        return alertDialogBuilder.create();
    }

}
