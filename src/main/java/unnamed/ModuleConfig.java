package unnamed;

import java.io.Serializable;

/** A module page's settings: the search URL, where {zhuiword} stands for the word. */
public class ModuleConfig implements Serializable {
	public String searchTemplate = "";
}
