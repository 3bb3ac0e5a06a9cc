package unnamed;

/** The answer to a form submit: its status, with the actions the server offers next. */
public class ModuleResult extends ServerPage {
	public ModuleResult(String xml) throws Exception {
		super(xml);
	}
}
