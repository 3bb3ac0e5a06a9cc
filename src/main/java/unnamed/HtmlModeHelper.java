/*
 * Takes an HtmlModeActivity in its constructor but keeps no state and defines no behaviour.
 */
package unnamed;

import cn.zhui.client2365032.HtmlModeActivity;

public final class HtmlModeHelper
{
  public HtmlModeHelper(HtmlModeActivity paramHtmlModeActivity)
  {
  }
}
