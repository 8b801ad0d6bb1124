/*
 * Drives a server-side tax calculation from a background looper: onLooperPrepared queues the start
 * request, then a check half a second later that reschedules itself once per second while the
 * status is RUNNING. Both runnables run on the same thread, so the start always runs before the
 * first check. Every poll posts CalculationUpdatingEvent for the view. The final result is written
 * to ApplicationState before CalculationUpdateCompleteEvent is posted, so subscribers read the new
 * value.
 */
package com.jaldelio.taxapp.activity;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.CalculationUpdateCompleteEvent;
import com.jaldelio.taxapp.event.CalculationUpdatingEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;

import de.greenrobot.event.EventBus;

/**
 * Background looper thread that starts a server-side calculation, then polls until it is no longer
 * RUNNING and stores the result in application state. It quits once the polling ends.
 */
public class RealtimeCalculationHandlerThread extends HandlerThread {

    public static final String REALTIME_CALCULATION_HANDLER = "REALTIME_CALCULATION_HANDLER";
    public static final int ONE_SECOND_MILLIS = 1000;
    public static final String TAG = "RealtimeCalculationHandlerThread";

    private final TSBaseActivity mActivity;
    private final ApplicationState mTSApplicationState;

    public final TSClient mTsClient;
    private final EventBus mEventBus;
    private Handler mCalculationHandler;

    public RealtimeCalculationHandlerThread(TSBaseActivity activity, EventBus eventBus) {
        super(REALTIME_CALCULATION_HANDLER);
        mActivity = activity;
        mTSApplicationState = mActivity.getTSApplicationState();
        mTsClient = mActivity.getTSClient();
        mEventBus = eventBus;
    }


    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // Built inside onLooperPrepared, so it is bound to this thread's looper rather than to the
        // main thread.
        mCalculationHandler = new Handler();

        startCalculation();

        mCalculationHandler.postDelayed(mCheckCalculationTask, ONE_SECOND_MILLIS / 2);
    }

    private void startCalculation() {
        mCalculationHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mTsClient.startCalculation();
                } catch (JaldeLioException e) {
                    // A failed start is only logged; the thread keeps running, and the queued
                    // check still polls.
                    Log.e(TAG, "RealtimeCalc exception occured", e);
                }
            }
        });
    }

    /**
     * Overwritten by each poll; only the last, non-RUNNING result is stored in application state.
     */
    RealTimeCalculation realtimeCalculation;
    Runnable mCheckCalculationTask = new Runnable() {
        @Override
        public void run() {
            try {
                realtimeCalculation = mTsClient.checkCalculation();

                // Update view
                mEventBus.post(new CalculationUpdatingEvent());

                if (realtimeCalculation.mStatus.equals(RealTimeCalculation.Status.RUNNING)){
                    Log.d(TAG, "Realtimecalculation not complete, postDelayed!");
                    // For example, a calculation done after 2 s is checked at about 0.5, 1.5 and
                    // 2.5 s, plus network time for each request.
                    mCalculationHandler.postDelayed(mCheckCalculationTask, ONE_SECOND_MILLIS);
                }
                else {
                    Log.d(TAG, "Realtimecalculation COMPLETE, update application state!");
                    mTSApplicationState.setRealtimeCalculation(realtimeCalculation);

                    // post our event
                    mEventBus.post(new CalculationUpdateCompleteEvent());
                    // quit() stops the looper and discards any queued messages, ending this thread
                    // once the result has been delivered.
                    quit();
                }
            } catch (JaldeLioException e) {
                Log.e(TAG, "RealtimeCalc exception occured", e);
                quit();
            }
        }
    };

}
