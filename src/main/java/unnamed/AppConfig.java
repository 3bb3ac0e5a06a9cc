package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The app's configuration and home content: splash, groups, home list rows (actions), menu bar entries, notice. */
public class AppConfig extends ServerPage {
	/** The menu bar entries of the last configuration loaded. */
	public static ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	/** Whether the options hide "Manage accounts", as the last configuration loaded says. */
	public static boolean hideAccount;
	public static String searchTemplate = "";
	public SplashInfo splash;
	public ArrayList<GroupEntry> groups;
	public NotifyMessage notice;
	/** Set when the whole app is a web page (browser mode). */
	public HtmlModeConfig htmlMode;

	public AppConfig(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		splash = new SplashInfo();
		for (SplashInfo s : XmlDocument.children(page, SplashInfo.class))
			splash = s;
		groups = XmlDocument.children(page, GroupEntry.class);
		for (HtmlModeConfig h : XmlDocument.children(page, HtmlModeConfig.class))
			htmlMode = h;
		for (NotifyMessage n : XmlDocument.children(page, NotifyMessage.class))
			notice = n;
		for (MenuBarInfo m : XmlDocument.children(page, MenuBarInfo.class))
			menuItems = m.actions;
	}

	/** The splash: its colour, how long it shows, its icon and the icon's action. */
	public static class SplashInfo {
		public int backgroundColor = 0xFF000000;
		public int duration = 2000;
		public String iconUrl = "";
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	}

	/** The entries of every screen's menu bar. */
	public static class MenuBarInfo {
		public ArrayList<ActionItem> actions;
	}
}
