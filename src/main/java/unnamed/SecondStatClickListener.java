package unnamed;

import android.view.View;

/** The second stat of a person page: runs its action. */
final class SecondStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonInfo person;

	SecondStatClickListener(PersonDetailBinder binder, PersonInfo person) {
		this.binder = binder;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.secondStat.action != null)
			ActionDispatcher.runAction(binder.activity, person.secondStat.action, null);
	}
}
