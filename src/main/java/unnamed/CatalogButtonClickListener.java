/*
 * Click handler for a form button built in ActionViewLoadRunnable. It opens the button's
 * ActionItem through ActionView.openAction, passing the clicked view's context and the field list
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.ActionView;

import java.util.ArrayList;

final class CatalogButtonClickListener implements View.OnClickListener {
	 private ActionViewLoadRunnable parent;
	 private ActionItem catalog;
	 private ArrayList list;
	 
	 CatalogButtonClickListener(ActionViewLoadRunnable parent,ActionItem catalog,ArrayList list){
		 this.parent = parent;
		 this.catalog = catalog;
		 this.list = list;
	 }
	
	 public final void onClick(View v) {
		ActionView.openAction(this.parent.actionView, v.getContext(), this.catalog,this.list);
	 }
}
