/*
 * Makes a view in the HTML screen draggable up and down while also acting as a back button.
 * ACTION_DOWN records the raw Y and arms dragging. ACTION_MOVE shifts the view and the activity's
 * floating view by the finger's travel, clamped to the top and to the activity's max bottom.
 * ACTION_UP without movement goes back in the WebView or asks to exit, and all gesture state lives
 * in the activity through its static accessors.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.HtmlModeActivity;

public final class HtmlTouchListener
  implements View.OnTouchListener
{
  final HtmlModeActivity activity;

  public HtmlTouchListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Resets moved so each new gesture starts as a possible tap.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
      HtmlModeActivity.setDragging(this.activity, true);
      HtmlModeActivity.setMoved(this.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // a release without dragging acts as a back button click
      if (!HtmlModeActivity.hasMoved(this.activity))
      {
        // Only this path returns true and consumes the release; the others return false.
        if (this.activity.webView.canGoBack())
        {
          this.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new BrowserExitDialogListener(this)).setNegativeButton(R.string.cancel, new CancelResultListener(this.activity)).show();
        return false;
      }
      // dragging is cleared only after a real drag; after a tap it stays set until the next
      // ACTION_DOWN.
      HtmlModeActivity.setDragging(this.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
    {
      // deltaY is measured from the last applied position, not the gesture start, because
      // lastTouchY is updated after each accepted move.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
      int left = view.getLeft();
      int floatingLeft = HtmlModeActivity.getFloatingView(this.activity).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int floatingRight = HtmlModeActivity.getFloatingView(this.activity).getRight();
      int bottom = deltaY + view.getBottom();
      // Moves of 5 pixels or less are ignored and leave lastTouchY and moved unchanged, so small
      // steps add up: steps of 3 px move nothing until the total reaches 6, and a jittery tap
      // still counts as a tap.
      if ((HtmlModeActivity.isDragging(this.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the view's height; for example, a height of 80 dragged to top -10 becomes
        // 0 to 80.
        if (top < 0)
        {
          bottom = view.getHeight() + 0;
          top = 0;
        }
        // For example, a max bottom of 500 with height 80 gives 420 to 500.
        if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The floating view follows with the same top and bottom but keeps its own left and right.
        HtmlModeActivity.getFloatingView(this.activity).layout(floatingLeft, top, floatingRight, bottom);
        HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.activity, true);
      }
      break;
    }
    default:
      break;
    }
    return false;
  }
}
