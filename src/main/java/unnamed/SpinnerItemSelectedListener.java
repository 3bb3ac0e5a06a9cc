/*
 * Refills a dependent spinner when an item is picked in another field. The picked value, the
 * view's action item and the target catalog id form a Catalog request made on a new thread. The
 * response's values then replace the target's list and adapter on the view's handler, and failures
 * from the server or from any step appear as toasts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ActionView actionView;
	/**
	 * The field whose spinner is refilled; its catalogId names the catalog that is requested.
	 */
	private FieldItem spinnerItem;
	/**
	 * The field the user picked from; the selected index picks its value.
	 */
	private FieldItem fieldItem;
	
	public SpinnerItemSelectedListener(ActionView actionView,FieldItem spinnerItem,FieldItem fieldItem){
		this.actionView = actionView;
		this.spinnerItem = spinnerItem;
		this.fieldItem = fieldItem;
	}

	public final void onItemSelected(AdapterView<?> adapterView, View v, final int index, long arg3) {
		// The catalog is fetched on a worker thread; the refill is posted back to the view's handler.
		new Thread(() -> load(index)).start();
	}

	private void load(int index) {
		try {
				BaseActivity activity = ActionView.getActivity(this.actionView);
			    int zid = ActionView.getActionItem(this.actionView).zid;
			    int actionId = ActionView.getActionItem(this.actionView).actionId;
			    String catalogId = this.spinnerItem.field.catalogId;
				String value = this.fieldItem.values.get(index).value;
				String sourceId = ActionView.getActionItem(this.actionView).sourceId;
				String params = ActionView.getActionItem(this.actionView).actionParam;
				ActionItem item = ActionView.getActionItem(this.actionView);
				String base = ServerConfig.getServerUrl(activity, item.serverName);
				// The url always carries action id, zid and the target catalog id; source id,
				// picked value (encoded) and the action param are appended only when non-null, the param as given.
				String url = base
						+ "/action/Catalog." + ServerConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid
						+ "&CataLogID=" + catalogId
						+ ServerConfig.getCommonParams(activity);
				if (sourceId != null) {
					url += "&SourceID=" + sourceId;
				}
				if (value != null) {
					// URLEncoder uses form encoding, so a value "a b" is sent as CataValue=a+b.
					url += "&CataValue=" + URLEncoder.encode(value, "UTF-8");
				}
				if (params != null) {
					url += params;
				}			
				
				// The action item's cacheMode is passed as it is, and also as a flag that is true
				// when cacheMode is 0 or more.
				String response = HttpClient.request(activity, url, item.cacheMode, item.cacheMode >= 0, false);
				final ActionResponse actionResponse = new ActionResponse(response);
				// When the parsed response's status is not a success, the server's message is
				// shown and the spinner is not changed.
				if(!actionResponse.status.success){
					String message = actionResponse.status.message;
					this.actionView.handler.post(new ToastMessageRunnable(this,message));
				}else this.actionView.handler.post(() -> {
					// The refill runs on the handler because it changes views. A target whose view
					// is not a Spinner is left untouched.
					if(this.spinnerItem.view instanceof Spinner){
						Spinner spinner = (Spinner)this.spinnerItem.view;
						int count = actionResponse.values.size();
					    // The list is cleared and refilled in place, in response order, so entry i
					    // matches display entry i in the adapter; the lookup of a picked value by
					    // position depends on this.
					    ArrayList<CatalogValue> catalogValues = this.spinnerItem.values;
						catalogValues.clear();
					    ArrayList<String> displays = new ArrayList<String>();
					    for (int i = 0; i < count; i++) {
					    			catalogValues.add(actionResponse.values.get(i));
					                //添加每个Catalog的值
					                displays.add(actionResponse.values.get(i).name);
					   }
					   //填充值
					   ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActionView.getActivity(this.actionView), R.layout.spinner_item,
							  displays.toArray(new String[0]));
					   // Both the closed spinner and its drop-down rows use the spinner_item
					   // layout.
					   adapter.setDropDownViewResource(R.layout.spinner_item);
					   spinner.setAdapter(adapter);
					}
				});
		}catch(Exception ex){
			// Any exception, whether from encoding, the request, parsing or an index out of range,
			// ends in an error toast instead of propagating from the thread.
			this.actionView.handler.post(new ErrorToastRunnable(this, ex));
		}
	}

	/**
	 * Clearing the selection triggers no load.
	 */
	public final void onNothingSelected(AdapterView<?> adapterView) {

	}
}
