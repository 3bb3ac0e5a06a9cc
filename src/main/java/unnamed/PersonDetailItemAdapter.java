/*
 * Adapter that fills the rows of a person detail page's related list from a list of RelatedItem
 * objects. Rows are reused through a RelatedItemHolder kept in the view's tag, so the child views
 * are looked up only when a row is inflated. A row's icon, title, subtitle and description show
 * only for non-empty strings, and its media area holds a poster, an ad block or neither. Tapping
 * the poster or ad image opens the image viewer, while the row gets fresh touch and click
 * listeners on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailItemAdapter
extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible because the image click listeners read it to start the image viewer.
     */
    BaseActivity activity;

    PersonDetailItemAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        // The inflater comes from the activity's system service and is reused for every new row.
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The list is untyped, so each entry is cast; an entry of another type throws
        // ClassCastException.
        RelatedItem item = (RelatedItem) this.items.get(position);
        View itemView;
        // A null entry is not bound; the passed-in view is returned unchanged.
        if (item == null) {
            itemView = view;
        } else {
            RelatedItemHolder holder;
            // The instanceof test keeps a view whose tag holds something else from being reused;
            // such a view is replaced by a fresh inflation.
            if (view != null && view.getTag() != null && view.getTag() instanceof RelatedItemHolder) {
                holder = (RelatedItemHolder) view.getTag();
                itemView = view;
            } else {
                holder = new RelatedItemHolder(this, (byte) 0);
                itemView = this.inflater.inflate(R.layout.person_info_item_related, null);
                holder.iconView = (ImageView) itemView.findViewById(R.id.zzimg);
                holder.titleView = (TextView) itemView.findViewById(R.id.title);
                holder.yearView = (TextView) itemView.findViewById(R.id.year);
                holder.posterView = (ImageView) itemView.findViewById(R.id.poster);
                holder.adLayout = (RelativeLayout) itemView.findViewById(R.id.ad_layout);
                holder.sponsoredView = (TextView) itemView.findViewById(R.id.text_sponsored);
                holder.adTitleView = (TextView) itemView.findViewById(R.id.ad_title);
                holder.adImageView = (ImageView) itemView.findViewById(R.id.ad_image);
                holder.descView = (TextView) itemView.findViewById(R.id.desc_text);
                holder.viewTimesView = (TextView) itemView.findViewById(R.id.view_times);
                holder.statusView = (TextView) itemView.findViewById(R.id.status_time);
                itemView.setTag(holder);
            }
            // Icons are requested square at 32 dp converted to pixels; an empty iconUrl hides the
            // icon.
            if (!item.iconUrl.equals("")) {
                holder.iconView.setVisibility(View.VISIBLE);
                int size = DensityUtil.dip2px(this.activity, 32.0f);
                this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(this.activity, item.iconUrl, size, size), holder.iconView, this.activity.defaultImage, 0, 0, null, 0);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            if (!item.title.equals("")) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.title);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            if (!item.subtitle.equals("")) {
                holder.yearView.setVisibility(View.VISIBLE);
                holder.yearView.setText(item.subtitle);
            } else {
                holder.yearView.setVisibility(View.GONE);
            }
            // The poster takes precedence: a non-empty imageUrl shows it and hides the ad block
            // even when an ad exists; with neither image nor ad both are hidden; otherwise the ad
            // block shows.
            if (!item.imageUrl.equals("")) {
                holder.posterView.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.GONE);
                // Posters and ad images share the same 150 dp square size.
                int size = DensityUtil.dip2px(this.activity, 150.0f);
                this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(this.activity, item.imageUrl, size, size), holder.posterView, this.activity.defaultImage, 0, 0, null, 0);
                // The listener captures this row's item, so the viewer opens the poster bound
                // here.
                holder.posterView.setOnClickListener(new RelatedItemImageClickListener(this, item));
            } else if (item.ad == null) {
                holder.adLayout.setVisibility(View.GONE);
                holder.posterView.setVisibility(View.GONE);
            } else {
                holder.adLayout.setVisibility(View.VISIBLE);
                holder.posterView.setVisibility(View.GONE);
                if (item.ad != null) {
                    AdItem ad = item.ad;
                    if (!ad.sponsor.equals("")) {
                        holder.sponsoredView.setVisibility(View.VISIBLE);
                        holder.sponsoredView.setText(ad.sponsor);
                    } else {
                        holder.sponsoredView.setVisibility(View.GONE);
                    }
                    if (!ad.title.equals("")) {
                        holder.adTitleView.setVisibility(View.VISIBLE);
                        holder.adTitleView.setText(ad.title);
                    } else {
                        holder.adTitleView.setVisibility(View.GONE);
                    }
                    if (!ad.imageUrl.equals("")) {
                        holder.adImageView.setVisibility(View.VISIBLE);
                        int size = DensityUtil.dip2px(this.activity, 150.0f);
                        this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(this.activity, ad.imageUrl, size, size), holder.adImageView, this.activity.defaultImage, 0, 0, null, 0);
                        holder.adImageView.setOnClickListener(new RelatedAdImageClickListener(this, ad));
                    } else {
                        holder.adImageView.setVisibility(View.GONE);
                    }
                    // View times and status are set on every ad row as a string resource prefix
                    // followed by the raw value, with no empty check.
                    holder.viewTimesView.setText(this.activity.getString(R.string.nonivp_network_view_times) + ad.viewTimes);
                    holder.statusView.setText(this.activity.getString(R.string.status) + ad.status);
                }
            }
            if (!item.description.equals("")) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(item.description);
            } else {
                holder.descView.setVisibility(View.GONE);
            }
            // Listeners and the background are set on every bind, not just on inflation, so a
            // reused row never keeps the previous item's click target.
            itemView.setOnTouchListener(new RelatedItemTouchListener(this));
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.list_bottom_line));
            itemView.setClickable(true);
            itemView.setOnClickListener(new RelatedItemClickListener(this, item));
        }
        return itemView;
    }
}
