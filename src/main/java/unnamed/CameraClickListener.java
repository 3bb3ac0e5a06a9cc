/*
 * Starts the camera for a photo when external storage is mounted, asking it to write into a fixed
 * file under the app's folder on that storage, with request code 1. Otherwise it shows a message
 * followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView actionView;
	public CameraClickListener(ActionView actionView){
		this.actionView = actionView;
	}
	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
			// The path is <storage>/Android/data/<package>/files/camera.jpg, so every capture
			// reuses the same file.
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
	        + File.separatorChar+ "Android/data/" + ActionView.getActivity(this.actionView).getPackageName() +"/files/camera.jpg";
			File tmpFile = new File(filePath);
			try {
			  // The parent folders and an empty file are made only if the file is missing. An
			  // IOException is logged and the camera is launched anyway.
			  if (!tmpFile.exists()){
			   tmpFile.getParentFile().mkdirs();
			   tmpFile.createNewFile();
			  } 
			} catch (IOException e) {
			  PageLoader.log("ZhuiDebug","Could not create file. " + e);
			}
			PageLoader.log("ZhuiDebug",filePath.toString());
			Uri imgUri = Uri.fromFile(tmpFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);  
			ActionView.getActivity(this.actionView).startActivityForResult(intent, 1); 
		}else{
			// The raw storage state string is appended directly after the resource text.
			new AlertDialog.Builder(ActionView.getActivity(this.actionView))
					.setMessage(ActionView.getActivity(this.actionView).getString(R.string.card_number_without_external_device) + state)
					.setCancelable(true).create().show();
		}
	}
}
