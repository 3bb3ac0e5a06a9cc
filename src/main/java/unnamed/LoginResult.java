package unnamed;

/**
 * The passport's answer to a login, a registration or a name change: the user's login string,
 * and the name and password where the server sends them.
 */
public class LoginResult extends ServerPage {
	public String loginString;
	public String username;
	public String password;

	public LoginResult(String xml) throws Exception {
		super(xml);
	}
}
