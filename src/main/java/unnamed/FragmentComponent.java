package unnamed;

/**
 * Fragment-scoped dependency component: fills a fragment's @Inject fields (presenter, host
 * activity).
 */
public interface FragmentComponent {
    void inject(LoginFragment fragment);
}
