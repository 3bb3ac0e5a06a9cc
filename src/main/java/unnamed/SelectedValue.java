/*
 * Pairs a catalog key with its checked values, which CheckBoxChangeListener keeps as a
 * comma-terminated string such as "a,b,".
 */
package unnamed;

import cn.zhui.client2365032.view.ActionView;

public final class SelectedValue {
	public String catalogId;
	public String values;
	public SelectedValue(ActionView actionView,String catalogId,String values){
		this.catalogId = catalogId;
		this.values = values;
	}
}
