/*
 * Starts a share when a target row is tapped. Rows of type 1 or 2 are refused with an alert when
 * the WX API exists but reports the app as not installed. All other cases go ahead: a cancelable
 * spinner dialog is stored on the activity, and a ShareRunnable for the position runs on a new
 * thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;
  public ShareItemClickListener(ShareActivity activity) {
  	this.activity = activity;
  }
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Example: type 1 with wxApi set and no app installed goes to the alert, while type 3 always
    // proceeds.
    if ((ShareActivity.getItems(activity).get(position).type != 1 && ShareActivity.getItems(activity).get(position).type != 2)
    	|| MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
	    // Each tap stores a new dialog. ShareRunnable dismisses the stored dialog on success or on
	    // an exception.
	    ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
			ShareActivity.getProgressDialog(activity).setCancelable(true);
			ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.info_loading));
			ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ShareActivity.getProgressDialog(activity).show();
			new Thread(new ShareRunnable(this, position)).start();
  	
    } else {
    	ShareActivity.showAlert(activity, activity, activity.getString(R.string.wx_not_installed));
    }
	}
}
