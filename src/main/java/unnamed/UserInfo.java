package unnamed;

import java.io.Serializable;

/** The shop user logged in with a phone. */
public class UserInfo implements Serializable {
	public long userId;
	public String phone = "";
	public String nickName = "";
}
