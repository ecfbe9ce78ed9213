package androidx.databinding;

/**
 * What the data binding compiler generates for an app whose binding adapters are all static: an
 * interface with no getters. The generated bindings and DataBindingUtil pass it around as the
 * optional component.
 */
public interface DataBindingComponent {
}
