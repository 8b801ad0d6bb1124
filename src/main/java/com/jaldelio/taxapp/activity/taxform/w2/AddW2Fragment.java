/*
 * Offers two ways to start a new W2. The photo button opens W2PhotoActivity when the application
 * status flags W2OCRAvailable, and otherwise posts an alert event. The enter-myself button puts an
 * empty W2 from W2DataBuilder in application state and posts W2DataLoadedEvent, whose handler here
 * starts W2EditActivity. The OCR flag is read again on every tap, so the grey look applied at
 * creation may be out of date while the tap still follows the current flag.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.W2DataLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2DataBuilder;
import com.jaldelio.taxapp.util.AppUtil;

/*
* Fragment which contains the options of how to create a W2
* Take a Picture
* Enter yourself.
*/
public class AddW2Fragment extends TSLiveFragment {
	@InjectView(R.id.btnTakeAPhoto) Button btnTakeAPhoto;
	@InjectView(R.id.btnEnterMyself) Button btnEnterMyself;

	@Override
	public int getViewResourceId() {
		return R.layout.add_w2_fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Looked up directly on the view just returned, so both fields refer to this hierarchy's
		// buttons before any listener is attached.
		btnTakeAPhoto = (Button) view.findViewById(R.id.btnTakeAPhoto);
		btnEnterMyself = (Button) view.findViewById(R.id.btnEnterMyself);
        // Only the background is greyed here; the label keeps its normal text.
        if (!getApplicationStateDAO().getApplicationStatus().W2OCRAvailable) {
            btnTakeAPhoto.setBackgroundResource(R.drawable.flat_button_grey);
        }
		btnTakeAPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                if (getApplicationStateDAO().getApplicationStatus().W2OCRAvailable) {
                    Intent intent = W2PhotoActivity.buildIntent(getActivity(), W2PhotoActivity.class);
                    startActivity(intent);
                } else {
                    showOCRNotAvailableDialog();
                }

                AppUtil.sendEvent(getActivity(), "AddW2Fragment", "Button Pressed", "Take A Photo", 0L);
			}
		});

		btnEnterMyself.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any W2 already staged for editing is replaced by an empty one before the event
				// is posted.
				getApplicationState().setW2DataToEdit(new W2DataBuilder().build());
				getEventBus().post(new W2DataLoadedEvent());

                AppUtil.sendEvent(getActivity(), "AddW2Fragment", "Button Pressed", "Enter Myself", 0L);
			}
		});

        AppUtil.sendScreen(getActivity(), "AddW2Fragment");

		return view;
	}

	/**
	 * Greys the photo button and changes its label when OCR is unavailable. When OCR is available
	 * it does nothing, so it never restores a button greyed earlier.
	 */
	public void setupPictureButton() {
		if (!getApplicationStateDAO().getApplicationStatus().W2OCRAvailable) {
			btnTakeAPhoto.setText(getString(R.string.take_photo_unavailable));
			btnTakeAPhoto.setBackgroundResource(R.drawable.flat_button_grey);
		}
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// Needed stub
	}

    private void showOCRNotAvailableDialog() {
        // The title comes from a string resource id and the message from an already resolved
        // string.
        getEventBus().post(new ShowAlertDialogEvent(R.string.take_photo_unavailable, getString(R.string.photo_unavailable)));
    }

	public void onEvent(W2DataLoadedEvent event) {
		Intent intent = W2EditActivity.buildIntent(getActivity(), W2EditActivity.class);
		startActivity(intent);
	}
}
