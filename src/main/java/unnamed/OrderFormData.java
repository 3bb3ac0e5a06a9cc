/*
 * Holds a single value and label pair. The constructor ignores its view argument.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

public final class OrderFormData {
	public OrderFormData(WeShopOrderSubmitView view) {
		super();
	}
	
	public String value;
	public String label;
}
