/*
 * Keeps a solver goal row as an array of variables sorted by id, where each variable carries a
 * nine-slot values vector. updateFromFinalVariable and updateFromRow add variables to the goal and
 * fold another row's pivot into it, and pickPivot scans the unmasked variables to choose the next
 * pivot. Every method points the single shared cursor at the variable in hand, so calls on one row
 * must not overlap.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public class PriorityGoalRow
  extends StringEntry
{
  public int capacity = 128;
  public NodeEntry[] variables2 = new NodeEntry[capacity];
  public NodeEntry[] sortedVariables = new NodeEntry[capacity];
  public int size = 0;
  public RowCursor cursor = new RowCursor();
  
  public PriorityGoalRow(ResourcePools pools)
  {
    super(pools);
  }
  
  @Override
  public void updateFromFinalVariable(NodeEntry variable)
  {
    cursor.variable = variable;
    Arrays.fill(variable.values, 0.0F);
    variable.values[variable.index] = 1.0F;
    addVariable(variable);
  }
  
  /**
   * Scans in id order. The first unmasked variable whose top non-zero slot is negative becomes the
   * candidate, and each later unmasked one replaces it when isSmallerThan reports it lower. With
   * only slot 8 set to -1 and then -3, the second is returned. The result is null when no unmasked
   * variable is negative.
   */
  @Override
  public NodeEntry pickPivot(LinearSystem linearSystem, boolean[] mask)
  {
    int localIndex = -1;
    for (int i = 0; i < size; i++) {
      NodeEntry current = variables2[i];
      if (!mask[current.id]) {
        cursor.variable = current;
        if (localIndex == -1) {
            if ( !cursor.isNegative() ) continue;
        } else if ( !cursor.isSmallerThan(variables2[localIndex]) ) {
        continue;
        }
      localIndex = i;
      }
    }
    if (localIndex == -1) {
      return null;
    }
    return variables2[localIndex];
  }
  
  @Override
  public void clear()
  {
    size = 0;
    constant = 0.0F;
  }
  
  @Override
  public boolean isEmpty()
  {
    return size == 0;
  }
  
  @Override
  public void updateFromRow(LinearSystem system, StringEntry entry, boolean isDirty)
  {
    NodeEntry pivotVariable = entry.pivot;
    if (pivotVariable == null) {
      return;
    }
    StringEntry.Variables variables = entry.variableTable;
    int numberOfVariables = variables.getCurrentSize();
    for (int i = 0; i < numberOfVariables; i++)
    {
      NodeEntry var = variables.getVariable(i);
      float variableValue = variables.getVariableValue(i);
      cursor.variable = var;
      boolean needToAddCursor = true;
      // Variables already in the goal accumulate onto their vectors instead of being appended
      // again, which keeps variables2 free of repeats.
      if (var.inGoal)
      {
        boolean allZeroes = true;
        for (int j = 0; j < 9; j++)
        {
          float[] values = cursor.variable.values;
          values[j] += pivotVariable.values[j] * variableValue;
          // Slots under 0.0001 in magnitude snap to zero, so rounding noise cannot keep a variable
          // alive; when all nine slots snap, the variable leaves the goal.
          if (Math.abs(cursor.variable.values[j]) < 0.0001F) {
            cursor.variable.values[j] = 0.0F;
          } else {
            allZeroes = false;
          }
        }
        if (allZeroes) {
          removeVariable(cursor.variable);
        }
        needToAddCursor = false;
      }
      else
      {
        for (int j = 0; j < 9; j++)
        {
          float value = pivotVariable.values[j];
          if (value != 0.0F)
          {
            float resultValue = value * variableValue;
            if (Math.abs(resultValue) < 0.0001F) {
              resultValue = 0.0F;
            }
            cursor.variable.values[j] = resultValue;
          } else {
            cursor.variable.values[j] = 0.0F;
          }
        }
      }
      if (needToAddCursor) {
        addVariable(var);
      }
      // The goal constant grows by the row constant times this variable's coefficient, once for
      // each variable in the row.
      constant += entry.constant * variableValue;
    }
    removeVariable(pivotVariable);
  }
  
  /**
   * Appends the variable and keeps ids ascending. With ids 2 and 5, adding 3 gives 2,5,3; because
   * 5 > 3, the whole prefix is copied into sortedVariables, sorted, and copied back as 2,3,5.
   * Adding 7 instead skips the sort.
   */
  public final void addVariable(NodeEntry variable)
  {
    if (size + 1 > variables2.length)
    {
      variables2 = ((NodeEntry[])Arrays.copyOf(variables2, variables2.length * 2));
      sortedVariables = ((NodeEntry[])Arrays.copyOf(variables2, variables2.length * 2));
    }
    variables2[size] = variable;
    
    size += 1;
    if (size > 1) {
      if (variables2[(size - 2)].id > variable.id)
      {
        for (int j = 0; j < size; j++) {
          sortedVariables[j] = variables2[j];
        }
        Arrays.sort(sortedVariables, 0, size, new Comparator()
        {
          @Override
          public int compare(Object o1, Object o2)
          {
            NodeEntry var1 = (NodeEntry)o1;
            NodeEntry var2 = (NodeEntry)o2;
            return var1.id - var2.id;
          }
        });
        for (int j = 0; j < size; j++) {
          variables2[j] = sortedVariables[j];
        }
      }
    }
    variable.inGoal = true;
    variable.onAddedTo(this);
  }
  
  /**
   * Finds the variable by reference, shifts the later entries left by one so the id order holds,
   * and clears inGoal. An absent variable leaves everything unchanged.
   */
  public final void removeVariable(NodeEntry variable)
  {
    for (int i = 0; i < size; i++) {
      if (variables2[i] == variable)
      {
        for (int j = i; j < size - 1; j++) {
          variables2[j] = variables2[(j + 1)];
        }
        size -= 1;
        
        variable.inGoal = false;
        return;
      }
    }
  }
  
  @Override
  public String toString()
  {
    String result = "" + " goal -> (" + constant + ") : ";
    for (int i = 0; i < size; i++)
    {
      NodeEntry variable = variables2[i];
      cursor.variable = variable;
      result = result + cursor + " ";
    }
    return result;
  }
  
  public class RowCursor
    implements Comparable
  {
    public NodeEntry variable;
    
    public RowCursor() {}
    
    @Override
    public int compareTo(Object o)
    {
      NodeEntry other = (NodeEntry)o;
      return variable.id - other.id;
    }
    
    // true when the highest non-zero value is negative
    boolean isNegative()
    {
      // Example: if slot 8 is 0 and slot 7 is -2, the scan passes slot 8 and returns true at slot
      // 7; a vector of all zeros returns false.
      for (int i = 8; i >= 0; i--)
      {
        float value = variable.values[i];
        if (value > 0.0F) {
          return false;
        }
        if (value < 0.0F) {
          return true;
        }
      }
      return false;
    }
    
    // compares values from the highest index down, the first differing one decides
    boolean isSmallerThan(NodeEntry other)
    {
      // Example: if slot 8 is equal and slot 7 is -1 here against 2 there, this vector is smaller.
      // Identical vectors return false.
      for (int i = 8; i >= 0; i--)
      {
        float comparator = other.values[i];
        float local = variable.values[i];
        if (local == comparator) {
          continue;
        }
        return local < comparator;
      }
      return false;
    }
    
    @Override
    public String toString()
    {
      String result = "[ ";
      if (variable != null) {
        for (int i = 0; i < 9; i++) {
          result = result + variable.values[i] + " ";
        }
      }
      result = result + "] " + variable;
      return result;
    }
  }
}
