package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;

/** A notice from the server, shown once: its id and date are stored when it is closed. */
public class NotifyMessage {
	public ActivityHolder owner;
	public String lastId = "";
	public String lastCheckDate = "";
	public String url = "";
	public String title = "";
	public String message = "";

	public void show(ActivityHolder owner) {
		this.owner = owner;
		NotifyDialogClickListener listener = new NotifyDialogClickListener(this);
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, listener).setNegativeButton(R.string.cancel, listener).show();
	}
}
