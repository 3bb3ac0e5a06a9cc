/*
 * Defers an action: when called, it hands the stored item's value to the handler of the given
 * view, with null as the second argument.
 */
package unnamed;

import cn.zhui.client2365032.view.ActionView;

public final class ActionViewCallback implements Callback {

	private ActionView view;
	private ActionData item;
	
	public ActionViewCallback(ActionView view, ActionData item) {
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final void call() {
		ActionView.getActionHandler(view).handle(item.value, null);
	}

}
