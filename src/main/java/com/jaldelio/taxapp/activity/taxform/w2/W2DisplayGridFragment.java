/*
 * Shows the user's abbreviated W2 list, or a no-W2s message when there are none, and drives add,
 * edit and delete from it. onCreateView wires the add button. updateDisplayFromApplicationState
 * rebuilds the list from the application state DAO, giving each row a tap-to-edit action and a
 * confirmed delete. Both row actions only call the client manager. The onEvent handlers finish the
 * work: a W2DataDeletedEvent reloads all abbreviated W2s, an ALL_W2S update redraws the list, and
 * a W2DataLoadedEvent opens W2EditActivity.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.W2DataDeletedEvent;
import com.jaldelio.taxapp.event.W2DataLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AbbreviatedW2Data;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

public class W2DisplayGridFragment extends TSLiveFragment {
	@InjectView(R.id.mW2ListView)
	ListView mW2ListView;

	@InjectView(R.id.mAddW2Button)
	ImageView mAddW2Button;

	@InjectView(R.id.mNoW2s)
	TextView mNoW2s;

	private ArrayAdapter<AbbreviatedW2Data> mW2ArrayAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mAddW2Button is used right after this call, so the super call must already have bound
		// the injected views.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		mAddW2Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = AddW2Activity.buildIntent(getActivity(), AddW2Activity.class);
				startActivity(intent);
				AppUtil.sendEvent(getActivity(), W2DisplayGridFragment.class.getSimpleName(), "Button Pressed", "Add", 0l);
			}
		});

		AppUtil.sendScreen(getActivity(), W2DisplayGridFragment.class.getSimpleName());

		return view;
	}

	@Override
	public int getViewResourceId() {
		// This layout must contain mW2ListView, mAddW2Button and mNoW2s, or the injector throws.
		return R.layout.w2_display_grid_fragment;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		final List<AbbreviatedW2Data> abbreviatedW2s = getApplicationStateDAO().getAbbreviatedW2s();
		// A null list and an empty list both take the else branch and show mNoW2s.
		if (abbreviatedW2s != null && abbreviatedW2s.size() != 0) {
			mNoW2s.setVisibility(View.GONE);
			mW2ListView.setVisibility(View.VISIBLE);
			// This local class captures the fragment, so its listeners can call getActivity and
			// getTSClientManager. A new adapter is built on every update.
			class W2AbbreviatedAdapter extends ArrayAdapter<AbbreviatedW2Data> {
				private final TSBaseActivity mActivity;
				private final int mTextViewResourceId;
				private final List<AbbreviatedW2Data> mAbbreviatedW2s;

				public W2AbbreviatedAdapter(TSBaseActivity activity, int textViewResourceId, List<AbbreviatedW2Data> objects) {
					super(activity, textViewResourceId, objects);
					mActivity = activity;
					mTextViewResourceId = textViewResourceId;
					mAbbreviatedW2s = objects;
				}

				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {
					// Every call inflates a fresh row and ignores the recycled convertView, so
					// each row's listeners are bound only to its own position's data.
					LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final AbbreviatedW2Data abbreviatedW2Data = mAbbreviatedW2s.get(position);
					convertView = layoutInflater.inflate(mTextViewResourceId, null);

					TextView listTitle = (TextView) convertView.findViewById(R.id.listTitle);
					listTitle.setText(abbreviatedW2Data.mEmployerName);

					ImageView deleteButton = (ImageView) convertView.findViewById(R.id.mDeleteButton);
					deleteButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
							adb.setTitle("Delete W2?");
							adb.setIcon(android.R.drawable.ic_dialog_alert);
							adb.setPositiveButton("OK", new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The delete only starts the removal. The list is refreshed
									// later, through the W2DataDeletedEvent handler.
									getTSClientManager().deleteW2(abbreviatedW2Data.mW2ID);
									AppUtil.sendEvent(getActivity(), W2DisplayGridFragment.class.getSimpleName(), "Button Pressed", "Delete", 0l);
								}
							});
							adb.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
							adb.show();
						}
					});

					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The editor is not opened here. It opens from
							// onEvent(W2DataLoadedEvent) once loading finishes.
							getTSClientManager().loadW2DataToEdit(abbreviatedW2Data.mW2ID);
							AppUtil.sendEvent(getActivity(), W2DisplayGridFragment.class.getSimpleName(), "Button Pressed", "Edit", 0l);
						}
					});

					return convertView;
				}
			}
			// The cast requires the host activity to be a TSBaseActivity, or it throws
			// ClassCastException.
			mW2ArrayAdapter = new W2AbbreviatedAdapter((TSBaseActivity) getActivity(), R.layout.w2_list_item, abbreviatedW2s);
			mW2ListView.setAdapter(mW2ArrayAdapter);
		} else {
			mNoW2s.setVisibility(View.VISIBLE);
			mW2ListView.setVisibility(View.GONE);
		}
	}

	public void onEvent(DataUpdateSuccessfulEvent event) {
		// Other update types are ignored, so only a finished reload of all W2s redraws the list.
		if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.ALL_W2S) {
			updateDisplayFromApplicationState();
		}
	}

	public void onEvent(W2DataDeletedEvent event) {
		// Reloads the whole abbreviated list. Its completion, an ALL_W2S update, redraws the rows
		// without the deleted W2.
		getTSClientManager().loadAllAbbreviatedW2s(getActivity());
	}

	public void onEvent(W2DataLoadedEvent event) {
		// Opens the editor for any W2DataLoadedEvent received, whichever W2 was loaded.
		Intent intent = W2EditActivity.buildIntent(getActivity(), W2EditActivity.class);
		startActivity(intent);
	}
}
