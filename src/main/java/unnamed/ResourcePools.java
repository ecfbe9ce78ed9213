package unnamed;

/**
 * Shared pools, each with a capacity argument of 256, plus a 32-slot node array.
 */
public class ResourcePools
{
    public ObjectPool<StringEntry> stringPool = new ObjectPool<>(256);
    public ObjectPool<StringEntry> secondaryStringPool = new ObjectPool<>(256);
    public ObjectPool<NodeEntry> byteStringPool = new ObjectPool<>(256);
    public NodeEntry[] nodeArray = new NodeEntry[32];
}
