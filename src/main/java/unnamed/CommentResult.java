package unnamed;

/** A page of comments. */
public class CommentResult extends ServerPage {
	public CommentResult(String xml) throws Exception {
		super(xml);
	}
}
