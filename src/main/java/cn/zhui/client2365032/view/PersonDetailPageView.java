/*
 * Inflates a person page layout, keeps a reference to each of its parts, and starts loading its
 * data on a background thread as soon as it is built. renderPage moves the result to the UI
 * thread, queuing the binding and then a refresh in that order; showError handles a failed load.
 * The static accessors give the loader, binder, callbacks and choice listener access to this
 * view's private fields and views. The constructor also adds callbacks to the activity's resume
 * and refresh lists, so they run again later for as long as the activity keeps them.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailErrorChoiceListener;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;

/**
 * A person's page shown in BaseActivity: header with the three stats, two action buttons, the
 * related list and its "more" button. It loads the action's page itself; when that fails it
 * offers the server's actions and retry.
 */
public class PersonDetailPageView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	/**
	 * Created on the constructing thread, so its posts run on that thread's looper; renderPage
	 * uses it to move work from the loading thread to the UI thread.
	 */
	private final Handler uiHandler = new Handler();
	private final ProgressDialog progressDialog;
	private final Runnable loadRunnable;
	private final PersonDetailRefreshCallback refreshCallback;
	/**
	 * Both this flag and pageData are volatile because they are written and read across the
	 * loading thread and the UI thread, and volatile makes each write visible to the other thread.
	 */
	private volatile boolean loading;
	private volatile PageData pageData;
	/**
	 * Found once in the constructor from the inflated layout; final, so the same views are used
	 * for the life of this page.
	 */
	private final View header, vip, stat1, stat2, stat3, more;
	private final ImageView avatar;
	private final TextView name, subtitle, description, count1, label1, count2, label2, count3, label3;
	private final Button primary, secondary;
	private final ListView list;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// The layout must be inflated into this view before any findViewById below, or those
		// lookups return null.
		inflate(activity, R.layout.person_detail_page, this);
		header = findViewById(R.id.person_header);
		avatar = findViewById(R.id.person_avatar);
		name = findViewById(R.id.person_name);
		vip = findViewById(R.id.person_vip);
		subtitle = findViewById(R.id.person_subtitle);
		description = findViewById(R.id.person_description);
		stat1 = findViewById(R.id.person_stat1);
		stat2 = findViewById(R.id.person_stat2);
		stat3 = findViewById(R.id.person_stat3);
		count1 = findViewById(R.id.person_stat1_count);
		label1 = findViewById(R.id.person_stat1_label);
		count2 = findViewById(R.id.person_stat2_count);
		label2 = findViewById(R.id.person_stat2_label);
		count3 = findViewById(R.id.person_stat3_count);
		label3 = findViewById(R.id.person_stat3_label);
		primary = findViewById(R.id.person_primary);
		secondary = findViewById(R.id.person_secondary);
		list = findViewById(R.id.person_related);
		more = findViewById(R.id.person_more);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		// Built before the callbacks are registered and before reload, which starts this runnable
		// on a thread at once.
		loadRunnable = new PersonDetailLoader(this);
		refreshCallback = new PersonDetailRefreshCallback(this);
		// The same refresh callback instance that renderPage later posts also runs on each resume.
		activity.resumeCallbacks.add(refreshCallback);
		activity.refreshCallbacks.add(new PersonDetailReloadCallback(this));
		// Loading starts last, after every final field is set, since the loader thread may read
		// any of them through the accessors.
		reload(this, activity);
	}

	/** Loads the page again on its own thread, behind the progress dialog. */
	public static void reload(PersonDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the worker thread starts.
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/** Called on the loading thread: binds the loaded page on the UI thread, then applies it to the screen. */
	public static void renderPage(PersonDetailPageView v, BaseActivity activity, int pageType) {
		// Both posts go to the same handler, so the binder runs before the refresh callback.
		// pageData is read here, at post time, so it must be stored before this call; a later
		// store does not reach this binder.
		v.uiHandler.post(new PersonDetailBinder(v, v.pageData, activity));
		v.uiHandler.post(v.refreshCallback::call);
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showError(BaseActivity activity, LoadResult status) {
		// The loading flag is cleared and the spinner dismissed first, so no progress dialog stays
		// behind the choice dialog.
		loading = false;
		progressDialog.dismiss();
		int n = status.actions.size();
		// Rows are the n actions, then retry unless noRetry, then cancel last: one action gives
		// three rows (cancel at 2), or two with noRetry (cancel at 1).
		CharSequence[] labels = new CharSequence[n + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++)
			labels[i] = status.actions.get(i).title;
		if (!status.noRetry)
			labels[n] = activity.getString(R.string.retry);
		labels[labels.length - 1] = activity.getString(R.string.cancel);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(status.message)
				.setItems(labels, new PersonDetailErrorChoiceListener(this, status, activity, labels)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) { return v.activity; }
	public static ActionItem getActionItem(PersonDetailPageView v) { return v.item; }
	public static Handler getUiHandler(PersonDetailPageView v) { return v.uiHandler; }
	public static ProgressDialog getProgressDialog(PersonDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadRunnable(PersonDetailPageView v) { return v.loadRunnable; }
	public static boolean isLoading(PersonDetailPageView v) { return v.loading; }
	public static void setLoading(PersonDetailPageView v, boolean loading) { v.loading = loading; }
	public static PageData getPageData(PersonDetailPageView v) { return v.pageData; }
	public static void setPageData(PersonDetailPageView v, PageData data) { v.pageData = data; }
	/**
	 * The width comes from the activity's screenWidth, not from this view's measured size.
	 */
	public static int getScreenWidth(PersonDetailPageView v) { return v.activity.screenWidth; }
	public static View getHeaderLayout(PersonDetailPageView v) { return v.header; }
	public static ImageView getAvatarView(PersonDetailPageView v) { return v.avatar; }
	public static TextView getNameView(PersonDetailPageView v) { return v.name; }
	public static View getVipView(PersonDetailPageView v) { return v.vip; }
	public static TextView getSubtitleView(PersonDetailPageView v) { return v.subtitle; }
	public static TextView getDescriptionView(PersonDetailPageView v) { return v.description; }
	public static View getFirstStatLayout(PersonDetailPageView v) { return v.stat1; }
	public static View getSecondStatLayout(PersonDetailPageView v) { return v.stat2; }
	public static View getThirdStatLayout(PersonDetailPageView v) { return v.stat3; }
	public static TextView getFirstStatCountView(PersonDetailPageView v) { return v.count1; }
	public static TextView getFirstStatLabelView(PersonDetailPageView v) { return v.label1; }
	public static TextView getSecondStatCountView(PersonDetailPageView v) { return v.count2; }
	public static TextView getSecondStatLabelView(PersonDetailPageView v) { return v.label2; }
	public static TextView getThirdStatCountView(PersonDetailPageView v) { return v.count3; }
	public static TextView getThirdStatLabelView(PersonDetailPageView v) { return v.label3; }
	public static Button getPrimaryButton(PersonDetailPageView v) { return v.primary; }
	public static Button getSecondaryButton(PersonDetailPageView v) { return v.secondary; }
	public static ListView getListView(PersonDetailPageView v) { return v.list; }
	public static View getMoreButton(PersonDetailPageView v) { return v.more; }
}
