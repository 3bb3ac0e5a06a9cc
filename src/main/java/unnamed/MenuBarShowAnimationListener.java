/*
 * Tracks the menu bar's show animation. The bar is flagged as animating when the animation starts,
 * and only at its end is it marked visible and the animating flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2365032.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;
    
    public MenuBarShowAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setVisible(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
