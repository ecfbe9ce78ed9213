package com.syrira.apps.modules.configPage;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.syrira.apps.R;
import com.syrira.apps.data.remote.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import unnamed.ActivityConfigBinding;
import unnamed.BaseActivity;
import unnamed.ConfigPageViewModel;
import unnamed.FlavorConfig;

/**
 * Endpoint configuration page: shows the endpoints the app talks to (base, mobile API, newer
 * mobile API, search), offers the stored and the default ones as suggestions, and saving them
 * makes the app's next requests go there.
 */
public final class ConfigActivity extends BaseActivity {
    public ActivityConfigBinding binding;
    public ConfigPageViewModel viewModel;

    @Override
    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_config);
        viewModel = new ConfigPageViewModel(this, binding);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlavorConfig current = FlavorConfig.load(this, FlavorConfig.DEFAULT_NAME);
        viewModel.getBaseUrlText().set(current.getBaseUrl());
        viewModel.getMapiText().set(current.getMapiUrl());
        viewModel.getGoMapiText().set(current.getGoMapiUrl());
        viewModel.getSolrText().set(current.getSolrUrl());

        fill(viewModel.getBaseUrlItems(), current.getBaseUrl(), FlavorConfig.DEFAULT_BASE_URL);
        fill(viewModel.getMapiItems(), current.getMapiUrl(), FlavorConfig.DEFAULT_MAPI_URL);
        fill(viewModel.getGoMapiItems(), current.getGoMapiUrl(), FlavorConfig.DEFAULT_GO_MAPI_URL);
        fill(viewModel.getSolrItems(), current.getSolrUrl(), FlavorConfig.DEFAULT_SOLR_URL);
        viewModel.getBaseUrlAdapter().setItems(viewModel.getBaseUrlItems());
        viewModel.getMapiAdapter().setItems(viewModel.getMapiItems());
        viewModel.getGoMapiAdapter().setItems(viewModel.getGoMapiItems());
        viewModel.getSolrAdapter().setItems(viewModel.getSolrItems());

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /** The stored endpoint and, when different, the default one. */
    private static void fill(List<Pair<String, String>> items, String stored, String fallback) {
        items.clear();
        items.add(new Pair<>("Tersimpan", stored));
        if (!fallback.equals(stored)) {
            items.add(new Pair<>("Bawaan", fallback));
        }
    }

    /** Stores the endpoints, rebuilds the network layer on them and closes the page. */
    public void save() {
        FlavorConfig config = new FlavorConfig(FlavorConfig.DEFAULT_NAME,
                FlavorConfig.normalise(viewModel.getBaseUrlText().get(), FlavorConfig.DEFAULT_BASE_URL),
                FlavorConfig.normalise(viewModel.getMapiText().get(), FlavorConfig.DEFAULT_MAPI_URL),
                FlavorConfig.normalise(viewModel.getGoMapiText().get(), FlavorConfig.DEFAULT_GO_MAPI_URL),
                FlavorConfig.normalise(viewModel.getSolrText().get(), FlavorConfig.DEFAULT_SOLR_URL));
        config.save(this);
        RetrofitHelper.reload();
        Toast.makeText(this, "Konfigurasi tersimpan", Toast.LENGTH_SHORT).show();
        viewModel.finishAfterDelay();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.release();
        }
        super.onDestroy();
    }
}
