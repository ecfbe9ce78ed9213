/*
 * Subclasses BasePresenter with Object as its type argument, adding no state or behaviour.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

public class PriceFilterPresenter extends BasePresenter<Object> {

  public PriceFilterPresenter(DataManager dataManager) {

  }

}
