/*
 * Checks the phone number on the login view before asking for a verification code. An empty field,
 * or one whose length is not 11, gets a long toast; otherwise the request starts.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_phone_hint, Toast.LENGTH_LONG).show();
        } else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_phone_format, Toast.LENGTH_LONG).show();
        } else {
            // The code request runs on its own thread while the 60-second countdown starts at
            // once, whether or not the request succeeds.
            Thread thread = new Thread(new SendPhoneCodeRunnable(this));
            thread.start();
            CountdownTask task = new CountdownTask(this.view);
            // Runs on the thread pool so the countdown is not queued behind other AsyncTasks on
            // the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
        }
    }
}
