/*
 * Builds the ContentShowView's menu, then enables it only when the view's link URL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2365032.view.ContentShowView;

public class ContentShowMenuHandler
{
  public final ContentShowView view;

  public ContentShowMenuHandler(ContentShowView paramContentShowView)
  {
    this.view = paramContentShowView;
  }

  public void updateMenu(Menu paramMenu)
  {
    ContentShowView.createMenu(this.view, paramMenu);
    // getLinkUrl must not return null here, since equals is called on its result.
    this.view.setMenuEnabled(!ContentShowView.getLinkUrl(this.view).equals(""));
  }
}
