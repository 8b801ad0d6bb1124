/*
 * Draws a title bar with a section title and logout, cancel and save buttons, configured through
 * fragment arguments. The four newInstance overloads chain into the last one, which writes the
 * title, two visibility flags and a save button type into a bundle. onCreate copies these into
 * fields, and onCreateView then injects the views, wires the clicks and applies visibility. Logout
 * posts a LogoutEvent and save posts a SaveButtonPressedEvent on the base fragment's event bus,
 * while cancel behaves like the back button.
 */
package com.jaldelio.taxapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.SaveButtonType;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;

public class TitleMenuFragment extends TSBaseFragment {

    private static final String TITLE_MENU_NAME = "TITLE_MENU_NAME";
    private String mTitle;
    private static final String SHOW_CANCEL_BUTTON = "SHOW_CANCEL_BUTTON";
    private boolean mShowCancelButton;
    private static final String SHOW_SAVE_BUTTON = "SHOW_SAVE_BUTTON";
    private static final String SAVE_BUTTON_TYPE = "SAVE_BUTTON_TYPE";
    private SaveButtonType mSaveButtonType;
    private boolean mShowSaveButton;

    @InjectView(R.id.sectionTitle) TextView mSectionTitleArea;
    @InjectView(R.id.mLogoutButton) Button mLogoutButton;
    @InjectView(R.id.mCancelButton) Button mCancelButton;
    @InjectView(R.id.mSaveButton) Button mSaveButton;

    public TitleMenuFragment() {

    }

    /**
     * Title only: cancel shown, save hidden, save type GENERIC.
     */
    public static TitleMenuFragment newInstance(String title) {
        return newInstance(title, true, false);
    }

    /**
     * Cancel as given, save always shown, save type GENERIC.
     */
    public static TitleMenuFragment newInstance(String title, boolean showCancelButton) {
        return newInstance(title, showCancelButton, true);
    }

    /**
     * Both flags as given, with the save type defaulting to GENERIC.
     */
    public static TitleMenuFragment newInstance(String title, boolean showCancelButton, boolean showSaveButton) {
        return newInstance(title, showCancelButton, showSaveButton, SaveButtonType.GENERIC);
    }

    public static TitleMenuFragment newInstance(String title, boolean showCancelButton, boolean showSaveButton, SaveButtonType saveButtonType) {
        TitleMenuFragment titleMenu = new TitleMenuFragment();

        //Supply title input as an argument.
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads; a missing boolean would quietly read as
        // false.
        bundle.putString(TITLE_MENU_NAME, title);
        bundle.putBoolean(SHOW_CANCEL_BUTTON, showCancelButton);
        bundle.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);
        bundle.putSerializable(SAVE_BUTTON_TYPE, saveButtonType);

        titleMenu.setArguments(bundle);

        return titleMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so these fields are filled when the click listeners
        // and visibility are set up.
        mTitle = getArguments().getString(TITLE_MENU_NAME);
        mShowCancelButton = getArguments().getBoolean(SHOW_CANCEL_BUTTON);
        mShowSaveButton = getArguments().getBoolean(SHOW_SAVE_BUTTON);
        mSaveButtonType = (SaveButtonType) getArguments().getSerializable(SAVE_BUTTON_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.title_menu, container, false);
        Views.inject(this, v);

        // Logout is shown only when the auth manager holds an authorization response; this is
        // checked once per view creation, so a later login or logout does not change it.
        mLogoutButton.setVisibility(getAuthManager().getAuthorizationResponse() != null ? View.VISIBLE : View.GONE);
        mLogoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-argument constructor leaves mTimeout false, marking this as a
                // user-initiated logout.
                getEventBus().post(new LogoutEvent());
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hands off to the activity's back handling instead of closing this
                // fragment itself.
                getActivity().onBackPressed();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the type read in onCreate, GENERIC unless the four-argument newInstance
                // supplied another.
                getEventBus().post(new SaveButtonPressedEvent(mSaveButtonType));
            }
        });

        // Called after injection and after onCreate, because both helpers use the bound buttons
        // and the stored flags.
        setCancelButtonVisibility();
        setSaveButtonVisibility();

        mSectionTitleArea.setText(mTitle);

        return v;
    }

    private void setSaveButtonVisibility() {
        // Hidden first, then shown only when the flag is set, so the button ends up VISIBLE
        // exactly when mShowSaveButton is true and GONE otherwise.
        mSaveButton.setVisibility(View.GONE);
        if (mShowSaveButton) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    private void setCancelButtonVisibility() {
        // Same pattern as the save button: GONE unless mShowCancelButton is true.
        mCancelButton.setVisibility(View.GONE);
        if (mShowCancelButton) {
            mCancelButton.setVisibility(View.VISIBLE);
        }
    }
}
