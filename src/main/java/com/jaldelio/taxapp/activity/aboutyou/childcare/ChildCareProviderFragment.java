/*
 * Shows the child care providers held in application state as a list, with a placeholder text when
 * there are none, and lets the user add, edit or delete a provider.
 * updateDisplayFromApplicationState asks the client manager to load providers, wires the add
 * button, then draws the list from the DAO's current providers. A DataUpdateSuccessfulEvent of
 * type F2441_PROVIDERS redraws the list, and a ProviderDeletedEvent starts a new load. Adding and
 * editing both put a provider into the DAO's provider-to-edit slot before starting
 * ChildCareEditActivity. The view fields are bound in onCreateView, and every method that touches
 * them depends on that having run.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.app.Activity;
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
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.ProviderDeletedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441ProviderBuilder;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

public class ChildCareProviderFragment extends TSLiveFragment {

	@InjectView(R.id.mChildCareProvidersListView)
	ListView						mChildCareProvidersListView;

	@InjectView(R.id.mNoChildCareProviders)
	TextView						mNoChildCareProviders;

	@InjectView(R.id.mAddChildCareButton)
	ImageView						mAddChildCareButton;

	/**
	 * Holds the DAO's provider list as read by the last setupChildcareList. The adapter reads its
	 * rows straight from this same list object.
	 */
	private List<F2441Provider>		mF2441Providers;
	private F2441Adapter			mF2441ProviderAdapter;

	@Override
	public int getViewResourceId() {
		return R.layout.child_care_provider_fragment;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		getTSClientManager().loadChildCareProviders(getActivity());

		// Setting the listener on each refresh replaces the previous one, so repeated refreshes do
		// not stack handlers.
		mAddChildCareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A new provider from the builder makes the edit screen work on a fresh record
				// rather than on the last one edited.
				getApplicationStateDAO().setF2441ProviderToEdit(new F2441ProviderBuilder().build());

				Intent intent = new Intent(getActivity(), ChildCareEditActivity.class);

				startActivity(intent);

				AppUtil.sendEvent(getActivity(), "ChildCareProviderFragment", "Button Pressed", "Add",
						0l);
			}
		});

		setupChildcareList();
	}

	private void setupChildcareList() {

		mF2441Providers = getApplicationStateDAO().getF2441Providers();

		// Null and empty are treated alike. In this branch the adapter is left as it was, and the
		// list view is only hidden.
		if (mF2441Providers == null || mF2441Providers.size() == 0) {

			mNoChildCareProviders.setVisibility(View.VISIBLE);
			mChildCareProvidersListView.setVisibility(View.GONE);

		} else {

			mNoChildCareProviders.setVisibility(View.GONE);
			mChildCareProvidersListView.setVisibility(View.VISIBLE);

			// A new adapter is built on every redraw, over the list object the DAO returned.
			mF2441ProviderAdapter = new F2441Adapter(getActivity(), R.layout.childcare_list_view,
					mF2441Providers);

			mChildCareProvidersListView.setAdapter(mF2441ProviderAdapter);
		}

	}

	class F2441Adapter extends ArrayAdapter<F2441Provider> {

		private Activity				mActivity;
		private int						mTextViewResourceId;
		private List<F2441Provider>		mObjects;

		public F2441Adapter(Activity activity, int textViewResourceId,
				List<F2441Provider> objects) {
			super(activity, textViewResourceId, objects);

			mActivity = activity;
			mTextViewResourceId = textViewResourceId;
			mObjects = objects;

		}

		/**
		 * Every call inflates a new row from the resource given to the constructor and binds it to
		 * the provider at that position. The title is the provider's string form, so a null entry
		 * shows as "null".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			final F2441Provider f2441provider = mObjects.get(position);

			View view = inflater.inflate(mTextViewResourceId, parent, false);

			TextView listTitle = (TextView) view.findViewById(R.id.listTitle);

			listTitle.setText("" + f2441provider);

			ImageView deleteButton = (ImageView) view.findViewById(R.id.mDeleteButton);

			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
					adb.setTitle("Delete Childcare Provider?");
					adb.setIcon(android.R.drawable.ic_dialog_alert);
					adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Deletion goes by mProviderId only. The row stays until a later
							// redraw, which this fragment's ProviderDeletedEvent handler sets
							// going by reloading providers.
							getTSClientManager().deleteProvider(f2441provider.mProviderId);
							AppUtil.sendEvent(getActivity(), "ChildCareProviderFragment",
									"Button Pressed", "Delete", 0l);
						}
					});
					adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					adb.show();
				}
			});

			// Tapping the row outside the delete button edits this provider. The DAO receives this
			// very object, not a new one.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					getApplicationStateDAO().setF2441ProviderToEdit(f2441provider);

					Intent intent = new Intent(getActivity(), ChildCareEditActivity.class);

					startActivity(intent);

					AppUtil.sendEvent(getActivity(), "ChildCareProviderFragment", "Button Pressed",
							"Edit", 0l);
				}
			});

			return view;

		}
	}

	public void onEvent(DataUpdateSuccessfulEvent event) {

		// Updates of any other type are ignored here.
		if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.F2441_PROVIDERS) {

			setupChildcareList();

		}
	}

	public void onEvent(ProviderDeletedEvent event) {
		getTSClientManager().loadChildCareProviders(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Binding must follow super.onCreateView, which returns the view the fields are looked up
		// in.
		Views.inject(this, view);

		AppUtil.sendScreen(getActivity(), "ChildCareProviderFragment");

		return view;
	}
}
