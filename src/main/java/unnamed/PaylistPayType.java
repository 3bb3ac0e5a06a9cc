/*
 * Holds one payment option's display name and logoType; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2365032.PaylistActivity;

public final class PaylistPayType
{
  int logoType;
  String name;

  public PaylistPayType(PaylistActivity paramPaylistActivity, String paramString, int paramInt)
  {
    this.name = paramString;
    this.logoType = paramInt;
  }
}
