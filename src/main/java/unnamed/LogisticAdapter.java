package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopLogisticView;

/**
 * Lists the trace entries of the shown logistic info, one row per trace.
 */
public final class LogisticAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopLogisticView logisticView;

  public LogisticAdapter(WeShopLogisticView paramWeShopLogicView, BaseActivity paramBaseActivity)
  {
    this.logisticView = paramWeShopLogicView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
  }

  public final int getCount()
  {
    return WeShopLogisticView.getLogisticInfo(this.logisticView).logistic.traces.size();
  }

  public final Object getItem(int paramInt)
  {
    return WeShopLogisticView.getLogisticInfo(this.logisticView).logistic.traces.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LogisticTrace localTrace = (LogisticTrace)WeShopLogisticView.getLogisticInfo(this.logisticView).logistic.traces.get(paramInt);
    LogisticViewHolder localLogisticViewHolder;
    View localView;
    // Only recycled rows carrying a holder tag are reused. Others are inflated with a new holder.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localLogisticViewHolder = (LogisticViewHolder)paramView.getTag();
      localView = paramView;
    }
    else
    {
      localLogisticViewHolder = new LogisticViewHolder(this.logisticView);
      localView = this.inflater.inflate(2130903155, null);
      localLogisticViewHolder.statusText = ((TextView)localView.findViewById(2131296718));
      localLogisticViewHolder.timeText = ((TextView)localView.findViewById(2131296751));
      localLogisticViewHolder.contentText = ((TextView)localView.findViewById(2131296717));
      localLogisticViewHolder.container = ((RelativeLayout)localView.findViewById(2131296750));
      localView.setTag(localLogisticViewHolder);
    }
    // the newest entry is highlighted
    if (paramInt == 0)
    {
      localLogisticViewHolder.container.setBackgroundResource(2130837581);
      localLogisticViewHolder.timeText.setTextColor(this.logisticView.getResources().getColor(17170443));
      localLogisticViewHolder.contentText.setTextColor(this.logisticView.getResources().getColor(17170443));
    }
    else
    {
      // Every other row resets its background and colours, since a recycled row may still carry
      // the first row's look.
      localLogisticViewHolder.container.setBackgroundResource(2130837580);
      localLogisticViewHolder.timeText.setTextColor(Color.parseColor("#444649"));
      localLogisticViewHolder.contentText.setTextColor(Color.parseColor("#444649"));
    }
    // An empty status hides the status text (8 is GONE). status must not be null.
    if (localTrace.status.equals(""))
    {
      localLogisticViewHolder.statusText.setVisibility(8);
    }
    else
    {
      localLogisticViewHolder.statusText.setVisibility(0);
      localLogisticViewHolder.statusText.setText(localTrace.status);
    }
    // Shows the text between the first space and the last colon, so "day 08:15:30" gives "08:15".
    // The time needs a colon after the first space, or substring throws.
    localLogisticViewHolder.timeText.setText(localTrace.time.substring(1 + localTrace.time.indexOf(" "), localTrace.time.lastIndexOf(":")));
    localLogisticViewHolder.contentText.setText(localTrace.content);
    return localView;
  }
}
