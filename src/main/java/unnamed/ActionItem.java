package unnamed;

import java.io.Serializable;

/**
 * One action the server describes: what to run (actionType, moduleId), with what (ids and
 * parameters), and how it shows (title, icons, menu fields). Read from the XML element ActionItem,
 * whose attributes carry these field names.
 */
public class ActionItem implements Serializable, Cloneable {
	public int actionId;
	public int actionType;
	public int zid;
	public int moduleId;
	public int requestType;
	public String sourceId = "";
	public String actionParam = "";
	public String extraParams = "";
	public boolean keepHistory;
	public boolean modal;
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String serverName = "";
	public int cacheMode;
	public int uiControl;
	public boolean isDefault;
	public boolean hidden;
	public int state;
	public int kind;
	public int iconType;
	public int keyCode;
	public int displayMode;
	public int type;
	public int mode;
	public int actionCode;
	public String message = "";
	public String link = "";
	/** A search's URL: its page is loaded from there (action type 1). */
	public SearchUrl searchUrl;

	public ActionItem() {
	}

	public ActionItem(SearchUrl searchUrl) {
		actionType = 1;
		this.searchUrl = searchUrl;
	}

	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
