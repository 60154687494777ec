/*
 * Keeps a page counter and a loading flag. onScrolled calls onLoadMore with the counter and raises
 * the flag, and the owner's setLastPage lowers it again. reset alone starts no load; the next
 * scroll or layout does.
 */
package com.dravario.animenforadio.providers.soundcloud.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last row shows, one page at a time, until the last page. A
 * layout pass counts as a scroll, so the first page is asked for once the list is laid out.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager manager;
    private final int startPage;
    private int page;
    private boolean loading;
    private boolean lastPage;

    public EndlessScrollListener(LinearLayoutManager manager, int startPage) {
        this.manager = manager;
        this.startPage = startPage;
        reset();
    }

    public abstract void onLoadMore(int page);

    /**
     * Told after each fetch, which also ends that load.
     */
    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
        loading = false;
    }

    /**
     * Starts again from the first page.
     */
    public void reset() {
        page = startPage;
        loading = false;
        lastPage = false;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // With an empty list, findLastVisibleItemPosition is -1 and getItemCount() - 1 is also -1,
        // so a load starts. While one load is pending, further scrolls do nothing.
        if (!loading && !lastPage && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loading = true;
            // Post-increment: with startPage 1 the first call gets 1 and the next gets 2.
            onLoadMore(page++);
        }
    }
}
