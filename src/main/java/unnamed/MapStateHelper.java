package unnamed;

import android.os.Bundle;

import cn.zhui.client2365032.view.CListMapView;

/**
 * Helper class to restore the state of the map
 * of a CListMapView.
 *
 */
public class MapStateHelper
{
    public MapStateHelper(final CListMapView activity)
    {
    }

    public void restoreMapState(final Bundle mapState)
    {
        CListMapView.getMapView().onRestoreInstanceState(mapState);
    }
}
