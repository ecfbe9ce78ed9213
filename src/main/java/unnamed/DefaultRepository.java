package unnamed;

/**
 * The repository that RepositoryModule provides.
 */
public class DefaultRepository {
}
