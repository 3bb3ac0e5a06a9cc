package unnamed;

/**
 * Where a link goes (PageLoader.parseUrl): loaded in the WebView, a refresh of the page (with a
 * new url and params), or an action or action group whose index is value.
 */
public class UrlResult {
	public Boolean loadInWebView = Boolean.FALSE;
	public boolean refresh;
	public String url = "";
	public String params = "";
	public UrlActionType actionType;
	public String value = "";
}
