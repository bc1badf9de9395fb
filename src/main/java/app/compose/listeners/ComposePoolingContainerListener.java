/*
 * When the pooling container releases it, disposes the held AbstractComposeView's composition, so
 * the composed content is released together with the pooled view.
 */
package app.compose.listeners;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposePoolingContainerListener implements PoolingContainerListener {

    public final AbstractComposeView container;

    public ComposePoolingContainerListener(AbstractComposeView container) {
        this.container = container;
    }

    @Override
    public final void onRelease() {
        container.disposeComposition();
    }

}
