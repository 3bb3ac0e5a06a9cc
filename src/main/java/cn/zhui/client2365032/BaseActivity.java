package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import cn.zhui.client2365032.view.ActionView;
import cn.zhui.client2365032.view.BaseMenuBar;
import cn.zhui.client2365032.view.ContentShowView;
import cn.zhui.client2365032.view.InnerWebView;
import cn.zhui.client2365032.view.CShakeView;
import cn.zhui.client2365032.view.CListFullView;
import cn.zhui.client2365032.view.CListGalleryView;
import cn.zhui.client2365032.view.CListGridImgTxtView;
import cn.zhui.client2365032.view.CListGridView;
import cn.zhui.client2365032.view.CommodityDetailPageView;
import cn.zhui.client2365032.view.CListMapView;
import cn.zhui.client2365032.view.CListView;
import cn.zhui.client2365032.view.ModulePageView;
import cn.zhui.client2365032.view.PersonDetailPageView;
import cn.zhui.client2365032.view.WeShopAlbumCoverView;
import cn.zhui.client2365032.view.WeShopAlbumView;
import cn.zhui.client2365032.view.WeShopCommentListView;
import cn.zhui.client2365032.view.WeShopDetailPageView;
import cn.zhui.client2365032.view.WeiboDetailPageView;
import cn.zhui.client2365032.component.LayoutRelative;
import cn.zhui.client2365032.view.*;
import unnamed.*;

