package unnamed;

import android.view.View;

/** The secondary button of a person page: runs its action. */
final class SecondaryActionClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final ActionButton button;

	SecondaryActionClickListener(PersonDetailBinder binder, ActionButton button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (button.action != null)
			ActionDispatcher.runAction(binder.activity, button.action, null);
	}
}
