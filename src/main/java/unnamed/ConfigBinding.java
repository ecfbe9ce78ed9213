package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout activity_config (the endpoint configuration page): an input and a
 * strip of suggestions for each of the base, mobile API, newer mobile API and search endpoints,
 * and the save button, bound to a ConfigPageViewModel.
 */
public abstract class ConfigBinding extends ViewDataBinding {
    public final EditText baseUrlInput;
    public final RecyclerView baseUrlRv;
    public final EditText goMapiInput;
    public final RecyclerView goMapiRv;
    public final EditText mapiInput;
    public final RecyclerView mapiRv;
    public final Button saveButton;
    public final EditText solrInput;
    public final RecyclerView solrRv;

    protected ConfigPageViewModel viewModel;

    protected ConfigBinding(Object bindingComponent, View root, int localFieldCount, EditText baseUrlInput,
                            RecyclerView baseUrlRv, EditText goMapiInput, RecyclerView goMapiRv,
                            EditText mapiInput, RecyclerView mapiRv, Button saveButton, EditText solrInput,
                            RecyclerView solrRv) {
        super(bindingComponent, root, localFieldCount);
        this.baseUrlInput = baseUrlInput;
        this.baseUrlRv = baseUrlRv;
        this.goMapiInput = goMapiInput;
        this.goMapiRv = goMapiRv;
        this.mapiInput = mapiInput;
        this.mapiRv = mapiRv;
        this.saveButton = saveButton;
        this.solrInput = solrInput;
        this.solrRv = solrRv;
    }

    public abstract void setViewModel(ConfigPageViewModel viewModel);

    public ConfigPageViewModel getViewModel() {
        return viewModel;
    }
}
