package askquestion.listeners;

import android.view.View;

import com.valmedor.activities.BaseActivity;
import com.valmedor.askaquestion.adapter.CategoryItemAdapter;
import com.valmedor.askaquestion.adapter.OnClickCategoryListener;
import com.valmedor.askaquestion.model.CategoryItemModel;

import java.util.ArrayList;

/**
 * Forwards a category row click to the host activity.
 */
public final class CategoryClickListener implements View.OnClickListener {
  public final int action;
  public final CategoryItemAdapter adapter;
  /**
   * Fixed when the listener is made, so the adapter's items must still hold this index at click
   * time.
   */
  public final int position;

  public CategoryClickListener(CategoryItemAdapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Action 0 reports a click with id, name and the selectable flag; any other value reports a
      // check by name only.
      case 0:
        {
          CategoryItemAdapter adapter = this.adapter;
          BaseActivity activity = adapter.activity;
          ArrayList<CategoryItemModel> items = adapter.items;
          int position = this.position;
          ((OnClickCategoryListener) activity).onCategoryClick(((CategoryItemModel) items.get(position)).categoryId, ((CategoryItemModel) items.get(position)).categoryName, adapter.selectable);
          return;
        }
      default:
        {
          CategoryItemAdapter adapter = this.adapter;
          ((OnClickCategoryListener) adapter.activity).onCategoryChecked(((CategoryItemModel) adapter.items.get(this.position)).categoryName, adapter.selectable);
          return;
        }
    }
  }
}
