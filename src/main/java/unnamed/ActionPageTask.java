/*
 * Runs an action's page load off the UI thread while a cancelable spinner shows, then in
 * onPostExecute either reports failure through ActionDispatcher.postToHandler or packs the page
 * and the action's ids into an Intent for BaseActivity. The constructor shows the dialog at once,
 * so it belongs on the UI thread with the task executed right after. onPostExecute dismisses the
 * dialog on every path. Subclasses override load, and may change extraName, to carry other page
 * types.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.LayoutRelative;

/**
 * Loads the page of an action behind a spinner, then opens it in BaseActivity (mode 0 plainly, 1
 * for result 60234) or adds it to container (mode below 0); a failure shows the server's message.
 */
public class ActionPageTask extends AsyncTask {
	protected final Context context;
	protected final ActionItem item;
	private final String suffix;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final ProgressDialog progressDialog;
	/** The extra the loaded page travels under. */
	protected String extraName = "Page";
	/**
	 * page stays null when load throws, which onPostExecute takes as the failure case; error then
	 * holds the exception's message.
	 */
	private ServerPage page;
	private String error;

	public ActionPageTask(Context context, ActionItem item, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.suffix = suffix;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/** Loads the page; the kinds of action that load another kind of page replace this. */
	protected ServerPage load(String suffix) throws Exception {
		return PageLoader.loadActionPage(context, item, suffix);
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			page = load(suffix);
		} catch (Exception e) {
			e.printStackTrace();
			// String.valueOf turns a null message into the text "null" rather than leaving error
			// null.
			error = String.valueOf(e.getMessage());
		}
		return page;
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		if (page == null) {
			// In both failure branches context must be an Activity, or the cast throws.
			ActionDispatcher.postToHandler((Activity) context, error, null);
		} else if (!page.status.success) {
			ActionDispatcher.postToHandler((Activity) context, page.status.message, page.status);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra(extraName, page);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory the opened screen is dropped from the back stack once the user
			// leaves it.
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 1 reports back to the caller's onActivityResult under request code 60234; a
			// mode above 1 opens nothing.
			if (mode == 0) {
				context.startActivity(intent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else if (mode < 0) {
				// For a negative mode context must be a BaseActivity; the view it builds from the
				// intent gets layoutParams and is added to container instead of opening a new
				// screen.
				View view = ((BaseActivity) context).createContentView(intent);
				view.setLayoutParams(layoutParams);
				container.addView(view);
			}
		}
	}
}
