/*
 * Passes the list to EdgeScroller and also keeps it in a public field typed as ListView.
 */
package widget.scroll;

import android.widget.ListView;

/*
 * An edge scroller for a ListView.
 */
public final class ListViewEdgeScroller extends EdgeScroller
{
    public final ListView listView;

    public ListViewEdgeScroller(ListView listView)
    {
        super(listView);
        this.listView = listView;
    }
}
