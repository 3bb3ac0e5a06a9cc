/*
 * Keeps the view's selected-values list in step with a checkbox group. One SelectedValue per
 * catalog key holds the checked values as a comma-terminated string, and each checkbox must carry
 * its CatalogValue as its tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2365032.view.ActionView;

public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView actionView;
	private ActionField item;
	
	public CheckBoxChangeListener(ActionView actionView,ActionField item){
		this.actionView = actionView;
		this.item = item;
	}
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		CatalogValue currentCatalog = (CatalogValue)buttonView.getTag();
		if(isChecked){
			boolean found = false;
				// The loop does not stop at a match, so every entry with this key is updated.
				for(int i = 0;i < ActionView.getSelectedValues(this.actionView).size();i++){
					if(((SelectedValue) ActionView.getSelectedValues(this.actionView).get(i)).catalogId.equals(this.item.key)){	
						found = true;
						// Prefixing a comma puts a comma on both sides of every stored value. So
						// ",a,b," is searched for ",b,", and a value b never matches inside ab;
						// only absent values are appended.
						if(("," + ((SelectedValue) ActionView.getSelectedValues(this.actionView).get(i)).values).indexOf("," + currentCatalog.value + ",") < 0){
							SelectedValue catalog
							    = (SelectedValue) ActionView.getSelectedValues(this.actionView).get(i);
							catalog.values += currentCatalog.value
									+ ",";
						}
					}
				} 
			// No entry exists for this key yet, so one is created holding just this value, for
			// example "a,".
			if(!found){
				ActionView.getSelectedValues(this.actionView).add(new SelectedValue(this.actionView, this.item.key, currentCatalog.value+","));
			}
		}else{
			for(int i = 0;i < ActionView.getSelectedValues(this.actionView).size();i++){
				if(((SelectedValue) ActionView.getSelectedValues(this.actionView).get(i)).catalogId.equals(this.item.key)){
					if(("," + ((SelectedValue) ActionView.getSelectedValues(this.actionView).get(i)).values).indexOf("," + currentCatalog.value + ",") >= 0){
						SelectedValue catalog
						    = (SelectedValue) ActionView.getSelectedValues(this.actionView).get(i);
						// Unchecking a from "a,b," gives ",a,b," then ",b," then "b,". The entry
						// stays in the list even when its string becomes empty.
						catalog.values = ("," + catalog.values).replace(","+currentCatalog.value+",", ",").substring(1);
					}
				}
			}
		}
	}
	
}
