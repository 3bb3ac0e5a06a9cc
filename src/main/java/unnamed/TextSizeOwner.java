/*
 * Handles the text size menu item by showing a dialog titled with the item's title, listing small,
 * medium and large. TextSizeDialogListener handles the choice and receives this owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

/** The text size menu entry: a dialog of three sizes. */
public final class TextSizeOwner implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;

	public TextSizeOwner(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		BaseActivity host = ContentShowView.getHostActivity(contentView);
		new AlertDialog.Builder(host).setTitle(item.getTitle()).setItems(new CharSequence[] { host.getString(R.string.text_small),
				host.getString(R.string.text_medium), host.getString(R.string.text_large) }, new TextSizeDialogListener(this)).show();
		// Returning false leaves the click open to further menu handling as well.
		return false;
	}
}
