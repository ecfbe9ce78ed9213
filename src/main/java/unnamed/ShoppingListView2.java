/*
 * View contract for a shopping-list screen: showing reminders, toggling loading, and displaying
 * the shopping lists.
 */
package unnamed;

import com.syrira.apps.data.models.shoppinglist.ReminderModel;
import com.syrira.apps.data.models.shoppinglist.ShoppingListInternalModel;

import java.util.List;

public interface ShoppingListView2 extends BaseView
{
    void showReminders(List<ReminderModel> reminderModelList);
    void setLoading(boolean loading);
    void showShoppingLists(List<ShoppingListInternalModel> shoppingListInternalModels);
}
