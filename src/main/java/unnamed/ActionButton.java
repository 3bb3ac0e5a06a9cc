package unnamed;

/** A person page's button: its text, whether it is active, and the action a tap runs. */
public class ActionButton {
	public String text = "";
	public boolean active;
	public ActionItem action;
}
