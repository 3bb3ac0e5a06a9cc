package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.RegActivity;

public final class RegFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegFormView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    inflate(paramContext, 2130903185, this);
    EditText localEditText1 = (EditText)findViewById(2131296860);
    EditText localEditText2 = (EditText)findViewById(2131296861);
    EditText localEditText3 = (EditText)findViewById(2131296862);
    EditText localEditText4 = (EditText)findViewById(2131296863);
    ((TextView)findViewById(2131296864)).setOnClickListener(new RegSubmitListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));
    paramRegActivity.setPageTitle(getResources().getString(2131165586), null);
  }
}
