/*
 * Calls the given menu bar's toggle on every click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;
    
    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        this.menuBar.toggle();
    }
}
