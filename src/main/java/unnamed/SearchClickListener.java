/*
 * Starts a search from the module's search box. The typed text is URL-encoded and substituted for
 * every {zhuiword} placeholder in the configured template. The result is wrapped as a SearchUrl
 * inside a new ActionItem and dispatched with no InnerItem.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private SearchBox searchBox;
	private ModuleConfig config;
	public SearchClickListener(ModulePageLayout layout, SearchBox searchBox, ModuleConfig config) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.config = config;
	}
	public final void onClick(View v) {
		try {
			// Example: typing a b becomes a+b, so a template ending in q={zhuiword} yields q=a+b.
			String word = URLEncoder.encode(searchBox.input.getText().toString());
			String template = config.searchTemplate.replace("{zhuiword}", word);
			SearchUrl searchUrl = new SearchUrl(template);
			ActionItem action = new ActionItem(searchUrl);
			ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}
}
