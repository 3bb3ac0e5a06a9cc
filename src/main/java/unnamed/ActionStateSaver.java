/*
 * Copies each field's current input into the saved-state Bundle under the field's key. EditText
 * text is stored as a string and a Spinner's selected position as an int; fields with other views
 * are not saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2365032.view.ActionView;

public final class ActionStateSaver implements SaveStateListener {
	private ActionView actionView;
	
	public ActionStateSaver(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void saveState(Bundle outState){
		// Two fields that share a key write to the same Bundle entry, so the later one in the list
		// wins.
		for(FieldItem fieldItem : ActionView.getFieldItems(this.actionView)){
			if(fieldItem.view instanceof EditText){
				outState.putString(fieldItem.field.key, ((EditText) fieldItem.view).getText().toString());
			}
			else if(fieldItem.view instanceof Spinner){
				outState.putInt(fieldItem.field.key, ((Spinner) fieldItem.view).getSelectedItemPosition());
			}
		}
	}
}
