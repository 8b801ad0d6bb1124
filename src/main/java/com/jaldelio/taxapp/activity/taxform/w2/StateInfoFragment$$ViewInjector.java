/*
 * Binds the fourteen views of the state and local tax screen to a StateInfoFragment's fields, and
 * clears them again. inject looks up each id in turn through the finder. It casts each view to a
 * RelativeLayout entry row or a TextView display. It stops with an IllegalStateException at the
 * first id not found, and fields bound before that point stay set. reset nulls the same fields, so
 * inject must run again before the fragment reads any of them.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class StateInfoFragment$$ViewInjector {
    /**
     * The finder decides how each id is looked up inside source. Lookup order matters only for
     * which missing id gets reported, because the first miss ends the method and the remaining
     * fields stay unset.
     */
    public static void inject(Views.Finder finder, final StateInfoFragment target, Object source) {
        View view;
        // One reused local holds each lookup result so it can be null-checked before the cast. A
        // view that exists but has the wrong type would fail at the cast with a ClassCastException
        // instead of this message.
        view = finder.findById(source, R.id.mStateEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427673' for field 'mStateEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        // Entry rows are bound as RelativeLayout because the fragment attaches its dialog click
        // handlers to them.
        target.mStateEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mStateDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427674' for field 'mStateDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        // This is the display half of the pair above; the fragment writes the stored value into
        // it.
        target.mStateDisplay = (TextView) view;
        view = finder.findById(source, R.id.mStateIdEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427675' for field 'mStateIdEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateIdEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mStateIdDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427676' for field 'mStateIdDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateIdDisplay = (TextView) view;
        view = finder.findById(source, R.id.mStateWagesEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427677' for field 'mStateWagesEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateWagesEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mStateWagesDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427678' for field 'mStateWagesDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateWagesDisplay = (TextView) view;
        view = finder.findById(source, R.id.mStateTaxEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427679' for field 'mStateTaxEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateTaxEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mStateTaxDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427680' for field 'mStateTaxDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateTaxDisplay = (TextView) view;
        // The local wages, local tax and locality pairs follow the same lookup, check and cast
        // pattern as the state pairs above.
        view = finder.findById(source, R.id.mLocalWagesEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427681' for field 'mLocalWagesEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalWagesEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mLocalWagesDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427682' for field 'mLocalWagesDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalWagesDisplay = (TextView) view;
        view = finder.findById(source, R.id.mLocalTaxEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427683' for field 'mLocalTaxEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalTaxEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mLocalTaxDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427684' for field 'mLocalTaxDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalTaxDisplay = (TextView) view;
        view = finder.findById(source, R.id.mLocalityEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427685' for field 'mLocalityEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalityEntry = (RelativeLayout) view;
        view = finder.findById(source, R.id.mLocalityDisplay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427686' for field 'mLocalityDisplay' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mLocalityDisplay = (TextView) view;
    }

    /**
     * Drops every reference that inject set, so the fragment no longer holds these views. Any
     * later read of the fields, such as updateDisplayFromApplicationState, would throw a
     * NullPointerException until inject runs again.
     */
    public static void reset(StateInfoFragment target) {
        target.mStateEntry = null;
        target.mStateDisplay = null;
        target.mStateIdEntry = null;
        target.mStateIdDisplay = null;
        target.mStateWagesEntry = null;
        target.mStateWagesDisplay = null;
        target.mStateTaxEntry = null;
        target.mStateTaxDisplay = null;
        target.mLocalWagesEntry = null;
        target.mLocalWagesDisplay = null;
        target.mLocalTaxEntry = null;
        target.mLocalTaxDisplay = null;
        target.mLocalityEntry = null;
        target.mLocalityDisplay = null;
    }
}
