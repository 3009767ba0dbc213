/*
 * Checks that the application built from the manifest is XbetApp and that MainActivity opens in
 * NORMAL mode. In that mode the liked and calendar actions show, the toolbar OK action is hidden,
 * the results list already has an adapter and the drawer is present.
 */
package com.melvorix.xbetminiresults;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void appStartsFromTheManifestAndOpensTheMainScreenInNormalMode() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XbetApp);
        MainActivity activity = startMain();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();

        // mode is static, so it is read from MainActivity itself rather than from the instance.
        assertEquals(MainActivity.Mode.NORMAL, MainActivity.mode);
        assertTrue(menu.findItem(R.id.action_liked).isVisible());
        assertTrue(menu.findItem(R.id.action_calendar).isVisible());
        assertFalse(menu.findItem(R.id.action_toolbar_ok).isVisible());
        assertNotNull(((ListView) activity.findViewById(R.id.lv_resultsItemList)).getAdapter());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_drawer).getVisibility());
    }
}
