/*
 * Builds a product page: it inflates the detail layout into content, shows a cancelable progress
 * dialog and runs an HtmlLoadRunnable built on this view on a new thread. That loader and the
 * other helper types work on the view through the static accessors. These accessors read and write
 * the loaded PageData, the four tap actions, the image URLs and the thumbnails, and look up
 * widgets inside content. setUI uses the stored PageData, so it must be set through setPageHtml
 * before setUI is called. A failed load ends in showLoadResult, which closes the progress dialog
 * and offers choices in an AlertDialog handled by SkuDialogClickListener.
 */
package cn.zhui.client2365032.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.ActionItem;
import unnamed.CommodityDetailUpdater;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.SkuDialogClickListener;

/**
 * A product's page shown in BaseActivity (item type 41): images, prices, promotion, shipping,
 * badge, gallery entry and thumbnails. It loads the action's page itself; a failed load offers the
 * server's actions and retry, an error retry and cancel.
 */
public class CommodityDetailPageView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler();
	private final ProgressDialog progressDialog;
	private final Runnable loadTask;
	/**
	 * Inflated with no parent; every widget accessor below searches this tree, not this
	 * FrameLayout's own children.
	 */
	private final View content;
	/**
	 * Volatile because the load thread and the UI thread both read and write these two fields.
	 */
	private volatile boolean loading;
	private volatile PageData pageData;
	/**
	 * Filled through the setters by the helper types; each holds the action for one tappable part
	 * of the page.
	 */
	private ActionItem promoAction, shippingAction, badgeAction, galleryAction;
	private String[] imageUrls;
	/**
	 * A raw list; its element type is set by whoever calls setThumbnails.
	 */
	private ArrayList thumbnails;

	public CommodityDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		content = LayoutInflater.from(activity).inflate(R.layout.commodity_detail_page, null);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		loadTask = new HtmlLoadRunnable(this);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Called on the loading thread: fills the page from the loaded product on the UI thread. */
	public void setUI(Activity activity, String title) {
		// Reads pageData.productDetail right away on the calling thread, so a null pageData fails
		// here rather than on the UI thread. The widgets are filled later through the handler.
		handler.post(new CommodityDetailUpdater(this, pageData.productDetail, activity));
		// An empty title leaves the activity's current page title as it is.
		if (!title.equals(""))
			handler.post(() -> this.activity.setPageTitle(title, null));
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showLoadResult(Activity activity, LoadResult status) {
		// Clears the loading flag and the progress dialog before the choice dialog appears.
		loading = false;
		progressDialog.dismiss();
		int n = status.actions.size();
		// Row count is the action count plus retry and cancel, minus retry when noRetry is set.
		// For example, 2 actions give [a0, a1, retry, cancel]; with noRetry they give [a0, a1,
		// cancel]. Cancel is always the last row.
		CharSequence[] labels = new CharSequence[n + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++)
			labels[i] = status.actions.get(i).title;
		if (!status.noRetry)
			labels[n] = activity.getString(R.string.retry);
		labels[labels.length - 1] = activity.getString(R.string.cancel);
		// The listener gets the same status and labels, so it can map a row index back to an
		// action, retry or cancel; the order built above must match its expectations.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(status.message)
				.setItems(labels, new SkuDialogClickListener(this, status, activity, labels)).show();
	}

	/**
	 * Searches content on every call; nothing is cached.
	 */
	private <T extends View> T find(int id) {
		return content.findViewById(id);
	}

	/**
	 * Static accessors for the helper types that load this page and fill it.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
	public static ActionItem getRequest(CommodityDetailPageView v) { return v.item; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static Dialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
	public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
	public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
	public static PageData getPageState(CommodityDetailPageView v) { return v.pageData; }
	public static void setPageHtml(CommodityDetailPageView v, PageData data) { v.pageData = data; }
	public static ActionItem getPromoAction(CommodityDetailPageView v) { return v.promoAction; }
	public static void setPromoAction(CommodityDetailPageView v, ActionItem a) { v.promoAction = a; }
	public static ActionItem getShippingAction(CommodityDetailPageView v) { return v.shippingAction; }
	public static void setShippingAction(CommodityDetailPageView v, ActionItem a) { v.shippingAction = a; }
	public static ActionItem getBadgeAction(CommodityDetailPageView v) { return v.badgeAction; }
	public static void setBadgeAction(CommodityDetailPageView v, ActionItem a) { v.badgeAction = a; }
	public static ActionItem getGalleryAction(CommodityDetailPageView v) { return v.galleryAction; }
	public static void setGalleryAction(CommodityDetailPageView v, ActionItem a) { v.galleryAction = a; }
	public static String[] getImageUrls(CommodityDetailPageView v) { return v.imageUrls; }
	public static void setImageUrls(CommodityDetailPageView v, String[] urls) { v.imageUrls = urls; }
	public static ArrayList getThumbnails(CommodityDetailPageView v) { return v.thumbnails; }
	public static void setThumbnails(CommodityDetailPageView v, ArrayList list) { v.thumbnails = list; }
	public static View getContentView(CommodityDetailPageView v) { return v.content; }
	public static ImageView getMainImage(CommodityDetailPageView v) { return v.find(R.id.cd_image); }
	public static TextView getTitleText(CommodityDetailPageView v) { return v.find(R.id.cd_title); }
	public static TextView getSubtitleText(CommodityDetailPageView v) { return v.find(R.id.cd_subtitle); }
	public static TextView getPriceText(CommodityDetailPageView v) { return v.find(R.id.cd_price); }
	public static TextView getOriginalPriceText(CommodityDetailPageView v) { return v.find(R.id.cd_original_price); }
	public static TextView getPromotionText(CommodityDetailPageView v) { return v.find(R.id.cd_promotion); }
	public static TextView getSalesText(CommodityDetailPageView v) { return v.find(R.id.cd_sales); }
	public static TextView getRemarkText(CommodityDetailPageView v) { return v.find(R.id.cd_remark); }
	public static View getPromoButton(CommodityDetailPageView v) { return v.find(R.id.cd_promo); }
	public static TextView getPromoLabel(CommodityDetailPageView v) { return v.find(R.id.cd_promo_label); }
	public static View getBadgeButton(CommodityDetailPageView v) { return v.find(R.id.cd_badge); }
	public static TextView getBadgeLabel(CommodityDetailPageView v) { return v.find(R.id.cd_badge_label); }
	public static View getShippingLayout(CommodityDetailPageView v) { return v.find(R.id.cd_shipping); }
	public static TextView getShippingTitle(CommodityDetailPageView v) { return v.find(R.id.cd_shipping_title); }
	public static TextView getShippingSummary(CommodityDetailPageView v) { return v.find(R.id.cd_shipping_summary); }
	public static TextView getShippingDetail(CommodityDetailPageView v) { return v.find(R.id.cd_shipping_detail); }
	public static View getGalleryLayout(CommodityDetailPageView v) { return v.find(R.id.cd_gallery); }
	public static ImageView getGalleryImage(CommodityDetailPageView v) { return v.find(R.id.cd_gallery_image); }
	public static TextView getGalleryTitle(CommodityDetailPageView v) { return v.find(R.id.cd_gallery_title); }
	public static ImageView getGalleryIcon(CommodityDetailPageView v) { return v.find(R.id.cd_gallery_icon); }
	public static View getGalleryEntry(CommodityDetailPageView v) { return v.find(R.id.cd_gallery_entry); }
	public static View getThumbnailLayout(CommodityDetailPageView v) { return v.find(R.id.cd_thumbnails); }
	public static AdapterView getThumbnailGrid(CommodityDetailPageView v) { return v.find(R.id.cd_thumbnail_grid); }
	public static ImageView getShareButton(CommodityDetailPageView v) { return v.find(R.id.cd_share); }
}
