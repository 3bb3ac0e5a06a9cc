package unnamed;

import java.io.Serializable;

/** One step of a parcel's way: its status (may be ""), time ("yyyy-MM-dd HH:mm:ss") and what happened. */
public class LogisticTrace implements Serializable {
	public String status = "";
	public String time = "";
	public String content = "";
}
