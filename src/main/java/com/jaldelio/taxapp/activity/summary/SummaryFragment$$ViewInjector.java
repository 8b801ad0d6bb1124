/*
 * Looks up each view of SummaryFragment's summary screen by resource id and stores it in the
 * fragment field of the same binding. It can also clear those fields again. inject runs the
 * lookups in a fixed order and stops at the first id that finds no view, throwing an
 * IllegalStateException that names the field. reset sets back to null every field that inject
 * assigns. The fields filled here are the ones SummaryFragment declares with @InjectView, under
 * the same ids, so fragment code that reads them depends on inject having run first.
 */
package com.jaldelio.taxapp.activity.summary;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Holds only static methods and no state. Each call works on the SummaryFragment it is given, so
 * one fragment's bindings never touch another's.
 */
public class SummaryFragment$$ViewInjector {
  /**
   * source is the object the finder searches, such as a layout root. Every binding follows the
   * same three steps: find by id, throw when null, then cast and assign. A view of the wrong class
   * at an id makes the cast throw ClassCastException. Fields set before a failing lookup keep
   * their values, because the throw leaves the later fields unassigned.
   */
  public static void inject(Views.Finder finder, final SummaryFragment target, Object source) {
    // Reused for every lookup; it only carries one result from findById to its null check and
    // cast.
    View view;
    view = finder.findById(source, R.id.mFileTaxesButton);
    // A missing view is a hard failure here. The message names the field, so a layout that lacks
    // the id is easy to trace, and it suggests @Optional for bindings that may be absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427746' for field 'mFileTaxesButton' was not found. If this field binding is optional add '@Optional'.");
    }
    // The Button cast is what later makes the fragment's click listener, setText and background
    // calls on mFileTaxesButton valid.
    target.mFileTaxesButton = (Button) view;
    // Bound as a ListView because the fragment sets a StateRefundAdapter on it and toggles its
    // visibility.
    view = finder.findById(source, R.id.mStateRefundAmountListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427740' for field 'mStateRefundAmountListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateRefundAmountListView = (ListView) view;
    // Here the id and field names differ in case and prefix (AboutYouCardView to
    // mAboutYouCardView), as they do for the other three card views. Searching the layout needs
    // the id; searching the fragment needs the field name.
    view = finder.findById(source, R.id.AboutYouCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427720' for field 'mAboutYouCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAboutYouCardView = (CardView) view;
    view = finder.findById(source, R.id.FederalCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427729' for field 'mFederalCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFederalCardView = (CardView) view;
    view = finder.findById(source, R.id.StateCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427737' for field 'mStateCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateCardView = (CardView) view;
    view = finder.findById(source, R.id.aboutTPName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427724' for field 'aboutTPName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutTPName = (TextView) view;
    view = finder.findById(source, R.id.aboutMaritalStatus);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427725' for field 'aboutMaritalStatus' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutMaritalStatus = (TextView) view;
    view = finder.findById(source, R.id.aboutSpouseName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427727' for field 'aboutSpouseName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutSpouseName = (TextView) view;
    view = finder.findById(source, R.id.aboutDependentsNumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427728' for field 'aboutDependentsNumber' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutDependentsNumber = (TextView) view;
    // The layout fields are only shown or hidden by the fragment, but the cast still requires a
    // LinearLayout or a subclass at this id.
    view = finder.findById(source, R.id.aboutDetailLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427723' for field 'aboutDetailLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutDetailLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.aboutSpouseLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427726' for field 'aboutSpouseLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutSpouseLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.aboutNoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427722' for field 'aboutNoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.aboutNoInfoAvailable = (TextView) view;
    view = finder.findById(source, R.id.aboutIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427721' for field 'aboutIndicator' was not found. If this field binding is optional add '@Optional'.");
    }
    // The indicator fields are plain View, so no cast is needed and any view class at this id is
    // accepted.
    target.aboutIndicator = view;
    view = finder.findById(source, R.id.federal1099GNumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427736' for field 'federal1099GNumber' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federal1099GNumber = (TextView) view;
    view = finder.findById(source, R.id.unemploymentSection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427735' for field 'unemploymentSection' was not found. If this field binding is optional add '@Optional'.");
    }
    target.unemploymentSection = (LinearLayout) view;
    view = finder.findById(source, R.id.federalDetailLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427732' for field 'federalDetailLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federalDetailLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.federalIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427730' for field 'federalIndicator' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federalIndicator = view;
    view = finder.findById(source, R.id.federalNoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427731' for field 'federalNoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federalNoInfoAvailable = (TextView) view;
    view = finder.findById(source, R.id.federalW2Section);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427733' for field 'federalW2Section' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federalW2Section = (LinearLayout) view;
    view = finder.findById(source, R.id.federalW2Number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427734' for field 'federalW2Number' was not found. If this field binding is optional add '@Optional'.");
    }
    target.federalW2Number = (TextView) view;
    view = finder.findById(source, R.id.stateIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427738' for field 'stateIndicator' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateIndicator = view;
    view = finder.findById(source, R.id.stateNoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427739' for field 'stateNoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateNoInfoAvailable = (TextView) view;
    view = finder.findById(source, R.id.healthIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427742' for field 'healthIndicator' was not found. If this field binding is optional add '@Optional'.");
    }
    target.healthIndicator = view;
    view = finder.findById(source, R.id.healthNoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427743' for field 'healthNoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.healthNoInfoAvailable = (TextView) view;
    view = finder.findById(source, R.id.healthSection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427745' for field 'healthSection' was not found. If this field binding is optional add '@Optional'.");
    }
    target.healthSection = (LinearLayout) view;
    // The id healthDetailLayout fills the field healthDetailSection; the exception message uses
    // the field name.
    view = finder.findById(source, R.id.healthDetailLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427744' for field 'healthDetailSection' was not found. If this field binding is optional add '@Optional'.");
    }
    target.healthDetailSection = (LinearLayout) view;
    // This is the last lookup, so a SummaryFragment has every field set only once inject returns
    // normally.
    view = finder.findById(source, R.id.HealthCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427741' for field 'mHealthCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mHealthCardView = (CardView) view;
  }

  /**
   * Sets every field that inject assigns back to null, in the same order, so the fragment stops
   * holding its views. After this, fragment code that reads those fields gets null until inject
   * runs again.
   */
  public static void reset(SummaryFragment target) {
    target.mFileTaxesButton = null;
    target.mStateRefundAmountListView = null;
    target.mAboutYouCardView = null;
    target.mFederalCardView = null;
    target.mStateCardView = null;
    target.aboutTPName = null;
    target.aboutMaritalStatus = null;
    target.aboutSpouseName = null;
    target.aboutDependentsNumber = null;
    target.aboutDetailLayout = null;
    target.aboutSpouseLayout = null;
    target.aboutNoInfoAvailable = null;
    target.aboutIndicator = null;
    target.federal1099GNumber = null;
    target.unemploymentSection = null;
    target.federalDetailLayout = null;
    target.federalIndicator = null;
    target.federalNoInfoAvailable = null;
    target.federalW2Section = null;
    target.federalW2Number = null;
    target.stateIndicator = null;
    target.stateNoInfoAvailable = null;
    target.healthIndicator = null;
    target.healthNoInfoAvailable = null;
    target.healthSection = null;
    target.healthDetailSection = null;
    target.mHealthCardView = null;
  }
}
