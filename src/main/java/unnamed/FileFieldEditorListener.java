/*
 * Editor-action listener that ignores the given view and returns false, so the action is not
 * consumed and default handling proceeds.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2365032.view.ActionView;

public final class FileFieldEditorListener implements TextView.OnEditorActionListener {
	
	public FileFieldEditorListener(ActionView view) {}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		
		return false;
	}

}