/**
 * The shell every content screen lives in: title bar, page tabs and sliding panel for the group
 * the action came from, the menu bar, and the content view chosen from what the starter sent.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	public int screenWidth;
	public ViewGroup contentLayout;
	public View panelView;
	public PanelController slidingMenu = new PanelController();
	public TitleBarView titleBar;
	public BaseMenuBar menuBar;
	public ActionItem item;
	public InnerItem innerItem;
	public final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<ActivityResultCallback>();
	public final ArrayList<SaveStateListener> saveStateListeners = new ArrayList<SaveStateListener>();
	public final ArrayList<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();
	/** Told of each key pressed, by key code. */
	public final ArrayList<IntCallback> keyCallbacks = new ArrayList<IntCallback>();
	/** Run each time the screen comes back to the front. */
	public final ArrayList<Callback> resumeCallbacks = new ArrayList<Callback>();
	/** Load the content again when a screen this one started for result comes back. */
	public final ArrayList<RefreshCallback> refreshCallbacks = new ArrayList<RefreshCallback>();
	/** Run when the screen leaves the front. */
	public final ArrayList<Callback> pauseCallbacks = new ArrayList<Callback>();
	public final ArrayList<DestroyListener> destroyListeners = new ArrayList<DestroyListener>();
	/** The state the screen was saved with, for the content view to restore; null on a fresh start. */
	public Bundle savedState;
	/** Builds the options menu of a content page. */
	public ContentShowMenuHandler menuHandler;
	private final Handler handler = new Handler();
	private final Runnable hidePanel = new HidePanelRunnable(this);
	private boolean animating;
	/** A page tab ran another page: this one closes when that page opens. */
	private boolean leaving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;
		setContentView(R.layout.base_activity);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item == null)
			item = new ActionItem();
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		titleBar = new TitleBarView(this, this);
		((ViewGroup) findViewById(R.id.base_title)).addView(titleBar);
		findViewById(R.id.base_back).setOnClickListener(new FinishActivityClickListener(this));
		findViewById(R.id.base_panel_toggle).setOnClickListener(new PanelToggleClickListener(this));
		menuBar = new BaseMenuBar(this, item.title);
		((ViewGroup) findViewById(R.id.base_menu_bar)).addView(menuBar);
		findViewById(R.id.base_menu).setOnClickListener(new unnamed.MenuBarClickListener(menuBar));
		panelView = findViewById(R.id.base_panel);
		panelView.setOnTouchListener(new PanelTouchListener(this));
		findViewById(R.id.base_panel_close).setOnClickListener(new HidePanelClickListener(this));
		contentLayout = (ViewGroup) findViewById(R.id.base_content);
		touchCallbacks.add(new ActivityTouchListener(this));
		addPages();
		setPageTitle(item.title, null);
		showContent(createContentView(getIntent()));
	}

	/** The tabs and panel rows for the actions of the group or module this action came from. */
	private void addPages() {
		ArrayList<ActionItem> pages = pages();
		findViewById(R.id.base_panel_toggle).setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
		if (pages.size() < 2)
			return;
		LinearLayout tabs = (LinearLayout) findViewById(R.id.base_tabs);
		LinearLayout panel = (LinearLayout) findViewById(R.id.base_panel_items);
		for (int i = 0; i < pages.size(); i++) {
			Button tab = new Button(this);
			tab.setText(pages.get(i).title);
			tab.setEnabled(pages.get(i).actionId != item.actionId || pages.get(i).actionType != item.actionType);
			tab.setOnClickListener(new PageIndexClickListener(this, i));
			tabs.addView(tab);
			TextView row = new TextView(this);
			row.setText(pages.get(i).title);
			row.setPadding(16, 16, 16, 16);
			row.setOnClickListener(new PanelPageIndexClickListener(this, i));
			panel.addView(row);
		}
	}

	private ArrayList<ActionItem> pages() {
		if (innerItem != null && innerItem.group != null)
			return innerItem.group.actions;
		if (innerItem != null && innerItem.module != null)
			return innerItem.module.items;
		return new ArrayList<ActionItem>();
	}

	/** Runs page index of the group in place of this one. */
	public void showPage(int index, boolean animate) {
		if (panelView.getVisibility() == View.VISIBLE)
			hidePanel.run();
		leaving = true;
		ActionDispatcher.runAction(this, pages().get(index), innerItem);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		if (leaving)
			finish();
	}

	/**
	 * The view for what the starter sent: the shop login (236), a receiver address to add or modify
	 * (211), the city picker (200005), a conversation (234), the receiver picker (210), an order done
	 * (200003 with buyok), its logistics (200004), an evaluation (200006) and its picture picker
	 * (200007), my orders (200009), the cart (item type 44), buying an item now (45), a form, a person
	 * page (21), a weibo page (22), a shake screen (11, 12, 18, 19), a list (31 rows, 32 gallery, 33
	 * image grid, 34 grid with categories, 35 paged rows, 36 map), a product page (41), a shop item
	 * page (42), a shop's albums (43), pictures (action 200002), a module page (loaded here when only
	 * its action came), comments, a loaded page, a link's page (type 20), an item's web page (sourceId
	 * a web address) or content page (type 10), or the action itself.
	 */
	public View createContentView(Intent intent) {
		Serializable page;
		if (item.actionType == 236)
			return new WeShopLoginView(this);
		if (item.actionType == 211)
			return new WeShopReceiverAddressAddView(this, intent);
		if (item.actionType == 200005)
			return new CityPickerView(this, intent);
		if (item.actionType == 234)
			return new WeShopMessageHistroyListView(this, item);
		if (item.actionType == 200003 && intent.hasExtra("buyok"))
			return new WeShopFinishView(this, intent);
		if (item.actionType == 200004)
			return new WeShopLogisticView(this, item);
		if (item.actionType == 200006)
			return new WeShopEvaluationView(this, item);
		if (item.actionType == 200007)
			return new WeShopEvaluationView.PicturePicker(this, intent);
		if (item.actionType == 200009)
			return new WeShopMyOrderView(this);
		if (item.actionType == 210 && intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverAddress)
			return receiverPicker((ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
		if (item.type == 44)
			return new WeShopOrderCartView(this, item);
		if (item.type == 45)
			return new WeShopOrderSubmitView(this, item);
		if ((page = intent.getSerializableExtra("ApiFormShowList")) instanceof ActionData || item.type == 3)
			return new ActionView(this, item, page instanceof ActionData ? (ActionData) page : null);
		if (item.type == 21)
			return new PersonDetailPageView(this, item);
		if (item.type == 22)
			return new WeiboDetailPageView(this, item);
		if (item.type == 41)
			return new CommodityDetailPageView(this, item);
		if (item.type == 42)
			return new WeShopDetailPageView(this, item);
		if (item.type == 43)
			return new WeShopAlbumCoverView(this, item);
		if (item.actionType == 200002) {
			WeShopAlbumView view = new WeShopAlbumView(this);
			view.setup(this, (AlbumItem) intent.getSerializableExtra("Pictures"), null);
			return view;
		}
		if (item.type == 11 || item.type == 12 || item.type == 18 || item.type == 19)
			return new CShakeView(this, item);
		if ((page = intent.getSerializableExtra("ModulePage")) != null || item.moduleId > 0) {
			ModulePageView view = new ModulePageView(this);
			view.setup(this, item, (PageResult) page);
			return view;
		}
		if ((page = intent.getSerializableExtra("Comment")) != null) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.setup(this, item, (CommentResult) page);
			return view;
		}
		for (String name : new String[] { "Page", "ReceiverInfo" })
			if (intent.getSerializableExtra(name) instanceof ServerPage)
				return pageView((ServerPage) intent.getSerializableExtra(name));
		if (item.type == 31)
			return new CListFullView(this, item);
		if (item.type == 32)
			return new CListGalleryView(this, item);
		if (item.type == 33)
			return new CListGridView(this, item);
		if (item.type == 34)
			return new CListGridImgTxtView(this, item);
		if (item.type == 35)
			return new CListView(this, item);
		if (item.type == 36)
			return new CListMapView(this, item);
		if (item.type == 20 && item.link != null && !item.link.equals("")) {
			LayoutRelative box = new LayoutRelative(this);
			ActionItem link = item.copy();
			link.searchUrl = new SearchUrl(item.link);
			new ActionPageTask(this, link, "", -1, innerItem, box, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
			return box;
		}
		if (item.actionType == 10 && item.sourceId.startsWith("http"))
			return new InnerWebView(this, item);
		if (item.actionType == 10)
			return new ContentShowView(this, item);
		TextView text = new TextView(this);
		text.setText(item.description.equals("") ? item.title : item.description);
		return text;
	}

	/**
	 * The receiver picker: a row answers 10002 with its receiver; a long press opens the row for
	 * modifying (211), and the modified address (10001) takes the row's place.
	 */
	private View receiverPicker(ReceiverAddress address) {
		setPageTitle(address.title, null);
		ArrayList<String> rows = new ArrayList<String>();
		for (ReceiverInfo r : address.receivers)
			rows.add(receiverRow(r));
		ListView list = new ListView(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, position, id) -> {
			setResult(10002, new Intent().putExtra("ReceiverInfo", address.receivers.get(position)));
			finish();
		});
		list.setOnItemLongClickListener((parent, view, position, id) -> {
			ActionItem modify = new ActionItem();
			modify.actionType = 211;
			modify.title = address.title;
			startActivityForResult(new Intent(this, BaseActivity.class).putExtra("ActionItem", modify).putExtra("IsModify", true)
					.putExtra("ReceiverInfo", address.receivers.get(position)), 60234);
			return true;
		});
		resultCallbacks.add((requestCode, resultCode, data) -> {
			if (requestCode != 60234 || resultCode != 10001)
				return;
			ReceiverInfo r = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			for (int i = 0; i < address.receivers.size(); i++)
				if (address.receivers.get(i).id == r.id) {
					address.receivers.set(i, r);
					rows.set(i, receiverRow(r));
				}
			adapter.notifyDataSetChanged();
		});
		return list;
	}

	private static String receiverRow(ReceiverInfo r) {
		return r.receiverName + "  " + r.mobileNumber + "\n" + r.fullAddress;
	}

	/** A page's actions as a list; a row runs its action. */
	private View pageView(final ServerPage page) {
		if (!page.title.equals(""))
			setPageTitle(page.title, null);
		if (!page.status.message.equals(""))
			showMessage(page.status.message);
		ArrayList<String> titles = new ArrayList<String>();
		for (ActionItem a : page.actions)
			titles.add(a.title);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener((parent, view, position, id) -> ActionDispatcher.runAction(this, page.actions.get(position), null));
		return list;
	}

	/** A page the content view loaded: its title becomes the screen's. */
	public void onPageLoaded(ServerPage page) {
		if (page != null && !page.title.equals(""))
			setPageTitle(page.title, null);
	}

	public void showMessage(String message) {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogListener(this))
				.setNegativeButton(R.string.cancel, new NoopDialogListener(this)).show();
	}

	public void showContent(View view) {
		contentLayout.removeAllViews();
		contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setPageTitle(String title, String rightTitle) {
		titleBar.titleText.setText(title);
	}

	/** Restarts the panel's hide delay on every touch while it is open. */
	public void onScreenTouched() {
		if (panelView.getVisibility() == View.VISIBLE && !animating) {
			handler.removeCallbacks(hidePanel);
			handler.postDelayed(hidePanel, 5000);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		for (TouchCallback callback : new ArrayList<TouchCallback>(touchCallbacks))
			callback.handleTouch(event);
		boolean handled = super.dispatchTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP)
			slidingMenu.swipeEnded();
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (IntCallback callback : new ArrayList<IntCallback>(keyCallbacks))
			callback.onResult(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (Callback callback : new ArrayList<Callback>(resumeCallbacks))
			callback.call();
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (Callback callback : new ArrayList<Callback>(pauseCallbacks))
			callback.call();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (DestroyListener listener : new ArrayList<DestroyListener>(destroyListeners))
			listener.onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuHandler == null)
			return super.onPrepareOptionsMenu(menu);
		menuHandler.updateMenu(menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2)
			for (RefreshCallback callback : new ArrayList<RefreshCallback>(refreshCallbacks))
				callback.onRefresh();
		for (ActivityResultCallback callback : new ArrayList<ActivityResultCallback>(resultCallbacks))
			callback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		for (SaveStateListener listener : saveStateListeners)
			listener.saveState(state);
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		if (!animating && activity.panelView.getTranslationX() < 0)
			activity.hidePanel.run();
	}

	/** Slides the panel by px. */
	public static void moveBy(BaseActivity activity, int px) {
		activity.panelView.setTranslationX(activity.panelView.getTranslationX() + px);
	}

	/** Slides the side panel in and out. */
	public class PanelController {
		private boolean swipeOpens;

		public void toggle() {
			if (animating)
				return;
			int width = screenWidth / 2;
			if (panelView.getVisibility() != View.VISIBLE) {
				panelView.setTranslationX(-width);
				panelView.setVisibility(View.VISIBLE);
				new PanelSlideTask(BaseActivity.this).execute(new Integer[] { width, width / 5 });
			} else {
				new PanelSlideTask(BaseActivity.this).execute(new Integer[] { width, -width / 5 });
			}
		}

		/** Whether the swipe going on may open the panel: content at its left edge, moved rightwards. */
		public void setTouchable(boolean touchable) {
			swipeOpens = touchable;
		}

		/** A swipe the content let go opens the panel of the group's pages. */
		void swipeEnded() {
			if (swipeOpens && panelView.getVisibility() != View.VISIBLE && pages().size() > 1)
				toggle();
			swipeOpens = false;
		}

		/** A touch on the panel keeps it open. */
		public void onPanelTouch() {
			handler.removeCallbacks(hidePanel);
		}
	}
}
