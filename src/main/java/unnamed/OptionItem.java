package unnamed;

import cn.zhui.client2365032.OptionListActivity;

/**
 * 选项对象
 */
public final class OptionItem {

	/**
	 * 选项标题
	 */
	String title = "";

	/**
	 * 选项类型
	 */
	int type = 0;

	/**
	 * 构造
	 * @param title 选项标题
	 * @param type 选项类型
	 */
	public OptionItem(final OptionListActivity optionListActivity,
			final String title, final int type) {
		super();
		this.title = title;
		this.type = type;

	}

}
