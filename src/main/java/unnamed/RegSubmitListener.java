/*
 * Checks the registration fields on submit and, if they pass, runs RegisterTask on a new thread
 * with the trimmed name, password and phone.
 */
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

  RegSubmitListener(RegFormView formView, RegActivity activity, EditText nameBar, EditText pwdBar, EditText repwdBar, EditText phonenoBar)
  {
    this.outer = formView;
    this.nameBar = nameBar;
    this.pwdBar = pwdBar;
    this.repwdBar = repwdBar;
    this.phonenoBar = phonenoBar;
  }

  public final void onClick(View view)
  {
    String name = this.nameBar.getText().toString().trim();
    String password = this.pwdBar.getText().toString().trim();
    String repeated = this.repwdBar.getText().toString().trim();
    String phone = this.phonenoBar.getText().toString().trim();
    // Returns with no message when the trimmed name or password is empty or the repeat differs;
    // trimming makes "abc" and "abc " match. The phone may be empty.
    if ((name == null) || (password == null) || (name.equals("")) || (password.equals("")) || !password.equals(repeated))
      return;
    new Thread(new RegisterTask(this, name, password, phone, "")).start();
  }
}
