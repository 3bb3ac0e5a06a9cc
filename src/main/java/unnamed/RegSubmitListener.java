package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2365032.RegActivity;

final class RegSubmitListener
  implements View.OnClickListener
{
  final RegFormView outer;
  private EditText nameBar;
  private EditText phonenoBar;
  private EditText pwdBar;
  private EditText repwdBar;

  RegSubmitListener(RegFormView paramRegFormView, RegActivity paramRegActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4)
  {
    this.outer = paramRegFormView;
    this.nameBar = paramEditText1;
    this.pwdBar = paramEditText2;
    this.repwdBar = paramEditText3;
    this.phonenoBar = paramEditText4;
  }

  public final void onClick(View paramView)
  {
    String str1 = this.nameBar.getText().toString().trim();
    String str2 = this.pwdBar.getText().toString().trim();
    String str3 = this.repwdBar.getText().toString().trim();
    String str4 = this.phonenoBar.getText().toString().trim();
    if ((str1 == null) || (str2 == null) || (str1.equals("")) || (str2.equals("")) || !str2.equals(str3))
      return;
    new Thread(new RegisterTask(this, str1, str2, str4, "")).start();
  }
}
