/*
 * Fetches person detail data on a background thread and reports the outcome through the page view.
 * The view's loading flag turns a run into a no-op while it is set, and it is set before the fetch
 * starts. On success the page is rendered, the flag cleared and the progress dialog dismissed; a
 * failed status is posted to the UI handler as a PersonDetailResultPoster, and an exception clears
 * the flag, dismisses the dialog and posts a PersonDetailErrorDialog.
 */
package unnamed;

import cn.zhui.client2365032.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            PageLoader.log("ZhuiDebug", "StartLoadingHtml");
            try {
                PersonDetailPageView.setPageData(this.view,
                        PageLoader.loadPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid,
                        PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200,
                        PersonDetailPageView.getActionItem(this.view), true));
                PageLoader.log("ZhuiDebug", "EndLoadingHtml");
                // The data is stored on the view before its status is read, so later reads through
                // getPageData see the fetched result even when it failed.
                if (!PersonDetailPageView.getPageData(this.view).status.success) {
                    LoadResult result = PersonDetailPageView.getPageData(this.view).status;
                    PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailResultPoster(this, result));
                } else {
                    PersonDetailPageView.renderPage(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageData(this.view).detail.pageType);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
