/*
 * A mutable holder of configuration parts: pools, executors, caches, the engine, the
 * request-manager factory and request listeners. All are public fields filled in before use.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    public ExecutorPool animationExecutor;
    public ArrayPool arrayPool;
    public BitmapPool bitmapPool;
    public ExecutorPool diskCacheFactory;
    public ResourceEngine engine;
    /**
     * Entries are keyed by class, so adding a second entry for the same class replaces the first.
     */
    public final Map<Class<?>, Transformation<?, ?>> factories = new ArrayMap<>();
    public List<RequestListener<Object>> defaultRequestListeners;
    public MemoryCache memoryCache;
    public MemoryConfigFactory.MemoryConfigBuilder memoryConfigBuilder;
    public LruCache2 lruCache;
    public RequestManagerFactory requestManagerFactory;
    public MemorySizeCalculator.MemorySizeCalculatorBuilder memoryCalculatorBuilder;
    public ExecutorPool sourceExecutor;
    public int logLevel = 4;
    /**
     * Defaults to an empty anonymous DefaultOptions, so this field is non-null even when nothing
     * assigns it.
     */
    public RequestOptionsFactory.DefaultOptions defaultListener = new RequestOptionsFactory.DefaultOptions() {
    };
}
