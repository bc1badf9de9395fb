/*
 * Handles a click on one row of a category list. It looks up the category at position in the
 * adapter's items and sends its id, its name and the adapter's mode to the adapter's activity.
 * Kind 0 sends them to onClickCategory and any other kind to onClickCategoryDetails. The activity
 * must implement OnClickCategoryListener, or the cast throws ClassCastException.
 */
package app.consultation.click;

import android.view.View;

import com.valmedor.activities.BaseActivity;
import com.valmedor.garlanix.adapter.CategoryItemAdapter;
import com.valmedor.garlanix.adapter.OnClickCategoryListener;
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryItemAdapter adapter;
    public final int position;

    /**
     * The arguments are adapter, position, kind, while the fields are declared as kind, adapter,
     * position.
     */
    public CategoryClickListener(CategoryItemAdapter categoryItemAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = categoryItemAdapter;
        // Captured when the listener is built but used only at click time, so if items has shrunk
        // by then, get throws IndexOutOfBoundsException.
        this.position = i;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BaseActivity activity = this.adapter.activity;
                ArrayList items = this.adapter.items;
                ((OnClickCategoryListener) activity).onClickCategory(
                        ((GarlaNixCategoryItemModel) items.get(this.position)).getCategoryId(),
                        ((GarlaNixCategoryItemModel) items.get(this.position)).getCategoryName(),
                        this.adapter.mode);
                break;
            }
            default: {
                BaseActivity activity = this.adapter.activity;
                ArrayList items = this.adapter.items;
                ((OnClickCategoryListener) activity).onClickCategoryDetails(
                        ((GarlaNixCategoryItemModel) items.get(this.position)).getCategoryId(),
                        ((GarlaNixCategoryItemModel) items.get(this.position)).getCategoryName(),
                        this.adapter.mode);
                break;
            }
        }
    }
}
