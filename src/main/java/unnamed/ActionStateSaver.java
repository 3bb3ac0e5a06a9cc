package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2365032.view.ActionView;

import java.util.ArrayList;

public final class ActionStateSaver implements SaveStateListener {
	private ActionView actionView;
	
	public ActionStateSaver(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void saveState(Bundle outState){
		// Saved under each field's key: text for edit fields, selected position for spinners;
		// other view types are not saved.
		for(FieldItem i : (ArrayList<FieldItem>) ActionView.getFieldItems(this.actionView)){
			if(i.view instanceof EditText){
				outState.putString(i.field.key, ((EditText) i.view).getText().toString());
			}
			else if(i.view instanceof Spinner){
				outState.putInt(i.field.key, ((Spinner) i.view).getSelectedItemPosition());
			}
		}
	}
}
