/*
 * A row view that inflates the checkbox_with_layout layout into itself and exposes the
 * catalog_value CheckBox found there as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;
	
	public CheckBoxItemView(ActionView actionView,Context context) {
		super(context);
		inflate(context,R.layout.checkbox_with_layout, this);
		this.checkBox = (CheckBox) findViewById(R.id.catalog_value);
	}

}
