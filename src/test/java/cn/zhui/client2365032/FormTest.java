/*
 * Exercises the server-described form screen: building its fields, keeping typed text across
 * recreation, sending values and files, and the photo, file and image pickers that feed it. form
 * reaches the screen the way a tapped action does, by running an action through ActionDispatcher
 * from a host activity and then building the activity it starts. Fields are found by their
 * position among all EditTexts or Spinners in the window, or by the text they show. send waits for
 * the app's reply message and hands back the fields the server recorded for that send, if any.
 * Results from the camera, the file browser and the reply alert are fed back through Robolectric's
 * receiveResult.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2365032.component.AlertDialogActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ServerConfig;

public class FormTest extends AppTestBase {
	/** The feedback form, opened the way the dispatcher opens an action of type 3. */
	BaseActivity form() throws Exception {
		// The host exists only to start the form from; next builds the started activity from the
		// intent the host recorded.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
		ActionDispatcher.runAction(host, ActionDispatchTest.item(3, 21), null);
		return next(host, BaseActivity.class);
	}

	/**
	 * Collects matches depth-first in child order, so the index used by spinner and input is the
	 * field's position in the layout.
	 */
	static <T extends View> ArrayList<T> all(View root, Class<T> type, ArrayList<T> out) {
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				all(((ViewGroup) root).getChildAt(i), type, out);
		return out;
	}

	static View find(Activity a, String text) {
		return findText(a.getWindow().getDecorView(), text);
	}

	static Spinner spinner(Activity a, int i) {
		return all(a.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(i);
	}

	static EditText input(Activity a, int i) {
		return all(a.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(i);
	}

	static boolean showing(Spinner list, String text) {
		// A refill of the spinner can leave it showing another row or no row yet, so both the
		// view's type and its text are checked.
		return list.getSelectedView() instanceof TextView && text.equals(((TextView) list.getSelectedView()).getText().toString());
	}

	static void shows(Spinner list, String text) throws Exception {
		settle(() -> showing(list, text));
	}

	/** Picks row i, again if a refill of the list undid it. */
	static void pick(Spinner list, int i, String text) throws Exception {
		// Each settle round first checks the shown row and only then sets the selection again, so
		// a refill that resets the spinner between rounds is undone on the next round, for at most
		// the 400 rounds settle allows.
		settle(() -> {
			if (showing(list, text))
				return true;
			list.setSelection(i);
			return false;
		});
	}

	Map<String, String> send(BaseActivity form, String message) throws Exception {
		// The server's form count is read before the tap, so the entry at that index is the first
		// one recorded after it; when no form arrives, for example on a refused send, null is
		// returned.
		int forms = server.forms.size();
		find(form, "Send").performClick();
		settle(() -> ActionDispatchTest.latestMessage().startsWith(message));
		return server.forms.size() > forms ? server.forms.get(forms) : null;
	}

	@Test
	public void formShowsTheServersFields() throws Exception {
		BaseActivity form = form();
		assertEquals("Feedback", form.titleBar.titleText.getText().toString());
		EditText text = input(form, 0);
		text.setText("Hello");
		// The counter shows typed length over the limit, so "Hello" gives 5/140.
		assertNotNull(find(form, "5/140"));
		// A 141-character text is cut to 140, and a full counter is drawn in red.
		text.setText("x".repeat(141));
		assertEquals(140, text.length());
		assertEquals(Color.RED, ((TextView) find(form, "140/140")).getCurrentTextColor());
		text.setSelection(140);
		// Inserting at the end of a full field leaves the text unchanged, checked below.
		for (String typed : new String[] { "y", "z" })
			text.getText().insert(text.getSelectionEnd(), typed);
		assertEquals("x".repeat(140), text.getText().toString());
		// Guangzhou is expected as the first city before any province is picked; choosing Zhejiang
		// then refills the cities with Hangzhou first.
		shows(spinner(form, 1), "Guangzhou");
		pick(spinner(form, 1), 1, "Shenzhen");
		pick(spinner(form, 0), 1, "Zhejiang");
		shows(spinner(form, 1), "Hangzhou");
		pick(spinner(form, 1), 1, "Ningbo");
		for (String shown : new String[] { "Speed", "Tablet", "Take photo", "Clear", "Choose file", "Send" })
			assertNotNull(shown, find(form, shown));
	}

	@Test
	public void typedTextsComeBackUnderTheirOwnFields() throws Exception {
		// A second controller is built from the form's own intent so that recreate runs on a
		// screen this test owns.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, form().getIntent()).setup();
		input(c.get(), 0).setText("kept");
		// Field 4 is the one that later receives the chosen file's path in the file browser test.
		input(c.get(), 4).setText("/tmp/x");
		c.recreate();
		assertEquals("kept", input(c.get(), 0).getText().toString());
		assertEquals("/tmp/x", input(c.get(), 4).getText().toString());
	}

	@Test
	public void submitSendsTheValuesAndAnEmptyRequiredFieldIsRefused() throws Exception {
		BaseActivity form = form();
		input(form, 0).setText("Hello & welcome");
		shows(spinner(form, 1), "Guangzhou");
		for (String box : new String[] { "Design", "Speed", "Tablet" })
			find(form, box).performClick();
		Map<String, String> sent = send(form, "Received 7 fields and 0 files");
		assertEquals("Hello & welcome", sent.get("content"));
		assertEquals("gd", sent.get("province"));
		assertEquals("gz", sent.get("city"));
		// Checkbox values arrive joined by commas with a trailing comma after each, as in 11,1,
		// for two topics.
		assertEquals("11,1,", sent.get("topics"));
		assertEquals("tablet,", sent.get("device"));
		assertEquals(server.url() + "/images/share.png", sent.get("picture"));
		// The reply dialog from the first send is dismissed before the second send.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
		input(form, 0).setText("");
		assertNull(send(form, "Please fill in content"));
	}

	@Test
	public void photoIsTakenShownSentAndCleared() throws Exception {
		// External storage is set to mounted before the form opens so that Take photo starts the
		// camera with an output file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity form = form();
		find(form, "Take photo").performClick();
		ShadowActivity.IntentForResult camera = Shadows.shadowOf(form).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// An 8 by 8 PNG is written to the path the camera intent names, standing in for the photo
		// the camera would save.
		try (FileOutputStream f = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		// The result carries no data intent, so the form has to read the picture from the output
		// file it chose.
		Shadows.shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
		View remove = find(form, "Remove photo");
		ImageView photo = (ImageView) ((ViewGroup) remove.getParent()).getChildAt(0);
		assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
		input(form, 0).setText("With a photo");
		assertEquals("1", send(form, "Received").get("files"));
		remove.performClick();
		// Removing the photo leaves the image view holding a drawable without a bitmap and hides
		// the remove link; Clear then brings back the No image text.
		assertNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
		assertEquals(View.GONE, remove.getVisibility());
		find(form, "Clear").performClick();
		assertEquals(View.VISIBLE, find(form, "No image").getVisibility());
	}

	@Test
	public void fileBrowserWalksFoldersAndPutsTheFileOnTheForm() throws Exception {
		// The file lives in a fresh temporary folder, so the browser has a real path to walk down.
		File file = new File(Files.createTempDirectory("attach").toFile(), "notes.txt");
		Files.writeString(file.toPath(), "hello");
		BaseActivity form = form();
		find(form, "Choose file").performClick();
		FileListActivity browser = next(form, FileListActivity.class);
		assertEquals("/", FileListActivity.getFilePaths(browser).get(0));
		ArrayList<String> steps = new ArrayList<>();
		// Walking parents and inserting each at the front gives the path from the top folder down
		// to the file, without the root itself; for /tmp/attach1/notes.txt the steps are /tmp,
		// /tmp/attach1 and /tmp/attach1/notes.txt.
		for (File f = file; f.getParentFile() != null; f = f.getParentFile())
			steps.add(0, f.getAbsolutePath());
		// Going down one folder and then tapping the up row must bring the listing back to the
		// root, checked by its first path being /.
		tap(browser, steps.get(0));
		tap(browser, null);
		assertEquals("/", FileListActivity.getFilePaths(browser).get(0));
		for (String step : steps)
			tap(browser, step);
		// Tapping the file itself opens a confirm dialog, and its positive button finishes the
		// browser with the chosen path as result.
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> browser.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(browser).getResultCode());
		Intent picked = Shadows.shadowOf(browser).getResultIntent();
		// The request is identified by an intent naming the browser class, and the browser's own
		// result intent is passed on as the data.
		Shadows.shadowOf(form).receiveResult(new Intent(form, FileListActivity.class), Activity.RESULT_OK, picked);
		assertEquals(file.getAbsolutePath(), input(form, 4).getText().toString());
		input(form, 0).setText("With a file");
		assertEquals("1", send(form, "Received").get("files"));
	}

	/** Taps the row of path in the file list, or its "up" row. */
	static void tap(FileListActivity browser, String path) {
		// A path is found by its index in the browser's list of paths, and a null path means row
		// 0.
		int row = path == null ? 0 : FileListActivity.getFilePaths(browser).indexOf(path);
		browser.listView.getAdapter().getView(row, null, browser.listView).performClick();
	}

	@Test
	public void fieldImageOpensTheImageDialog() throws Exception {
		BaseActivity form = form();
		// The field image is taken as the first child of the row that holds the Clear button.
		ImageView picture = (ImageView) ((ViewGroup) find(form, "Clear").getParent()).getChildAt(0);
		picture.performClick();
		ImageViewDialogActivity dialog = next(form, ImageViewDialogActivity.class);
		assertEquals(server.url() + "/images/share.png", ImageViewDialogActivity.getSourceId(dialog));
		ImageView image = all(dialog.getWindow().getDecorView(), ImageView.class, new ArrayList<>()).get(0);
		// The image loads in the background, so the tap waits until a drawable is set.
		settle(() -> image.getDrawable() != null);
		image.performClick();
		Intent viewer = Shadows.shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(server.url() + "/images/share.png", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void menuFormSendsByItsMenuButtonAndItsReplysActionClosesTheForm() throws Exception {
		ActionItem note = ActionDispatchTest.item(10, 25);
		note.type = 3;
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", note)).setup().get();
		settle(() -> find(form, "Send note") != null);
		input(form, 0).setText("Hello");
		int forms = server.forms.size();
		find(form, "Send note").performClick();
		// Send note starts an activity for result once the server has answered, so that start is
		// awaited before the recorded form is read.
		settle(() -> Shadows.shadowOf(form).peekNextStartedActivityForResult() != null);
		assertEquals("Hello", server.forms.get(forms).get("note"));
		ShadowActivity.IntentForResult reply = Shadows.shadowOf(form).getNextStartedActivityForResult();
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, reply.intent).setup().get();
		find(alert, "Welcome page").performClick();
		assertEquals("Welcome page", ModulePageTest.title(Shadows.shadowOf(alert).getNextStartedActivity()));
		// The alert's result code and intent go back to the form unchanged, and the form must
		// finish on them.
		Shadows.shadowOf(form).receiveResult(reply.intent, Shadows.shadowOf(alert).getResultCode(), Shadows.shadowOf(alert).getResultIntent());
		assertTrue(form.isFinishing());
	}

	@Test
	public void failedLoadsOfferTheServersActionsOrRetry() throws Exception {
		ActionItem survey = ActionDispatchTest.item(10, 22);
		survey.type = 3;
		BaseActivity failed = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", survey)).setup().get();
		AlertDialog offer = latestDialog();
		settle(() -> Shadows.shadowOf(offer).getItems() != null);
		// Index 3 in this list is Close, the item clicked next, which must finish the failed
		// screen.
		assertEquals("Try again|Home page|Retry|Close", String.join("|", (CharSequence[]) Shadows.shadowOf(offer).getItems()));
		Shadows.shadowOf(offer).clickOnItem(3);
		assertTrue(failed.isFinishing());
		ActionItem form = ActionDispatchTest.item(10, 21);
		form.type = 3;
		// An address on port 1 makes the load fail with an error dialog whose negative button
		// reads Close; restoring the address before the positive tap lets the retry load the form.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity broken = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", form)).setup().get();
		AlertDialog error = latestDialog();
		assertEquals("Close", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		ServerConfig.serverUrl = server.url();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> find(broken, "Send") != null);
	}
}
