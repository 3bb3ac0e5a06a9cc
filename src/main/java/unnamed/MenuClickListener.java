/*
 * Opens the action of the first button in the given menu data, passing the current form's field
 * list. The menu must hold at least one button, because get(0) is read directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.ActionView;

public final class MenuClickListener implements View.OnClickListener {
	
	private ActionView actionView;
    private ActionData menu;
    
    public MenuClickListener(ActionView actionView,ActionData menu){
		this.actionView = actionView;
		this.menu = menu;
	}
	public final void onClick(View v){
		ActionView.openAction(this.actionView,
				ActionView.getActivity(this.actionView),
                this.menu.buttons.get(0),
			    ActionView.getActionData(this.actionView).fields);
	}
 }
