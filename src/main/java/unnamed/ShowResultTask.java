/*
 * Runs on the UI thread after a load whose status was not successful. It passes the status to the
 * list view, then replaces the list's rows with a single empty-item row showing the status
 * message.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShowResultTask implements Runnable {

    private LoadTask task;
    private String text;
    private LoadResult result;
    
    ShowResultTask(LoadTask task, LoadResult result, String text) {
            this.task = task;
            this.result = result;
            this.text = text;
    }

    public final void run() {
            this.task.listView.showResult(this.result);
            List<Map<String, String>> values = new ArrayList<Map<String, String>>();
            Map<String, String> item = new HashMap<String, String>();
            item.put("text", this.text);
            values.add(item);
            // The "text" key and the label id are given as matching arrays, placing the message in
            // the empty item's label.
            TextListAdapter adapter = new TextListAdapter(
                            CListFullView.getActivity(this.task.listView),
                            values, R.layout.empty_item, new String[] { "text" },
                            new int[] { R.id.empty_item_label });
            CListFullView.getListView(this.task.listView)
                            .setAdapter(adapter);
    }
}
