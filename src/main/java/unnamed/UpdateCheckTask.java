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
			final OptionListActivity activityTemp = this.listener.adapter.activity;
			final String sUrl = ServerConfig.getServerUrl(activityTemp, "") + "/utility/Update."
					+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activityTemp);
			final UpdateResult oResult = new UpdateResult(
					HttpClient.request(activityTemp, sUrl, 0, true, true));

			if (oResult.status.success) {
				final String message = this.listener.adapter.activity
						.getString(R.string.reflash_datetime)
						+ "："
						+ this.listener.adapter.activity
								.getString(R.string.find_new_version)
						+ "\n"
						+ this.listener.adapter.activity.getString(R.string.version_description)
						+ "："
						+ oResult.version
						+ "\n"
						+ this.listener.adapter.activity.getString(R.string.update_tips)
						+ "："
						+ oResult.notes;
				final String updateUrl = oResult.downloadUrl;

				this.listener.adapter.activity.handler.post(new UpdateFoundNotifier(this, message, updateUrl));

			} else {
				this.listener.adapter.activity.handler.post(new NoUpdateNotifier(this,
						oResult));
			}

		} catch (final Exception e) {
			this.listener.adapter.activity.handler.post(new UpdateErrorNotifier(this, e));
		}
	}

}
