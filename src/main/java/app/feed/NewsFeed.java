/*
 * Titled feed contract whose items come back through a Play Services Task of one String.
 */
package app.feed;

import com.google.android.gms.tasks.Task;

public interface NewsFeed {

    String getTitle();

    Task<String> getItems();

    void refresh();
}
