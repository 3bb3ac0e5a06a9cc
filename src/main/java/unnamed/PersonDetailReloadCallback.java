/*
 * Refresh hook for the person detail page that reloads the page view through its activity when a
 * refresh is requested.
 */
package unnamed;

import cn.zhui.client2365032.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements RefreshCallback {
    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
