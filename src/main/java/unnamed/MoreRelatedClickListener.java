package unnamed;

import android.view.View;

/** The "more" button under a person page's related list: runs the section's more action. */
final class MoreRelatedClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final RelatedSection related;

	MoreRelatedClickListener(PersonDetailBinder binder, RelatedSection related) {
		this.binder = binder;
		this.related = related;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(binder.activity, related.moreAction, null);
	}
}
