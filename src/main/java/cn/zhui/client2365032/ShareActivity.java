/*
 * Builds the list of share targets and keeps what is shared: the ActionItem, title, image URL and
 * description. ShareItemClickListener handles a pick. The static accessors are how the listener
 * and the work it starts read these values and store the progress dialog, the server's result and
 * the busy flag. showAlert ends a share by replacing the spinner with a message.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.*;

/**
 * The share screen: the targets an item can be shared to. Picking one sends the share to the
 * server (ShareRunnable) and opens the form it answers with. Extras: ActionItem (what is shared),
 * Title, ImageURL, Description; a missing one reads as "".
 */
public class ShareActivity extends Activity {
	/**
	 * Filled once in onCreate; the adapter and getItems share this same list.
	 */
	private final ArrayList<ShareItem> items = new ArrayList<ShareItem>();
	private final Handler handler = new Handler();
	private ActionItem shareInfo;
	private String title, imageUrl, description;
	private ProgressDialog progressDialog;
	private ActionData shareResult;
	/**
	 * volatile, so a value written on one thread is seen by reads on another.
	 */
	private volatile boolean busy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing ActionItem becomes an empty one, so getShareInfo does not return null.
		shareInfo = shareInfo == null ? new ActionItem() : shareInfo;
		title = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");
		setTitle(R.string.share);
		// Target codes 1 to 3: WeChat friend, timeline and SMS.
		items.add(new ShareItem(this, R.drawable.menu_share, getString(R.string.share_wechat), 1));
		items.add(new ShareItem(this, R.drawable.share_button, getString(R.string.share_timeline), 2));
		items.add(new ShareItem(this, R.drawable.menu_icon_message, getString(R.string.share_sms), 3));
		ListView list = new ListView(this);
		list.setAdapter(new ShareAdapter(this, this, items));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	private String extra(String name) {
		// Any missing string extra reads as "", so the share getters do not return null.
		String value = getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	/** Shows message in an alert, in place of the spinner of a share that has ended. */
	public static void showAlert(ShareActivity activity, Context context, String message) {
		// The progress dialog is set only through setProgressDialog, so it may be null when no
		// share has started.
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		// The alert is built on the context passed in, not on the activity, and its OK runs
		// ShareDialogClickListener with the activity.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(R.string.share).setMessage(message)
				.setPositiveButton(R.string.ok, new ShareDialogClickListener(activity)).show();
	}

	public static ArrayList<ShareItem> getItems(ShareActivity activity) {
		return activity.items;
	}

	public static ActionItem getShareInfo(ShareActivity activity) {
		return activity.shareInfo;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getShareImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getShareDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static ActionData getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ActionData result) {
		activity.shareResult = result;
	}

	public static boolean isBusy(ShareActivity activity) {
		return activity.busy;
	}

	public static void setBusy(ShareActivity activity, boolean busy) {
		activity.busy = busy;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
