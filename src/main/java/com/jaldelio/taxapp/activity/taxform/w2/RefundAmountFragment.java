/*
 * Shows the federal and state refund amounts from the application's RealTimeCalculation, each in a
 * fading TextSwitcher under a label chosen by the amount's sign. onCreateView binds the views,
 * gives each switcher a TextView factory and fade animations, and posts an UpdateCalculationEvent
 * if no calculation exists yet. The display is redrawn on resume and whenever a
 * CalculationUpdateCompleteEvent arrives on the main thread. The previous-amount fields let an
 * unchanged figure skip the redraw and its fade.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.CalculationUpdateCompleteEvent;
import com.jaldelio.taxapp.event.CalculationUpdatingEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;
import com.jaldelio.taxapp.ui.StringUtil;

public class RefundAmountFragment extends TSBaseFragment {
    @InjectView(R.id.federalRefundAmount) TextSwitcher mFederalRefundAmount;
    @InjectView(R.id.mFederalRefundAmountLabel) TextView mFederalRefundAmountLabel;
    @InjectView(R.id.stateRefundAmount) TextSwitcher mStateRefundAmount;
    @InjectView(R.id.stateRefundAmountLabel) TextView mStateRefundAmountLabel;

    public void onEventMainThread(CalculationUpdateCompleteEvent event) {
        updateCalculationDisplay();
    }

    public void onEventMainThread(CalculationUpdatingEvent event) {
        // do nothing on purpose
    }

    /**
     * Last amounts drawn. Starting at -999999.00 makes the first call redraw both displays unless
     * the incoming amount is exactly that value.
     */
    double fedPreviousAmount = -999999.00;
    double statePreviousAmount = -999999.00;

    private void updateCalculationDisplay() {
        RealTimeCalculation realtimeCalculation = getApplicationState().getRealtimeCalculation();
        // With no calculation yet, nothing changes and the switchers keep their current text.
        if(realtimeCalculation!=null) {
            setRefundAmountDisplays(realtimeCalculation.getFederalAmount(), realtimeCalculation.getTotalStatesAmount());
        }
    }

    private void setRefundAmountDisplays(double fedAmount, double stateAmount) {
        double newFedAmount = fedAmount;
        double newStateAmount = stateAmount;

        // Exact double comparison: any change, even by a fraction of a cent, redraws and fades the
        // switcher.
        if(fedPreviousAmount != newFedAmount) {

            fedPreviousAmount = newFedAmount;

            int fedStyle = 0;
            // Zero counts as positive. For fedAmount -250.0 the style is NegativeRefund, the label
            // uses federal_refund_due and the switcher gets 250.0 to format, since the sign is
            // carried by label and style rather than by the number.
            if(fedAmount >= 0) {
                fedStyle = R.style.PositiveRefund;
            } else {
                fedStyle = R.style.NegativeRefund;
            }

            if(fedAmount < 0) {
                fedAmount = -1*fedAmount;
                mFederalRefundAmountLabel.setText(getResources().getString(R.string.federal_refund_due));
            } else {
                mFederalRefundAmountLabel.setText(getResources().getString(R.string.federal_refund));
            }

            mFederalRefundAmountLabel.setTextAppearance(getActivity(), fedStyle);
            // Set after setTextAppearance so that a text size in the style cannot replace the
            // fixed 16sp label size.
            mFederalRefundAmountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            mFederalRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(fedAmount));
            // TextSwitcher.setText fills the next view and shows it, so getCurrentView here
            // returns the view that just got the new amount, and the sign style is applied to it.
            TextView fedtv = (TextView) mFederalRefundAmount.getCurrentView();
            fedtv.setTextAppearance(getActivity(), fedStyle);
        }

        // Same steps as the federal block, driven by the total of all states.
        if(statePreviousAmount != newStateAmount) {

            statePreviousAmount = newStateAmount;

            int stateStyle = 0;
            if(stateAmount >= 0) {
                stateStyle = R.style.PositiveRefund;
            } else {
                stateStyle = R.style.NegativeRefund;
            }

            if(stateAmount < 0) {
                stateAmount = -1*stateAmount;
                mStateRefundAmountLabel.setText(getResources().getString(R.string.state_refund_due));
            } else {
                mStateRefundAmountLabel.setText(getResources().getString(R.string.state_refund));
            }

            mStateRefundAmountLabel.setTextAppearance(getActivity(), stateStyle);
            mStateRefundAmountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            mStateRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(stateAmount));
            TextView statetv = (TextView) mStateRefundAmount.getCurrentView();
            statetv.setTextAppearance(getActivity(), stateStyle);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        updateCalculationDisplay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refund_amount_fragment, container, false);
        Views.inject(this, view);

        // Factories must be set before the first setText, because each switcher builds its two
        // TextViews from them; both views start with the RefundBase style and are restyled by sign
        // later.
        ViewSwitcher.ViewFactory fedViewFactory =new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView amountDisplay = new TextView(getActivity());
                amountDisplay.setGravity(Gravity.CENTER_HORIZONTAL);
                amountDisplay.setTextAppearance(getActivity(), R.style.RefundBase);
                return amountDisplay;
            }
        };

        ViewSwitcher.ViewFactory stateViewFactory =new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView amountDisplay = new TextView(getActivity());
                amountDisplay.setGravity(Gravity.CENTER_HORIZONTAL);
                amountDisplay.setTextAppearance(getActivity(), R.style.RefundBase);
                return amountDisplay;
            }
        };

        mFederalRefundAmount.setFactory(fedViewFactory);
        mStateRefundAmount.setFactory(stateViewFactory);

        // Each switcher loads its own fade pair, so the two never share an Animation object while
        // both fade at once.
        Animation fedFadeIn = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in);
        Animation fedFadeOut = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_out);

        Animation stateFadeIn = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in);
        Animation stateFadeOut = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_out);

        mFederalRefundAmount.setInAnimation(fedFadeIn);
        mFederalRefundAmount.setOutAnimation(fedFadeOut);

        mStateRefundAmount.setInAnimation(stateFadeIn);
        mStateRefundAmount.setOutAnimation(stateFadeOut);

        RealTimeCalculation realtimeCalculation = getApplicationState().getRealtimeCalculation();

        // Without a calculation, one is requested; the display fills when the
        // CalculationUpdateCompleteEvent handler runs.
        if(realtimeCalculation==null) {
            getEventBus().post(new UpdateCalculationEvent());
        }

        return view;
    }
}
