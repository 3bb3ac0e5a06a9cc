package unnamed;

import cn.zhui.client2365032.view.CShakeView;

/**
 * Helper class to hold a reference to the shakeView
 * so we can start its shake controller.
 *
 */
public class ShakeViewHelper
{
    public final CShakeView shakeView;

    public ShakeViewHelper(final CShakeView view)
    {
        shakeView = view;
    }

    public void startShake()
    {
        CShakeView.getShakeController(shakeView).shake();
    }
}
