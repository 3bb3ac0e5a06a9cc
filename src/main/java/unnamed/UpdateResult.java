package unnamed;

/** /utility/Update: success when the server has a newer version than the client's. */
public class UpdateResult extends ServerPage {
	public String version;
	public String notes;
	public String downloadUrl;

	public UpdateResult(String xml) throws Exception {
		super(xml);
	}
}
