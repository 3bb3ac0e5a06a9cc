package unnamed;

/** What a link of the page asks for, when it is not a page to load: an action of the page, or an action group. */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
