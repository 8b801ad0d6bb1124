/*
 * Shows one button whose label and save type come from fragment arguments. Pressing it posts a
 * SaveButtonPressedEvent carrying that type on the base fragment's event bus, so subscribers, not
 * this fragment, decide what to save.
 */
package com.jaldelio.taxapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.SaveButtonType;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;

public class SaveButtonFragment extends TSBaseFragment {

    private static final String TITLE = "TITLE";
    private static final String SAVE_BUTTON_TYPE = "SAVE_BUTTON_TYPE";
    private SaveButtonType mSaveButtonType;
    private String mTitle;

    @InjectView(R.id.mSaveButton)
    Button mSaveButton;

    /**
     * The framework needs this empty constructor to recreate the fragment; state travels only
     * through the arguments set in newInstance.
     */
    public SaveButtonFragment() {

    }

    public static SaveButtonFragment newInstance(SaveButtonType saveButtonType, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SAVE_BUTTON_TYPE, saveButtonType);
        // The title goes in with putSerializable, but onCreateView reads it with getString; that
        // still works because the stored object is a String.
        bundle.putSerializable(TITLE, title);

        SaveButtonFragment fragment = new SaveButtonFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.save_button_fragment, container, false);
        // Must run before mSaveButton is touched; the field stays unset until injection fills it.
        Views.inject(this, v);

        // The arguments are re-read on every view creation, so a recreated view gets the same type
        // and label.
        mSaveButtonType = (SaveButtonType) getArguments().getSerializable(SAVE_BUTTON_TYPE);
        mTitle = getArguments().getString(TITLE);

        mSaveButton.setText(mTitle);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the type captured from the arguments; an unknown type still posts, leaving
                // subscribers to handle it.
                getEventBus().post(new SaveButtonPressedEvent(mSaveButtonType));
            }
        });

        return v;
    }
}
