/*
 * Builds a vertical form inside a scroll view. It does this at once from given ActionData, or
 * shows a progress dialog and fetches on a background thread whose result is posted back through
 * showResult. addFieldView creates one input per field by type and records it as a FieldItem, and
 * layoutFields chains adjacent lists and restores saved values. openAction later walks those
 * FieldItems to build an encoded query suffix and file parts. The photo, image and file rows are
 * kept in fields so activity results can fill them, and static getters and setters let helper
 * listeners read and change this state.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * The form screen: loads the ActionData of its item (or shows the one it is given), builds its
 * fields and buttons, keeps what is picked, taken and attached, and submits the form with a button.
 */
public class ActionView extends ScrollView {
	/**
	 * Posting to this handler moves work from the loading thread to the thread that constructed
	 * the view.
	 */
	public Handler handler = new Handler();
	private final BaseActivity activity;
	private final ActionItem item;
	private ActionData data;
	private final ProgressDialog progressDialog;
	private final Runnable fetchRunnable = new ActionFetchRunnable(this);
	private final LinearLayout container;
	/**
	 * One entry per built field, in field order; layoutFields and openAction rely on that order
	 * and on the view kind stored in each.
	 */
	private final ArrayList<FieldItem> fieldItems = new ArrayList<FieldItem>();
	/**
	 * Checked values per multi-choice field; openAction finds them by matching catalogId against
	 * the field key.
	 */
	private final ArrayList<SelectedValue> selectedValues = new ArrayList<SelectedValue>();
	private final ActionHandler actionHandler;
	private boolean loaded, resultStored;
	private int requestCode, resultCode;
	private Intent resultData;
	private String imageUri;
	private Uri photoUri;
	private ActionItemLayout photoLayout, imageLayout, fileLayout;

	/** Handles the form's value: shows it as the screen's title. */
	public interface ActionHandler {
		void handle(String value, String rightTitle);
	}

