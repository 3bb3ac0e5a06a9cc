package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text from maps, each key bound to a TextView of the row layout. */
public class TextListAdapter extends SimpleAdapter {
	public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}
