package unnamed;

/** The person a person page shows, with its three Stats. */
public class PersonInfo {
	public String avatarUrl = "";
	public String name = "";
	public boolean vip;
	public String subtitle = "";
	public String description = "";
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	/** A count with its label; a tap runs its action. */
	public static class Stat {
		public int count;
		public String label = "";
		public ActionItem action;
	}
}
