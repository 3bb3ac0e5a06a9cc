/*
 * Checks the server's Update page off the UI thread and reports back through the option list
 * activity's handler. A success status becomes a message with the version and notes, passed with
 * the download URL to UpdateFoundNotifier. Any other status goes to NoUpdateNotifier, and any
 * exception goes to UpdateErrorNotifier.
 */
package unnamed;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

/**
 * 版本检查线程
 */
final class UpdateCheckTask implements Runnable {

	/**
	 * 父类引用
	 */
	final UpdateClickListener listener;

	UpdateCheckTask(final UpdateClickListener listener)  {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			final OptionListActivity activity = this.listener.adapter.activity;
			// The URL is the server address, then "/utility/Update.", the page extension, "?" and
			// the common parameters.
			final String url = ServerConfig.getServerUrl(activity, "") + "/utility/Update."
					+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
			final UpdateResult result = new UpdateResult(
					HttpClient.request(activity, url, 0, true, true));

			// A success status is treated as a new version being available, and the message is
			// built from its version and notes.
			if (result.status.success) {
				final String message = this.listener.adapter.activity
						.getString(R.string.reflash_datetime)
						+ "："
						+ this.listener.adapter.activity
								.getString(R.string.find_new_version)
						+ "\n"
						+ this.listener.adapter.activity.getString(R.string.version_description)
						+ "："
						+ result.version
						+ "\n"
						+ this.listener.adapter.activity.getString(R.string.update_tips)
						+ "："
						+ result.notes;
				final String updateUrl = result.downloadUrl;

				this.listener.adapter.activity.handler.post(new UpdateFoundNotifier(this, message, updateUrl));

			} else {
				// The whole result is passed on, so the notifier can use its status.
				this.listener.adapter.activity.handler.post(new NoUpdateNotifier(this,
						result));
			}

		} catch (final Exception e) {
			this.listener.adapter.activity.handler.post(new UpdateErrorNotifier(this, e));
		}
	}

}
