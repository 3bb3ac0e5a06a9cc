/*
 * Performs a share request on the thread started by ShareItemClickListener and acts on the reply.
 * Guarded by the activity's busy flag, it builds a GET URL to the content share2aiidnew page. The
 * URL carries the share info title, title, image URL, description, the row's share type and the
 * common parameters. It parses the reply as ActionData and stores it on the activity. Success
 * opens BaseActivity with that data and closes the share screen; a failed status or an exception
 * clears the busy flag and posts an alert through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable implements Runnable {
	final ShareItemClickListener itemListener;
	private int position;
	ShareRunnable(ShareItemClickListener outer, int position) {
		this.itemListener = outer;
		this.position = position;
	}
	
	public final void run() {
	  try {
	  	// If another share is already running, this run does nothing.
	  	if (!ShareActivity.isBusy(itemListener.activity)) {
	  		ShareActivity.setBusy(itemListener.activity, true);
	  		Context ac = itemListener.activity.getBaseContext();
	  		String servlet = "share2aiidnew";
				// Each value is URL-encoded on its own. params already begins with ? so it is
				// appended straight to the page URL.
				String params = "?ActionItem=" + URLEncoder.encode(ShareActivity.getShareInfo(itemListener.activity).title)
					+ "&title=" + URLEncoder.encode(ShareActivity.getShareTitle(itemListener.activity))
					+ "&sharetype=" + ShareActivity.getItems(itemListener.activity).get(position).type
					+ "&imgurl=" + URLEncoder.encode(ShareActivity.getShareImageUrl(itemListener.activity))
					+ "&description=" + URLEncoder.encode(ShareActivity.getShareDescription(itemListener.activity))
				  + ServerConfig.getCommonParams(ac);
	  		final String url = ServerConfig.getServerUrl(ac, "") + "/content/" + servlet + "." + ServerConfig.pageExtension + params;
	  		String response = HttpClient.request(ac, url, 0, true, false);
	  		final ActionData data = new ActionData(response);
	  		ShareActivity.setShareResult(itemListener.activity, data);
	  		
	  		if (ShareActivity.getShareResult(itemListener.activity).status.success) {
	  			Intent intent = new Intent(itemListener.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem(); 
					// The ActionItem sent to BaseActivity has only type 3 set. The share data and
					// the row type travel as the ApiFormShowList and ShareType extras.
					actionItem.type = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(itemListener.activity));
					intent.putExtra("ShareType", ShareActivity.getItems(itemListener.activity).get(position).type);
					itemListener.activity.startActivity(intent);
					// The dialog is dismissed after the next screen starts. The busy flag stays
					// set because this activity finishes.
					ShareActivity.getProgressDialog(itemListener.activity).dismiss();
		  		itemListener.activity.finish();
	  		} else {
	  			// A failed status clears the busy flag so a later tap can try again.
	  			// ShareSuccessRunnable then shows the stored result's message on the handler's
	  			// thread.
	  			ShareActivity.setBusy(itemListener.activity, false);
	  			ShareActivity.getHandler(itemListener.activity).post(new ShareSuccessRunnable(this));
	  		}
	  	}
    } catch (final Exception e) {
    	// Any exception dismisses the dialog, frees the busy flag and posts the exception message
    	// through ShareErrorRunnable.
    	ShareActivity.getProgressDialog(itemListener.activity).dismiss();
    	ShareActivity.setBusy(itemListener.activity, false);
    	ShareActivity.getHandler(itemListener.activity).post(new ShareErrorRunnable(this, e));
    	e.printStackTrace();
    }
	}
}
