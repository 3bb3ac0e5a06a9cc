/*
 * One share target: the drawable id and label that ShareAdapter displays, and the type that
 * ShareRunnable sends as sharetype.
 */
package unnamed;

import cn.zhui.client2365032.ShareActivity;

public final class ShareItem {
	Integer icon;
	String label;
	int type;
	
	public ShareItem(ShareActivity activity, Integer icon, String label, int type) {
		this.icon = icon;
		this.label = label;
		this.type = type;
	}
}
