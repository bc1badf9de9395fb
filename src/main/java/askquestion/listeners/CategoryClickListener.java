/*
 * A click listener for one row of a category list that forwards the row's data to the adapter's
 * activity. That activity must implement OnClickCategoryListener, or the cast throws. Action 0
 * reports a click with the category id, name and the adapter's selectable flag. Any other action
 * reports a check with only the name and the flag.
 */
package askquestion.listeners;

import android.view.View;

import com.valmedor.activities.BaseActivity;
import com.valmedor.askaquestion.adapter.CategoryItemAdapter;
import com.valmedor.askaquestion.adapter.OnClickCategoryListener;
import com.valmedor.askaquestion.model.CategoryItemModel;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
  public final int action;
  public final CategoryItemAdapter adapter;
  public final int position;

  public CategoryClickListener(CategoryItemAdapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          CategoryItemAdapter adapter = this.adapter;
          BaseActivity activity = adapter.getActivity();
          ArrayList<CategoryItemModel> items = adapter.getItems();
          // The position is fixed at construction, so the items list must still hold that index
          // when the click arrives, or get throws.
          int position = this.position;
          ((OnClickCategoryListener) activity).onCategoryClick(items.get(position).getCategoryId(), items.get(position).getCategoryName(), adapter.getSelectable());
          return;
        }
      default:
        {
          CategoryItemAdapter adapter = this.adapter;
          ((OnClickCategoryListener) adapter.getActivity()).onCategoryChecked(adapter.getItems().get(this.position).getCategoryName(), adapter.getSelectable());
          return;
        }
    }
  }
}
