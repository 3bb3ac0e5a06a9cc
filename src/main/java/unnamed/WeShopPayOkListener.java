/*
 * On OK, sets result 1 on WeShopPayActivity and starts BaseActivity with request code 60234. It
 * passes an ActionItem of actionType 200003, "buyok" false and the activity's toUID, then finishes
 * the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.WeShopPayActivity;

final class WeShopPayOkListener implements DialogInterface.OnClickListener
{
	private WeShopPayConfirmListener owner;
	
	WeShopPayOkListener(WeShopPayConfirmListener owner)
	{
		this.owner = owner;
	}
	
    public final void onClick(DialogInterface arg0, int arg1)
    {
    	owner.activity.setResult(1);
    	Intent localIntent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
    	ActionItem localActionItem = new ActionItem();
    	localActionItem.actionType = 200003;
    	// buyok is false on this manual-confirm path; the payment result handler sends true after
    	// a verified payment.
    	localIntent.putExtra("buyok", false);
    	localIntent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
    	localIntent.putExtra("ActionItem", localActionItem);
    	owner.activity.startActivityForResult(localIntent, 60234);
    	owner.activity.finish();
    }
}
