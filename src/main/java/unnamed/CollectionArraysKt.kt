@file:JvmName("CollectionArrays")

package unnamed

/**
 * Every empty result returns this one shared instance, so no new array is made per call.
 */
@JvmField
val EMPTY_ARRAY = arrayOf<Any?>()

/**
 * Copies the elements of this collection into a new array, growing it if the iterator
 * yields more elements than [Collection.size] reported and trimming it if it yields fewer.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
	val size = this.size
	if (size != 0) {
		val iterator = this.iterator()
		if (iterator.hasNext()) {
			var result = arrayOfNulls<Any>(size)
			var i = 0
			while (true) {
				val next = i + 1
				result[i] = iterator.next()
				// The iterator is asked for more only once the array is full, so extra elements
				// make the array grow.
				if (next >= result.size) {
					if (!iterator.hasNext()) {
						return result
					}
					// grow by roughly half, capped near the maximum array size
					var newSize = (next * 3 + 1) ushr 1
					// If next * 3 + 1 overflows, the unsigned shift can land at or below next; the
					// size then jumps to the cap, or fails once it is reached.
					if (newSize <= next) {
						if (next >= 2147483645) {
							throw OutOfMemoryError()
						}
						newSize = 2147483645
					}
					result = result.copyOf(newSize)
				} else if (!iterator.hasNext()) {
					// This trims to the count actually read when the iterator yields fewer than
					// size.
					return result.copyOf(next)
				}
				i = next
			}
		}
	}
	return EMPTY_ARRAY
}

/**
 * Copies the elements of this collection into [array] if it is large enough, otherwise into a new
 * array of the same component type. When [array] is used and has room left, the slot after the
 * last element is set to null.
 */
fun <T> Collection<T>.toTypedArray(array: Array<T?>?): Array<T?> {
	if (array == null) {
		throw NullPointerException()
	}
	val size = this.size
	var i = 0
	if (size == 0) {
		if (array.size > 0) {
			array[0] = null
		}
	} else {
		val iterator = this.iterator()
		if (iterator.hasNext()) {
			@Suppress("UNCHECKED_CAST")
			var result: Array<T?> = if (size <= array.size) {
				array
			} else {
				// A new array of the caller's runtime component type keeps the unchecked cast
				// valid.
				java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
			}
			while (true) {
				val next = i + 1
				result[i] = iterator.next()
				if (next >= result.size) {
					if (!iterator.hasNext()) {
						return result
					}
					// grow by roughly half, capped near the maximum array size
					var newSize = (next * 3 + 1) ushr 1
					if (newSize <= next) {
						if (next >= 2147483645) {
							throw OutOfMemoryError()
						}
						newSize = 2147483645
					}
					result = result.copyOf(newSize)
				} else if (!iterator.hasNext()) {
					// The caller's array still has a free slot here, so the null after the last
					// element fits.
					if (result === array) {
						array[next] = null
						return array
					}
					return result.copyOf(next)
				}
				i = next
			}
		}
		// Size was nonzero but the iterator yielded nothing.
		if (array.size > 0) {
			array[0] = null
		}
	}
	return array
}
