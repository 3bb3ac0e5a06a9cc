package unnamed;

/** A comment on a shop item (element CommentItem). */
public class CommentItem implements java.io.Serializable {
	public long id;
	public long userId;
	public String userName = "";
	public String content = "";
	public String time = "";
}
