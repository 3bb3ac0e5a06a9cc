/*
 * Opens FileListActivity with isExtends set to true, using request code 3. Any result therefore
 * comes back through the activity's onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.FileListActivity;
import cn.zhui.client2365032.view.ActionView;

public final class FileSelectClickListener implements View.OnClickListener {
	 private ActionView actionView;
     public FileSelectClickListener(ActionView actionView){
		this.actionView = actionView;
	 }
	 public final void onClick(View v){
		 Intent intent = new Intent(v.getContext() , FileListActivity.class);
		 intent.putExtra("isExtends",true); 
		 ActionView.getActivity(this.actionView).startActivityForResult(intent, 3);
	 }
}
