/*
 * A hash set of non-null objects that uses open addressing with linear probing in a power-of-two
 * table. add probes from the element's mixed hash, steps one slot at a time and wraps with mask
 * until it finds an empty slot or an equal element. Once size reaches threshold, the table doubles
 * and every entry is reinserted. backshiftDelete keeps probe chains unbroken by moving later
 * entries back into a freed slot. mask, threshold, size and table must always agree.
 */
package unnamed;

public final class ObjectHashSet<T> {
    public int mask;
    public final float loadFactor;
    public int size;
    public T[] table;
    public int threshold;

    public ObjectHashSet() {
        this.loadFactor = 0.75f;
        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, mask is 15 and threshold is
        // 12.
        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
        this.mask = capacity - 1;
        this.threshold = (int) (0.75f * capacity);
        this.table = (T[]) new Object[capacity];
    }

    public boolean add(T t) {
        T[] entries = this.table;
        int mask = this.mask;
        // A null element throws a NullPointerException here, so the set cannot hold null.
        int index = hash(t.hashCode()) & mask;
        T existing = entries[index];
        if (existing != null) {
            // Duplicates are detected with equals along the probe chain, and the set is left
            // unchanged.
            if (existing.equals(t)) {
                return false;
            }
            while (true) {
                index = (index + 1) & mask;
                existing = entries[index];
                if (existing == null) {
                    break;
                }
                if (existing.equals(t)) {
                    return false;
                }
            }
        }
        entries[index] = t;
        int newSize = this.size + 1;
        this.size = newSize;
        // Example: with 16 slots, the 12th insert reaches threshold 12, so the table grows to 32
        // slots with mask 31 and threshold 24.
        if (newSize >= this.threshold) {
            T[] oldTable = this.table;
            int length = oldTable.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            T[] newTable = (T[]) new Object[newCapacity];
            // The loop counts the entries down from size, so size must equal the number of
            // non-null slots.
            int remaining = this.size;
            while (true) {
                int next = remaining - 1;
                if (remaining != 0) {
                    do {
                        // Walks the old table from the top down to the next occupied slot.
                        length--;
                    } while (oldTable[length] == null);
                    // Each entry is placed again with the new mask, because its slot depends on
                    // the table length.
                    int slot = hash(oldTable[length].hashCode()) & newMask;
                    if (newTable[slot] != null) {
                        do {
                            slot = (slot + 1) & newMask;
                        } while (newTable[slot] != null);
                    }
                    newTable[slot] = oldTable[length];
                    remaining = next;
                } else {
                    this.mask = newMask;
                    this.threshold = (int) (((float) newCapacity) * this.loadFactor);
                    this.table = newTable;
                    break;
                }
            }
        }
        return true;
    }

    // Clears the slot at pos and shifts later entries of the same probe chain back into it.
    public boolean backshiftDelete(int pos, T[] entries, int mask) {
        this.size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                T entry = entries[next];
                if (entry == null) {
                    entries[pos] = null;
                    return true;
                }
                int slot = hash(entry.hashCode()) & mask;
                // An entry moves back only if its home slot is not between pos and next going
                // round the table. Example: pos 3 and an entry at 4 with home 3 gives 3 <= 4 and 3
                // >= 3, so it moves to 3; an entry at 5 with home 5 stays put.
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    entries[pos] = entry;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }

    // Spreads the hash bits with the golden-ratio multiplier.
    public static int hash(int value) {
        int mixed = value * -1640531527;
        return mixed ^ (mixed >>> 16);
    }
}
