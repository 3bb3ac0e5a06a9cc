/*
 * Send button. When a sender is set, it starts the send and hides the soft keyboard for the input
 * view; with no sender, the click does nothing and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage sendMessage;
	
	public SendMessageClickListener(MySendMessage sendMessage){
		this.sendMessage = sendMessage;
	}
	
	public final void onClick(View v) {
		if(MySendMessage.getSender(sendMessage)!=null){
			MySendMessage.getSender(sendMessage).send();
			MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(sendMessage).getWindowToken(), 0);
		}
	}
}
