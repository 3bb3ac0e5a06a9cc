/*
 * Dialog button handler that starts ImageViewerActivity from a stored Context and puts the stored
 * source id under the "SourceID" extra; the clicked button index and the dialog are not read, so
 * every button using it behaves alike.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.ImageViewerActivity;

final class ImageViewerContextListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ImageViewerContextListener(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.context, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", this.sourceId);
    this.context.startActivity(localIntent);
  }
}
