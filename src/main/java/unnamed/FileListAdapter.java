/*
 * Supplies rows for a file browser list, where each item is expected to be a String. getView
 * reuses a recycled row or inflates a new one, stripes its background, and fills in the icon,
 * title and detail line. Unless its item is null, position 0 is shown as the parent-folder entry.
 * Every other position reads the path at the same index in the activity's file path list and shows
 * it as a folder or as a file with its date and size. Touch and click listeners are set with the
 * row position on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.FileListActivity;
import cn.zhui.client2365032.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter
	extends BaseAdapter
{
	/**
	 * Its file path list is read by position in getView, so it has to line up index for index with
	 * items.
	 */
	final FileListActivity activity;

    /**
     * The items in the list.
     * */
    private ArrayList items;

    /**
     * The layout used to show each item.
     * */
    private int itemLayout;

    /**
     * The inflater used to create views.
     * */
    private LayoutInflater inflater;

    public FileListAdapter(final FileListActivity activity, final Context ctx, final ArrayList itms)
    {
    	super();
    	this.activity = activity;
        items = itms;
        itemLayout = R.layout.file_list_item;
        inflater = (LayoutInflater) ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(final int position)
    {
        return items.get(position);
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(final int position)
    {
        // The row ID is simply the position, so it follows the row's place in the list, not the
        // item.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(
        final int position,
        final View old_view,
        final ViewGroup parent_in)
    {
        View view = null;
        ViewGroup parent = parent_in;
        int resource = itemLayout;
        // A recycled row is reused as is. A new row is inflated with attachToRoot false, so the
        // list view adds it itself.
        if (old_view == null)
        {
            view = inflater.inflate(resource, parent, false);
        }
        else
        {
            view = old_view;
        }
        
        // A null item returns the row unchanged, still showing whatever a recycled row held
        // before.
        String text = (String)items.get(position);
        if (text == null)
        	return view;
        // Odd positions get row_color_a and even ones row_color_b, e.g. position 3 gives a and
        // position 4 gives b.
        if (position % 2 == 1)
        	view.setBackgroundColor(view.getResources().getColor(R.color.row_color_a));
        else
        	view.setBackgroundColor(view.getResources().getColor(R.color.row_color_b));		
        
		// New touch and click listeners are made on each bind, so a recycled row never keeps its
		// old position.
		view.setOnTouchListener(new FileItemTouchListener(this, position));

        TextView v = (TextView)view.findViewById(R.id.file_list_item_title);
        v.setVisibility(View.VISIBLE);
        if (position > 0)
        {
        	// The displayed name comes from this file path at the same index, not from the item
        	// string.
        	File f = new File(FileListActivity.getFilePaths(activity).get(position));
        	// Folders hide the date/size line; plain files fill it in and show it.
        	if (f.isDirectory())
        	{        		
        		ImageView bb = (ImageView)view.findViewById(R.id.file_list_item_image);
                bb.setImageDrawable(
                		view.getResources().getDrawable(R.drawable.file_folder)
                );
        		View dt = view.findViewById(R.id.file_list_item_pubdate);
        		dt.setVisibility(View.GONE);
        	}
        	else
        	{
        		ImageView bb = (ImageView)view.findViewById(R.id.file_list_item_image);
                bb.setImageDrawable(
                		view.getResources().getDrawable(R.drawable.file_generic)
                );
        		TextView dt = (TextView)view.findViewById(R.id.file_list_item_pubdate);
        		Date d = new Date(f.lastModified());
        		// Calendar.MONTH is zero-based, hence the +1 below, which gives 1 to 12. The %02d
        		// fields are zero-padded to two digits.
        		Calendar cal = Calendar.getInstance();
        		cal.setTime(d);;
        		String dateString = "";
        		dateString = String.format(
        	            "%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
        	            	cal.get(Calendar.YEAR),
            	            cal.get(Calendar.MONTH) + 1,
            	            cal.get(Calendar.DAY_OF_MONTH),
            	            cal.get(Calendar.HOUR_OF_DAY),
            	            cal.get(Calendar.MINUTE)
            	            );
        		
        		// Sizes are truncated to whole units. For example, 1023 bytes stays in bytes, 1536
        		// shows 1KB, and 3,500,000 shows 3MB (3,500,000/1024 = 3417, then /1024 = 3).
        		long fl = f.length();
        		String fileLen = "";
        		if (fl < 1024)
        			fileLen = String.format(
        	            "%d字节",
        	            fl);
        		else if (fl >= 1024 && fl < 1024 * 1024)
        			fileLen = String.format(
        	            "%dKB",
        	            fl / 1024);
        		else if (fl >= 1024 * 1024)
        			fileLen = String.format(
        	            "%dMB",
        	            fl / 1024 / 1024);	        		
        		dt.setText(dateString + "    " + fileLen);
        		dt.setVisibility(View.VISIBLE);
        		
        	}
            v.setText(f.getName());
        }
        else
        {
    		// Position 0 is the parent-folder entry, with the up icon and no date line.
    		ImageView bb = (ImageView)view.findViewById(R.id.file_list_item_image);
            bb.setImageDrawable(
            		view.getResources().getDrawable(R.drawable.file_up)
            );
    		v.setText(R.string.parent_folder);
    		View dt = view.findViewById(R.id.file_list_item_pubdate);
    		dt.setVisibility(View.GONE);
        }
        // Every row keeps at least two lines of height for the title.
        v.setMinLines(2);

		// The new-item marker is hidden on every row that reaches this point.
		View v2 = view.findViewById(R.id.file_list_item_new);
        v2.setVisibility(View.GONE);

        view.setOnClickListener(new FileItemClickListener(this, position));
        return view;
    }
}
