/*
 * Builds a shop item page from a layout that stays detached until the first successful load. It
 * wires the links, tabs, quantity and comment list to listener classes, and adds touch and
 * activity-result callbacks to the activity. load fetches the page on a background thread and
 * hands it to show on the UI thread, which fills each part from the returned detail. The listener
 * classes reach private state through the static accessors; getProductId, getUnitPrice and
 * refreshRecentCount need a successful load first, since detail is null until then.
 */
package cn.zhui.client2365032.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A shop item's page shown in BaseActivity (item type 42): its images, price for the quantity
 * chosen, shop and help links, pictures, share, recent visitors, the latest comments (a tap on one
 * replies to it) with a box to post one, and three related items. It loads the action's page
 * itself, and again once a login it asked for succeeds.
 */
public class WeShopDetailPageView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler uiHandler = new Handler();
	private final ProgressDialog progressDialog;
	/**
	 * Inflated without being attached; show adds it once, so the frame is empty before the first
	 * successful load.
	 */
	private final View content;
	/**
	 * Null until show accepts a page; replaced by each later successful load.
	 */
	private WeShopDetail detail;
	private CommentAdapter commentAdapter;
	/**
	 * Set together by reply and read back through the reply accessors.
	 */
	private String replyPrefix;
	private long replyCommentId, replyUserId;

	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// With attachToRoot false, the inflated view gets layout params from this frame without
		// being added to it.
		content = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this, false);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// find searches content, so listeners can be attached before content is in the frame.
		find(R.id.ws_shop).setOnClickListener(new LinkClickListener(this));
		find(R.id.ws_help).setOnClickListener(new HelpClickListener(this));
		find(R.id.ws_pictures).setOnClickListener(new PicturesClickListener(this));
		find(R.id.ws_share).setOnClickListener(new WeShopShareClickListener(this));
		find(R.id.ws_comments_more).setOnClickListener(new DetailLinkClickListener(this));
		find(R.id.ws_send).setOnClickListener(new SendClickListener(this));
		find(R.id.ws_recent_icon).setOnClickListener(new RecentClickListener(this));
		find(R.id.ws_related1).setOnClickListener(new FirstRelatedItemClickListener(this));
		find(R.id.ws_related2).setOnClickListener(new SecondRelatedItemClickListener(this));
		find(R.id.ws_related3).setOnClickListener(new ThirdRelatedItemClickListener(this));
		find(R.id.ws_tab_comments).setOnClickListener(v -> setTab(0));
		find(R.id.ws_tab_related).setOnClickListener(v -> setTab(1));
		((QuantityView) find(R.id.ws_quantity)).setOnQuantityChangeListener(new PriceUpdateListener(this));
		((ListView) find(R.id.ws_comment_list)).setOnItemClickListener((parent, row, position, id) -> reply(detail.comments.items.get(position)));
		activity.touchCallbacks.add(new TouchableToggleListener(this));
		// Only request code 1 with RESULT_OK reloads the page; other results are ignored.
		activity.resultCallbacks.add((requestCode, resultCode, data) -> {
			if (requestCode == 1 && resultCode == Activity.RESULT_OK)
				load();
		});
		load();
	}

	/** Loads the page on its own thread behind the progress dialog; the server's message shows when it fails. */
	private void load() {
		progressDialog.show();
		new Thread(() -> {
			try {
				PageData page = PageLoader.loadPage(activity, item.zid, item.actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
				// Posted so that show touches views only on the UI thread.
				uiHandler.post(() -> show(page));
			} catch (Exception e) {
				uiHandler.post(() -> showMessage(this, activity, String.valueOf(e.getMessage())));
			}
			// Reached after either branch, so the dialog is dismissed whether the load succeeded
			// or threw.
			progressDialog.dismiss();
		}).start();
	}

	private void show(PageData page) {
		// A failed status or a page without a shop item shows the message and leaves any previous
		// content as it was.
		if (!page.status.success || page.shopItem == null) {
			showMessage(this, activity, page.status.message);
			return;
		}
		detail = page.shopItem;
		activity.onPageLoaded(page);
		((TextView) find(R.id.ws_title)).setText(detail.product.title);
		Gallery gallery = find(R.id.ws_gallery);
		// Gallery cells are squares two thirds of the screen wide: 720 pixels gives 480 by 480.
		gallery.setAdapter(new PictureAdapter(activity, detail.product.imageUrls, activity.screenWidth * 2 / 3, activity.screenWidth * 2 / 3));
		gallery.setVisibility(detail.product.imageUrls.isEmpty() ? GONE : VISIBLE);
		((QuantityView) find(R.id.ws_quantity)).setQuantity(1);
		((TextView) find(R.id.ws_shop)).setText(detail.shop.name);
		// The pictures link shows only when the album has more than one image.
		find(R.id.ws_pictures).setVisibility(detail.pictures.images.size() > 1 ? VISIBLE : GONE);
		int[] related = { R.id.ws_related1, R.id.ws_related2, R.id.ws_related3 };
		// There are three fixed slots: with two related items, slots 0 and 1 get titles and slot 2
		// is hidden, and any items past the third are not shown.
		for (int i = 0; i < related.length; i++) {
			find(related[i]).setVisibility(i < detail.relatedItems.size() ? VISIBLE : GONE);
			if (i < detail.relatedItems.size())
				((TextView) find(related[i])).setText(detail.relatedItems.get(i).title);
		}
		getRecentIcon(this).setImageResource(detail.product.hasRecent ? R.drawable.recent_icon : R.drawable.off);
		getRecentLayout(this).setVisibility(detail.product.recentItems.isEmpty() ? GONE : VISIBLE);
		getRecentGrid(this).setAdapter(new RecentItemAdapter(this, detail.product.recentItems));
		((TextView) find(R.id.ws_recent_count)).setText(activity.getString(R.string.recent_count, detail.product.recentCount));
		commentAdapter = new CommentAdapter(this, detail.comments.items);
		getCommentListView(this).setAdapter(commentAdapter);
		getCommentListView(this).setVisibility(detail.comments.items.isEmpty() ? GONE : VISIBLE);
		// Each load returns to the comments tab.
		setTab(0);
		// The guard is needed because reloads reach here again, and a view that already has a
		// parent cannot be added a second time.
		if (content.getParent() == null)
			addView(content);
	}

	/** Starts a reply to comment: the input begins with the reply prefix. */
	private void reply(CommentItem comment) {
		// The prefix is the reply_prefix string formatted with the commenter's name.
		replyPrefix = activity.getString(R.string.reply_prefix, comment.userName);
		replyCommentId = comment.id;
		replyUserId = comment.userId;
		// The input's text is replaced, not appended to, so any draft is lost.
		getCommentInput(this).setText(replyPrefix);
	}

	/** Shows the comments (0) or the related items (1). */
	public void setTab(int tab) {
		// Any value other than 0 or 1 hides both panels.
		find(R.id.ws_comments_panel).setVisibility(tab == 0 ? VISIBLE : GONE);
		find(R.id.ws_related_panel).setVisibility(tab == 1 ? VISIBLE : GONE);
	}

	private <T extends View> T find(int id) {
		return content.findViewById(id);
	}

	/** Whether a user is logged in; if not, offers the login screen. */
	public static boolean checkLogin(WeShopDetailPageView v) {
		// Returns true at once when a login string is held; otherwise it runs a login prompt for
		// this page's activity and action and returns false.
		if (!ServerConfig.loginString.equals(""))
			return true;
		new LoginPrompt(new ModuleOwner(v.activity, v.item)).run();
		return false;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		activity.showMessage(message);
	}

	/** One more recent visitor: the count over their grid (the latest six) goes up. */
	public static void refreshRecentCount(WeShopDetailPageView v) {
		((TextView) v.find(R.id.ws_recent_count)).setText(v.activity.getString(R.string.recent_count, ++v.detail.product.recentCount));
	}

	public static boolean isGalleryVisible(WeShopDetailPageView v) {
		// The detail check keeps this false before the first successful load.
		return v.detail != null && v.find(R.id.ws_gallery).getVisibility() == VISIBLE;
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) { return v.activity; }
	public static WeShopDetail getDetail(WeShopDetailPageView v) { return v.detail; }
	public static ActionItem getShareAction(WeShopDetailPageView v) { return v.item; }
	/**
	 * Valid only after a successful load, since detail is null before.
	 */
	public static long getProductId(WeShopDetailPageView v) { return v.detail.product.id; }
	public static double getUnitPrice(WeShopDetailPageView v) { return v.detail.product.priceInfo.price; }
	public static Handler getUiHandler(WeShopDetailPageView v) { return v.uiHandler; }
	public static Dialog getProgressDialog(WeShopDetailPageView v) { return v.progressDialog; }
	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) { return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
	public static String getReplyPrefix(WeShopDetailPageView v) { return v.replyPrefix; }
	public static long getReplyCommentId(WeShopDetailPageView v) { return v.replyCommentId; }
	public static void setReplyCommentId(WeShopDetailPageView v, long id) { v.replyCommentId = id; }
	public static long getReplyUserId(WeShopDetailPageView v) { return v.replyUserId; }
	public static void setReplyUserId(WeShopDetailPageView v, long id) { v.replyUserId = id; }
	public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) { return v.commentAdapter; }
	public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) { v.commentAdapter = adapter; }
	/**
	 * These look up their view in content on each call instead of caching it.
	 */
	public static Gallery getGallery(WeShopDetailPageView v) { return v.find(R.id.ws_gallery); }
	public static TextView getPriceText(WeShopDetailPageView v) { return v.find(R.id.ws_price); }
	public static QuantityView getQuantityView(WeShopDetailPageView v) { return v.find(R.id.ws_quantity); }
	public static View getRecentLayout(WeShopDetailPageView v) { return v.find(R.id.ws_recent); }
	public static ImageView getRecentIcon(WeShopDetailPageView v) { return v.find(R.id.ws_recent_icon); }
	public static AdapterView getRecentGrid(WeShopDetailPageView v) { return v.find(R.id.ws_recent_grid); }
	public static EditText getCommentInput(WeShopDetailPageView v) { return v.find(R.id.ws_comment_input); }
	public static ListView getCommentListView(WeShopDetailPageView v) { return v.find(R.id.ws_comment_list); }
}
