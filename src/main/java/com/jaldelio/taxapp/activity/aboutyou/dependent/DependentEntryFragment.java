/*
 * Shows and saves the dependent being added or edited. The dependent is read from the application
 * state DAO when the view is built and again on every resume, and updateDependentDisplay copies
 * its fields into the row TextViews. A DataUpdateSuccessfulEvent repaints the rows from the held
 * reference without re-reading it; DependentFilingTaxReturnFragment, for example, posts one after
 * writing to the dependent. Each row opens the name entry activity or an entry dialog built with
 * EntryType.DEPENDENT. A save-button event sends the dependent to the server asynchronously.
 * Success triggers a recalculation event and closes the activity, and failure posts an alert with
 * the server's JSON error.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.NameEntryActivity;
import com.jaldelio.taxapp.activity.aboutyou.dialog.BirthdayEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.SSNEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.MonthsInHomeFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.RelationshipDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DependentEntryFragment extends TSBaseFragment {

	/**
	 * Holds the last dependent read from the application state. updateDependentDisplay reads only
	 * this reference, and it is re-fetched in onCreateView and onResume.
	 */
	private Dependent mDependentToEdit;

	@InjectView(R.id.mNameEntrySelect)
	RelativeLayout mNameEntrySelect;
	@InjectView(R.id.mNameDisplay)
	TextView mNameDisplay;
	@InjectView(R.id.mSSNSelect)
	RelativeLayout mSSNSelect;
	@InjectView(R.id.mSSNDisplay)
	TextView mSSNDisplay;
	@InjectView(R.id.mDOBSelect)
	RelativeLayout mDOBSelect;
	@InjectView(R.id.mDOBDisplay)
	TextView mDOBDisplay;
	@InjectView(R.id.mRelationshipSelect)
	RelativeLayout mRelationshipSelect;
	@InjectView(R.id.mRelationshipDisplay)
	TextView mRelationshipDisplay;
	/**
	 * Bound through the id mSelectSpinner, the same id the injector looks up for this field.
	 */
	@InjectView(R.id.mSelectSpinner)
	RelativeLayout mMonthsInHomeSelect;
	@InjectView(R.id.mMonthsInHomeDisplay)
	TextView mMonthsInHomeDisplay;
	@InjectView(R.id.mFulltimeStudentSelect)
	RelativeLayout mFulltimeStudentSelect;
	@InjectView(R.id.mFulltimeStudentDisplay)
	TextView mFulltimeStudentDisplay;
	@InjectView(R.id.mIsDisabledSelect)
	RelativeLayout mIsDisabledSelect;
	@InjectView(R.id.mIsDisabledDisplay)
	TextView mIsDisabledDisplay;
	@InjectView(R.id.mQualifyingChildNotDependentSelect)
	RelativeLayout mQualifyingChildNotDependentSelect;
	@InjectView(R.id.mQualifyingChildNotDependentDisplay)
	TextView mQualifyingChildNotDependentDisplay;
	@InjectView(R.id.mDoNotClaimForEarnedIncomeCreditSelect)
	RelativeLayout mDoNotClaimForEarnedIncomeCreditSelect;
	@InjectView(R.id.mDoNotClaimForEarnedIncomeCreditDisplay)
	TextView mDoNotClaimForEarnedIncomeCreditDisplay;
	@InjectView(R.id.mDependentIsMarriedSelect)
	RelativeLayout mDependentIsMarriedSelect;
	@InjectView(R.id.mDependentIsMarriedDisplay)
	TextView mDependentIsMarriedDisplay;
	/**
	 * This row is shown only while the dependent is married; its visibility is set in
	 * updateDependentDisplay.
	 */
	@InjectView(R.id.mDependentFilingTaxReturnSelect)
	RelativeLayout mDependentFilingTaxReturnSelect;
	@InjectView(R.id.mDependentFilingTaxReturnDisplay)
	TextView mDependentFilingTaxReturnDisplay;

	/**
	 * Re-reading on resume picks up changes made while another screen, such as NameEntryActivity,
	 * was in front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setDependentAndUpdateDisplay();
	}

	/**
	 * The field must be reassigned before the display reads it, otherwise the rows would show the
	 * previous dependent.
	 */
	private void setDependentAndUpdateDisplay() {
		mDependentToEdit = getApplicationStateDAO().getDependentToEdit();
		updateDependentDisplay();
	}

	/**
	 * Repaints from the mDependentToEdit already held, without fetching the dependent again from
	 * the DAO.
	 */
	public void onEvent(DataUpdateSuccessfulEvent event) {
		updateDependentDisplay();
	}

	/**
	 * Needs the injected views and a non-null mDependentToEdit. mRelationship and mMonthsInHome
	 * must be non-null as well, because toString() is called on them.
	 */
	private void updateDependentDisplay() {
		mNameDisplay.setText(mDependentToEdit.getFullname());
		mSSNDisplay.setText(UIDecorator.maskedSSNDisplay(mDependentToEdit.mSSNObject));
		mDOBDisplay.setText(UIDecorator.dobFormat(mDependentToEdit.mDOB));
		mRelationshipDisplay.setText(mDependentToEdit.mRelationship.toString());
		mMonthsInHomeDisplay.setText(mDependentToEdit.mMonthsInHome.toString());
		mFulltimeStudentDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsStudent));
		mIsDisabledDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsDisabled));
		mQualifyingChildNotDependentDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsNotDependent));
		mDoNotClaimForEarnedIncomeCreditDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsRemoveEIC));
		mDependentIsMarriedDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsMarried));
		// The filing-return row applies only to a married dependent. When mIsMarried is true the
		// row is VISIBLE; otherwise it is GONE and takes no space. Its text is set either way, so
		// the stored answer shows if the row reappears.
		int visibility = View.GONE;
		if (mDependentToEdit.mIsMarried) {
			visibility = View.VISIBLE;
		}
		mDependentFilingTaxReturnSelect.setVisibility(visibility);
		mDependentFilingTaxReturnDisplay.setText(UIDecorator.booleanFormatYesNo(mDependentToEdit.mIsFilingReturn));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Views are injected right after inflation, before any listener or display code touches the
	 * fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.entry_fragment_dependent, container, false);
		Views.inject(this, v);

		mNameEntrySelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The name is entered in a separate activity rather than a dialog, and the
				// ENTRY_TYPE extra marks the entry as being for a dependent.
				Intent intent = NameEntryActivity.buildIntent(getActivity(), NameEntryActivity.class);
				intent.putExtra("ENTRY_TYPE", EntryType.DEPENDENT);
				startActivity(intent);
			}
		});

		// Each dialog fragment is created once per onCreateView and handed to
		// AppUtil.setupFragmentClick along with its row. Every one gets a title from string
		// resources and EntryType.DEPENDENT.
		AppUtil.setupFragmentClick(getActivity(), mSSNSelect,
				SSNEntryDialogFragment.newInstance(getString(R.string.ssn), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mDOBSelect,
				BirthdayEntryDialogFragment.newInstance(getString(R.string.dob), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mRelationshipSelect,
				RelationshipDialogFragment.newInstance(getString(R.string.relationship), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mMonthsInHomeSelect,
				MonthsInHomeFragment.newInstance(getString(R.string.months_in_home), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mFulltimeStudentSelect,
				FullTimeStudentDialogFragment.newInstance(getString(R.string.full_time_student),
						EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mIsDisabledSelect,
				DisabledDialogFragment.newInstance(getString(R.string.is_disabled), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mQualifyingChildNotDependentSelect,
				QualifyingChildNotDependentDialogFragment.newInstance(
						getString(R.string.qualifying_child_not_dependent), EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mDoNotClaimForEarnedIncomeCreditSelect,
				DoNotClaimForEarnedIncomeFragment.newInstance(getString(R.string.no_claim_earned_income),
						EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mDependentIsMarriedSelect,
				DependentMarriedSelectFragment.newInstance(getString(R.string.dependent_is_married),
						EntryType.DEPENDENT));
		AppUtil.setupFragmentClick(getActivity(), mDependentFilingTaxReturnSelect,
				DependentFilingTaxReturnFragment.newInstance(getString(R.string.filing_tax_return),
						EntryType.DEPENDENT));

		// The display is filled only after all click handlers are attached; onResume repeats the
		// same read.
		setDependentAndUpdateDisplay();
		AppUtil.sendScreen(getActivity(), "DependentEntryFragment");
		return v;
	}

	/**
	 * Saves the dependent fetched fresh from the application state, not the mDependentToEdit
	 * reference. The progress dialog is posted before the asynchronous call starts.
	 */
	public void onEvent(SaveButtonPressedEvent event) {
		Dependent dependent = getApplicationStateDAO().getDependentToEdit();
		getEventBus().post(new ShowProgressDialogEvent(getString(R.string.progress_dialog_message)));
		getTSClient().addOrUpdateDependentAsync(dependent, new Callback<Dependent>() {

			// The recalculation event is posted before the activity is finished, so listeners get
			// it while the screen is still closing.
			@Override
			public void success(Dependent dependent, Response response) {
				getEventBus().post(new DismissProgressDialogEvent());
				getEventBus().post(new UpdateCalculationEvent());
				// The screen may have been left or rotated while the save was on its way.
				if (getActivity() != null) {
					getActivity().finish();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// The alert carries both the Retrofit message and the JSON error that
				// JaldeLioException extracts from the same RetrofitError.
				ShowAlertDialogEvent showAlertDialogEvent = new ShowAlertDialogEvent(R.string.error, error.getMessage());
				showAlertDialogEvent.mJaldeLioJsonError = new JaldeLioException(error).getJsonError();
				getEventBus().post(showAlertDialogEvent);
			}
		});
	}

}
