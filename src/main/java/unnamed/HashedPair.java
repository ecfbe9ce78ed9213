/*
 * Stores the key and value twice, once on the pair and once inside an Entry that also holds their
 * codecs. computeSize adds the tagged size of the key as field 1 and of the value as field 2, the
 * layout of a protobuf map entry.
 */
package unnamed;

/**
 * A key-value pair that keeps the codecs of its key and value fields for computing its serialized size.
 */
public class HashedPair<K, V> {
	public static class Entry<K, V> {
		public final FieldCodec keyCodec;
		public final K key;
		public final FieldCodec valueCodec;
		public final V value;

		public Entry(FieldCodec keyCodec, K key, FieldCodec valueCodec, V value) {
			this.keyCodec = keyCodec;
			this.key = key;
			this.valueCodec = valueCodec;
			this.value = value;
		}
	}

	public final Entry<K, V> entry;
	public final K key;
	public final V value;

	public HashedPair(
			final FieldCodec keyCodec, final K key,
			final FieldCodec valueCodec, final V value
	) {
		entry = new Entry<>(keyCodec, key, valueCodec, value);
		this.key = key;
		this.value = value;
	}

	/**
	 * Takes the codecs from entry but the key and value from the arguments, which need not be the
	 * entry's own; each size includes its field tag.
	 */
	public static <K, V> int computeSize(Entry<K, V> entry, K key, V value) {
		int size = 0;
		size += ProtoWriter.sizeWithTag(entry.keyCodec, 1, key);
		size += ProtoWriter.sizeWithTag(entry.valueCodec, 2, value);

		return size;
	}
}
