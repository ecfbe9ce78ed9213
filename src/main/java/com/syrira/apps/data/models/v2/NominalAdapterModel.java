/*
 * Pairs a PulsaModel with the ArrayAdapter of strings built for it. The two-argument constructor
 * goes through the setters.
 */
package com.syrira.apps.data.models.v2;

import android.widget.ArrayAdapter;

public class NominalAdapterModel {

    public ArrayAdapter<String> adapter;

    public PulsaModel model;

    public NominalAdapterModel() {
    }

    public NominalAdapterModel(PulsaModel model, ArrayAdapter<String> adapter) {
        setModel(model);
        setAdapter(adapter);
    }

    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    public PulsaModel getModel() {
        return model;
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
    }

    public void setModel(PulsaModel model) {
        this.model = model;
    }
}
