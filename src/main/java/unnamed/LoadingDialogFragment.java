package unnamed;

/**
 * Base of the dialog fragments that work on data loaded for them (the shopping list picker): a
 * BaseDialogFragment, so it gets the host screen's dependency component when attached.
 */
public abstract class LoadingDialogFragment extends BaseDialogFragment {
}
