/*
 * Runs on the UI handler to show a failed load status in the page view's error display, using the
 * view's activity.
 */
package unnamed;

import cn.zhui.client2365032.view.PersonDetailPageView;

final class PersonDetailResultPoster
implements Runnable {
    private PersonDetailLoader loader;
    private LoadResult result;

    PersonDetailResultPoster(PersonDetailLoader personDetailLoader, LoadResult loadResult) {
        this.loader = personDetailLoader;
        this.result = loadResult;
    }

    @Override
    public final void run() {
        this.loader.view.showError(PersonDetailPageView.getActivity(this.loader.view), this.result);
    }
}
