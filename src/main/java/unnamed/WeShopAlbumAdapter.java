/*
 * Adapter for a shop's album cover cells, each showing a cover image and the album name with a
 * picture count. Cells are reused through a WeShopAlbumCoverHolder in the view tag, and each bind
 * sets a fresh click listener holding the cell's position. Index 0 of an album's image list is
 * left out of both cover and count: with images [a, b, c] the cover is b and the title reads
 * name(2).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopAlbumCoverView;

import java.util.List;

public final class WeShopAlbumAdapter extends BaseAdapter {
    final WeShopAlbumCoverView view;
    /**
     * Public so the click listener can look albums up by position and use the activity's content
     * layout.
     */
    public List albums;
    public BaseActivity activity;

    public WeShopAlbumAdapter(WeShopAlbumCoverView view, List albums, BaseActivity activity) {
        this.view = view;
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        AlbumItem album = (AlbumItem) this.albums.get(position);
        View view2;
        WeShopAlbumCoverHolder holder;
        if (view == null || view.getTag() == null) {
            holder = new WeShopAlbumCoverHolder(this.view);
            view2 = LayoutInflater.from(this.activity).inflate(R.layout.album_cover_cell, null);
            holder.cover = (ImageView) view2.findViewById(R.id.album_cover_image);
            holder.title = (TextView) view2.findViewById(R.id.album_cover_title);
            view2.setTag(holder);
        } else {
            holder = (WeShopAlbumCoverHolder) view.getTag();
            view2 = view;
        }
        if (album.images.size() > 1 && album.images.get(1) != null) {
            this.activity.imageLoader.displayImage(this.activity, "" + album.images.get(1), holder.cover, null, 0, 0, null, 5);
        } else {
            holder.cover.setImageResource(R.drawable.album_default_cover);
        }
        holder.title.setText(album.name + "(" + (album.images.size() - 1) + ")");
        view2.setOnClickListener(new WeShopAlbumClickListener(this, position));
        return view2;
    }
}
