/*
 * Click listener that forwards a tap on a recommended-list row to the adapter's onChatClick,
 * passing the row's holder.
 */
package app.puja.history;

import android.view.View;

import com.valmedor.adapter.PsyRecomendedAstrologerAdapter;

public final class RecommendedAstrologerClickListener implements View.OnClickListener {
    public final int kind;
    public final PsyRecomendedAstrologerAdapter adapter;
    public final PsyRecomendedAstrologerAdapter.VH holder;

    public RecommendedAstrologerClickListener(int kind, PsyRecomendedAstrologerAdapter.VH vh, PsyRecomendedAstrologerAdapter psyRecomendedAstrologerAdapter) {
        this.kind = kind;
        this.adapter = psyRecomendedAstrologerAdapter;
        this.holder = vh;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value, including unknown ones, leads to the same call, so kind has no effect
        // on the outcome, and the clicked view is not used.
        switch (this.kind) {
            case 0:
                this.adapter.onChatClick(this.holder);
                return;
            case 1:
                this.adapter.onChatClick(this.holder);
                return;
            default:
                this.adapter.onChatClick(this.holder);
                return;
        }
    }
}
