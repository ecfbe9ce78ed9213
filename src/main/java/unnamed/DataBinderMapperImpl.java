/*
 * Maps layout ids to data-binding classes but yields none: every getDataBinder call returns null,
 * getLayoutId returns 0, and no dependent mappers are listed, so data binding finds no generated
 * binding through this mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A layout id with a positive count here requires a tagged root view; ids absent from the
     * array read as 0, which skips that check.
     */
    public static final SparseIntArray viewTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(viewTypes.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }

        if(viewTypes.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
