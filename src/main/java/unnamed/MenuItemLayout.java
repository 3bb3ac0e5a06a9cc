/*
 * Inflates the menu item layout into this linear layout and exposes its left and right panels,
 * icon and button as public fields, so callers can fill and wire one menu entry directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

public final class MenuItemLayout extends LinearLayout {

    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView icon;
    public Button button;
    
    public MenuItemLayout(ActionView actionView, Context context) {
        super(context);
        // Passing this as the root attaches the inflated children here, so the findViewById calls
        // below can find them.
        inflate(context, R.layout.menu_item, this);
        leftPanel = (RelativeLayout) findViewById(R.id.action_menu_left_panel);
        rightPanel = (RelativeLayout) findViewById(R.id.action_menu_right_panel);
        icon = (ImageView) findViewById(R.id.action_menu_item_icon);
        button = (Button) findViewById(R.id.action_menu_item_button);
    }
}
