/*
 * BasePresenter subclass typed on Object; both of its constructors have empty bodies.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

public class DataManagerRepository extends BasePresenter<Object> {
    
    public DataManagerRepository() {
    }

    public DataManagerRepository(DataManager dataManager) { 
    }

}
