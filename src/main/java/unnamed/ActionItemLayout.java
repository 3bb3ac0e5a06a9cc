/*
 * Inflates the action item layout into this linear layout and keeps its icon, button, input field
 * and label as public fields, so callers can fill and wire one entry without further view lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView label;
    
    public ActionItemLayout(ActionView actionView, Context context) {
        super(context);
        // Passing this as the root attaches the inflated children here, which is what lets the
        // findViewById calls below resolve them.
        inflate(context, R.layout.action_item, this);
        this.icon = (ImageView) findViewById(R.id.action_item_icon);
        this.button = (Button) findViewById(R.id.action_item_button);
        this.input = (EditText) findViewById(R.id.action_item_input);
        this.label = (TextView) findViewById(R.id.action_item_label);
    }
}
