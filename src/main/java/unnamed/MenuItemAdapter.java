/*
 * Supplies the menu bar's list with one row per ActionItem, choosing an icon, label and click
 * handler by the item's type. Four fixed types map to home, search, settings and share. Every
 * other item gets a built-in icon picked from its action code and message keywords, or else a
 * remote icon loaded through the menu bar's image loader, plus a click handler bound to that item.
 * Rows are recycled through an EntryViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

	String title;
	/**
	 * The owning menu bar, shared with the click listeners, which toggle it or read its callback.
	 */
	final BaseMenuBar menuBar;
	BaseActivity activity;
	/**
	 * Raw list whose elements getView casts to ActionItem; a null element is allowed and yields
	 * the recycled view unchanged.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public MenuItemAdapter(BaseMenuBar menuBar, BaseActivity activity, ArrayList items, String title) {
		super();
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return this.items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids change when rows are inserted or removed.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        EntryViewHolder holder;
        View view;
        ActionItem item = (ActionItem) this.items.get(position);
        View view2 = null;
        // A null item returns convertView as it is, which may itself be null.
        if (item == null) {
            view2 = convertView;
            view = view2;
            return view;
        }
        // Only a view tagged with an EntryViewHolder is reused; any other view is replaced by a
        // freshly inflated menu entry.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof EntryViewHolder)) {
            holder = new EntryViewHolder(this);
            view2 = this.inflater.inflate(R.layout.menu_entry, null);
            holder.icon = (ImageView) view2.findViewById(R.id.menu_entry_icon);
            holder.label = (TextView) view2.findViewById(R.id.menu_entry_label);
            view2.setTag(holder);
        } else {
            view2 = convertView;
            holder = (EntryViewHolder) convertView.getTag();
        }
        switch (item.type) {
            case 100:
                holder.icon.setBackgroundResource(R.drawable.menu_home);
                holder.label.setText(this.menuBar.getResources().getString(R.string.home));
                // Each bind attaches a new listener, replacing the one left by the row's previous
                // item.
                view2.setOnClickListener(new MainIntentClickListener(this));
                break;
            case 101:
                holder.icon.setBackgroundResource(R.drawable.menu_search);
                holder.label.setText(this.menuBar.getResources().getString(R.string.search));
                view2.setOnClickListener(new MenuSearchClickListener(this));
                break;
            case 102:
                holder.icon.setBackgroundResource(R.drawable.menu_setting);
                holder.label.setText(this.menuBar.getResources().getString(R.string.setting));
                // The settings entry only forwards to the menu bar's callback, if one is set.
                view2.setOnClickListener(new ActionClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundResource(R.drawable.menu_share);
                holder.label.setText(this.menuBar.getResources().getString(R.string.share));
                view2.setOnClickListener(new MenuShareClickListener(this));
                break;
            default:
            	// pick a built-in icon from the action code and the title text
            	int defResource = 0;
            	try{
                    int mode = item.mode;
                    int actionCode = item.actionCode;
                    String message = item.message;
                    // Checks run in order and the first match wins. Code 401 and code 800 always
                    // pick their own icons, and for code 500 the cart keyword is tested before
                    // order, favorite, map and phone. For example, code 500 with a message holding
                    // both the cart and order keywords gets the cart icon. Code 500 with no
                    // keyword falls through to the link icon. The news, photo, video and message
                    // keywords apply to any code.
                    if (actionCode == 401) {
                        defResource = R.drawable.menu_icon_code401;
                    } else if (mode == 5 && actionCode == 1 && message.indexOf(activity.getString(R.string.menu_kw_sign)) != -1) {
                        defResource = R.drawable.menu_icon_sign;
                    } else if (actionCode == 500 && message.indexOf(activity.getString(R.string.menu_kw_cart)) != -1) {
                        defResource = R.drawable.menu_icon_cart;
                    } else if (actionCode == 500 && message.indexOf(activity.getString(R.string.menu_kw_order)) != -1) {
                        defResource = R.drawable.menu_icon_order;
                    } else if (actionCode == 800) {
                        defResource = R.drawable.menu_icon_code800;
                    } else if (actionCode == 500 && message.indexOf(activity.getString(R.string.menu_kw_favorite)) != -1) {
                        defResource = R.drawable.menu_icon_favorite;
                    } else if (actionCode == 500 && message.indexOf(activity.getString(R.string.menu_kw_map)) != -1) {
                        defResource = R.drawable.menu_icon_map;
                    } else if (actionCode == 500 && message.indexOf(activity.getString(R.string.menu_kw_phone)) != -1) {
                        defResource = R.drawable.menu_icon_phone;
                    } else if (message.indexOf(activity.getString(R.string.menu_kw_news)) != -1
                            || message.indexOf(activity.getString(R.string.menu_kw_notice)) != -1) {
                        defResource = R.drawable.menu_icon_news;
                    } else if (message.indexOf(activity.getString(R.string.menu_kw_photo)) != -1) {
                        defResource = R.drawable.menu_icon_photo;
                    } else if (message.indexOf(activity.getString(R.string.menu_kw_video)) != -1) {
                        defResource = R.drawable.menu_icon_video;
                    } else if (message.indexOf(activity.getString(R.string.menu_kw_message)) != -1) {
                        defResource = R.drawable.menu_icon_message;
                    } else if (actionCode == 500) {
                        defResource = R.drawable.menu_icon_link;
                    }
                }catch(Exception ex){
                	// Any exception during the checks resets the choice to 0, which sends the row
                	// to the remote icon path.
                	defResource = 0;
                }
            	
                // Android resource ids are never 0, so 0 here means no built-in icon matched.
                if (defResource != 0) {
                    holder.icon.setBackgroundResource(defResource);
                }
                else {
                	if (!item.iconUrl.equals("")) {
                		// The URL is rewritten in the stored item, so a path ending in 32x32.png
                		// becomes 64x64.png. Later binds find no 32x32 left to replace.
                		item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                		BaseMenuBar.getImageLoader(menuBar).displayImage(activity, item.iconUrl, holder.icon, null, 0, 0, null, 0);
                	}
                }

                // An empty message empties the label, so a recycled view drops the previous
                // entry's text.
                if (!item.message.equals("")) {
                    holder.label.setText(item.message);
                } else {
                    holder.label.setText("");
                }
                // Items outside the fixed types get a listener bound to this item, so a click runs
                // that item's own action.
                view2.setOnClickListener(new MenuActionClickListener(this, item));
                break;
        }
        view = view2;
        return view;
	}
}
