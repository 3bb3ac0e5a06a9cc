/*
 * Shows one module page inside a scroll view, either from a page handed to setup or from one
 * fetched on a background thread by the loader built there. setup must run first: it stores the
 * activity, action and progress dialog that show, showError and the static accessors rely on. The
 * static getters let the loader and the error-choice listener reach this view's private state, and
 * showError builds the rows that listener receives.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ScrollView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.ModulePageErrorChoiceListener;
import unnamed.ModulePageLoader;
import unnamed.PageResult;

/**
 * A module page shown in BaseActivity. Given no page, it loads the action's module page itself;
 * when that fails it offers the server's actions and retry.
 */
public class ModulePageView extends ScrollView {
	/**
	 * Set in setup; show and showError cannot be used before it.
	 */
	private BaseActivity activity;
	private ActionItem item;
	private ProgressDialog progressDialog;
	private Runnable loadRunnable;

	public ModulePageView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item, PageResult page) {
		this.activity = activity;
		this.item = item;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		// Kept in a field so it can be read back through getLoadRunnable, and built even when a
		// page is given.
		loadRunnable = new ModulePageLoader(this);
		if (page != null) {
			show(page);
		} else {
			// The spinner is shown before the thread starts, so it is up for the whole load.
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	public void show(PageResult page) {
		if (!page.title.equals(""))
			activity.setPageTitle(page.title, null);
		// A ScrollView holds only one direct child, so the previous page layout must be removed
		// before the new one is added.
		removeAllViews();
		addView(new ModulePageLayout(activity, page));
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showError(LoadResult status) {
		int n = status.actions.size();
		// One row per server action plus cancel, and retry unless noRetry: two actions give four
		// rows (retry at 2, cancel at 3), or three with noRetry (cancel at 2).
		CharSequence[] labels = new CharSequence[n + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++)
			labels[i] = status.actions.get(i).title;
		if (!status.noRetry)
			labels[n] = activity.getString(R.string.retry);
		labels[labels.length - 1] = activity.getString(R.string.cancel);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(status.message)
				.setItems(labels, new ModulePageErrorChoiceListener(this, status, activity, labels)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ModulePageView view) {
		return view.item;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}
}
