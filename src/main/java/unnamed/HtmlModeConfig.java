package unnamed;

import java.io.Serializable;

/**
 * The whole-app browser mode, when the configuration asks for it: the start page, whether the
 * title stays the app's, whether the floating bar opens on a touch of the page, and whether the
 * page runs as a PhoneGap app.
 */
public class HtmlModeConfig implements Serializable {
	public String url = "";
	public boolean fixedTitle;
	public boolean floatingBarEnabled;
	public boolean phoneGap;
}
