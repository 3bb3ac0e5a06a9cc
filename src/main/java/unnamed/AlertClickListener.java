package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.main;

final class AlertClickListener implements android.content.DialogInterface.OnClickListener {
	private AlertRunnable parent;
	AlertClickListener(AlertRunnable parent) {
		this.parent = parent;
	}
	public final void onClick(DialogInterface dialog, int which) {
		if (parent.result.status.success) {
  		switch (parent.owner.action.uiControl) {
  		case 1:
  			parent.owner.activity.finish();
  			break;
  			
  		case 7:
  			Intent intent = new Intent(parent.owner.activity, main.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			parent.owner.activity.startActivity(intent);
  			break;
  			
  		case 8:
  			Intent homeIntent = new Intent(parent.owner.activity, main.class);
  			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			homeIntent.putExtra("RELOAD", true);
  			parent.owner.activity.startActivity(homeIntent);
  			break;
  			
  		case 6:
  			parent.owner.activity.setResult(2);
  			parent.owner.activity.finish();
  			break;
  			
  		default:
  			break;
  		}
		}
	}
}
