/*
 * On a tap, makes the bound action item the gallery's current action and then calls reloadData;
 * the action is always set before the reload begins.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener
{
	private GalleryTextAdapter adapter;
	private ActionItem item;
	
	GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setCurrentAction(adapter.gallery, item);
		CListGalleryView.reloadData(adapter.gallery);
	}
}
