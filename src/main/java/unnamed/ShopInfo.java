package unnamed;

/** A shop (element ShopInfo): its name, and the names of the actions of its page and its help. */
public class ShopInfo implements java.io.Serializable {
	public long id;
	public String name = "";
	public String linkAction = "";
	public String helpAction = "";
}
