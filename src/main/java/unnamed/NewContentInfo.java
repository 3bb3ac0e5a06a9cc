package unnamed;

/** What the new-content notification hands to AlarmAlert. */
public class NewContentInfo {
	public String newContent;
	public long newLastId;
	public int zhuiType;
	public int zhuiId;
	public int scid;
	public int softId;
}
