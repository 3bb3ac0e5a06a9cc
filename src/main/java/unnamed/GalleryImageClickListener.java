/*
 * Starts a fresh load of the gallery for the tapped grid item. It resets the page to 1, stores the
 * item's id as the request's sourceId and sets the clear-on-load flag. It then shows a cancelable
 * spinner dialog and runs the gallery's load task on a new thread. All gallery state is set before
 * the thread starts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener
{
	private GalleryImageAdapter adapter;
	private GridItem item;
	
	GalleryImageClickListener(GalleryImageAdapter adapter, GridItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setPage(adapter.gallery, 1);
		CListGalleryView.getRequest(adapter.gallery).sourceId = item.id;
		CListGalleryView.setClearOnLoad(adapter.gallery, true);
		// Each tap creates a new ProgressDialog from the clicked view's context and stores it on
		// the gallery in place of the previous one.
		CListGalleryView.setProgressDialog(adapter.gallery, new ProgressDialog(view.getContext()));
		CListGalleryView.getProgressDialog(adapter.gallery).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.gallery).setMessage(view.getContext().getString(R.string.please_wait));
		CListGalleryView.getProgressDialog(adapter.gallery).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.gallery).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.gallery).show();
		new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
	}
}
