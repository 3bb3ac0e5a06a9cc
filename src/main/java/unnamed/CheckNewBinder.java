/*
 * A Binder whose constructor takes a CheckNewService but keeps no reference to it.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client2365032.CheckNewService;

public final class CheckNewBinder
    extends Binder
{
    public CheckNewBinder(final CheckNewService s)
    {
    }
}
