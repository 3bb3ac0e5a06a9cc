package unnamed;

import org.w3c.dom.Element;

/** A shop login or login check: the user (null when none is logged in) and the two links the server offers. */
public class LoginResponse extends ServerPage {
	public UserInfo userInfo;
	public String firstLink;
	public String secondLink;

	public LoginResponse(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		java.util.ArrayList<UserInfo> users = XmlDocument.children(page, UserInfo.class);
		userInfo = users.isEmpty() ? null : users.get(0);
	}
}
