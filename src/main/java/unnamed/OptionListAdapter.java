/*
 * Adapter for the option list. Each OptionItem supplies a row title, an icon looked up by name
 * from the row position, and a click listener chosen by its type. Rows are recycled through an
 * OptionViewHolder kept as the view tag. Every listener receives this adapter so it can reach the
 * option list activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

import java.util.ArrayList;

/**
 * OptionListActivity 的 ListView 的 Adapter
 */
public final class OptionListAdapter extends BaseAdapter {

	/**
	 * ArrayList
	 */
	ArrayList items = new ArrayList();

	/**
	 * Inflater
	 */
	private LayoutInflater inflater;

	/**
	 * 选项列表类
	 */
	final OptionListActivity activity;

	/**
	 * 构造
	 * @param activity 选项列表类
	 * @param context 用来获取Inflater
	 * @param items ArrayList
	 */
	public OptionListAdapter(final OptionListActivity activity, final Context context,
			final ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The item id is the option type, not the position, so two rows of the same type report
		// the same id.
		return ((OptionItem) items.get(position)).type;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final OptionItem item = (OptionItem) items.get(position);
		// A null entry returns the convert view unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		}

		OptionViewHolder vHolder = null;
		View vView = convertView;
		// Any convert view with a non-null tag is treated as holding an OptionViewHolder.
		if (vView == null || vView.getTag() == null) {
			vHolder = new OptionViewHolder(this);
			vView = this.inflater.inflate(R.layout.option_list_item, null);
			vHolder.title = (TextView) vView.findViewById(R.id.title);
			vHolder.icon = (ImageView) vView.findViewById(R.id.icon);
			vView.setTag(vHolder);
		} else {
			vHolder = (OptionViewHolder) vView.getTag();
		}

		// 绑定值
		vHolder.title.setText(item.title);
		// Icons are named by position, so row 0 uses icon_menu0 and row 1 uses icon_menu1;
		// reordering items changes which icon each row shows.
		vHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity,
				"icon_menu" + position));

		// Types 1 to 6 each get their own click listener; other types get none.
		switch (item.type) {
			case 1:
				vView.setOnClickListener(new ListClickListener(this));
				break;
			case 2:
				vView.setOnClickListener(new LocalSettingsClickListener(this));
				break;
			case 3:
				vView.setOnClickListener(new UpdateClickListener(this));
				break;
			case 4:
				vView.setOnClickListener(new OnLineSettingsClickListener(this));
				break;
			case 5:
				vView.setOnClickListener(new ManageAccountClickListener(this));
				break;
			case 6:
				vView.setOnClickListener(new AboutOptClickListener(this));
				break;
			default:
				break;
		}

		// A new touch listener carrying the row position is attached each time the row is bound.
		vView.setOnTouchListener(new ListItemTouchListener(this, position));
		this.activity.listView.setBackgroundResource(R.drawable.list_background);

		return vView;
	}

}
