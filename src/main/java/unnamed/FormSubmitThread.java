/*
 * Submits the form off the UI thread through PageLoader.submitForm, then dismisses the progress
 * dialog and passes the result to a ModuleOwner built from the activity and action. On failure it
 * dismisses the dialog and posts the error message through ActionDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** Submits a form action (multipart when it has file parts) and shows the server's answer. */
public final class FormSubmitThread extends Thread {
	private final FormFilePart[] parts;
	private final Activity activity;
	private final ActionItem item;
	private final String suffix;
	private final InnerItem innerItem;
	private final ProgressDialog progressDialog;

	public FormSubmitThread(FormFilePart[] parts, Activity activity, ActionItem item, String suffix, InnerItem innerItem, ProgressDialog progressDialog) {
		this.parts = parts;
		this.activity = activity;
		this.item = item;
		this.suffix = suffix;
		this.innerItem = innerItem;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			ModuleResult result = PageLoader.submitForm(activity, item, suffix, parts);
			// The dialog is dismissed on both the success and the failure path, so it does not
			// stay up after the request ends.
			progressDialog.dismiss();
			new ModuleOwner(activity, item).showResult(result);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionDispatcher.postToHandler(activity, e.getMessage(), null);
		}
	}
}
