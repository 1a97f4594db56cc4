/*
 * Robolectric tests of Catalog's static, lazily built map. Each test first clears Catalog.items,
 * because the map is shared static state and would otherwise carry over from an earlier test.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.model.MovieInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest
{
    @Before
    public void reset()
    {
        Catalog.items = null;
    }

    @Test
    public void loadItemsBuildsTheCatalogOnceAndKeepsAMapStoredFromOutside()
    {
        Map<String, MovieInfo> items = Catalog.loadItems();
        // The second call must return the very same instance, which shows the map is built once
        // and then reused.
        assertEquals(61, items.size());
        assertSame(items, Catalog.loadItems());

        HashMap<String, MovieInfo> own = new HashMap<>();
        // A map assigned from outside is kept even though it is empty; loadItems builds only while
        // items is null.
        Catalog.items = own;
        assertSame(own, Catalog.loadItems());
    }

    @Test
    public void pickRandomLoadsTheCatalogAndLogsAndReturnsATrailerUrl()
    {
        String url = Catalog.pickRandom();

        assertEquals(61, Catalog.items.size());
        assertTrue(Catalog.loadItems().values().stream().anyMatch(m -> m.getTrailerUrl().equals(url)));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith(url)));
    }

    @Test
    public void pickRandomFailsOnACatalogWithNoEntry()
    {
        // An empty but non-null map is not rebuilt, so pickRandom has no entry to choose from and
        // must throw.
        Catalog.items = new HashMap();
        assertThrows(IllegalArgumentException.class, Catalog::pickRandom);
    }
}
