package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Live camera preview for W2CameraFragment, which opens and releases the camera. The camera may
 * already be released when this view's surface comes and goes (the fragment releases it in
 * onPause), so every camera call here is guarded.
 */
public class W2CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "W2CameraPreview";

    private final Camera mCamera;

    public W2CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // Needed before Honeycomb, ignored after.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * The preview is stopped while its orientation, size and focus mode are set.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // the preview was not running
        }

        try {
            mCamera.setDisplayOrientation(getDisplayOrientation());

            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = getBestPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            // The fragment calls autoFocus before each shot.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.setParameters(parameters);

            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error restarting camera preview: " + e.getMessage());
        }
    }

    /**
     * Nothing to do: the fragment stops the preview and releases the camera in onPause.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Degrees to turn the preview so it is upright on screen, for the back camera that
     * Camera.open() returns.
     */
    private int getDisplayOrientation() {
        int degrees = 0;
        if (getContext() instanceof Activity) {
            switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return (info.orientation - degrees + 360) % 360;
            }
        }
        return (90 - degrees + 360) % 360;
    }

    /**
     * The supported size closest in aspect ratio to the surface, the larger on a tie. The camera
     * sizes are landscape, so a portrait surface is compared turned.
     */
    private static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || width == 0 || height == 0) {
            return null;
        }
        double targetRatio = (double) Math.max(width, height) / Math.min(width, height);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - targetRatio);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }
}
