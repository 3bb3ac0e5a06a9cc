/*
 * Passes the page view's current page data to its activity's onPageLoaded each time it is called.
 */
package unnamed;

import cn.zhui.client2365032.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements Callback {
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        PersonDetailPageView.getActivity(view).onPageLoaded(PersonDetailPageView.getPageData(view));
    }
}
