/*
 * Handler with no message handling of its own; only Runnables posted to it do any work.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
	public GalleryHandler(CListGalleryView listGalleryView)
	{
	}

	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
