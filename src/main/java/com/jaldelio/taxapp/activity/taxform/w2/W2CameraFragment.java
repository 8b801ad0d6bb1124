package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelio.taxapp.Ocr.OcrHandlerThread;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.OcrCompleteEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

import retrofit.mime.TypedByteArray;

/**
 * Camera screen for photographing a W2. It shows a live preview, uses accelerometer and
 * magnetometer readings to flag a tilted device, and sends the chosen JPEG to an OCR handler
 * thread.
 */
public class W2CameraFragment extends TSLiveFragment implements SensorEventListener {
    private static final String TAG = "W2CameraActivity";
    private byte[] mPictureData;
    private Camera mCamera;
    private W2CameraPreview mPreview;
    private boolean isPreview = false;
    private boolean noSensors = false;
    private List<Sensor> sensorList;
    private SensorManager senSensorManager;
    private Sensor senAccelerometer;
    private Sensor senMagneticField;
    private OcrHandlerThread mOcrHandler;
    private long lastUpdate = 0;
    private float last_x, last_y, last_z;
    private static final int SHAKE_THRESHOLD = 100;


    /**
     * Reused on every sensor event: three axes per sensor, three orientation angles, and the 3x3
     * rotation matrix as nine floats.
     */
    final float[] mValuesMagnet = new float[3];
    final float[] mValuesAccel = new float[3];
    final float[] mValuesOrientation = new float[3];
    final float[] mRotationMatrix = new float[9];

    public W2CameraFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Listeners are registered here. onPause unregisters all of them, and onResume registers
        // them again only when no camera is open.
        senSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorList = senSensorManager.getSensorList(Sensor.TYPE_ALL);

        if (senSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            senAccelerometer = senSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            senSensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // Lacking either sensor sets noSensors for the life of the fragment, and that turns
            // off the level check entirely.
            noSensors = true;
        }

        if (senSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            senMagneticField = senSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            senSensorManager.registerListener(this, senMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            noSensors = true;
        }
        AppUtil.sendScreen(getActivity(), "W2CameraFragment");
        return v;
    }

    @Override
    public void updateDisplayFromApplicationState() {

    }

    @Override
    public int getViewResourceId() {
        return R.layout.w2_preview;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With noSensors set, events change nothing on screen.
        if (!noSensors) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    // Each event updates only its own sensor's copy. The orientation is then
                    // recomputed from the latest pair.
                    System.arraycopy(event.values, 0, mValuesMagnet, 0, 3);
                    break;

                case Sensor.TYPE_ACCELEROMETER:
                    System.arraycopy(event.values, 0, mValuesAccel, 0, 3);
                    break;
            }

            // Needs both the gravity and the geomagnetic vectors. The null skips the inclination
            // matrix.
            SensorManager.getRotationMatrix(mRotationMatrix, null, mValuesAccel, mValuesMagnet);

            // Fills [0] azimuth, [1] pitch and [2] roll, all in radians.
            SensorManager.getOrientation(mRotationMatrix, mValuesOrientation);

            TextView notLevel = (TextView) getActivity().findViewById(R.id.notLevel);

            // About 57.2958 degrees per radian. A pitch of 0.1 rad is about 5.73 degrees, which is
            // over the 5 degree limit, so the warning shows.
            final float rad2deg = (float) (180.0f / Math.PI);

