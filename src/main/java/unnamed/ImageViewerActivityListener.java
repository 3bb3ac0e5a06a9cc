/*
 * Dialog button handler that opens ImageViewerActivity from the stored Activity and passes the
 * stored source id as the "SourceID" extra; the dialog and button index are not read, so every
 * button wired to it does the same.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.ImageViewerActivity;

final class ImageViewerActivityListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerActivityListener(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(localIntent);
  }
}
