package unnamed;

import com.syrira.apps.data.models.v5.local.PromotionPackage;

import java.util.ArrayList;

/**
 * View contract for listing promotion packages with loading and error states.
 */
public interface PromotionPackagesView extends BaseView {

   void showError();

   void setLoading(boolean isLoading);

   /**
    * The type tells the view which kind of packages the list holds.
    */
   void showPromotionPackages(int promotionPackageType, ArrayList<PromotionPackage> promotionPackages);
}