            // While a shot is being taken or reviewed, the warning stays hidden and the crosshair
            // stays valid.
            if (!isPreview) {
                //Check to see if the camera is level based on the pitch and roll readings.
                if (Math.abs(mValuesOrientation[1] * rad2deg) > 5 || Math.abs(mValuesOrientation[2] * rad2deg) > 5) {
                    notLevel.setVisibility(View.VISIBLE);
                    setValidState(false);
                } else {
                    notLevel.setVisibility(View.GONE);
                    setValidState(true);
                }
            } else {
                notLevel.setVisibility(View.GONE);
                setValidState(true);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { //Implemented method for sensor listener.
    }

    /**
     * Checks whether the device has a camera
     *
     * @param context The application context
     * @return The state (true or false)
     */
    public boolean checkCameraHardware(Context context) {

        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Possible shutter button states
     *
     * @param showSet Show or hide the shutter
     * @param takingPicture Show the preview image with no buttons
     */
    private void showPreviewButtons(boolean showSet, boolean takingPicture) {

        // takingPicture is applied after showSet and wins over it. With it set, both button rows
        // are hidden and isPreview is true whatever showSet was.
        LinearLayout pictureSection = (LinearLayout) getActivity().findViewById(R.id.pictureSection);
        LinearLayout confirmSection = (LinearLayout) getActivity().findViewById(R.id.confirmSection);
        FrameLayout crossHairs = (FrameLayout) getActivity().findViewById(R.id.camera_crosshairs);
        TextView notLevel = (TextView) getActivity().findViewById(R.id.notLevel);

        if (showSet) { //Show the confirm/cancel buttons.
            pictureSection.setVisibility(View.GONE);
            confirmSection.setVisibility(View.VISIBLE);
            crossHairs.setVisibility(View.GONE);
            notLevel.setVisibility(View.GONE);

            // Setting isPreview stops onSensorChanged from toggling the warning and crosshair
            // during review.
            isPreview = true;
        } else { //Show the camera and shutter button.
            pictureSection.setVisibility(View.VISIBLE);
            confirmSection.setVisibility(View.GONE);
            crossHairs.setVisibility(View.VISIBLE);

            isPreview = false;
        }

        if (takingPicture) { //Show the preview image with no buttons.
            pictureSection.setVisibility(View.GONE);
            confirmSection.setVisibility(View.GONE);
            crossHairs.setVisibility(View.VISIBLE);
            notLevel.setVisibility(View.GONE);

            isPreview = true;
        }

    }

    /**
     * Only swaps the crosshair background. It runs on every sensor event while not in preview.
     */
    public void setValidState(boolean validState) { //Flag current detection state.

        FrameLayout crossHairs = (FrameLayout) getActivity().findViewById(R.id.camera_crosshairs);

        if (validState) {
            crossHairs.setBackgroundResource(R.drawable.valid_fat_crosshair);
        } else {
            crossHairs.setBackgroundResource(R.drawable.invalid_fat_crosshair);
        }
    }


    @Override
    public void onPause() { //Clean up and release when the fragment is paused.
        super.onPause();

        // Releasing here lets other apps open the camera, and the null left in mCamera makes
        // onResume reopen it.
        releaseCamera();
        senSensorManager.unregisterListener(this);
    }

    /**
     * The method to release the camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before the camera is released.
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    /**
     * Creates an instance of the W2 camera.
     *
     * @return The camera object
     */
    public static Camera getCameraInstance() {
        // Camera.open returns null when there is no back-facing camera. Any exception it throws,
        // such as when the camera is busy, also ends as null, so callers must check.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Opens the camera and sets up the callbacks for picture data, as well
     * as the preview frame.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mCamera == null) { //Open the camera if it's not already.

            // Pairs with the unregister in onPause.
            senSensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            senSensorManager.registerListener(this, senMagneticField, SensorManager.SENSOR_DELAY_NORMAL);

            mCamera = W2CameraFragment.getCameraInstance();

            if (mCamera != null) { //Instantiate the camera preview.

                // The camera is opened anew on each resume, so the preview of the released one is
                // replaced.
                mPreview = new W2CameraPreview(getActivity(), mCamera);
                FrameLayout preview = (FrameLayout) getActivity().findViewById(R.id.camera_preview);
                preview.removeAllViews();
                preview.addView(mPreview);

                FrameLayout crossHairs = (FrameLayout) getActivity().findViewById(R.id.camera_crosshairs);
                crossHairs.setBackgroundResource(R.drawable.valid_fat_crosshair);
                // The crosshairs and the validation section are lifted above the preview view that
                // was just added.
                crossHairs.bringToFront();

                LinearLayout validationSection = (LinearLayout) getActivity().findViewById(R.id.validationSection);
                validationSection.bringToFront();

                TextView notLevel = (TextView) getActivity().findViewById(R.id.notLevel);
                notLevel.setVisibility(View.GONE);

                //Add a listener to the Capture button
                ImageButton captureButton = (ImageButton) getActivity().findViewById(R.id.button_capture);
                Button retakeButton = (Button) getActivity().findViewById(R.id.button_retake);
                ImageButton cancelButton = (ImageButton) getActivity().findViewById(R.id.button_cancel);
                Button useButton = (Button) getActivity().findViewById(R.id.button_use);

                //Show the shutter and hide the send data buttons
                showPreviewButtons(false, false);

                // The shot is taken in the focus callback whatever the success flag says, so an
                // unfocused picture still goes ahead.
                captureButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Hide the shutter until the picture arrives, so it is taken once.
                                showPreviewButtons(false, true);
                                //Take the picture once the camera has focused.
                                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                    @Override
                                    public void onAutoFocus(boolean success, Camera camera) {
                                        // Only the JPEG callback is given; the shutter and raw
                                        // callbacks are null.
                                        mCamera.takePicture(null, null, mPicture);
                                    }
                                });
                            }
                        }
                );

                cancelButton.setOnClickListener(
                        new View.OnClickListener() { //Abort the w2.
                            @Override
                            public void onClick(View v) {

                                getActivity().finish();
                            }
                        }
                );

                useButton.setOnClickListener(
                        new View.OnClickListener() { //Send picture data

                            @Override
                            public void onClick(View v) {
                                //Display the progress dialog
                                getEventBus().post(new ShowProgressDialogEvent("Processing your W2...", ""));

                                // Sends whatever mPictureData last held from onPictureTaken.
                                sendData();
                            }
                        }
                );

                retakeButton.setOnClickListener(
                        new View.OnClickListener() { //Retake the picture
                            @Override
                            public void onClick(View v) {
                                //Start the preview so the camera isn't frozen, hide send data buttons
                                showPreviewButtons(false, false);
                                // The preview stops after takePicture, so a retake must restart
                                // it.
                                mCamera.startPreview();
                            }
                        }
                );

            } else {

                //Display a popup and abort.
                AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                // Whether the dialog is closed by OK, by cancel or by dismiss, the activity
                // finishes.
                adb.setTitle("Error");
                adb.setMessage("The camera feature is unavailable at this time.");
                adb.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();
                        getActivity().finish();

                    }

                });

                adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                        dialogInterface.dismiss();
                        getActivity().finish();

                    }
                });

                adb.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        getActivity().finish();
                    }
                });

                adb.show();

            }
        }
    }

    /**
     * A callback method that is returned from the OCR HandlerThread.
     *
     * @param event The OCR success.
     */
    public void onEvent(OcrCompleteEvent event) {

       // Clean up the OCR thread and the progress dialog.
        mOcrHandler.quit();
        // The progress dialog from the use button is dismissed before W2EditActivity opens with
        // isOCRW2 set to true.
        getEventBus().post(new DismissProgressDialogEvent());

       //Launch the W2Edit activity when the post has been received by the UI.
        Intent intent = W2EditActivity.buildIntent(getActivity(), W2EditActivity.class);
        intent.putExtra("isOCRW2", true);
        startActivity(intent);


    }

    /**
     * A callback method for the picture data
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {


        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            //Display the send data buttons (confirmSection) and preview screen
            showPreviewButtons(true, false);
            // Holds the newest JPEG and replaces the bytes of any earlier shot.
            mPictureData = data;

        }
    };

    /**
     * Send the picture data by launching a handler thread.
     */
    private void sendData() {



        // The bytes are sent as image/jpeg. Each send starts a new handler thread, and the field
        // keeps the latest one so onEvent can quit it.
        TypedByteArray typedByteArray = new TypedByteArray("image/jpeg", mPictureData);
         mOcrHandler = new OcrHandlerThread(this, getEventBus(), typedByteArray);
        mOcrHandler.start();

    }

    /**
     * A callback method for the picture click sound
     */
    private Camera.ShutterCallback mShutter = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            SoundPool shutterPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
            int shutterId = shutterPool.load(getActivity().getApplicationContext(), R.raw.camera_click, 0);
            shutterPool.play(shutterId, 1, 1, 0, 0, 1);
        }
    };

    /**
     * A callback method for the picture raw data.
     */
    private Camera.PictureCallback mRaw = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {

        }
    };


}
