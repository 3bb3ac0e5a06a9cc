/*
 * Holds the four views of one logistic row so that LogisticAdapter can fill a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.view.WeShopLogisticView;

public final class LogisticViewHolder
{
  TextView contentText;
  RelativeLayout container;
  TextView statusText;
  TextView timeText;

  LogisticViewHolder(WeShopLogisticView paramWeShopLogicView)
  {
  }
}
