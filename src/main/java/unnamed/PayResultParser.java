package unnamed;

/** A payment plugin's answer: checks that the order it carries back was signed with the order's key. */
public class PayResultParser {
	private final String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when the answer carries no sign, or a sign other than key; 2 otherwise. */
	public int verify(String key) {
		int i = result.indexOf("sign=");
		if (i < 0)
			return 1;
		String sign = result.substring(i + 5).split("[&}]")[0];
		return sign.equals(key) ? 2 : 1;
	}
}
