/*
 * Feeds a ListView with the logistic traces held by a WeShopLogisticView. Each call reads the list
 * through getLogisticInfo, so the count and the rows follow what the view holds at that moment.
 * getView reuses rows through a LogisticViewHolder kept in each row's tag. Row 0 gets the
 * newest-row background and white text, and each trace's time is cut down to hours and minutes.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopLogisticView;

public final class LogisticAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopLogisticView logisticView;

  public LogisticAdapter(WeShopLogisticView paramWeShopLogicView, BaseActivity paramBaseActivity)
  {
    this.logisticView = paramWeShopLogicView;
    this.activity = paramBaseActivity;
    // The inflater is built once from the activity and reused for every new row.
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
    // The position serves as the id, since traces carry no key of their own.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LogisticTrace localTrace = (LogisticTrace)WeShopLogisticView.getLogisticInfo(this.logisticView).logistic.traces.get(paramInt);
    LogisticViewHolder localLogisticViewHolder;
    View localView;
    // A recycled row without a tag is treated like no row and inflated again, so every returned
    // row carries a holder.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localLogisticViewHolder = (LogisticViewHolder)paramView.getTag();
      localView = paramView;
    }
    else
    {
      localLogisticViewHolder = new LogisticViewHolder(this.logisticView);
      // Inflated with a null parent, so the layout params of the layout's root element are not
      // applied.
      localView = this.inflater.inflate(R.layout.logistic_row_item, null);
      localLogisticViewHolder.statusText = ((TextView)localView.findViewById(R.id.logistic_status));
      localLogisticViewHolder.timeText = ((TextView)localView.findViewById(R.id.logistic_time));
      localLogisticViewHolder.contentText = ((TextView)localView.findViewById(R.id.logistic_content));
      localLogisticViewHolder.container = ((RelativeLayout)localView.findViewById(R.id.logistic_row));
      localView.setTag(localLogisticViewHolder);
    }
    // the newest entry is highlighted
    if (paramInt == 0)
    {
      localLogisticViewHolder.container.setBackgroundResource(R.drawable.logistic_row_newest_bg);
      localLogisticViewHolder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
      localLogisticViewHolder.contentText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
    }
    else
    {
      // Background and colors are set on both branches because a recycled row may still carry the
      // newest-row look from position 0.
      localLogisticViewHolder.container.setBackgroundResource(R.drawable.logistic_row_bg);
      localLogisticViewHolder.timeText.setTextColor(Color.parseColor("#444649"));
      localLogisticViewHolder.contentText.setTextColor(Color.parseColor("#444649"));
    }
    // An empty status hides the status text. status must not be null.
    if (localTrace.status.equals(""))
    {
      localLogisticViewHolder.statusText.setVisibility(View.GONE);
    }
    else
    {
      localLogisticViewHolder.statusText.setVisibility(View.VISIBLE);
      localLogisticViewHolder.statusText.setText(localTrace.status);
    }
    // Keeps the text between the first space and the last colon: "day 08:15:42" becomes "08:15".
    // With no space, indexOf gives -1 and the start is 0. The time must hold a colon after its
    // first space, or substring throws.
    localLogisticViewHolder.timeText.setText(localTrace.time.substring(1 + localTrace.time.indexOf(" "), localTrace.time.lastIndexOf(":")));
    localLogisticViewHolder.contentText.setText(localTrace.content);
    return localView;
  }
}
