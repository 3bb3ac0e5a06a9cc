package unnamed;

import java.io.Serializable;

/**
 * A row of the cart (element CartItem). A seller row has its name in a, its subtotal in e and its
 * id in d; a product row has no a, its title in i, unit price text in j, count in k, total in h,
 * its id in d (the key of its gifts when c is set), a note m when l is not 0, and an extra price o
 * when n is not 0.
 */
public class CartItem implements Serializable {
	public String a;
	public boolean c;
	public int d;
	public double e;
	public Money h;
	public String i = "";
	public String j = "";
	public String k = "";
	public int l;
	public String m = "";
	public int n;
	public String o = "";
}
