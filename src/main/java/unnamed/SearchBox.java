/*
 * Inflates the search_box layout into itself and keeps its field and button. The ids must exist in
 * that layout, or findViewById leaves these fields null.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;

/** The search field of a module page and its button. */
public class SearchBox extends LinearLayout {
	public final EditText input;
	public final Button button;

	public SearchBox(Context context) {
		super(context);
		inflate(context, R.layout.search_box, this);
		input = (EditText) findViewById(R.id.search_input);
		button = (Button) findViewById(R.id.search_button);
	}
}
