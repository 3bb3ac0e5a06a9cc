/*
 * Reacts to the album gallery's page changes: the sliding menu accepts touches only on the first
 * page, and the index text shows a 1-based position over the total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.AlbumActivity;

final class AlbumPageListener
  implements AdapterView.OnItemSelectedListener
{
  private AlbumLoader loader;

  AlbumPageListener(AlbumLoader paramAlbumLoader, AlbumActivity paramAlbumActivity)
  {
    this.loader = paramAlbumLoader;
  }

  @Override
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (paramInt == 0)
      this.loader.activity.slidingMenu.setTouchable(true);
    else
      this.loader.activity.slidingMenu.setTouchable(false);
    // For example, position 2 with 7 paths shows "3/7".
    AlbumActivity.getIndexText(this.loader.activity).setText(1 + paramInt + "/" + AlbumActivity.getImagePaths(this.loader.activity).length);
  }

  @Override
  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
