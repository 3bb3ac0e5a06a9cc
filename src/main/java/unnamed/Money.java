package unnamed;

import java.io.Serializable;

/** An amount with the currency prefix it is shown with. */
public class Money implements Serializable {
	public final String prefix;
	public final double value;

	public Money(String prefix, double value) {
		this.prefix = prefix;
		this.value = value;
	}

	/** The amount as shown: prefix and two decimals. */
	public String format() {
		return prefix + String.format("%.2f", value);
	}
}
