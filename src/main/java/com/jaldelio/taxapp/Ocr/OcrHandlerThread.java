/*
 * Uploads a W2 image for OCR on its own looper thread, then polls the server until the job leaves
 * RUNNING. Nothing runs until start() prepares the looper; onLooperPrepared then queues the upload
 * and, ten seconds later, the first status check. Both runnables share mOcrStartResult, so the
 * upload must finish before any check reads its ocrId. Results reach the UI only as EventBus
 * posts, and the finished W2 is handed over through ApplicationState.
 */
package com.jaldelio.taxapp.Ocr;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.OcrCompleteEvent;
import com.jaldelio.taxapp.event.OcrErrorEvent;
import com.jaldelio.taxapp.event.OcrStartingEvent;
import com.jaldelio.taxapp.event.W2DataLoadedEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.OcrW2;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.OcrW2StartResult;

import de.greenrobot.event.EventBus;

import retrofit.mime.TypedByteArray;

public class OcrHandlerThread extends HandlerThread {

    public static final String OCR_HANDLER = "OCR_HANDLER";
    public static final int ONE_SECOND_MILLIS = 1000;
    public static final String TAG = "OcrHandlerThread";

    private final TSBaseFragment mFragment;
    private final ApplicationState mTSApplicationState;

    public final TSClient mTsClient;
    private final EventBus mEventBus;
    private Handler mOcrHandler;
    private OcrW2StartResult mOcrStartResult;

    private TypedByteArray mImageByteArray;

    public OcrHandlerThread(TSBaseFragment fragment, EventBus eventBus, TypedByteArray imageByteArray) {
        super(OCR_HANDLER);
        mFragment = fragment;
        mTSApplicationState = mFragment.getApplicationState();
        mTsClient = mFragment.getTSClient();
        mEventBus = eventBus;
        mImageByteArray = imageByteArray;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // Created inside onLooperPrepared, so it is bound to this thread's looper and every
        // runnable posted to it runs here, off the main thread.
        mOcrHandler = new Handler();

        // Queued before the delayed check on the same looper, so the upload always runs first and
        // sets mOcrStartResult before a check reads it.
        startOcr(mImageByteArray);

        // Wait 10 seconds before the first status check
        mOcrHandler.postDelayed(mCheckOcrTask, 10000);
    }

    private void startOcr(final TypedByteArray image) {
        mOcrHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mOcrStartResult = mTsClient.startOcr(image);
                } catch (JaldeLioException e) {
                    // quit() also discards the pending delayed check, so checkOcr never runs with
                    // an unset mOcrStartResult.
                    Log.e(TAG, "Ocr exception occured", e);
                    // Without an ocrid there is nothing to check; the error handler has already
                    // told the user, so the thread ends here.
                    quit();
                }
            }
        });
    }

    OcrW2 ocrW2;
    Runnable mCheckOcrTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "Ocr - checking...");
                ocrW2 = mTsClient.checkOcr(mOcrStartResult.ocrId);
                // Each poll, whatever its status, next posts OcrStartingEvent with the same image,
                // so the view keeps showing progress.
                Log.d(TAG, "Ocr - status..." + ocrW2.mStatus.toString());

                // Update view
                mEventBus.post(new OcrStartingEvent(mImageByteArray));

                // If we wait / retry
                if (ocrW2.mStatus.equals(OcrW2.Status.RUNNING)){
                    Log.d(TAG, "Ocr not complete, postDelayed!");
                    // Reposting itself 3 s later keeps the poll going; for example, ignoring
                    // network time, a job that finishes after 17 s is checked at 10, 13, 16 and 19
                    // s.
                    mOcrHandler.postDelayed(mCheckOcrTask, 3000);
                } else if (ocrW2.mStatus.equals(OcrW2.Status.ERROR)) {
                    Log.d(TAG, "Ocr checking - ERROR");
                    // No further check is scheduled here, so polling stops after an ERROR status.
                    mEventBus.post(new OcrErrorEvent());
                } else {
                    Log.d(TAG, "Ocr COMPLETE, update application state!");
                    // Any status other than RUNNING or ERROR counts as complete; the data is
                    // stored before the events are posted, so subscribers reacting to
                    // W2DataLoadedEvent read the new W2 from application state.
                    mTSApplicationState.setW2DataToEdit(ocrW2.mData);

                    // post our events
                    mEventBus.post(new W2DataLoadedEvent());
                    mEventBus.post(new OcrCompleteEvent());
                }
            } catch (JaldeLioException e) {
                Log.e(TAG, "Ocr exception occured", e);
                // No new check is scheduled; as after a failed upload, the error handler has
                // told the user, so the thread ends here.
                quit();
            }
        }
    };
}
