/*
 * Loads a module page in the background behind a spinner dialog and, on success, shows it in a way
 * picked by mode. The constructor builds and shows the dialog at once; doInBackground fetches the
 * page into the pageResult field, and onPostExecute reads that field rather than its argument.
 * Mode 0 starts a new activity, mode 1 starts one for a result, and a negative mode adds a
 * ModulePageView into the given layout. The dialog is dismissed on every path through
 * onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.LayoutRelative;
import cn.zhui.client2365032.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private PageResult pageResult;

	private Context context;

	private ActionItem actionItem;

	private int mode;

	private InnerItem innerItem;

	private LayoutRelative layoutRelative;

	private RelativeLayout.LayoutParams layoutParams;

	private Intent intent;

	private ProgressDialog progressDialog;

	private String altParam;

	/**
	 * 获取一页新页面的加载任务
	 */
	public ModulePageLoadTask(Context context, ActionItem item,
			String altParam, int mode, InnerItem innerItem,
			LayoutRelative layoutRelative, RelativeLayout.LayoutParams params) {
		// 记录上下文，调用时的item，模式以及当前的inneritem和layoutRelative
		this.context = context;
		actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layoutRelative = layoutRelative;
		layoutParams = params;
		this.altParam = altParam;
		// 添加进度条提示
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loading));
		// Back or an outside touch only closes the dialog; no cancel listener is set, so the task
		// keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// 进行页面加载
		return loadModulePage();
	}

	/**
	 * 加载模块页面
	 * 
	 */
	private PageResult loadModulePage() {
		try {
			// 进行页面抓取
			pageResult = PageLoader.loadPage(context, actionItem.requestType, actionItem.actionParam + altParam);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载提示并显示错误
			progressDialog.dismiss();
			// 传递错误
			ActionDispatcher.postToHandler((Activity) context, e.getMessage(), null);
		}
		return pageResult;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// 如果加载成功
		if (pageResult != null && pageResult.status.success) {
			if (mode >= 0) {
				// 从这个内部模块新开一页
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ModulePage", pageResult);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// 不保留历史时，新页面不留在历史栈中
				if (!(actionItem.keepHistory)) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				// 如果是模式0，则作为普通页面打开
				if (mode == 0) {
					context.startActivity(intent);
				}
				// 如果是模式1，则等待返回结果打开
				else if (mode == 1) {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			}
			// 否则在当前layoutRelative内打开
			else {
				// 在原页面上新开页面视图，以“附加页面”的方式启动
				ModulePageView modulePage = new ModulePageView(context);
				modulePage.setLayoutParams(layoutParams);
				modulePage.setup((BaseActivity) context, actionItem, pageResult);
				layoutRelative.addView(modulePage);
			}
		}
		// 如果加载不成功，则显示错误信息
		else if (pageResult != null) {
			ActionDispatcher.postToHandler((Activity) context, pageResult.status.message, pageResult.status);
		}
		// 关闭加载提示
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
