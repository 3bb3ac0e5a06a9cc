/*
 * Click listener that hides the soft keyboard tied to the code input's window, then starts a new
 * thread running PhoneLoginRunnable with this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopLoginView;

public final class HideKeyboardClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public HideKeyboardClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
        Thread thread = new Thread(new PhoneLoginRunnable(this));
        thread.start();
    }
}
