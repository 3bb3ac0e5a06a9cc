package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field as shown: the field, the view holding its value, and the values a list shows, in order. */
public class FieldItem {
	public ActionField field;
	public View view;
	public ArrayList<CatalogValue> values;

	public FieldItem(ActionField field, View view, ArrayList<CatalogValue> values) {
		this.field = field;
		this.view = view;
		this.values = values;
	}
}
