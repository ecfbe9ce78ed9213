package unnamed;

import com.syrira.apps.data.models.v4.StoreModelV4;

/**
 * Told of a choice in the store search: a store row (id is its position) or, with a null store, an
 * area spinner step (id is the chosen entry's index).
 */
public interface StoreSelectionListener {
    void onClick(int id, StoreModelV4 storeModel);
}
