/*
 * Passes a load result from a GalleryLoadRunnable to the gallery's showResult along with the
 * gallery's activity. It updates a view, so it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GalleryLoader implements Runnable {
    private String text;
    private LoadResult result;
    private GalleryLoadRunnable runnable;

    GalleryLoader(GalleryLoadRunnable runnable, LoadResult result,
                String text) {
            this.runnable = runnable;
            this.result = result;
            this.text = text;
    }

    @Override
    public final void run() {
            // The activity is read from the gallery through the view's static accessor.
            this.runnable.gallery.showResult(CListGalleryView.getActivity(runnable.gallery),
                    this.result);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            Map<String, String> map = new HashMap<String, String>();
            map.put("text", this.text);
            list.add(map);
    }
}
