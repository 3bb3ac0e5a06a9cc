package unnamed;

import java.io.Serializable;

/** One message of a conversation; time is "yyyy-MM-dd HH:mm:ss", mine marks the user's own. */
public class MessageItem implements Serializable {
	public String time = "";
	public String sender = "";
	public String content = "";
	public boolean mine;
}
