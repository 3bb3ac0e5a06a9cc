/*
 * Holds a WeShop payment option's display name and logoType; the activity argument is ignored.
 */
package unnamed;

import cn.zhui.client2365032.WeShopPayActivity;

public final class WeShopPayType
{
  int logoType;
  String name;

  public WeShopPayType(WeShopPayActivity paramWeShopPayActivity, String paramString, int paramInt)
  {
    this.name = paramString;
    this.logoType = paramInt;
  }
}
