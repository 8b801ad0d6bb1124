/*
 * Fragment base that inflates the layout given by getViewResourceId, binds its views with Butter
 * Knife, and refreshes its display from application state on every resume.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

public abstract class TSLiveFragment extends TSBaseFragment
    implements AutoUpdateFragment
{
    //resume happens when fragment is brought from background to foreground
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs after the base class registers with EventBus, and on every return to the
        // foreground, not only on first display.
        updateDisplayFromApplicationState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewResourceId(), container, false);
        Views.inject(this, view);
        return view;
    }
}
