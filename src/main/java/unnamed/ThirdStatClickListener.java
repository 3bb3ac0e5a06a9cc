package unnamed;

import android.view.View;

/** The third stat of a person page: runs its action. */
final class ThirdStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonInfo person;

	ThirdStatClickListener(PersonDetailBinder binder, PersonInfo person) {
		this.binder = binder;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.thirdStat.action != null)
			ActionDispatcher.runAction(binder.activity, person.thirdStat.action, null);
	}
}
