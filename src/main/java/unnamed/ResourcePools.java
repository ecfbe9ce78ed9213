/*
 * Holds three pools that can each keep up to 256 recycled constraint-solver objects, two for
 * ArrayRow and one for SolverVariable, plus a 32-slot SolverVariable array.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.core.util.Pools;

public class ResourcePools
{
    public Pools.SimplePool<ArrayRow> stringPool = new Pools.SimplePool<>(256);
    public Pools.SimplePool<ArrayRow> secondaryStringPool = new Pools.SimplePool<>(256);
    public Pools.SimplePool<SolverVariable> byteStringPool = new Pools.SimplePool<>(256);
    public SolverVariable[] nodeArray = new SolverVariable[32];
}
