/*
 * Supplies the album gallery's page views, one per image path, each sized from the AlbumActivity's
 * imageWidth and imageHeight. getView reuses a view whose tag holds its ImageView; otherwise it
 * inflates album_image_item and stores the ImageView as the tag. It then asks the activity's image
 * loader to fill the view from PageLoader.getImageUrl, passing defaultImage.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.AlbumActivity;

public final class AlbumAdapter extends BaseAdapter
{
  private AlbumActivity activity;
  private Context context;
  /**
   * Shared across getView calls and overwritten by each, so it only refers to the view being
   * prepared in the current call.
   */
  private ImageView imageView;
  private LayoutInflater inflater;
  private String[] paths;

  public AlbumAdapter(AlbumActivity paramAlbumActivity, Context paramContext, String[] paramArrayOfString)
  {
    this.activity = paramAlbumActivity;
    this.context = paramContext;
    this.paths = paramArrayOfString;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.paths.length;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.paths;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    String path = this.paths[paramInt];
    View itemView;
    // An empty path starts no image load: a recycled view is returned unchanged, and without one
    // a new page shows the default image.
    if ((path.equals("")) && (paramView != null))
    {
      itemView = paramView;
    }
    else
    {
      // A recycled view without a tag is not reused, and a new one is inflated. With an empty path
      // and no view to recycle, this branch still runs and calls displayImage with the URL built
      // for the empty path.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        this.imageView = ((ImageView)paramView.getTag());
        itemView = paramView;
      }
      else
      {
        itemView = this.inflater.inflate(R.layout.album_image_item, null);
        this.imageView = ((ImageView)itemView.findViewById(R.id.album_image));
        itemView.setTag(this.imageView);
      }
      // Size is set before loading so the image view matches the width and height passed to
      // getImageUrl.
      this.imageView.getLayoutParams().width = this.activity.imageWidth;
      this.imageView.getLayoutParams().height = this.activity.imageHeight;
      this.activity.imageLoader.displayImage(this.context, PageLoader.getImageUrl(this.context, path, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
    }
    return itemView;
  }
}
