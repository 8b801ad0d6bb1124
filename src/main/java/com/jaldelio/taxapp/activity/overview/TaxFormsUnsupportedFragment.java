/*
 * Offers a choice when some tax forms are not handled in the app. The applies button opens a
 * cancelable dialog, whose positive button launches a browser on the filing website. The other
 * button closes the activity. Each press and the screen view are reported through AppUtil.
 */
package com.jaldelio.taxapp.activity.overview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

public class TaxFormsUnsupportedFragment extends TSBaseFragment {

    @InjectView(R.id.mAppliesButton)
    Button mAppliesButton;
    @InjectView(R.id.mDoesntApplyButton)
    Button mDoesntApplyButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tax_forms_unsupported_fragment, container, false);
        Views.inject(this, v);

        mAppliesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Unsupported Forms")
                        .setMessage("If you are looking for any of the previously shown forms you may find them on our website. We have everything there waiting for you.")
                        .setCancelable(true)
                        .setPositiveButton("Take me to filing-portal.example",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Uri uriUrl = Uri.parse("https://www.filing-portal.example");
                                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                                        startActivity(launchBrowser);
                                        // The dialog is cancelled only after the browser intent
                                        // has been started; the analytics event for this choice is
                                        // sent last.
                                        dialog.cancel();
                                        AppUtil.sendEvent(getActivity(), "TaxFormsUnsupportedFragment", "Button Pressed", "Take me to filing-portal.example", 0);
                                    }
                                }
                        );

                AlertDialog alert = builder.create();
                alert.show();
                // This event is logged when the dialog opens, before the user picks anything in
                // it.
                AppUtil.sendEvent(getActivity(), "TaxFormsUnsupportedFragment", "Button Pressed", "Applies to me", 0);
            }
        });

        mDoesntApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so the activity is still available for the
                // event sent next.
                getActivity().finish();
                AppUtil.sendEvent(getActivity(), "TaxFormsUnsupportedFragment", "Button Pressed", "Doesnt Apply to me", 0);
            }
        });
        AppUtil.sendScreen(getActivity(), "TaxFormsUnsupportedFragment");

        return v;
    }
}
