package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Loads the server's pages for the screens, and resizes image URLs. */
public class PageLoader {
	public static void log(String message) {
		Log.d("zhui", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** The image at url in the size w x h; 0 keeps its own size. */
	public static String getImageUrl(Context context, String url, int w, int h) {
		if (url == null || url.equals("") || (w <= 0 && h <= 0))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h;
	}

	/** A w x h map image around location (longitude,latitude, or a place name). */
	public static String getMapImageUrl(Context context, String location, int w, int h) {
		return ServerConfig.getServerUrl(context, "") + "/map/StaticMap." + ServerConfig.pageExtension + "?Center=" + android.net.Uri.encode(location)
				+ "&Width=" + w + "&Height=" + h;
	}

	static String fetch(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, ServerConfig.getServerUrl(context, "") + path + "." + ServerConfig.pageExtension
				+ "?" + params + ServerConfig.getCommonParams(context), 0, true, false);
	}

	/** The query that names an action to the server. */
	static String actionQuery(ActionItem item, String suffix) {
		return "ActionType=" + item.actionType + "&ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID="
				+ android.net.Uri.encode(item.sourceId) + item.actionParam + suffix;
	}

	/** A module page. */
	public static PageResult loadPage(Context context, int requestType, String params) throws Exception {
		return new PageResult(fetch(context, "/module/ModulePage", "RequestType=" + requestType + params));
	}

	/** Page page (from 1) of the list the request's action shows; size 0 takes the server's page size. */
	public static PageResult loadPage(Context context, ActionItem request, String suffix, int page, int size, String extraParams) throws Exception {
		return new PageResult(fetch(context, "/content/ContentList", actionQuery(request, suffix) + "&Page=" + page + "&PageSize=" + size
				+ extraParams));
	}

	/** The page an action shows; a search's page comes from its URL. */
	public static PageResult loadActionPage(Context context, ActionItem item, String suffix) throws Exception {
		if (item.searchUrl != null)
			return new PageResult(HttpClient.request(context, item.searchUrl.url + ServerConfig.getCommonParams(context), 0, true, false));
		return new PageResult(fetch(context, "/action/ActionPage", actionQuery(item, suffix)));
	}

	/** Runs an action on the server and returns its status. */
	public static LoadResult runAction(Context context, ActionItem item) throws Exception {
		return new XmlDocument(fetch(context, "/action/ActionRun", actionQuery(item, ""))).status();
	}

	/** The form of an action. */
	public static ActionData loadPage(Context context, int zid, int actionId, String sourceId, String extraParams, ActionItem item, boolean flag) throws Exception {
		return new ActionData(fetch(context, "/action/ActionData", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ android.net.Uri.encode(sourceId) + extraParams));
	}

	/** A detail page (a person's page, a weibo page, a product's or shop item's page, a shop's albums): page page of pageSize rows, sorted and filtered as given. */
	public static PageData loadPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int mode, String sort,
			String filter, int pageSize, ActionItem item, boolean flag) throws Exception {
		return new PageData(fetch(context, "/action/ActionDetail", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(sourceId)
				+ actionParam + "&Page=" + page + "&Mode=" + mode + "&Sort=" + android.net.Uri.encode(sort) + "&Filter=" + android.net.Uri.encode(filter)
				+ "&PageSize=" + pageSize));
	}

	/** What a shake of the action's shake screen gives. */
	public static PageResult loadShake(Context context, ActionItem item) throws Exception {
		return new PageResult(fetch(context, "/action/Shake", actionQuery(item, "")));
	}

	public static CommentResult loadComments(Context context, String params, int page, int size) throws Exception {
		return new CommentResult(fetch(context, "/weshop/comment/WsCommentList", "Page=" + page + "&PageSize=" + size + params));
	}

	/** Posts a comment on shop item productId, as a reply to a comment and its writer when their ids are not 0. */
	public static CommentResponse postComment(Context context, long productId, String text, long replyCommentId, long replyUserId, long shopId,
			String extraParams) throws Exception {
		return new CommentResponse(fetch(context, "/weshop/comment/WsCommentAdd", "ItemID=" + productId + "&Content=" + android.net.Uri.encode(text)
				+ "&ReplyCommentID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&ShopID=" + shopId + extraParams));
	}

	/** Records the user's visit to shop item productId; the answer holds the visitor's entry. */
	public static RecentItemResult addRecentItem(Context context, long productId) throws Exception {
		return new RecentItemResult(fetch(context, "/weshop/item/WsRecentAdd", "ItemID=" + productId));
	}

	/** The trace of the order the query names. */
	public static LogisticResult loadLogistic(Context context, String query) throws Exception {
		return new LogisticResult(fetch(context, "/weshop/order/WsOrderLogistic", query));
	}

	/** The orders of the device's shop user. */
	public static OrderListResult loadOrders(Context context) throws Exception {
		return new OrderListResult(fetch(context, "/weshop/order/WsOrderList", ""));
	}

	public static android.app.ProgressDialog showProgress(Context context, CharSequence title, String message, boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}

