/*
 * Applies a finished grid load to the view's two lists: content items for image-and-text cells and
 * grid items for image-only cells. It then shows either the content or the empty display, fills
 * the adapter and reports the result. In refresh mode both lists are cleared first. Otherwise a
 * trailing LoadMoreItem or HeaderCategory is dropped so that new items follow the real ones. Page
 * 1 gets a new adapter, while later pages reuse the current adapter and notify it. The task ends
 * by clearing the loading flag, calling onPageLoaded and dismissing the progress dialog, in that
 * order.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridImgTxtView;

import java.util.Iterator;

public final class GridUpdateTask implements Runnable
{
	private CListGridImgTxtView view;
	
	public GridUpdateTask(CListGridImgTxtView view)
	{
		this.view = view;
	}
	
	public final void run()
	{
		if(CListGridImgTxtView.isRefresh(view))
		{
			CListGridImgTxtView.getContentItems(view).clear();
			CListGridImgTxtView.getGridItems(view).clear();
		}
		else
		{
			// A trailing LoadMoreItem is removed before new items are appended. With a single
			// page, the adapter is given the list again and notified.
			if(CListGridImgTxtView.getContentItems(view).size() > 0 && ((CListGridImgTxtView.getContentItems(view).get(CListGridImgTxtView.getContentItems(view).size() - 1)) instanceof LoadMoreItem))
			{
				CListGridImgTxtView.getContentItems(view).remove(CListGridImgTxtView.getContentItems(view).size() - 1);
				if(CListGridImgTxtView.getPageCount(view) == 1)
				{
					ImageTextGridAdapter adapter = (ImageTextGridAdapter)(CListGridImgTxtView.getGridView(view).getAdapter());
					adapter.items = CListGridImgTxtView.getContentItems(view);
					adapter.notifyDataSetChanged();
				}
			}
			
			// The same applies to a trailing HeaderCategory in the image list.
			if(CListGridImgTxtView.getGridItems(view).size() > 0 && ((CListGridImgTxtView.getGridItems(view).get(CListGridImgTxtView.getGridItems(view).size() - 1)) instanceof HeaderCategory))
			{
				CListGridImgTxtView.getGridItems(view).remove(CListGridImgTxtView.getGridItems(view).size() - 1);
				if(CListGridImgTxtView.getPageCount(view) == 1)
				{
					GridImageAdapter adapter = (GridImageAdapter)(CListGridImgTxtView.getGridView(view).getAdapter());
					adapter.items = CListGridImgTxtView.getGridItems(view);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// The display choice is made from the lists as they stand before this load's items are
		// appended.
		if(CListGridImgTxtView.getContentItems(view).size() > 0 || CListGridImgTxtView.getGridItems(view).size() > 0)
			CListGridImgTxtView.showContent(view, CListGridImgTxtView.getResult(view).displayInfo);
		else
			view.showEmpty(CListGridImgTxtView.getResult(view).displayInfo);

		// Content items take priority: grid items from the result are added only when the result
		// has no content items.
		if(CListGridImgTxtView.getResult(view).contentItems.size() > 0)
		{
			Iterator item;
			// The for loop's update clause does the appending; the loop body is empty.
			for(item = CListGridImgTxtView.getResult(view).contentItems.iterator(); item.hasNext(); CListGridImgTxtView.getContentItems(view).add((ContentItem)item.next()));
			
			// Beyond page 1 the existing adapter is given the list and notified. A cast error or a
			// missing adapter is caught and ignored, which leaves the grid as it was. Page 1
			// instead installs a new ImageTextGridAdapter that reads the view's content items.
			if(CListGridImgTxtView.getPage(view) > 1)
				try
				{
					ImageTextGridAdapter adapter = (ImageTextGridAdapter)(CListGridImgTxtView.getGridView(view).getAdapter());
					adapter.items = CListGridImgTxtView.getContentItems(view);
					adapter.notifyDataSetChanged();	
				}
				catch(Exception exception)
				{
				}
			else
				CListGridImgTxtView.getGridView(view).setAdapter(new ImageTextGridAdapter(view, CListGridImgTxtView.getActivity(view)));
		}
		else if(CListGridImgTxtView.getResult(view).gridItems.size() > 0)
		{
			Iterator item;
			for(item = CListGridImgTxtView.getResult(view).gridItems.iterator(); item.hasNext(); CListGridImgTxtView.getGridItems(view).add((GridItem)item.next()));
			
			// Same rule for image-only cells. Beyond page 1 the current GridImageAdapter is
			// notified, and page 1 gets a new GridImageAdapter.
			if(CListGridImgTxtView.getPage(view) > 1)
				try
				{
					GridImageAdapter adapter = (GridImageAdapter)CListGridImgTxtView.getGridView(view).getAdapter();
					adapter.items = CListGridImgTxtView.getGridItems(view);
					adapter.notifyDataSetChanged();
				}
				catch(Exception exception1)
				{	
				}
			else
				CListGridImgTxtView.getGridView(view).setAdapter(new GridImageAdapter(view, CListGridImgTxtView.getActivity(view)));
		}
		// The loading flag is cleared only after the lists and adapter are updated, so
		// GridScrollListener cannot start the next page before then.
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getActivity(view).onPageLoaded(CListGridImgTxtView.getResult(view));
		CListGridImgTxtView.getProgressDialog(view).dismiss();
	}
}
