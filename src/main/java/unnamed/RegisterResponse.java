package unnamed;

/** The answer to a registration: the new user's login string, name and password. */
public class RegisterResponse extends ServerPage {
	public String loginString;
	public String username;
	public String password;

	public RegisterResponse(String xml) throws Exception {
		super(xml);
	}
}
