/*
 * A Callback that, when called, makes the host activity show this content view's content.
 */
package unnamed;

import cn.zhui.client2365032.view.ContentShowView;

public final class ContentRefreshListener implements Callback
{
	private ContentShowView view;

	public ContentRefreshListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void call()
	{
		ContentShowView.getHostActivity(view).showContent(ContentShowView.getContentView(view));
	}
}
