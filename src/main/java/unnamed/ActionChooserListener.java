/*
 * Dialog click handler for an action chooser: the tapped row index picks an ActionItem from items,
 * which goes with the activity and inner item to ActionDispatcher.runAction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** The action chooser: runs the action picked; the last row (cancel) does nothing. */
final class ActionChooserListener implements DialogInterface.OnClickListener {
	private final CharSequence[] labels;
	private final Activity activity;
	private final ArrayList items;
	private final InnerItem innerItem;

	ActionChooserListener(CharSequence[] labels, Activity activity, ArrayList items, InnerItem innerItem) {
		this.labels = labels;
		this.activity = activity;
		this.items = items;
		this.innerItem = innerItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any index at or past items.size() runs nothing; with 3 items, row 3 is the extra
		// trailing row and just closes the dialog.
		if (which < items.size())
			ActionDispatcher.runAction(activity, (ActionItem) items.get(which), innerItem);
	}
}
