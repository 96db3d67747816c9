/*
 * Click listener that reports a fixed list position to a callback; the position is captured at
 * construction, and the clicked view is ignored.
 */
package app.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public final Callback callback;
    public final int index;

    public IndexClickListener(Callback cb, int position) {
        this.callback = cb;
        this.index = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onIndexSelected(index);
    }

    public interface Callback {
        void onIndexSelected(int position);
    }
}
