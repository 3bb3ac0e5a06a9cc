/*
 * Touch handler for the in-app web view. On any touch, unless display mode is 1, it hides the
 * loading view and shows the web container and top bar. It then tracks horizontal finger movement
 * to decide whether the sliding menu may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem actionItem;
	
	public InnerWebViewTouchListener(InnerWebView view, ActionItem item) {
		this.webView = view;
		this.actionItem = item;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
   
		if (actionItem.displayMode != 1) {
			   //show web view
			   InnerWebView.getLoadingView(webView).setVisibility(View.GONE);
			   InnerWebView.getWebContainer(webView).setVisibility(View.VISIBLE);
			   InnerWebView.getTopBar(webView).setVisibility(View.VISIBLE);
		   }
		   
		   switch (event.getAction()) {
		   case MotionEvent.ACTION_DOWN:
			   webView.startX = event.getX();
			   break;
		   case MotionEvent.ACTION_UP:
			   if (!v.hasFocus()) {
				   v.requestFocus();
			   }
			   if (!v.hasFocus()) {
				   v.requestFocus();
			   }
			   break;
		   case MotionEvent.ACTION_MOVE:
			   webView.currentX = event.getX();
		   
			   // The sliding menu becomes touchable only when the view is scrolled to x 0 and the
			   // finger is right of its down point. For example, start 100 and current 130 give
			   // -30.
			   if (v.getScrollX() == 0 && (webView.startX - webView.currentX) < 0) {
				   InnerWebView.getHostActivity(webView).slidingMenu.setTouchable(true);
			   } else {
				   InnerWebView.getHostActivity(webView).slidingMenu.setTouchable(false);
			   }
			   break;
		   }
   
		   return false;
	}
}
