/*
 * Builds a four-column grid with the four built-in entries (types 100, 101, 102 and 105) first,
 * then the server's menu items, and starts hidden. toggle runs a 200 ms vertical slide and picks
 * the hide or show listener from the visible flag. visible and animating change only through the
 * static setters.
 */
package cn.zhui.client2365032.view;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.OptionListActivity;
import unnamed.*;

/**
 * The menu bar at the foot of a screen: home, search, settings and share, then the entries the
 * server configures. It slides in and out.
 */
public class BaseMenuBar extends LinearLayout {
	private final ImageLoader imageLoader;
	private Callback callback;
	private boolean visible;
	private boolean animating;

	public BaseMenuBar(final BaseActivity activity, String title) {
		super(activity);
		imageLoader = activity.imageLoader;
		// Toggles the bar first, then opens the option list as extended, passing the hide-account
		// flag.
		callback = () -> {
			toggle();
			activity.startActivity(new Intent(activity, OptionListActivity.class).putExtra("isExtends", true)
					.putExtra("HideAccount", AppConfig.hideAccount));
		};
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int type : new int[] { 100, 101, 102, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		items.addAll(AppConfig.menuItems);
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(new MenuItemAdapter(this, activity, items, title));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setVisibility(GONE);
	}

	/** Slides the bar in when it is hidden, out when it shows. */
	public void toggle() {
		// While animating is set, a toggle is ignored.
		if (animating)
			return;
		// Showing slides up from 200 pixels below into place; hiding slides from its place to 200
		// pixels below.
		Animation animation = new TranslateAnimation(0, 0, visible ? 0 : 200, visible ? 200 : 0);
		animation.setDuration(200);
		animation.setAnimationListener(visible ? new MenuBarHideAnimationListener(this) : new MenuBarShowAnimationListener(this));
		// Made visible in both directions, so a show that starts from GONE can be seen.
		setVisibility(VISIBLE);
		startAnimation(animation);
	}

	public static Callback getCallback(BaseMenuBar bar) {
		return bar.callback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static void setVisible(BaseMenuBar bar, boolean visible) {
		bar.visible = visible;
		// Keeps the view's visibility in step with the flag.
		bar.setVisibility(visible ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
