/*
 * Holds a fixed number of byte writers and expands them into a two-dimensional byte grid, scaling
 * rows and bytes by whole factors.
 */
package unnamed;

public final class ByteGridBuilder {
    public final ByteArrayWriter[] tiles;
    public final int tileHeight;
    public final int tileCount;
    public int current;

    public ByteGridBuilder(int tileCount, int tileHeight) {
        this.tiles = new ByteArrayWriter[tileCount];
        for (int i = 0; i < this.tiles.length; i++)
            this.tiles[i] = new ByteArrayWriter((tileHeight + 4) * 17 + 1);
        // The stored value is the given height times 17: a height of 10 stores 170, while each
        // writer above was sized (10 + 4) * 17 + 1 = 239.
        this.tileHeight = tileHeight * 17;
        this.tileCount = tileCount;
        // Starting at -1 means current() throws ArrayIndexOutOfBoundsException until the public
        // field is set to a valid index.
        this.current = -1;
    }

    public ByteArrayWriter current() {
        return tiles[this.current];
    }

    public byte[][] buildGrid(int scale, int tileScale) {
        byte[][] result = new byte[tileCount * tileScale][tileHeight * scale];
        int rows = tileCount * tileScale;
        // Rows are written bottom-up, each source row repeated tileScale times
        // and each byte repeated scale times horizontally
        for (int y = 0; y < rows; y++) {
            int target = rows - y - 1;
            // With tileCount 2 and tileScale 3 there are 6 rows: y 0 to 2 read tile 0 into rows 5
            // to 3, and y 3 to 5 read tile 1 into rows 2 to 0.
            ByteArrayWriter tile = tiles[y / tileScale];
            // Each row replaces the preallocated array, so its width is the writer's byte length
            // times scale rather than tileHeight * scale; scale 2 turns bytes [a, b] into [a, a,
            // b, b].
            int width = tile.bytes.length * scale;
            byte[] holder = new byte[width];
            for (int x = 0; x < width; x++) {
                holder[x] = tile.bytes[x / scale];
            }
            result[target] = holder;
        }
        return result;
    }
}
