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

  public RegFormView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    inflate(paramContext, R.layout.register_form, this);
    EditText localEditText1 = (EditText)findViewById(R.id.reg_name);
    EditText localEditText2 = (EditText)findViewById(R.id.reg_password);
    EditText localEditText3 = (EditText)findViewById(R.id.reg_password_repeat);
    EditText localEditText4 = (EditText)findViewById(R.id.reg_phone);
    ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegSubmitListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));
    paramRegActivity.setPageTitle(getResources().getString(R.string.register_title), null);
  }
}
