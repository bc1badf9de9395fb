// Stand-in for the double-value seek bar (com.mohammedalaa.seekbar, not served by the registries here): what the
// bar tells its listener. *Change fires while a thumb moves, *Commit when it is let go.
package com.mohammedalaa.seekbar;

public interface OnDoubleValueSeekBarChangeListener {
    void onCurrentValueChange(DoubleValueSeekBarView view, int value);

    void onMinCurrentValueChange(DoubleValueSeekBarView view, int value);

    void onMaxCurrentValueChange(DoubleValueSeekBarView view, int value);

    void onMinCurrentValueCommit(DoubleValueSeekBarView view, int value);

    void onMaxCurrentValueCommit(DoubleValueSeekBarView view, int value);
}
