package unnamed;

import com.google.android.gms.tagmanager.DataLayer;
import com.syrira.apps.data.models.response.BannerModel;

import java.util.Map;

/**
 * One promotion (banner) as Google Tag Manager reports it: id, name, creative and position.
 */
public class ViewItemData {
    public String id;
    public String name;
    public String creative;
    public String position;

    /** The banner shown at the given position label (see ActivityUtil.getBannerInfo). */
    public static ViewItemData create(BannerModel banner, String position) {
        ViewItemData item = new ViewItemData();
        item.id = String.valueOf(banner.id);
        item.name = banner.name;
        item.creative = banner.src;
        item.position = position;
        return item;
    }

    public static ViewItemData from(BannerModel banner, String position) {
        return create(banner, position);
    }

    public Map<String, Object> toDataLayerMap() {
        return DataLayer.mapOf(
                "id", id,
                "name", name,
                "creative", creative,
                "position", position);
    }
}
