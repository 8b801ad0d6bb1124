/*
 * Binds every view the About You screen needs from an inflated layout onto the matching fields of
 * AboutYouFragment, and can clear those fields again. inject looks up each id in source through
 * the supplied Views.Finder. It stops with an IllegalStateException at the first id that is not
 * found, and otherwise casts the view and stores it on the target. reset sets the same fields back
 * to null. The fragment's onCreateView calls Views.inject(this, view), which in ButterKnife routes
 * to inject here, so all fields are filled before that method builds its lists and attaches
 * listeners.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class AboutYouFragment$$ViewInjector {
  /**
   * Binds the fields in a fixed order, pairing each row container with the view that shows its
   * value. If a lookup fails partway through, the fields bound before it keep their new views and
   * the rest keep whatever they held. A view found under the right id but of another widget type
   * fails the cast with a ClassCastException rather than the IllegalStateException below.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.AboutYouFragment target, Object source) {
    // One local is reused for every lookup, so each cast must come straight after its own null
    // check, before the next findById overwrites it.
    View view;
    // The finder decides how source is searched; the fragment passes the root view it has just
    // inflated, so the ids must exist in that layout.
    view = finder.findById(source, R.id.mMaritalStatusSelect);
    // Each binding is required, so a layout without this id fails at once instead of leaving a
    // null field that would only crash later in onCreateView.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427392' for field 'mMaritalStatusSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // Every field ending in Select is cast to RelativeLayout; the fragment attaches its click
    // handlers and visibility changes to these rows.
    target.mMaritalStatusSelect = (android.widget.RelativeLayout) view;
    // Every field ending in Display is cast to TextView; the fragment writes the current value for
    // the row above into it.
    view = finder.findById(source, R.id.mMaritalStatusDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427393' for field 'mMaritalStatusDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mMaritalStatusDisplay = (android.widget.TextView) view;
    // The taxpayer name row, followed by the spouse name row; the spouse row is also one of the
    // rows the fragment hides or shows by filing status.
    view = finder.findById(source, R.id.mNameEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427394' for field 'mNameEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNameEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mTaxPayerNameDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427395' for field 'mTaxPayerNameDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxPayerNameDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseNameEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427396' for field 'mSpouseNameEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseNameEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseTaxPayerNameDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427397' for field 'mSpouseTaxPayerNameDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseTaxPayerNameDisplay = (android.widget.TextView) view;
    // The SSN pair for taxpayer and spouse; the fragment only writes to the display views when the
    // stored SSN has a non-empty third part.
    view = finder.findById(source, R.id.mSSNEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427398' for field 'mSSNEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSSNEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSSNEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427399' for field 'mSSNEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSSNEntryDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseSSNEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427400' for field 'mSpouseSSNEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseSSNEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseSSNEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427401' for field 'mSpouseSSNEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseSSNEntryDisplay = (android.widget.TextView) view;
    // The occupation rows for taxpayer and spouse, bound in the same Select then Display pattern
    // as the rows above.
    view = finder.findById(source, R.id.mOccupationEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427402' for field 'mOccupationEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mOccupationEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mOccupationEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427403' for field 'mOccupationEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mOccupationEntryDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseOccupationEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427404' for field 'mSpouseOccupationEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseOccupationEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseOccupationEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427405' for field 'mSpouseOccupationEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseOccupationEntryDisplay = (android.widget.TextView) view;
    // The phone number has a single taxpayer row and no spouse counterpart.
    view = finder.findById(source, R.id.mPhoneNumberEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427406' for field 'mPhoneNumberEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPhoneNumberEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mPhoneNumberEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427407' for field 'mPhoneNumberEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPhoneNumberEntryDisplay = (android.widget.TextView) view;
    // The address uses one row container but two display lines, which the fragment shows or hides
    // together.
    view = finder.findById(source, R.id.mAddressEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427408' for field 'mAddressEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressEntrySelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mAddressDisplayRow1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427409' for field 'mAddressDisplayRow1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressDisplayRow1 = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mAddressDisplayRow2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427410' for field 'mAddressDisplayRow2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressDisplayRow2 = (android.widget.TextView) view;
    // The date of birth rows; the spouse row is among those the fragment toggles with the filing
    // status.
    view = finder.findById(source, R.id.mDOBSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427411' for field 'mDOBSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDOBSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mDOBSelectDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427412' for field 'mDOBSelectDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDOBSelectDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseDOBSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427413' for field 'mSpouseDOBSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseDOBSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseDOBSelectDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427414' for field 'mSpouseDOBSelectDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseDOBSelectDisplay = (android.widget.TextView) view;
    // The claimed-by-parents, student and presidential campaign rows follow in taxpayer then
    // spouse order, and each display shows a yes or no value in the fragment.
    view = finder.findById(source, R.id.mClaimedByParentsSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'mClaimedByParentsSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mClaimedByParentsSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mClaimedByParentsDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427416' for field 'mClaimedByParentsDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mClaimedByParentsDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseClaimedByParentsSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427417' for field 'mSpouseClaimedByParentsSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseClaimedByParentsSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseClaimedByParentsDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427418' for field 'mSpouseClaimedByParentsDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseClaimedByParentsDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mStudentSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427419' for field 'mStudentSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStudentSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mStudentDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427420' for field 'mStudentDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStudentDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpouseStudentSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427421' for field 'mSpouseStudentSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseStudentSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpouseStudentDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427422' for field 'mSpouseStudentDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpouseStudentDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mPresidentialCampaignSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427423' for field 'mPresidentialCampaignSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPresidentialCampaignSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mPresidentialCampaignDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427424' for field 'mPresidentialCampaignDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPresidentialCampaignDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mSpousePresidentialCampaignSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427425' for field 'mSpousePresidentialCampaignSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePresidentialCampaignSelect = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mSpousePresidentialCampaignDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427426' for field 'mSpousePresidentialCampaignDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePresidentialCampaignDisplay = (android.widget.TextView) view;
    // The last two bindings are cast to Button instead of RelativeLayout; the fragment opens a
    // separate activity from each of them.
    view = finder.findById(source, R.id.mDependentsButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427427' for field 'mDependentsButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDependentsButton = (android.widget.Button) view;
    view = finder.findById(source, R.id.mChildcareProvidersButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427428' for field 'mChildcareProvidersButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mChildcareProvidersButton = (android.widget.Button) view;
  }

  /**
   * Sets to null every one of the 37 fields that inject assigns, which lets the target stop
   * holding the views. It does no lookups, so it cannot fail on a missing view. A field that
   * inject binds but reset leaves out would keep its view.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.AboutYouFragment target) {
    target.mMaritalStatusSelect = null;
    target.mMaritalStatusDisplay = null;
    target.mNameEntrySelect = null;
    target.mTaxPayerNameDisplay = null;
    target.mSpouseNameEntrySelect = null;
    target.mSpouseTaxPayerNameDisplay = null;
    target.mSSNEntrySelect = null;
    target.mSSNEntryDisplay = null;
    target.mSpouseSSNEntrySelect = null;
    target.mSpouseSSNEntryDisplay = null;
    target.mOccupationEntrySelect = null;
    target.mOccupationEntryDisplay = null;
    target.mSpouseOccupationEntrySelect = null;
    target.mSpouseOccupationEntryDisplay = null;
    target.mPhoneNumberEntrySelect = null;
    target.mPhoneNumberEntryDisplay = null;
    target.mAddressEntrySelect = null;
    target.mAddressDisplayRow1 = null;
    target.mAddressDisplayRow2 = null;
    target.mDOBSelect = null;
    target.mDOBSelectDisplay = null;
    target.mSpouseDOBSelect = null;
    target.mSpouseDOBSelectDisplay = null;
    target.mClaimedByParentsSelect = null;
    target.mClaimedByParentsDisplay = null;
    target.mSpouseClaimedByParentsSelect = null;
    target.mSpouseClaimedByParentsDisplay = null;
    target.mStudentSelect = null;
    target.mStudentDisplay = null;
    target.mSpouseStudentSelect = null;
    target.mSpouseStudentDisplay = null;
    target.mPresidentialCampaignSelect = null;
    target.mPresidentialCampaignDisplay = null;
    target.mSpousePresidentialCampaignSelect = null;
    target.mSpousePresidentialCampaignDisplay = null;
    target.mDependentsButton = null;
    target.mChildcareProvidersButton = null;
  }
}
