/*
 * Loads a comment page in the background, then either opens a screen carrying it or adds a comment
 * list view to a given container. The constructor stores its arguments and shows a cancelable
 * spinner at once, so it has to run where dialogs can be shown. doInBackground calls
 * fetchComments, which stores the page in the result field, and onPostExecute uses that field when
 * it builds the intent or the list. Mode 0 starts the screen, mode 1 starts it for result, and a
 * negative mode adds the list in place.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.LayoutRelative;
import cn.zhui.client2365032.view.WeShopCommentListView;

public final class LoadCommentsTask extends AsyncTask {
    /**
     * Assigned only when loading succeeds, so it stays null for a fresh task whose load threw.
     */
    private CommentResult result;
    private Intent intent;
    private Context context;
    private ActionItem actionItem;
    /**
     * A value above 1 builds the intent but starts no screen.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] data) {
        return fetchComments();
    }

    @Override
    protected final void onPostExecute(Object data) {
        CommentResult result = (CommentResult)data;
        WeShopCommentListView commentListView;
        // A null result reaches only the dismiss below. A result whose status failed hands its
        // status to ActionDispatcher.postToHandler.
        if (result != null && result.status.success) {
            // A non-negative mode opens a new screen, otherwise the list is added in place
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                // The field result holds the same page that fetchComments returned.
                this.intent.putExtra("Comment", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);

                // Unless keepHistory is set, the new screen is kept out of the back stack.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
            } else {
                commentListView = new WeShopCommentListView(this.context);
                commentListView.setLayoutParams(this.layoutParams);
                // In-place mode needs the context to be a BaseActivity and a non-null container.
                commentListView.setup((BaseActivity)this.context, this.actionItem, this.result);
                this.container.addView(commentListView);
            }
        } else if (result != null) {
            // Only the status message and status are passed on; the dialog is still dismissed
            // below.
            ActionDispatcher.postToHandler((Activity)this.context, this.result.status.message, this.result.status);
        }

        // Reached for a null result as well, so the spinner closes whatever the outcome.
        this.progressDialog.dismiss();

        super.onPostExecute(result);
    }

    public LoadCommentsTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.wait));
        // Cancelling only hides the spinner; the task itself keeps running.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }


    private CommentResult fetchComments() {
        try {
            String params = this.actionItem.actionParam;
            // Passes actionParam as the parameters, with the fixed values 1 and 20.
            this.result = PageLoader.loadComments(this.context, params, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();

            this.progressDialog.dismiss();
            // This runs on the background thread with no status, and the result returned below is
            // then null.
            ActionDispatcher.postToHandler((Activity)this.context, e.getMessage(), null);
        }

        return this.result;
    }
}