	public static void showMessage(Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.zhui.client2365032.R.string.ok, null).show();
	}

	public static ReceiverAddress loadReceiverAddress(Context context) throws Exception {
		return new ReceiverAddress(fetch(context, "/weshop/user/WsReceiverList", ""));
	}

	/** The order to confirm at path (the cart, or the item bought now) for the action item. */
	public static OrderPage loadOrderPage(Context context, String path, ActionItem item) throws Exception {
		return new OrderPage(fetch(context, path, actionQuery(item, "")));
	}

	/** Page page of the conversation named by query (1 = the newest messages). */
	public static MessageResponse loadMessages(Context context, String query, int page) throws Exception {
		return new MessageResponse(fetch(context, "/weshop/user/WsMsgList", query + "&Page=" + page));
	}

	/** The places under the place parentId (1 = the country: its provinces). */
	public static CityListInfo loadCityList(Context context, int parentId) throws Exception {
		return new CityListInfo(fetch(context, "/weshop/user/WsCityList", "ParentID=" + parentId));
	}

	/** Saves the changed fields of the user's receiver address receiver.id. */
	public static LoadResult modifyReceiver(Context context, ReceiverInfo r) throws Exception {
		return new XmlDocument(fetch(context, "/weshop/user/WsReceiverModify", "ReceiverID=" + r.id + "&Province=" + r.province
				+ "&City=" + r.city + "&District=" + r.district + "&postCode=" + android.net.Uri.encode(r.postCode) + "&address="
				+ android.net.Uri.encode(r.address) + "&receiverName=" + android.net.Uri.encode(r.receiverName) + "&mobileNumber="
				+ android.net.Uri.encode(r.mobileNumber) + "&IsDefault=" + r.isDefault)).status();
	}

	/** The app's configuration and home content; a notice newer than notifyLastId comes with it. */
	public static AppConfig loadConfig(Context context, String notifyLastId) throws Exception {
		return new AppConfig(fetch(context, "/content/Config", "NotifyLastID=" + notifyLastId));
	}

	/** Submits a form action with its file parts. */
	public static ModuleResult submitForm(Context context, ActionItem item, String suffix, FormFilePart[] parts) throws Exception {
		return new ModuleResult(HttpClient.post(ServerConfig.getServerUrl(context, "") + "/action/FormSubmit."
				+ ServerConfig.pageExtension + "?" + actionQuery(item, suffix), ServerConfig.getCommonParams(context).substring(1), parts));
	}

	/** The action with that id, or with that name and value. */
	public static ActionItem fetchAction(Context context, String params) throws Exception {
		XmlDocument document = new XmlDocument(fetch(context, "/action/ActionGet", params));
		LoadResult status = document.status();
		if (!status.success)
			throw new Exception(status.message);
		return XmlDocument.children(document.root, ActionItem.class).get(0);
	}

	/**
	 * Where a page's link goes. "actionitems:n" opens the chooser of action group n (loaded from
	 * the server); "action:n" and "actiongroup:n" name an action or action group of the page;
	 * "refresh:[url][?params]" reloads the page, from url when one is given; any other link loads
	 * in the WebView.
	 */
	public static UrlResult parseUrl(final Activity activity, String url) {
		UrlResult result = new UrlResult();
		String lower = url.toLowerCase();
		if (lower.startsWith("actionitems:")) {
			final String group = url.substring(12);
			final Handler handler = new Handler(Looper.getMainLooper());
			new Thread(() -> {
				try {
					XmlDocument document = new XmlDocument(fetch(activity, "/action/ActionGroup", "GroupID=" + group));
					LoadResult status = document.status();
					if (!status.success)
						ActionDispatcher.postToHandler(activity, status.message, status);
					else
						handler.post(() -> ActionDispatcher.showActionChooser(activity,
								XmlDocument.children(document.getElement("GroupEntry"), ActionItem.class), null));
				} catch (Exception e) {
					ActionDispatcher.postToHandler(activity, String.valueOf(e.getMessage()), null);
				}
			}).start();
		} else if (lower.startsWith("action:") || lower.startsWith("actiongroup:")) {
			result.actionType = lower.startsWith("action:") ? UrlActionType.ACTION : UrlActionType.ACTIONGROUP;
			result.value = url.substring(url.indexOf(':') + 1);
		} else if (lower.startsWith("refresh:")) {
			result.refresh = true;
			String rest = url.substring(8);
			int q = rest.indexOf('?');
			result.url = q < 0 ? rest : rest.substring(0, q);
			result.params = q < 0 ? "" : "&" + rest.substring(q + 1);
		} else {
			result.loadInWebView = Boolean.TRUE;
		}
		return result;
	}

	/** An item's content page: from url when a link gave one, else the item's own; params end its query. */
	public static ItemDetail loadItemDetail(Context context, ActionItem item, String url, String params) throws Exception {
		if (url.equals(""))
			return new ItemDetail(fetch(context, "/content/ItemDetail", actionQuery(item, params)));
		return new ItemDetail(HttpClient.request(context, url + (url.indexOf('?') < 0 ? "?" : "") + params
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/** Tells the server that the web page at url finished loading. */
	public static LoadResult reportPageLoad(Context context, String url, int type) throws Exception {
		return new XmlDocument(fetch(context, "/content/PageLoad", "Url=" + android.net.Uri.encode(url) + "&Type=" + type)).status();
	}
}
