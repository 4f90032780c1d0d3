/*
 * Scroll listener that holds the NovelReaderView its ScrollGuard belongs to.
 */
package com.solvetix.hl.view;

import app.reader.ScrollGuard;

public class ScrollCallback implements ScrollGuard.ScrollListener {
    public final NovelReaderView owner;

    public ScrollCallback(NovelReaderView view) {
        owner = view;
    }
}