	public ActionView(final BaseActivity activity, ActionItem item, ActionData data) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.data = data;
		container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// A null or empty value leaves the page title as it is.
		actionHandler = (value, rightTitle) -> {
			if (value != null && !value.equals(""))
				activity.setPageTitle(value, rightTitle);
		};
		// Hooks into the activity's result and save-state lists, so camera and file results and
		// saved texts reach this view.
		activity.resultCallbacks.add(new ActivityResultHandler(this));
		activity.saveStateListeners.add(new ActionStateSaver(this));
		// With data given, the form is built synchronously here; otherwise the dialog stays up
		// while fetchRunnable runs on its own thread.
		if (data != null) {
			new ActionViewLoadRunnable(this).run();
		} else {
			progressDialog.show();
			new Thread(fetchRunnable).start();
		}
	}

	/** A failed load: the server's actions, then retry (unless it is off), then close. */
	public void showLoadResult(LoadResult result) {
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		// Items go in this order: server actions, then retry if allowed, then close. For example,
		// two actions with retry allowed give action, action, retry, close, and
		// ActionChoiceListener receives that same array with the result.
		for (ActionItem a : result.actions)
			titles.add(a.title);
		if (!result.noRetry)
			titles.add(activity.getString(R.string.retry));
		titles.add(activity.getString(R.string.cancel_finish));
		CharSequence[] items = titles.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ActionChoiceListener(this, result, items)).show();
	}

	/** The camera's photo (request 1), the file list's path (request 3) or a form result's UIControl (60234). */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 reads the fixed camera file rather than the intent; if decoding gives null,
		// photoUri and the preview keep their earlier state.
		if (requestCode == 1 && photoLayout != null) {
			File file = cameraFile(activity);
			Bitmap photo = BitmapFactory.decodeFile(file.getPath());
			if (photo != null) {
				photoUri = Uri.fromFile(file);
				photoLayout.icon.setImageBitmap(photo);
				// The label, set up as the remove-photo control, appears only once a photo exists.
				photoLayout.label.setVisibility(VISIBLE);
			}
		} else if (requestCode == 3 && fileLayout != null && data != null) {
			fileLayout.input.setText(data.getStringExtra("FilePath"));
		} else if (requestCode == 60234 && data != null && data.hasExtra("UIControl")) {
			AlertClickListener.applyUiControl(activity, data.getIntExtra("UIControl", 0));
		}
	}

	/** Where CameraClickListener has the camera write its photo. */
	static File cameraFile(Context context) {
		// The same path on every call, so onActivityResult can read back the photo written there.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files/camera.jpg");
	}

	/** One field: its caption, then its input by kind (see ActionField). */
	public static void addFieldView(ActionView v, ViewGroup container, ActionField field, int index) throws Exception {
		TextView caption = new TextView(v.activity);
		caption.setText(field.title);
		container.addView(caption);
		// Type 1 is single choice: a spinner of catalog names, with a copy of the values stored so
		// a selected position maps back to its value.
		if (field.type == 1) {
			Spinner spinner = new Spinner(v.activity);
			ArrayList<CatalogValue> values = new ArrayList<CatalogValue>(field.values);
			ArrayList<String> names = new ArrayList<String>();
			for (CatalogValue c : values)
				names.add(c.name);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(v.activity, R.layout.spinner_item, names);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			container.addView(spinner);
			v.fieldItems.add(new FieldItem(field, spinner, values));
			return;
		}
		// Type 2 is multiple choice: one check box per catalog value, tagged with that value, with
		// changes reported to CheckBoxChangeListener for the field.
		if (field.type == 2) {
			LinearLayout boxes = new LinearLayout(v.activity);
			boxes.setOrientation(LinearLayout.VERTICAL);
			for (CatalogValue c : field.values) {
				CheckBoxItemView box = new CheckBoxItemView(v, v.activity);
				box.checkBox.setText(c.name);
				box.checkBox.setTag(c);
				box.checkBox.setSaveEnabled(false);
				box.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(v, field));
				boxes.addView(box);
			}
			container.addView(boxes);
			v.fieldItems.add(new FieldItem(field, boxes, field.values));
			return;
		}
		// Every other type shares one row of input, icon, button and label; all but the input are
		// hidden here and shown per type below.
		ActionItemLayout row = new ActionItemLayout(v, v.activity);
		container.addView(row);
		// The rows share their ids: their texts are saved by ActionStateSaver under the field keys.
		row.input.setSaveEnabled(false);
		// What the FieldItem records: the input by default, or the whole row for photo and image
		// fields.
		View shown = row.input;
		row.icon.setVisibility(GONE);
		row.button.setVisibility(GONE);
		row.label.setVisibility(GONE);
		if (field.type == 3) {
			v.photoLayout = row;
			shown = row;
			row.input.setVisibility(GONE);
			row.icon.setVisibility(VISIBLE);
			row.button.setVisibility(VISIBLE);
			row.button.setText(R.string.take_photo);
			row.button.setOnClickListener(new CameraClickListener(v));
			row.label.setText(R.string.remove_photo);
			row.label.setOnClickListener(new ClearPhotoClickListener(v));
		} else if (field.type == 4) {
			v.imageLayout = row;
			// sourceId is the starting image URI, and it is sent as is unless setImageUri changes
			// it.
			v.imageUri = field.sourceId;
			shown = row;
			row.input.setVisibility(GONE);
			row.icon.setVisibility(VISIBLE);
			v.activity.imageLoader.displayImage(v.activity, field.sourceId, row.icon, null, 0, 0, null, 0);
			row.icon.setOnClickListener(new ImageViewClickListener(v, field));
			row.button.setVisibility(VISIBLE);
			row.button.setText(R.string.clear_image);
			row.button.setOnClickListener(new ClearImageClickListener(v));
			row.label.setText(R.string.no_image);
		} else if (field.type == 5) {
			v.fileLayout = row;
			row.input.setOnEditorActionListener(new FileFieldEditorListener(v));
			row.button.setVisibility(VISIBLE);
			row.button.setText(R.string.choose_file);
			row.button.setOnClickListener(new FileSelectClickListener(v));
		} else if (field.type == 6) {
			row.input.setSingleLine(true);
			row.input.setOnEditorActionListener(new LineFieldEditorListener(v));
		} else {
			row.input.setOnEditorActionListener(new TextFieldEditorListener(v));
			row.input.addTextChangedListener(new CharCountTextWatcher(v, row));
			row.label.setVisibility(VISIBLE);
			// Starts at 0 followed by the count text.
			row.label.setText(0 + v.getResources().getString(R.string.char_count));
			if (!field.sourceId.equals("")) {
				row.icon.setVisibility(VISIBLE);
				v.activity.imageLoader.displayImage(v.activity, field.sourceId, row.icon, null, 0, 0, null, 0);
				row.icon.setOnClickListener(new DetailImageClickListener(v, field));
			}
		}
		v.fieldItems.add(new FieldItem(field, shown, null));
	}

	/**
	 * Once the fields are built: a list refills the list after it from /action/Catalog when a value is
	 * picked; saved texts and choices come back; the form's value is shown again on resume.
	 */
	public static void layoutFields(ActionView v) {
		// Chains each spinner to the next one. For spinners at indexes 0, 1 and 2, spinner 0 gets
		// a listener for 1 and spinner 1 one for 2; a spinner followed by a non-spinner gets none.
		for (int i = 0; i + 1 < v.fieldItems.size(); i++)
			if (v.fieldItems.get(i).view instanceof Spinner && v.fieldItems.get(i + 1).view instanceof Spinner)
				((Spinner) v.fieldItems.get(i).view).setOnItemSelectedListener(new SpinnerItemSelectedListener(v, v.fieldItems.get(i + 1), v.fieldItems.get(i)));
		// Only fields whose key is in savedState are restored: text inputs by string, spinners by
		// position; other kinds are left as built.
		if (v.activity.savedState != null)
			for (FieldItem f : v.fieldItems) {
				if (!v.activity.savedState.containsKey(f.field.key))
					continue;
				if (f.view instanceof EditText)
					((EditText) f.view).setText(v.activity.savedState.getString(f.field.key));
				else if (f.view instanceof Spinner)
					((Spinner) f.view).setSelection(v.activity.savedState.getInt(f.field.key));
			}
		v.activity.resumeCallbacks.add(new ActionViewCallback(v, v.data));
	}

	/** A form shown as a menu: its fields, then one row whose button sends the form with the first button's action. */
	public static void addFields(ActionView v, ViewGroup container, ActionData data) {
		for (int i = 0; i < data.fields.size(); i++) {
			try {
				// A field that throws is logged and skipped, so the rest of the form is still
				// built.
				addFieldView(v, container, data.fields.get(i), i);
			} catch (Exception e) {
				PageLoader.log("ActionView", String.valueOf(e));
			}
		}
		layoutFields(v);
		// With no buttons, the form has fields only and no send row.
		if (data.buttons.isEmpty())
			return;
		MenuItemLayout menu = new MenuItemLayout(v, v.activity);
		// Only the first button is used, for its title, icon and the action MenuClickListener
		// gets.
		menu.button.setText(data.buttons.get(0).title);
		menu.button.setOnClickListener(new MenuClickListener(v, data));
		v.activity.imageLoader.displayImage(v.activity, data.buttons.get(0).iconUrl, menu.icon, null, 0, 0, null, 0);
		container.addView(menu);
	}

	/**
	 * Sends the form with button item: each field's value as &key=value (checked values as "a,b,"),
	 * the photo and the attached file as file parts.
	 */
	public static void openAction(ActionView v, Context context, ActionItem item, ArrayList fields) {
		try {
			StringBuilder suffix = new StringBuilder();
			ArrayList<FormFilePart> parts = new ArrayList<FormFilePart>();
			for (FieldItem f : v.fieldItems) {
				// Only fields in the given list are sent; others are skipped even when filled.
				if (!fields.contains(f.field))
					continue;
				String value = null;
				if (f.field.type == 1) {
					int p = ((Spinner) f.view).getSelectedItemPosition();
					// A position outside the stored values, such as -1 for no selection, sends
					// nothing for this field.
					if (p >= 0 && p < f.values.size())
						value = f.values.get(p).value;
				} else if (f.field.type == 2) {
					// If several entries match the key, the last one wins.
					for (SelectedValue s : v.selectedValues)
						if (s.catalogId.equals(f.field.key))
							value = s.values;
				} else if (f.field.type == 3) {
					// Photo and file fields add no query pair, only a file part, and only when a
					// photo was taken or the typed path is an existing file.
					if (v.photoUri != null)
						parts.add(new FormFilePart("camera.jpg", read(new File(v.photoUri.getPath())), f.field.key, "image/jpeg"));
				} else if (f.field.type == 4) {
					value = v.imageUri;
				} else if (f.field.type == 5) {
					File file = new File(((EditText) f.view).getText().toString());
					if (file.isFile())
						parts.add(new FormFilePart(file.getName(), read(file), f.field.key, "application/octet-stream"));
				} else {
					value = ((EditText) f.view).getText().toString();
				}
				if (value != null)
					suffix.append('&').append(f.field.key).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			ActionDispatcher.runActionWithProgress(v.activity, item, suffix.toString(), parts.toArray(new FormFilePart[0]), null);
		} catch (Exception e) {
			// Any failure, including reading a file, shows the exception's message instead of
			// sending; a null message shows as the text null.
			v.activity.showMessage(String.valueOf(e.getMessage()));
		}
	}

	private static byte[] read(File file) throws Exception {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads 8 KB at a time until read returns -1 at end of stream; this loop also stops on
			// 0.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			// Closes the stream even when a read throws.
			in.close();
		}
	}

	/** Called on the loading thread: builds the form on the UI thread. */
	public static void showResult(ActionView v) {
		// Posts rather than runs, so the views are built on the handler's thread.
		v.handler.post(new ActionViewLoadRunnable(v));
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ProgressDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getFetchRunnable(ActionView v) {
		return v.fetchRunnable;
	}

	public static void setLoaded(ActionView v, boolean loaded) {
		v.loaded = loaded;
	}

	public static boolean isLoaded(ActionView v) {
		return v.loaded;
	}

	public static void setLoadResult(ActionView v, ActionData data) {
		v.data = data;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.item;
	}

	public static ActionData getActionData(ActionView v) {
		return v.data;
	}

	public static ArrayList<FieldItem> getFieldItems(ActionView v) {
		return v.fieldItems;
	}

	public static ActionHandler getActionHandler(ActionView v) {
		return v.actionHandler;
	}

	public static ViewGroup getFieldContainer(ActionView v) {
		return v.container;
	}

	public static boolean isResultStored(ActionView v) {
		return v.resultStored;
	}

	public static void setResultStored(ActionView v, boolean stored) {
		v.resultStored = stored;
	}

	public static int getRequestCode(ActionView v) {
		return v.requestCode;
	}

	public static void setRequestCode(ActionView v, int requestCode) {
		v.requestCode = requestCode;
	}

	public static int getResultCode(ActionView v) {
		return v.resultCode;
	}

	public static void setResultCode(ActionView v, int resultCode) {
		v.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView v) {
		return v.resultData;
	}

	public static void setResultData(ActionView v, Intent data) {
		v.resultData = data;
	}

	public static ArrayList<SelectedValue> getSelectedValues(ActionView v) {
		return v.selectedValues;
	}

	public static void setImageUri(ActionView v, String uri) {
		v.imageUri = uri;
	}

	public static View getImagePlaceholder(ActionView v) {
		// Valid only after an image field has been built; imageLayout is null before then.
		return v.imageLayout.label;
	}

	public static View getImagePreview(ActionView v) {
		return v.imageLayout.icon;
	}

	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static ActionItemLayout getItemLayout(ActionView v) {
		return v.photoLayout;
	}
}
