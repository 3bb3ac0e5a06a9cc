package unnamed;

import android.view.View;

/** The first stat of a person page: runs its action. */
final class FirstStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonInfo person;

	FirstStatClickListener(PersonDetailBinder binder, PersonInfo person) {
		this.binder = binder;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.firstStat.action != null)
			ActionDispatcher.runAction(binder.activity, person.firstStat.action, null);
	}
}
