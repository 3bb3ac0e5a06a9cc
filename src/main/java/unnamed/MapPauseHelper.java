package unnamed;

import cn.zhui.client2365032.view.CListMapView;

/**
 * Helper class to pause the map of a CListMapView.
 *
 */
public class MapPauseHelper
{
    public MapPauseHelper(final CListMapView act)
    {
    }

    public void pauseMap()
    {
        CListMapView.getMapView().onPause();
    }
}
