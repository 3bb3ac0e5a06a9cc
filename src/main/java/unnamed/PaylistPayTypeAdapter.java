/*
 * Backs PaylistActivity's pay-type list with the activity's own payTypes list object, not a copy.
 * Each row is inflated from pay_type_row, shows an icon found by name from its logoType plus the
 * item name, and gets a click listener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.PaylistActivity;

import java.util.ArrayList;

public final class PaylistPayTypeAdapter extends BaseAdapter
{
  Context context;
  ArrayList items;
  private LayoutInflater inflater;
  final PaylistActivity activity;

  public PaylistPayTypeAdapter(PaylistActivity paramPaylistActivity, Context paramContext)
  {
    ArrayList localArrayList = paramPaylistActivity.payTypes;
    this.activity = paramPaylistActivity;
    this.items = localArrayList;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Ids are positions, so they change if payTypes is reordered.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = this.inflater.inflate(R.layout.pay_type_row, null);
    ImageView localImageView = (ImageView)localView.findViewById(R.id.row_icon);
    TextView localTextView = (TextView)localView.findViewById(R.id.pay_type_name);
    Resources localResources = this.activity.getResources();
    // e.g. logoType 2 gives the drawable name "paylogo_2"; if no such drawable exists
    // getIdentifier returns 0.
    String str1 = "paylogo_" + ((PaylistPayType)this.items.get(paramInt)).logoType;
    String str2 = this.activity.getPackageName();
    int i = localResources.getIdentifier(str1, "drawable", str2);
    localImageView.setImageResource(i);
    localTextView.setText(((PaylistPayType)this.items.get(paramInt)).name);
    // The listener keeps this adapter and the position and reads the item again at click time.
    localView.setOnClickListener(new PaylistPayTypeClickListener(this, paramInt));
    return localView;
  }
}
