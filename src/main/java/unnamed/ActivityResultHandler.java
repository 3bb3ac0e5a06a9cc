package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2365032.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback{
	private ActionView actionView;
	
	public ActivityResultHandler(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void onActivityResult(int requestCode, int resultCode,
									   Intent data) {
	
		// Only successful results count. While the form loads, the first is stored for it; once it
		// has loaded, or while a result is stored, a result is passed straight on and clears the flag.
		if (resultCode == Activity.RESULT_OK) {
			if(!ActionView.isLoaded(this.actionView) && !ActionView.isResultStored(this.actionView)){
				ActionView.setRequestCode(this.actionView,requestCode);
				ActionView.setResultCode(this.actionView,resultCode);
				ActionView.setResultData(this.actionView,data);
				ActionView.setResultStored(this.actionView,true);
			}else{
				ActionView.setResultStored(this.actionView,false);
				this.actionView.onActivityResult(requestCode,resultCode,data);
			}
		}
	}
}
