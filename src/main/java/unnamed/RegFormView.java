/*
 * Registration form for RegActivity. It inflates register_form into itself and wires the submit
 * control to a RegSubmitListener holding the name, password, repeat and phone fields. It also sets
 * the activity title to register_title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.RegActivity;

public final class RegFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegFormView(RegActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation must come before the findViewById calls, which search this view's inflated
    // children.
    inflate(context, R.layout.register_form, this);
    EditText nameBar = (EditText)findViewById(R.id.reg_name);
    EditText pwdBar = (EditText)findViewById(R.id.reg_password);
    EditText repwdBar = (EditText)findViewById(R.id.reg_password_repeat);
    EditText phonenoBar = (EditText)findViewById(R.id.reg_phone);
    ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegSubmitListener(this, activity, nameBar, pwdBar, repwdBar, phonenoBar));
    activity.setPageTitle(getResources().getString(R.string.register_title), null);
  }
}
