package app.dispatch;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmedor.activities.PsyMessagesActivity;
import com.valmedor.interfaces.MessageReportListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.ui.PsyMessagesAdapter;

// The message popup menu listener (its side sheet accessibility half names a SideSheetBehavior the material library used here lacks)
public final class PsyMessageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int messagePosition;

    /**
     * target is the PsyMessagesAdapter whose message menu was opened; onMenuItemClick casts it.
     */
    public PsyMessageMenuListener(Object target, int messagePosition) {
        this.target = target;
        this.messagePosition = messagePosition;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PsyMessagesAdapter adapter = (PsyMessagesAdapter) target;
        final int position = messagePosition;
        final MessageReportListener listener = adapter.reportListener;
        // Report passes true and block passes false to the same method; other items are ignored
        // but still counted as handled.
        if (item.getItemId() == R.id.report) {
            ((PsyMessagesActivity) listener).reportOrBlockMessage(position, true);
        } else if (item.getItemId() == R.id.block) {
            ((PsyMessagesActivity) listener).reportOrBlockMessage(position, false);
        }
        return true;
    }
}
