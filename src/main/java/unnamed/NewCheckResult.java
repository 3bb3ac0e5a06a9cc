package unnamed;

/** /content/NewCheck: how much content is newer than the LastID sent, the newest one and its id. */
public class NewCheckResult extends ServerPage {
	public String content;
	public String lastId;
	public int newCount;
	public int zhuiType;
	public int zhuiId;

	public NewCheckResult(String xml) throws Exception {
		super(xml);
	}
}
