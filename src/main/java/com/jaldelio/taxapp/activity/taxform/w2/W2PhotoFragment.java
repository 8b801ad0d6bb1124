package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.camera.W2Camera2Activity;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.util.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.mime.MultipartEntity;

import retrofit.mime.TypedFile;

/**
 * Screen with one button that starts a W2 camera screen.
 */
@SuppressWarnings("unused")
public class W2PhotoFragment extends TSLiveFragment {

	@InjectView(R.id.btnTakePicture)
	Button btnTakePicture;
	
	
	private Uri fileUri;  
	
	final int PHOTO_REQUEST = 1000;

	public W2PhotoFragment() {
		// Required empty public constructor
	}
	
	public static final int MEDIA_TYPE_IMAGE = 1;
	  
	/** Create a file Uri for saving an image or video */
	private static Uri getOutputMediaFileUri(int type) {
	   return Uri.fromFile(getOutputMediaFile(type));
	}
	
	@Override
	public int getViewResourceId(){
		return R.layout.w2_photo_fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		/* Button taps*/
		this.btnTakePicture.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	
            	// The Camera2 API exists only from Lollipop (API 21) on. Older devices get the
            	// other camera activity.
            	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            		Intent intent = W2Camera2Activity.buildIntent(getActivity(), W2Camera2Activity.class);
                	startActivity(intent);
            	} else {
            			Intent intent = W2CameraActivity.buildIntent(getActivity(), W2CameraActivity.class);
            			startActivity(intent);
            	}
            }
        });
		
		// send a hit to GA
		AppUtil.sendScreen(getActivity(), "W2PhotoFragment");

		return view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
	    if (requestCode == PHOTO_REQUEST) {
	        if (resultCode == Activity.RESULT_OK) {
	        	
	        	Log.d(TAG, "Image saved to:\n" + fileUri);

	            // Image captured and saved to fileUri specified in the Intent
	        	
	        	MultipartEntity entity = new MultipartEntity();
	            
	        	File image = new File(fileUri.getPath());
	        	
	        	TypedFile typedFile = new TypedFile("image/jpeg", image);
	        	
	        } else if (resultCode == Activity.RESULT_CANCELED) {
	            Log.d(TAG, "Image capture canceled");
	        } else {
	            Log.d(TAG, "Image capture failed");
	        }
	    }
	}
	
	  
	/** Create a File for saving an image or video 
	 * @param type */
	private static File getOutputMediaFile(int type){
		File mediaFile = null; 
	    // To be safe, you should check that the SDCard is mounted 
	    // using Environment.getExternalStorageState() before doing this. 

	    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(  
	              Environment.DIRECTORY_PICTURES), "MyCameraApp");
	    // This location works best if you want the created images to be shared 
	    // between applications and persist after your app has been uninstalled.

	    // Create the storage directory if it does not exist
	    if (! mediaStorageDir.exists()){
	        // If the folder cannot be created, null is returned, and callers must handle that.
	        if (! mediaStorageDir.mkdirs()){
	            Log.d("MyCameraApp", "failed to create directory");
	            return null;
	        }
	    }

	    // Create a media file name
	    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    
	    // Only MEDIA_TYPE_IMAGE yields a file; any other type returns null. The name is an 8-digit
	    // date, an underscore and a 6-digit time in the default time zone, so two files made in
	    // the same second get the same name.
	    if (type == MEDIA_TYPE_IMAGE){
	        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	        "IMG_" + timeStamp + ".jpg");
	    }

	    return mediaFile;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		
	}
}
