/*
 * Dialog choice handler that maps the picked index to a platform text appearance style and stores
 * that style id under txtSize in the htmlshow preferences. It then reloads the stored HTML into
 * the content web view and applies the new size.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2365032.view.ContentShowView;

final class TextSizeDialogListener implements DialogInterface.OnClickListener {
	private TextSizeOwner owner;
	
	TextSizeDialogListener(TextSizeOwner owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which){
		int newTextSize;
		// Index 0 is small, 1 is medium, and 2 or any other index is large.
		switch (which){
		case 0:
			newTextSize=android.R.style.TextAppearance_Small;
			break;
		case 1:
			newTextSize=android.R.style.TextAppearance_Medium;
			break;
		case 2:
		default:
			newTextSize=android.R.style.TextAppearance_Large;
		}
		SharedPreferences.Editor editor=ContentShowView.getHostActivity(owner.contentView).getSharedPreferences("htmlshow",Context.MODE_PRIVATE).edit();
		editor.putInt("txtSize",newTextSize);
		editor.commit();
		
		ContentShowView.getWebView(owner.contentView).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(owner.contentView).loadDataWithBaseURL("",ContentShowView.getHtmlContent(owner.contentView),"text/html","utf-8","");
		
		owner.contentView.applyTextSize();
	}
}
