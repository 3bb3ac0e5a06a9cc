// Stand-in for the app's content server, which can't be had: serves the endpoints the app builds
// from the data files in stubs/server/data and keeps what it is sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReplacementServer {
	private static final Path DATA = Path.of("stubs/server/data");

	/** Login string → user record (username, password, devName, phone, email, loginString). */
	public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
	/** Each form submission: its query and body fields, plus "files" (count). */
	public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<>());
	/** Each share sent: its query. */
	public final List<Map<String, String>> shares = Collections.synchronizedList(new ArrayList<>());
	/** Action id → times run. */
	public final Map<String, Integer> runs = new ConcurrentHashMap<>();
	/** Shake screen action id → shakes. */
	public final Map<String, Integer> shakes = new ConcurrentHashMap<>();
	/** The released version the update check offers (versionCode, version, notes, downloadUrl). */
	public final Map<String, String> release = new ConcurrentHashMap<>();
	/** Each comment posted: its query. */
	public final List<Map<String, String>> comments = Collections.synchronizedList(new ArrayList<>());
	/** The web pages the app reported loaded, in order. */
	public final List<String> pageLoads = Collections.synchronizedList(new ArrayList<>());
	/** Phone → the shop login code last issued for it. */
	public final Map<String, String> codes = new ConcurrentHashMap<>();
	/** Phone → shop user (userId, phone, nickName). */
	public final Map<String, Map<String, String>> shopUsers = new ConcurrentHashMap<>();
	/** Device login string → the phone of the shop user logged in there. */
	public final Map<String, String> shopLogins = new ConcurrentHashMap<>();
	/** Device login string → its receiver addresses, each its ReceiverInfo fields. */
	public final Map<String, List<Map<String, String>>> receivers = new ConcurrentHashMap<>();
	/** Device login string → its cart: shop item id → count. */
	public final Map<String, Map<String, Integer>> carts = new ConcurrentHashMap<>();
	/** Trade id → the order placed (tradeId, loginStr, sellerId, items, total, receiverId, comment, deliver, needPay, status). */
	public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
	/** ToUID → the messages of that conversation, oldest first, each its MessageItem fields. */
	public final Map<String, List<Map<String, String>>> messages = new ConcurrentHashMap<>();

	/** Each pay request (shop order or action): its query, with the orderInfo and verifyKey answered. */
	public final List<Map<String, String>> payRequests = Collections.synchronizedList(new ArrayList<>());
	/** Each order dispute: its query (the order and msg). */
	public final List<Map<String, String>> argues = Collections.synchronizedList(new ArrayList<>());
	/** Uploaded pictures by id. */
	public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
	/** Device login string → the sellers (toUID) it follows. */
	public final Map<String, List<String>> follows = new ConcurrentHashMap<>();

	private final HttpServer http;
	private final ExecutorService pool;
	private final SecureRandom random = new SecureRandom();
	private final AtomicInteger nextUser = new AtomicInteger(1001);
	private final AtomicInteger nextReceiver = new AtomicInteger(1);
	private final AtomicInteger nextTrade = new AtomicInteger(70001);
	/** The order identities issued with order pages and not yet used. */
	private final Set<String> identities = ConcurrentHashMap.newKeySet();
	/** The path of the request being answered, on its handler thread. */
	private final ThreadLocal<String> path = new ThreadLocal<>();
	private Element config, pages, updates, people, lists, shop;

	private ReplacementServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "replacement-server");
			t.setDaemon(true);
			return t;
		});
		config = load(System.getProperty("zhui.config", "config.xml"));
		pages = load("pages.xml");
		updates = load("updates.xml");
		people = load("people.xml");
		lists = load("lists.xml");
		shop = load("shop.xml");
		for (Element c : children(shop, "Conversation")) {
			List<Map<String, String>> list = Collections.synchronizedList(new ArrayList<>());
			children(c, "MessageItem").forEach(m -> list.add(map(m)));
			messages.put(c.getAttribute("ToUID"), list);
		}
		NamedNodeMap r = children(updates, "UpdateResult").get(0).getAttributes();
		for (int i = 0; i < r.getLength(); i++) {
			release.put(r.item(i).getNodeName(), r.item(i).getNodeValue());
		}
		http.createContext("/", this::handle);
		http.setExecutor(pool);
	}

	public static ReplacementServer start(int port) throws IOException {
		ReplacementServer s = new ReplacementServer(port);
		s.http.start();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	private Element load(String name) throws IOException {
		String text = Files.readString(DATA.resolve(name)).replace("{base}", url());
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			throw new IOException("Bad data file " + name, e);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			this.path.set(path);
			Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
			if (path.startsWith("/passport/")) {
				q.putAll(body(ex));
			}
			if (path.startsWith("/images/") || path.startsWith("/media/")) {
				file(ex, path.substring(1));
				return;
			}
			if (path.startsWith("/web/")) {
				web(ex, path.substring(5));
				return;
			}
			if (path.equals("/map/StaticMap.aspx")) {
				send(ex, 200, "image/png", map(q));
				return;
			}
			if (path.equals("/Jump.aspx")) {
				ex.getResponseHeaders().set("Location", q.getOrDefault("Url", "/"));
				send(ex, 302, "text/plain", new byte[0]);
				return;
			}
			String body = switch (path) {
				case "/content/Config.aspx" -> config(q);
				case "/passport/UserRegAuto.aspx" -> register(q);
				case "/passport/UserLogin.aspx" -> login(q);
				case "/passport/UserReg.aspx" -> userReg(q);
				case "/passport/UserNameEdit.aspx" -> nameEdit(q);
				case "/passport/UserPswEdit.aspx" -> passwordEdit(q);
				case "/module/ModulePage.aspx" -> page(q, "moduleId", q.get("ModuleID"), "module page");
				case "/action/ActionPage.aspx" -> q.getOrDefault("ActionType", "").equals("240") && q.containsKey("toUID")
						|| q.getOrDefault("ActionType", "").equals("232") && q.get("ActionID").equals("0") ? shopAction(q)
						: page(q, "actionId", q.get("ActionID"), "page");
				case "/weshop/order/WsOrderPay.aspx", "/pay/PayGet.aspx" -> pay(q);
				case "/weshop/order/WsOrderArgue.aspx" -> argue(q);
				case "/weshop/order/WsOrderLogistic.aspx" -> logistic(q);
				case "/weshop/order/WsOrderList.aspx" -> orderList(q);
				case "/api/PicUpload.aspx" -> upload(ex, q);
				case "/action/ActionRun.aspx" -> run(q);
				case "/content/ContentList.aspx" -> list(q);
				case "/action/ActionData.aspx" -> actionData(q);
				case "/action/ActionDetail.aspx" -> pageData(q);
				case "/action/Shake.aspx" -> shake(q);
				case "/weshop/comment/WsCommentAdd.aspx" -> comment(q);
				case "/weshop/item/WsRecentAdd.aspx" -> recent(q);
				case "/weshop/comment/WsCommentList.aspx" -> comments(q);
				case "/weshop/user/WsReceiverList.aspx" -> receiverList(q);
				case "/weshop/user/WsReceiverAdd.aspx" -> saveReceiver(q, null);
				case "/weshop/user/WsReceiverModify.aspx" -> saveReceiver(q, q.getOrDefault("ReceiverID", ""));
				case "/weshop/user/WsCityList.aspx" -> cityList(q);
				case "/weshop/order/WsOrderCart.aspx" -> orderCart(q);
				case "/weshop/order/WsOrderConfirm.aspx" -> orderConfirm(q);
				case "/weshop/order/WsOrderCartSubmit.aspx" -> cartSubmit(q);
				case "/weshop/order/WsOrderSubmit.aspx" -> orderSubmit(q);
				case "/weshop/user/WsMsgList.aspx" -> messageList(q);
				case "/weshop/user/WsMsgAdd.aspx" -> messageAdd(q);
				case "/weshop/login/WsUserLoginSendPhoneCode.aspx" -> sendCode(q);
				case "/weshop/login/WsUserLoginByPhone.aspx" -> loginByPhone(q);
				case "/weshop/login/WsUserLoginCheck.aspx" -> ok("", loginResponse(shopUsers.get(shopLogins.getOrDefault(q.getOrDefault("LoginStr", ""), ""))));
				case "/action/FormSubmit.aspx" -> form(ex, q);
				case "/action/Catalog.aspx" -> catalog(q);
				case "/action/ActionGet.aspx" -> actionGet(q);
				case "/search/Search.aspx" -> search(q);
				case "/utility/Update.aspx" -> update(q);
				case "/content/NewCheck.aspx" -> newCheck(q);
				case "/content/share2aiidnew.aspx" -> share(q);
				case "/content/ItemDetail.aspx" -> detail(q);
				case "/content/PageLoad.aspx" -> pageLoad(q);
				case "/action/ActionGroup.aspx" -> group(q);
				default -> null;
			};
			if (body == null && ex.getResponseCode() < 0) {
				send(ex, 404, "text/plain", new byte[0]);
			} else if (body != null) {
				send(ex, 200, "text/xml; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	private String config(Map<String, String> q) {
		long seen = num(q.get("NotifyLastID"));
		StringBuilder sb = new StringBuilder("<AppConfig");
		attrs(config, sb);
		sb.append('>');
		for (Element c : children(config, null)) {
			if (!c.getTagName().equals("NotifyMessage") || num(c.getAttribute("lastId")) > seen) {
				xml(c, sb);
			}
		}
		return ok("", sb.append("</AppConfig>").toString());
	}

	private String register(Map<String, String> q) {
		return newUser("user" + nextUser.getAndIncrement(), String.valueOf(100000 + random.nextInt(900000)), q, "Registered");
	}

	/** A new user with its own login string, answered as a login. */
	private String newUser(String name, String password, Map<String, String> q, String message) {
		Map<String, String> u = new ConcurrentHashMap<>();
		StringBuilder login = new StringBuilder();
		for (int i = 0; i < 32; i++) {
			login.append(Integer.toHexString(random.nextInt(16)));
		}
		u.put("username", name);
		u.put("password", password);
		u.put("devName", q.getOrDefault("DevName", ""));
		u.put("phone", q.getOrDefault("UserPhone", ""));
		u.put("email", q.getOrDefault("UserEmail", ""));
		u.put("loginString", login.toString());
		users.put(login.toString(), u);
		return loginAnswer(u, message);
	}

	private String loginAnswer(Map<String, String> u, String message) {
		return ok(message, "<LoginResult loginString=\"" + u.get("loginString") + "\" username=\"" + esc(u.get("username"))
				+ "\" password=\"" + esc(u.get("password")) + "\"/>");
	}

	private Map<String, String> user(String name) {
		return users.values().stream().filter(u -> u.get("username").equals(name)).findFirst().orElse(null);
	}

	private String login(Map<String, String> q) {
		Map<String, String> u = user(q.getOrDefault("u", ""));
		return u == null || !u.get("password").equals(q.get("p")) ? response(false, "Wrong user name or password", "", "")
				: loginAnswer(u, "Welcome, " + u.get("username"));
	}

	private synchronized String userReg(Map<String, String> q) {
		String name = q.getOrDefault("UserName", "").trim(), password = q.getOrDefault("PassWord", "");
		if (name.isEmpty() || password.isEmpty()) {
			return response(false, "Enter a user name and a password", "", "");
		}
		return user(name) != null ? response(false, "The user name " + name + " is taken", "", "")
				: newUser(name, password, q, "Registered " + name);
	}

	/** The user whose login string came with the request, when password is theirs; else null. */
	private Map<String, String> owner(Map<String, String> q, String password) {
		Map<String, String> u = users.get(q.getOrDefault("LoginStr", ""));
		return u != null && u.get("password").equals(password) ? u : null;
	}

	private synchronized String nameEdit(Map<String, String> q) {
		Map<String, String> u = owner(q, q.get("PassWord"));
		String name = q.getOrDefault("NewUserName", "").trim();
		if (u == null) {
			return response(false, "Wrong password", "", "");
		}
		if (name.isEmpty() || user(name) != null) {
			return response(false, name.isEmpty() ? "Enter the new user name" : "The user name " + name + " is taken", "", "");
		}
		u.put("username", name);
		return loginAnswer(u, "Your user name is now " + name);
	}

	private String passwordEdit(Map<String, String> q) {
		Map<String, String> u = owner(q, q.get("OldPassWord"));
		String password = q.getOrDefault("NewPassWord", "");
		if (u == null || password.isEmpty()) {
			return response(false, u == null ? "Wrong password" : "Enter the new password", "", "");
		}
		u.put("password", password);
		return ok("Password changed", "");
	}

	private String page(Map<String, String> q, String key, String id, String what) {
		Element e = find(pages, "PageResult", key, id);
		return e == null ? fail(q, "No " + what + " " + id) : ok("", xml(e, new StringBuilder()).toString());
	}

	/**
	 * Page Page (from 1) of the list of ActionID and SourceID (a category or image tapped in it), with
	 * PageSize rows (0: the list's own pageSize); its ActionItems (tabs) come with every page.
	 */
	private String list(Map<String, String> q) {
		Element list = null;
		for (Element e : children(lists, "PageResult")) {
			if (e.getAttribute("actionId").equals(q.get("ActionID")) && e.getAttribute("sourceId").equals(q.getOrDefault("SourceID", ""))) {
				list = e;
			}
		}
		if (list == null) {
			return fail(q, "No list " + q.get("ActionID"));
		}
		List<Element> rows = new ArrayList<>(children(list, "ContentItem"));
		if (rows.isEmpty()) {
			rows = new ArrayList<>(children(list, "GridItem"));
		}
		String sort = q.getOrDefault("Sort", "");
		if (!sort.isEmpty()) { // by that attribute; a leading '-' reverses
			rows.sort((a, b) -> (sort.startsWith("-") ? -1 : 1) * a.getAttribute(sort.replace("-", "")).compareTo(b.getAttribute(sort.replace("-", ""))));
		}
		int size = (int) (num(q.get("PageSize")) > 0 ? num(q.get("PageSize")) : num(list.getAttribute("pageSize")) > 0 ? num(list.getAttribute("pageSize")) : 10);
		int page = (int) Math.max(1, num(q.get("Page")));
		StringBuilder sb = new StringBuilder("<PageResult title=\"").append(esc(list.getAttribute("title"))).append("\" displayInfo=\"")
				.append(esc(list.getAttribute("displayInfo"))).append("\"><PageInfo total=\"")
				.append(rows.size()).append("\" pageCount=\"").append(Math.max(1, (rows.size() + size - 1) / size)).append("\"/>");
		for (Element a : children(list, "ActionItem")) {
			xml(a, sb);
		}
		for (Element row : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
			xml(row, sb);
		}
		return ok("", sb.append("</PageResult>").toString());
	}

	private String run(Map<String, String> q) {
		String id = q.getOrDefault("ActionID", "");
		Element a = action("actionId", id);
		if (a == null) {
			return response(false, "No action " + id, "", "");
		}
		int n = runs.merge(id, 1, Integer::sum);
		String title = !a.getAttribute("title").isEmpty() ? a.getAttribute("title") : "Action " + id;
		return ok(title + " done (" + n + ")", "");
	}

	private String actionData(Map<String, String> q) {
		Element e = find(pages, "ActionData", "actionId", q.get("ActionID"));
		return e == null ? fail(q, "No action data " + q.get("ActionID")) : ok("", xml(e, new StringBuilder()).toString());
	}

	/** An item's content page: its attributes, its HTML (from data/web) and its actions. */
	private String detail(Map<String, String> q) throws IOException {
		Element e = find(pages, "ItemDetail", "actionId", q.get("ActionID"));
		if (e == null) {
			return fail(q, "No content " + q.get("ActionID"));
		}
		StringBuilder sb = new StringBuilder("<ItemDetail");
		attrs(e, sb);
		sb.append(" html=\"").append(esc(webPage(e.getAttribute("page")))).append("\">");
		for (Element c : children(e, "ActionItem")) {
			xml(c, sb);
		}
		return ok("", sb.append("</ItemDetail>").toString());
	}

	private String pageLoad(Map<String, String> q) {
		pageLoads.add(q.getOrDefault("Url", ""));
		return ok("", "");
	}

	private String group(Map<String, String> q) {
		Element e = find(pages, "GroupEntry", "groupId", q.get("GroupID"));
		return e == null ? fail(q, "No action group " + q.get("GroupID")) : ok("", xml(e, new StringBuilder()).toString());
	}

	private String webPage(String name) throws IOException {
		return Files.readString(DATA.resolve("web").resolve(name)).replace("{base}", url());
	}

	private void web(HttpExchange ex, String name) throws IOException {
		if (!name.matches("[A-Za-z0-9_-]+\\.(html|pdf)") || !Files.isRegularFile(DATA.resolve("web").resolve(name))) {
			send(ex, 404, "text/plain", new byte[0]);
		} else if (name.endsWith(".pdf")) {
			send(ex, 200, "application/pdf", Files.readAllBytes(DATA.resolve("web").resolve(name)));
		} else {
			send(ex, 200, "text/html; charset=UTF-8", webPage(name).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A person's page, a weibo page, a product's or shop item's page, or a shop's albums. */
	private String pageData(Map<String, String> q) {
		Element e = find(people, "PageData", "actionId", q.get("ActionID"));
		e = e == null ? find(shop, "PageData", "actionId", q.get("ActionID")) : e;
		return e == null ? fail(q, "No page " + q.get("ActionID")) : ok("", xml(e, new StringBuilder()).toString());
	}

	/** A comment on shop item ItemID by the user logged in: kept, put first on the item's page, and sent back. */
	private synchronized String comment(Map<String, String> q) {
		Map<String, String> u = users.get(q.getOrDefault("LoginStr", ""));
		String text = q.getOrDefault("Content", "").trim();
		Element list = find(shop, "Comments", "itemId", q.get("ItemID"));
		if (u == null || text.isEmpty() || list == null) {
			return response(false, u == null ? "Log in to comment" : text.isEmpty() ? "Write a comment first" : "No item " + q.get("ItemID"), "", "");
		}
		comments.add(q);
		Element c = list.getOwnerDocument().createElement("CommentItem");
		c.setAttribute("id", String.valueOf(1000 + comments.size()));
		c.setAttribute("userName", u.get("username"));
		c.setAttribute("content", text);
		c.setAttribute("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		list.insertBefore(c, list.getFirstChild());
		return ok("", xml(c, new StringBuilder("<CommentResponse>")).append("</CommentResponse>").toString());
	}

	/** A visit to shop item ItemID by the user logged in (or a guest): put first among its recent visitors, once, and sent back. */
	private synchronized String recent(Map<String, String> q) {
		Map<String, String> u = users.get(q.getOrDefault("LoginStr", ""));
		String name = u == null ? "Guest" : u.get("username");
		Element product = find(shop, "Product", "id", q.get("ItemID"));
		if (product == null) {
			return fail(q, "No item " + q.get("ItemID"));
		}
		Element v = find(product, "GridItem", "title", name);
		if (v == null) {
			v = product.getOwnerDocument().createElement("GridItem");
			v.setAttribute("title", name);
			v.setAttribute("imageUrl", url() + "/images/home.png");
			product.insertBefore(v, product.getFirstChild());
			product.setAttribute("recentCount", String.valueOf(num(product.getAttribute("recentCount")) + 1));
		}
		return ok("", xml(v, new StringBuilder("<RecentItemResult>")).append("</RecentItemResult>").toString());
	}

	/** What the shake screen's shakes give, in turn. */
	private String shake(Map<String, String> q) {
		Element e = find(people, "Shake", "actionId", q.get("ActionID"));
		if (e == null) {
			return fail(q, "Nothing to shake " + q.get("ActionID"));
		}
		List<Element> results = children(e, "PageResult");
		int n = shakes.merge(q.get("ActionID"), 1, Integer::sum);
		return ok("", xml(results.get((n - 1) % results.size()), new StringBuilder()).toString());
	}

	private String actionGet(Map<String, String> q) {
		Element a = q.containsKey("ActionID") ? action("actionId", q.get("ActionID")) : action("title", q.get("Name"));
		return a == null ? fail(q, "No action " + q.getOrDefault("ActionID", q.getOrDefault("Name", "")))
				: ok("", xml(a, new StringBuilder()).toString());
	}

	/** The actions whose titles contain the word, each title once. */
	private String search(Map<String, String> q) {
		String word = q.getOrDefault("Word", "").trim().toLowerCase();
		if (word.isEmpty()) {
			return response(false, "Type a word to search", "", "");
		}
		StringBuilder sb = new StringBuilder();
		java.util.Set<String> seen = new java.util.HashSet<>();
		for (Element root : new Element[] {config, pages}) {
			NodeList all = root.getElementsByTagName("ActionItem");
			for (int i = 0; i < all.getLength(); i++) {
				Element a = (Element) all.item(i);
				if (a.getAttribute("title").toLowerCase().contains(word) && seen.add(a.getAttribute("title"))) {
					xml(a, sb);
				}
			}
		}
		return ok(seen.isEmpty() ? "Nothing found for " + q.get("Word") : "",
				"<PageResult title=\"Search: " + esc(q.get("Word")) + "\">" + sb + "</PageResult>");
	}

	/** The release when its versionCode is above the client's Ver; else a failure that says so. */
	private String update(Map<String, String> q) {
		if (num(release.get("versionCode")) <= num(q.get("Ver"))) {
			return response(false, "You have the latest version.", "", "");
		}
		StringBuilder sb = new StringBuilder("<UpdateResult");
		release.forEach((k, v) -> sb.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
		return ok("", sb.append("/>").toString());
	}

	/** How many NewContent items have ids above LastID, the newest of them, and its id (LastID when none). */
	private String newCheck(Map<String, String> q) {
		long last = num(q.get("LastID"));
		Element newest = null;
		int count = 0;
		for (Element e : children(updates, "NewContent")) {
			if (num(e.getAttribute("id")) > last) {
				count++;
				newest = newest == null || num(e.getAttribute("id")) > num(newest.getAttribute("id")) ? e : newest;
			}
		}
		StringBuilder sb = new StringBuilder("<NewCheckResult");
		if (newest != null) {
			attrs(newest, sb);
			last = num(newest.getAttribute("id"));
		}
		return ok("", sb.append(" lastId=\"").append(last).append("\" newCount=\"").append(count).append("\"/>").toString());
	}

	/** A posted body's fields; a file part's bytes (as ISO-8859-1 text) come under "file:" and its name. */
	private static Map<String, String> body(HttpExchange ex) throws IOException {
		byte[] raw = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> fields = new LinkedHashMap<>();
		int b = type.indexOf("boundary=");
		if (type.startsWith("multipart/") && b >= 0) {
			String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
			String all = new String(raw, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int h = part.indexOf("\r\n\r\n");
				if (h < 0) {
					continue;
				}
				String head = part.substring(0, h);
				String value = part.substring(h + 4);
				if (value.endsWith("\r\n")) {
					value = value.substring(0, value.length() - 2);
				}
				String name = param(head, "name");
				if (param(head, "filename") != null) {
					fields.put("file:" + name, value);
				} else if (name != null) {
					fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				}
			}
		} else {
			fields.putAll(parse(new String(raw, StandardCharsets.UTF_8)));
		}
		return fields;
	}

	private String form(HttpExchange ex, Map<String, String> q) throws IOException {
		Map<String, String> fields = body(ex);
		long files = fields.keySet().stream().filter(k -> k.startsWith("file:")).count();
		fields.keySet().removeIf(k -> k.startsWith("file:"));
		Map<String, String> rec = new LinkedHashMap<>(q);
		rec.putAll(fields);
		rec.put("files", String.valueOf(files));
		Element reply = find(pages, "FormReply", "actionId", q.get("ActionID"));
		for (String key : reply == null ? new String[0] : reply.getAttribute("required").split(",")) {
			if (!key.isEmpty() && rec.getOrDefault(key, "").isEmpty()) {
				return response(false, "Please fill in " + key, "", "");
			}
		}
		forms.add(rec);
		StringBuilder items = new StringBuilder();
		if (reply != null) {
			for (Element c : children(reply, "ActionItem")) {
				xml(c, items);
			}
		}
		long own = q.keySet().stream().filter(k -> !k.matches("ActionType|ActionID|ZID|SourceID")).count();
		return response(true, "Received " + own + " fields and " + files + " files", items.toString(), "");
	}

	/** The values of catalog CataLogID that follow the value CataValue picked in the list before it. */
	private String catalog(Map<String, String> q) {
		NodeList all = pages.getElementsByTagName("Catalog");
		for (int i = 0; i < all.getLength(); i++) {
			Element c = (Element) all.item(i);
			if (c.getAttribute("catalogId").equals(q.get("CataLogID")) && c.getAttribute("parentValue").equals(q.get("CataValue"))) {
				StringBuilder sb = new StringBuilder("<ActionResponse>");
				children(c, "CatalogValue").forEach(v -> xml(v, sb));
				return ok("", sb.append("</ActionResponse>").toString());
			}
		}
		return fail(q, "No catalog " + q.get("CataLogID") + " for " + q.get("CataValue"));
	}

	/** The item named ActionItem (its title) shared to sharetype: recorded, and answered with the form that sends it on. */
	private String share(Map<String, String> q) {
		String name = q.getOrDefault("ActionItem", ""), type = q.getOrDefault("sharetype", "");
		Element a = action("title", name);
		if (a == null) {
			return response(false, "Nothing to share: " + name, "", "");
		}
		String link = url() + "/action/ActionPage.aspx?ActionID=" + a.getAttribute("actionId");
		String title = q.getOrDefault("title", "").isEmpty() ? name : q.get("title");
		String target = switch (type) {
			case "1" -> "actionType=\"104\" title=\"Send to WeChat\" sourceId=\"" + esc(link);
			case "2" -> "actionType=\"105\" title=\"Share to moments\" sourceId=\"" + esc(link);
			case "3" -> "actionType=\"101\" title=\"Send SMS\" sourceId=\"sms:?body="
					+ esc(URLEncoder.encode(title + " " + link, StandardCharsets.UTF_8).replace("+", "%20"));
			default -> null;
		};
		if (target == null) {
			return response(false, "Unknown share target " + type, "", "");
		}
		shares.add(q);
		return ok("", "<ActionData title=\"Share: " + esc(title) + "\"><ActionItem " + target + "\" description=\""
				+ esc(q.getOrDefault("description", "")) + "\" imageUrl=\"" + esc(q.getOrDefault("imgurl", ""))
				+ "\"/></ActionData>");
	}

	/** Issues a login code for an 11-digit phone; the "SMS" is a line on standard output. */
	private String sendCode(Map<String, String> q) {
		String phone = q.getOrDefault("phone", "");
		if (!phone.matches("\\d{11}")) {
			return response(false, "Not a phone number: " + phone, "", "");
		}
		codes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
		System.out.println("SMS to " + phone + ": your login code is " + codes.get(phone));
		return response(true, "A code was sent to " + phone, "", "");
	}

	/** Logs the device in as the phone's shop user (made on its first login) when code is the one issued. */
	private String loginByPhone(Map<String, String> q) {
		String phone = q.getOrDefault("phone", "");
		if (codes.get(phone) == null || !codes.get(phone).equals(q.get("code"))) {
			return response(false, "Wrong code for " + phone, "", "");
		}
		codes.remove(phone);
		Map<String, String> user = shopUsers.computeIfAbsent(phone, p -> new LinkedHashMap<>(Map.of("userId",
				String.valueOf(nextUser.getAndIncrement()), "phone", p, "nickName", "Shopper " + p.substring(7))));
		shopLogins.put(q.getOrDefault("LoginStr", ""), phone);
		return ok("Welcome, " + user.get("nickName"), loginResponse(user));
	}

	private String loginResponse(Map<String, String> user) {
		StringBuilder sb = new StringBuilder("<LoginResponse");
		attrs(children(shop, "LoginResponse").get(0), sb);
		return (user == null ? sb : attrs(user, sb.append("><UserInfo")).append("/")).append("></LoginResponse>").toString();
	}

	/** The places under ParentID. */
	private String cityList(Map<String, String> q) {
		Element parent = find(shop, "City", "id", q.get("ParentID"));
		if (parent == null) {
			return response(false, "No place " + q.get("ParentID"), "", "");
		}
		StringBuilder sb = new StringBuilder("<CityListInfo>");
		children(parent, "City").forEach(c -> sb.append("<City id=\"").append(c.getAttribute("id")).append("\" name=\"")
				.append(esc(c.getAttribute("name"))).append("\"/>"));
		return ok("", sb.append("</CityListInfo>").toString());
	}

	private String receiverList(Map<String, String> q) {
		StringBuilder sb = new StringBuilder("<ReceiverAddress title=\"Addresses\">");
		for (Map<String, String> r : receivers.getOrDefault(q.getOrDefault("LoginStr", ""), List.of())) {
			attrs(r, sb.append("<ReceiverInfo")).append("/>");
		}
		return ok("", sb.append("</ReceiverAddress>").toString());
	}

	/** Adds a receiver address of the device's user (id null), or modifies its address id. */
	private String saveReceiver(Map<String, String> q, String id) {
		Element p = place(find(shop, "City", "id", "1"), q.get("Province"));
		Element c = place(p, q.get("City")), d = place(c, q.get("District"));
		if (d == null) {
			return response(false, "Choose the province, city and district", "", "");
		}
		for (String k : new String[] {"address", "receiverName", "mobileNumber"}) {
			if (q.getOrDefault(k, "").isEmpty()) {
				return response(false, "Please fill in " + k, "", "");
			}
		}
		List<Map<String, String>> list = receivers.computeIfAbsent(q.getOrDefault("LoginStr", ""),
				k -> Collections.synchronizedList(new ArrayList<>()));
		Map<String, String> r = id == null ? new LinkedHashMap<>() : list.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
		if (r == null) {
			return response(false, "No address " + id, "", "");
		}
		String[] keys = {"Province", "province", "City", "city", "District", "district", "address", "address", "receiverName",
				"receiverName", "mobileNumber", "mobileNumber", "postCode", "postCode", "areaCode", "areaCode",
				"phoneNumber", "phoneNumber", "phoneExt", "phoneExt", "IsDefault", "isDefault"};
		for (int i = 0; i < keys.length; i += 2) {
			r.put(keys[i + 1], q.getOrDefault(keys[i], r.getOrDefault(keys[i + 1], "")));
		}
		r.put("provinceName", p.getAttribute("name"));
		r.put("cityName", c.getAttribute("name"));
		r.put("districtName", d.getAttribute("name"));
		r.put("fullAddress", p.getAttribute("name") + " " + c.getAttribute("name") + " " + d.getAttribute("name") + " " + r.get("address"));
		if (r.get("isDefault").equals("true")) {
			list.forEach(x -> x.put("isDefault", "false"));
			r.put("isDefault", "true");
		}
		if (id != null) {
			return ok("Address saved", "");
		}
		r.put("id", String.valueOf(nextReceiver.getAndIncrement()));
		list.add(r);
		return ok("Address added", "<ReceiverAddResult receiverId=\"" + r.get("id") + "\"/>");
	}

	/** The device's cart; a new device's holds the shop's CartLines. */
	private Map<String, Integer> cart(String login) {
		return carts.computeIfAbsent(login, k -> {
			Map<String, Integer> c = new ConcurrentHashMap<>();
			children(shop, "CartLine").forEach(l -> c.put(l.getAttribute("itemId"), (int) num(l.getAttribute("count"))));
			return c;
		});
	}

	/** The device's receiver on file (its default, else its first), a new order identity, the address action and the sellers. */
	private String orderInfo(String login, List<Element> sellers) {
		List<Map<String, String>> rs = receivers.getOrDefault(login, List.of());
		Map<String, String> r = rs.stream().filter(x -> "true".equals(x.get("isDefault"))).findFirst().orElse(rs.isEmpty() ? null : rs.get(0));
		String id = Long.toHexString(random.nextLong());
		identities.add(id);
		StringBuilder sb = new StringBuilder("<OrderInfo hasReceiver=\"" + (r != null) + "\" orderIdentity=\"" + id + "\">");
		sb.append("<ActionItem actionType=\"210\" title=\"Addresses\"/>");
		if (r != null) {
			attrs(r, sb.append("<ReceiverInfo")).append("/>");
		}
		sellers.forEach(s -> sb.append("<Seller userId=\"").append(s.getAttribute("id")).append("\" payUserId=\"")
				.append(s.getAttribute("payUserId")).append("\" name=\"").append(esc(s.getAttribute("name"))).append("\"/>"));
		return sb.append("</OrderInfo>").toString();
	}

	/** The cart page: a row per seller (its subtotal with its freight), then its items with their gifts and notes. */
	private String orderCart(Map<String, String> q) {
		String login = q.getOrDefault("LoginStr", "");
		Map<String, Integer> cart = cart(login);
		StringBuilder rows = new StringBuilder();
		List<Element> sellers = new ArrayList<>();
		for (Element s : children(shop, "Seller")) {
			List<Element> items = children(s, "ShopItem").stream().filter(i -> cart.containsKey(i.getAttribute("id"))).toList();
			if (items.isEmpty()) {
				continue;
			}
			sellers.add(s);
			rows.append("<CartItem a=\"").append(esc(s.getAttribute("name"))).append("\" d=\"").append(s.getAttribute("id"))
					.append("\" e=\"").append(sellerTotal(s, cart)).append("\"/>");
			for (Element i : items) {
				int n = cart.get(i.getAttribute("id"));
				String gift = i.getAttribute("gift"), note = i.getAttribute("note");
				rows.append("<CartItem d=\"").append(i.getAttribute("id")).append("\" i=\"").append(esc(i.getAttribute("title")))
						.append("\" j=\"¥").append(i.getAttribute("price")).append("\" k=\"").append(n).append("\" total=\"")
						.append(dbl(i, "price") * n).append("\" c=\"").append(!gift.isEmpty()).append("\" l=\"").append(note.length())
						.append("\" m=\"").append(esc(note)).append("\">");
				if (!gift.isEmpty()) {
					rows.append("<Gift name=\"").append(esc(gift)).append("\" count=\"x").append(n).append("\"/>");
				}
				rows.append("</CartItem>");
			}
		}
		return ok("", "<OrderPage title=\"Cart\" cartId=\"" + cartId(login) + "\" pricePrefix=\"¥\" extraParams=\"\">"
				+ orderInfo(login, sellers) + rows + "</OrderPage>");
	}

	private static String cartId(String login) {
		return "C" + Integer.toHexString(login.hashCode());
	}

	/** What seller's items in the cart cost, with the seller's freight. */
	private static double sellerTotal(Element seller, Map<String, Integer> cart) {
		return children(seller, "ShopItem").stream().filter(i -> cart.containsKey(i.getAttribute("id")))
				.mapToDouble(i -> dbl(i, "price") * cart.get(i.getAttribute("id"))).sum() + dbl(seller, "freight");
	}

	/** Buying BuyCount of shop item ItemId now: the item, its price, discount and seller's freight, and the delivery options. */
	private String orderConfirm(Map<String, String> q) {
		Element i = find(shop, "ShopItem", "id", q.get("ItemId"));
		if (i == null) {
			return fail(q, "No item " + q.get("ItemId"));
		}
		Element s = (Element) i.getParentNode();
		StringBuilder sb = new StringBuilder("<OrderPage title=\"Buy now\" pricePrefix=\"¥\" discount=\"" + dbl(i, "discount")
				+ "\" freight=\"" + dbl(s, "freight") + "\">").append(orderInfo(q.getOrDefault("LoginStr", ""), List.of(s)));
		sb.append("<BuyItem itemId=\"").append(i.getAttribute("id")).append("\" skuId=\"").append(i.getAttribute("skuId"))
				.append("\" buyCount=\"").append(Math.max(1, num(q.get("BuyCount")))).append("\" stock=\"").append(i.getAttribute("stock"))
				.append("\" title=\"").append(esc(i.getAttribute("title"))).append("\"><Sku price=\"").append(i.getAttribute("price")).append("\"/></BuyItem>");
		children(shop, "Option").forEach(o -> xml(o, sb));
		return ok("", sb.append("</OrderPage>").toString());
	}

	/** Why the device's order can't be placed with ReceiverId, or null; a placed order uses up its OrderIdentity. */
	private String check(Map<String, String> q, String login) {
		if (receivers.getOrDefault(login, List.of()).stream().noneMatch(r -> r.get("id").equals(q.get("ReceiverId")))) {
			return "Please choose a receiver";
		}
		return identities.remove(q.getOrDefault("OrderIdentity", "")) ? null : "This order was already submitted";
	}

	/** Keeps an order of seller's; it needs paying when the seller takes payment online. */
	private Map<String, String> order(String login, Element seller, Map<String, String> q, String comment, String items, double total) {
		Map<String, String> o = new LinkedHashMap<>();
		boolean pay = seller.getAttribute("payOnline").equals("true") && total > 0;
		o.put("tradeId", String.valueOf(nextTrade.getAndIncrement()));
		o.put("loginStr", login);
		o.put("sellerId", seller.getAttribute("id"));
		o.put("items", items);
		o.put("total", String.format("%.2f", total));
		o.put("receiverId", q.get("ReceiverId"));
		o.put("comment", comment);
		o.put("deliver", q.getOrDefault("deliver", ""));
		o.put("needPay", String.valueOf(pay));
		o.put("status", pay ? "unpaid" : "placed");
		orders.put(o.get("tradeId"), o);
		return o;
	}

	/** Places the cart's orders, one per seller (with its sellerComment_<seller id>), and empties the cart. */
	private synchronized String cartSubmit(Map<String, String> q) {
		String login = q.getOrDefault("LoginStr", "");
		Map<String, Integer> cart = cart(login);
		String err = !q.getOrDefault("CartID", "").equals(cartId(login)) ? "No cart " + q.get("CartID")
				: cart.isEmpty() ? "Your cart is empty" : check(q, login);
		if (err != null) {
			return response(false, err, "", "");
		}
		List<String> tids = new ArrayList<>();
		boolean pay = false;
		for (Element s : children(shop, "Seller")) {
			List<String> items = children(s, "ShopItem").stream().map(i -> i.getAttribute("id")).filter(cart::containsKey)
					.map(id -> id + "x" + cart.get(id)).toList();
			if (!items.isEmpty()) {
				Map<String, String> o = order(login, s, q, q.getOrDefault("sellerComment_" + s.getAttribute("id"), ""),
						String.join(",", items), sellerTotal(s, cart));
				tids.add(o.get("tradeId"));
				pay |= o.get("needPay").equals("true");
			}
		}
		cart.clear();
		return ok("Order submitted", "<OrderSubmitResult needPay=\"" + pay + "\" tradeIds=\"" + String.join(",", tids) + "\"/>");
	}

	/** Places an order of BuyCount of shop item ItemId: its price times the count, less its discount, with the seller's freight. */
	private synchronized String orderSubmit(Map<String, String> q) {
		String login = q.getOrDefault("LoginStr", "");
		Element i = find(shop, "ShopItem", "id", q.get("ItemId"));
		long n = num(q.get("BuyCount"));
		String err = i == null ? "No item " + q.get("ItemId")
				: n < 1 || n > num(i.getAttribute("stock")) ? "Only " + i.getAttribute("stock") + " in stock" : check(q, login);
		if (err != null) {
			return response(false, err, "", "");
		}
		Element s = (Element) i.getParentNode();
		Map<String, String> o = order(login, s, q, q.getOrDefault("BuyComment", ""), i.getAttribute("id") + "x" + n,
				dbl(i, "price") * n - dbl(i, "discount") + dbl(s, "freight"));
		return ok("Order submitted", "<OrderSubmitResult needPay=\"" + o.get("needPay") + "\" tradeId=\"" + o.get("tradeId") + "\"/>");
	}

	private static double dbl(Element e, String attr) {
		return e.getAttribute(attr).isEmpty() ? 0 : Double.parseDouble(e.getAttribute(attr));
	}

	/** The place id directly under parent, or null. */
	private static Element place(Element parent, String id) {
		return parent == null ? null : children(parent, "City").stream().filter(e -> e.getAttribute("id").equals(id)).findFirst().orElse(null);
	}

	/** Page Page (10 messages; 1 = the newest) of the conversation with ToUID, oldest first. */
	private String messageList(Map<String, String> q) {
		List<Map<String, String>> list = new ArrayList<>(messages.getOrDefault(q.getOrDefault("ToUID", ""), List.of()));
		int page = (int) Math.max(1, num(q.get("Page"))), count = Math.max(1, (list.size() + 9) / 10);
		StringBuilder sb = new StringBuilder("<MessageResponse page=\"" + page + "\" pageCount=\"" + count + "\">");
		for (Map<String, String> m : list.subList(Math.max(0, list.size() - page * 10), Math.max(0, list.size() - page * 10 + 10))) {
			attrs(m, sb.append("<MessageItem")).append("/>");
		}
		return ok("", sb.append("</MessageResponse>").toString());
	}

	/** Keeps the message Msg sent to ToUID by the device's shop user ("Me" when none is logged in). */
	private String messageAdd(Map<String, String> q) {
		if (q.getOrDefault("Msg", "").trim().isEmpty()) {
			return response(false, "Type a message first", "", "");
		}
		Map<String, String> user = shopUsers.get(shopLogins.getOrDefault(q.getOrDefault("LoginStr", ""), ""));
		Map<String, String> m = new LinkedHashMap<>();
		m.put("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		m.put("sender", user == null ? "Me" : user.get("nickName"));
		m.put("content", q.get("Msg"));
		m.put("mine", "true");
		messages.computeIfAbsent(q.getOrDefault("ToUID", ""), k -> Collections.synchronizedList(new ArrayList<>())).add(m);
		return ok("", attrs(m, new StringBuilder("<MessageResponse><MessageItem")).append("/></MessageResponse>").toString());
	}

	/** A map picture of Width x Height around Center: a plain ground with a marker in the middle (no map data here). */
	private static byte[] map(Map<String, String> q) throws IOException {
		int w = (int) Math.max(1, Math.min(2000, num(q.get("Width")))), h = (int) Math.max(1, Math.min(2000, num(q.get("Height"))));
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(new java.awt.Color(0xe8e4d8));
		g.fillRect(0, 0, w, h);
		g.setColor(new java.awt.Color(0xd03020));
		g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
		g.dispose();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Action 240 follows the seller toUID; 232 submits the finished order, the device's latest (counted in runs). */
	private String shopAction(Map<String, String> q) {
		if (q.get("ActionType").equals("232")) {
			String tid = orders.values().stream().filter(o -> o.get("loginStr").equals(q.getOrDefault("LoginStr", ""))).map(o -> o.get("tradeId"))
					.max(java.util.Comparator.comparingLong(Long::parseLong)).orElse(null);
			return tid == null ? response(false, "No order to submit", "", "")
					: ok("", "<PageResult title=\"Order " + tid + " submitted (" + runs.merge("232", 1, Integer::sum) + ")\"/>");
		}
		List<String> list = follows.computeIfAbsent(q.getOrDefault("LoginStr", ""), k -> Collections.synchronizedList(new ArrayList<>()));
		if (!list.contains(q.getOrDefault("toUID", ""))) {
			list.add(q.getOrDefault("toUID", ""));
		}
		return ok("", "<PageResult title=\"Following seller " + esc(q.getOrDefault("toUID", "")) + "\"/>");
	}

	/**
	 * The order the payment plugin is handed, signed with a key kept for the request: the device's orders TID
	 * (or TIDs), with the total of the unpaid ones, or the pay action ActionID.
	 */
	private String pay(Map<String, String> q) {
		String order, err = q.getOrDefault("PayType", "").matches("[12]") ? null : "Nothing to pay";
		if (q.containsKey("TID")) {
			double total = 0;
			for (String tid : (q.get("TID").equals("0") ? q.getOrDefault("TIDs", "") : q.get("TID")).split(",")) {
				Map<String, String> o = orders.get(tid);
				if (o == null || !o.get("loginStr").equals(q.getOrDefault("LoginStr", ""))) {
					err = "No order " + tid;
				} else if (o.get("status").equals("unpaid")) {
					total += Double.parseDouble(o.get("total"));
				}
			}
			err = err == null && total == 0 ? "Nothing to pay" : err;
			order = "TID=" + q.get("TID") + "&TIDs=" + q.getOrDefault("TIDs", "") + "&total=" + String.format("%.2f", total);
		} else {
			Element a = action("actionId", q.get("ActionID"));
			err = a == null || !a.getAttribute("actionType").equals("15") ? "No pay action " + q.get("ActionID") : err;
			order = "ActionID=" + q.get("ActionID") + "&SourceID=" + q.getOrDefault("SourceID", "");
		}
		if (err != null) {
			return response(false, err, "", "");
		}
		Map<String, String> rec = new LinkedHashMap<>(q);
		rec.put("verifyKey", Long.toHexString(random.nextLong()));
		rec.put("orderInfo", order + "&PayType=" + q.get("PayType") + "&sign=" + rec.get("verifyKey"));
		payRequests.add(rec);
		return ok("", "<PayResponse orderInfo=\"" + esc(rec.get("orderInfo")) + "\" verifyKey=\"" + rec.get("verifyKey") + "\"/>");
	}

	private String argue(Map<String, String> q) {
		if (find(shop, "WeShopOrder", "tid", q.get("TID")) == null && !orders.containsKey(q.getOrDefault("TID", ""))) {
			return response(false, "No order " + q.get("TID"), "", "");
		}
		if (q.getOrDefault("msg", "").trim().isEmpty()) {
			return response(false, "Please describe the problem", "", "");
		}
		argues.add(q);
		return ok("Your dispute was sent", "");
	}

	/** The trace of order TID, newest first. */
	private String logistic(Map<String, String> q) {
		Element e = find(shop, "LogisticInfo", "tid", q.get("TID"));
		if (e == null) {
			return response(false, "No logistics for order " + q.get("TID"), "", "");
		}
		List<Map<String, String>> traces = new ArrayList<>();
		children(e, "LogisticTrace").forEach(t -> traces.add(map(t)));
		traces.sort((a, b) -> b.get("time").compareTo(a.get("time")));
		StringBuilder sb = attrs(map(e), new StringBuilder("<LogisticResult><LogisticInfo")).append('>');
		traces.forEach(t -> attrs(t, sb.append("<LogisticTrace")).append("/>"));
		return ok("", sb.append("</LogisticInfo></LogisticResult>").toString());
	}

	/** The orders of the device's shop user. */
	private String orderList(Map<String, String> q) {
		String phone = shopLogins.get(q.getOrDefault("LoginStr", ""));
		if (phone == null) {
			return response(false, "Please log in to the shop first", "", "");
		}
		StringBuilder sb = new StringBuilder("<OrderListResult title=\"My orders\">");
		children(shop, "WeShopOrder").stream().filter(o -> o.getAttribute("phone").equals(phone)).forEach(o -> xml(o, sb));
		orders.values().stream().filter(o -> o.get("loginStr").equals(q.getOrDefault("LoginStr", ""))).forEach(o -> sb.append("<WeShopOrder tid=\"")
				.append(o.get("tradeId")).append("\" title=\"").append(esc(itemTitles(o.get("items")))).append("\" total=\"").append(o.get("total"))
				.append("\" state=\"").append(o.get("status")).append("\"/>"));
		return ok("", sb.append("</OrderListResult>").toString());
	}

	/** "5101x2,5102x1" as the items' titles with their counts. */
	private String itemTitles(String items) {
		List<String> titles = new ArrayList<>();
		for (String line : items.split(",")) {
			Element item = find(shop, "ShopItem", "id", line.substring(0, line.indexOf('x')));
			titles.add((item == null ? line : item.getAttribute("title")) + " x" + line.substring(line.indexOf('x') + 1));
		}
		return String.join(", ", titles);
	}

	/** Keeps an uploaded JPEG. */
	private String upload(HttpExchange ex, Map<String, String> q) throws IOException {
		Map<String, String> fields = body(ex);
		byte[] jpeg = fields.entrySet().stream().filter(f -> f.getKey().startsWith("file:")).findFirst()
				.map(f -> f.getValue().getBytes(StandardCharsets.ISO_8859_1)).orElse(new byte[0]);
		if (jpeg.length < 3 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
			send(ex, 400, "text/plain", new byte[0]);
			return null;
		}
		String id = String.valueOf(pictures.size() + 1);
		pictures.put(id, jpeg);
		return ok("", "<UploadTask picId=\"" + id + "\" picUrl=\"" + url() + "/pictures/" + id + ".jpg\"/>");
	}

	/** Page Page (PageSize comments) of the comments of ItemID. */
	private String comments(Map<String, String> q) {
		Element e = find(shop, "Comments", "itemId", q.get("ItemID"));
		List<Element> all = e == null ? List.of() : children(e, "CommentItem");
		int size = (int) Math.max(1, num(q.get("PageSize"))), page = (int) Math.max(1, num(q.get("Page")));
		StringBuilder sb = new StringBuilder("<CommentResult title=\"Comments (" + all.size() + ")\" page=\"" + page
				+ "\" pageCount=\"" + Math.max(1, (all.size() + size - 1) / size) + "\">");
		all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)).forEach(c -> xml(c, sb));
		return ok("", sb.append("</CommentResult>").toString());
	}

	/** A file of data/images or data/media; an image name may carry a _WxH size. */
	private void file(HttpExchange ex, String name) throws IOException {
		String file = name.replaceAll("_\\d+x\\d+(?=\\.png$)", "");
		Path p = DATA.resolve(file);
		if (!file.matches("(images|media)/[A-Za-z0-9_-]+\\.(png|mid)") || !Files.isRegularFile(p)) {
			send(ex, 404, "text/plain", new byte[0]);
		} else {
			send(ex, 200, file.endsWith(".png") ? "image/png" : "audio/midi", Files.readAllBytes(p));
		}
	}

	// --- responses -----------------------------------------------------------------------------

	private String ok(String message, String payload) {
		return response(true, message, "", payload);
	}

	/**
	 * A failure offering "Try again", a link's page (type 20) that repeats the failed request (its path
	 * and query q, less the common parameters), and the home page.
	 */
	private String fail(Map<String, String> q, String message) {
		StringBuilder link = new StringBuilder(url() + path.get() + "?");
		q.forEach((k, v) -> link.append(k.matches("LoginStr|ClientID|Ver") ? "" : "&" + URLEncoder.encode(k, StandardCharsets.UTF_8) + "="
				+ URLEncoder.encode(v, StandardCharsets.UTF_8)));
		return response(false, message, "<ActionItem title=\"Try again\" actionType=\"10\" type=\"20\" link=\"" + esc(link.toString())
				+ "\"/><ActionItem title=\"Home page\" actionType=\"10\" actionId=\"7\"/>", "");
	}

	private static String response(boolean success, String message, String items, String payload) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response><StatusInfo success=\"" + success
				+ "\" message=\"" + esc(message) + "\" noRetry=\"false\">" + items + "</StatusInfo>" + payload
				+ "</Response>";
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	// --- data helpers --------------------------------------------------------------------------

	private Element action(String attr, String value) {
		for (Element root : new Element[] {config, pages, people, shop, lists}) {
			Element e = find(root, "ActionItem", attr, value);
			if (e != null) {
				return e;
			}
		}
		return null;
	}

	private static Element find(Element root, String tag, String attr, String value) {
		NodeList all = root.getElementsByTagName(tag);
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (value != null && e.hasAttribute(attr) && e.getAttribute(attr).equals(value)) {
				return e;
			}
		}
		return null;
	}

	private static List<Element> children(Element e, String tag) {
		List<Element> out = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element c && (tag == null || c.getTagName().equals(tag))) {
				out.add(c);
			}
		}
		return out;
	}

	private static StringBuilder xml(Element e, StringBuilder sb) {
		sb.append('<').append(e.getTagName());
		attrs(e, sb);
		List<Element> kids = children(e, null);
		if (kids.isEmpty()) {
			return sb.append("/>");
		}
		sb.append('>');
		for (Element c : kids) {
			xml(c, sb);
		}
		return sb.append("</").append(e.getTagName()).append('>');
	}

	private static void attrs(Element e, StringBuilder sb) {
		NamedNodeMap a = e.getAttributes();
		for (int i = 0; i < a.getLength(); i++) {
			sb.append(' ').append(a.item(i).getNodeName()).append("=\"").append(esc(a.item(i).getNodeValue())).append('"');
		}
	}

	private static StringBuilder attrs(Map<String, String> m, StringBuilder sb) {
		m.forEach((k, v) -> sb.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
		return sb;
	}

	private static Map<String, String> map(Element e) {
		Map<String, String> m = new LinkedHashMap<>();
		NamedNodeMap a = e.getAttributes();
		for (int i = 0; i < a.getLength(); i++) {
			m.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
		}
		return m;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> m = new LinkedHashMap<>();
		if (query != null) {
			for (String kv : query.split("&")) {
				if (!kv.isEmpty()) {
					int i = kv.indexOf('=');
					String k = i < 0 ? kv : kv.substring(0, i);
					String v = i < 0 ? "" : kv.substring(i + 1);
					m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
				}
			}
		}
		return m;
	}

	private static String param(String head, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static long num(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
