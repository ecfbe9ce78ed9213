/*
 * One row of a linear equation system: an optional pivot variable equal to a constant plus a
 * weighted sum of variables. The weights live in variableTable. The create* builders fill a fresh
 * row for dimension, centering, greater-than and lower-than constraints, and addError appends a
 * positive and a negative error term. Solving edits rows in place. setKeyVariable moves a variable
 * to the pivot and rescales, while updateFromVariable and updateFromRow substitute known values or
 * other rows' definitions and mark the row solved when no terms remain.
 */
package unnamed;

import java.util.ArrayList;

public class StringEntry implements EquationSystem.Row {
  public float constant = 0;
  public ArrayList<NodeEntry> variables = new ArrayList<>();
  public NodeEntry pivot = null;
  public boolean solved = false;
  public boolean inUse;
  /**
   * The no-argument constructor leaves this null, so it must be set before any method that reads
   * it.
   */
  public Variables variableTable;

  public StringEntry() {

  }

  /**
   * Returns the slack or error variable with the most negative weight, skipping ids flagged in
   * avoid and the except variable; null when none is negative. For example, weights slack -2,
   * error -5, unrestricted -9 give the error variable, since the unrestricted one is not eligible.
   */
  public final NodeEntry getPivotCandidate(boolean[] avoid, NodeEntry except) {
    int size = variableTable.getCurrentSize();
    NodeEntry result = null;
    float value = 0;
    for (int i = 0; i < size; i++) {
      float current = variableTable.getVariableValue(i);
      if (current >= 0) {
        continue;
      }
      NodeEntry candidate = variableTable.getVariable(i);
      if (avoid != null && avoid[candidate.id]) {
        continue;
      }
      if (candidate == except) {
        continue;
      }
      if (candidate.type == NodeEntry.Type.SLACK || candidate.type == NodeEntry.Type.ERROR) {
        if (current < value) {
          value = current;
          result = candidate;
        }
      }
    }
    return result;
  }

  public StringEntry(ResourcePools cache) {
    variableTable = new ArrayVariables(this, cache);
  }

  @Override
  public boolean isEmpty() {
    // Empty means no pivot, a zero constant and no terms.
    return pivot == null && constant == 0 && variableTable.getCurrentSize() == 0;
  }

  @Override
  public NodeEntry pickPivot(EquationSystem system, boolean[] avoidSuggestedVariables) {

    return getPivotCandidate(avoidSuggestedVariables, null);

  }

  public final boolean isSimple(NodeEntry entry) {
    // True when the variable is referenced by at most one row.
    return entry.referenceCount <= 1;
  }

  @Override
  public void clear() {
    variableTable.clear();
    pivot = null;
    constant = 0;
  }

  @Override
  public void updateFromFinalVariable(NodeEntry variable) {
    // Strengths 1 to 5 map to weights 1, 1e3, 1e6, 1e9 and 1e12; any other strength gets 1. Each
    // level dominates the ones below it.
    int strength = variable.strength;
    float value = 1;
    if (strength == 1) {
      value = 1;
    } else if (strength == 2) {
      value = 1000;
    } else if (strength == 3) {
      value = 1000000;
    } else if (strength == 4) {
      value = 1000000000;
    } else if (strength == 5) {
      value = 1000000000000L;
    }
    variableTable.put(variable, value);
  }

  public StringEntry createRowDimension(
      NodeEntry a,
      NodeEntry x,
      NodeEntry startValue,
      NodeEntry endValue,
      float value) {
    // Encodes x - a + value*start - value*end with a zero constant, so value scales the span
    // between the two end variables.
    variableTable.put(a, -1);
    variableTable.put(x, 1);
    variableTable.put(startValue, value);
    variableTable.put(endValue, -value);
    return this;
  }

  public StringEntry createRowCentering(
      NodeEntry a,
      NodeEntry x,
      NodeEntry startValue,
      NodeEntry endValue,
      float value) {
    // Averages the two end variables against the average of a and x, offset by -value in the
    // constant.
    variableTable.put(startValue, 0.5f);
    variableTable.put(endValue, 0.5f);
    variableTable.put(a, -0.5f);
    variableTable.put(x, -0.5f);
    constant = -value;
    return this;
  }

  public StringEntry createRowGreaterThan(
      NodeEntry a,
      NodeEntry b,
      NodeEntry slack,
      int margin) {
    // A negative margin flips every sign and uses its absolute value as the constant. For example,
    // margin 5 gives constant 5 with a -1, b +1, slack +1, while margin -3 gives constant 3 with a
    // +1, b -1, slack -1. A zero margin leaves the constant as it was.
    boolean mayUseSimple = false;
    if (margin != 0) {
      if (margin < 0) {
        margin *= -1;
        mayUseSimple = true;
      }
      constant = margin;
    }
    if (!mayUseSimple) {
      variableTable.put(a, -1);
      variableTable.put(b, 1);
      variableTable.put(slack, 1);

    } else {
      variableTable.put(a, 1);
      variableTable.put(b, -1);
      variableTable.put(slack, -1);
    }
    return this;
  }

  public StringEntry createRowLowerThan(
      NodeEntry a,
      NodeEntry b,
      NodeEntry slack,
      int margin) {
    // Same sign flip as createRowGreaterThan, but the slack weight is opposite, so the slack
    // bounds the other side.
    boolean mayUseSimple = false;
    if (margin != 0) {
      if (margin < 0) {
        margin *= -1;
        mayUseSimple = true;
      }
      constant= margin;
    }
    if (!mayUseSimple) {
      variableTable.put(a, -1);
      variableTable.put(b, 1);
      variableTable.put(slack, -1);

    } else {
      variableTable.put(a, 1);
      variableTable.put(b, -1);
      variableTable.put(slack, 1);
    }
    return this;
  }

  public StringEntry addError(EquationSystem system, int strength) {
    // The two error variables enter with +1 and -1, letting the solver absorb violation in either
    // direction.
    variableTable.put(system.createErrorVariable(strength, "ep"), 1f);
    variableTable.put(system.createErrorVariable(strength, "em"), -1f);
    return this;
  }

  @Override
  public String toString() {
    String s = "";
    // variable.
    s += (pivot == null) ? "0" : "" + pivot;
    // constant.
    s += " = ";
    boolean addedVariable = false;
    if (constant != 0) {
      s += constant;
      addedVariable = true;
    }

    int count = variableTable.getCurrentSize();
    for (int i = 0; i < count; i++) {
      NodeEntry v = variableTable.getVariable(i);
      // Null and zero-weight entries are left out of the printout.
      if (v == null) {
        continue;
      }
      float amount = variableTable.getVariableValue(i);
      if (amount == 0) {
        continue;
      }
      String name = v.toString();
      if (!addedVariable) {
        // first value.
        if (amount < 0) {
          s += "- ";
          amount *= -1;
        }
      } else {
        if (amount > 0) {
          s += " + ";
        } else {
          s += " - ";
          amount *= -1;

        }
      }

      // value
      if (amount == 1) {
        s +=  name;
      } else {
        s +=  amount + " " + name;
      }
      addedVariable = true;
    }

    if (!addedVariable) {
      s += "0.0";
    }

    return s;
  }

  public void updateFromVariable(EquationSystem system, NodeEntry variable, boolean removeFromDefinition) {
    // Variables not marked available are left in the row untouched.
    if (variable.available == false) {
      return;
    }
    // The variable's known value times its weight moves into the constant before the term is
    // removed. For example, weight 2 and value 10 add 20 to the constant.
    float amount = variableTable.getValueOf(variable);
    constant += amount * variable.value;
    variableTable.extract(variable,
            removeFromDefinition);
    if (removeFromDefinition) {
      variable.addRow(this);

    }
    // Once no terms remain, the row is solved and the system is flagged as changed.
    if (variableTable.getCurrentSize() == 0) {
      solved = true;
      system.changed = true;
    }
  }

  public void updateFromRow(EquationSystem system, StringEntry definition, boolean removeFromDefinition) {
    // The table folds the definition row's terms in and returns the weight the replaced pivot had;
    // that weight times the definition's constant joins this constant.
    float amount = variableTable.use(definition,
            removeFromDefinition);

    constant += amount * definition.constant;

    if (removeFromDefinition) {
      definition.pivot.addRow(this);

    }
    // Unlike updateFromVariable, solved here also needs a pivot.
    if (pivot != null && variableTable.getCurrentSize() == 0) {
      solved = true;
      system.changed = true;
    }
  }

  public void setKeyVariable(NodeEntry variable) {
    // Any old pivot goes back into the sum with weight -1 and loses its index before the new one
    // is chosen.
    if (pivot != null) {
      variableTable.put(pivot, -1);
      pivot.index = -1;
      pivot = null;
    }
    // Dividing by the negated weight leaves the new pivot with weight 1. For example, weight 2
    // gives -2, so constant 6 becomes -3 and every remaining weight is halved; a weight of -1
    // needs no division.
    float pivotValue =
            variableTable.extract(variable, true) * -1;
    pivot = variable;
    if (pivotValue == 1) {
      return;
    }
    constant /= pivotValue;
    variableTable.divideAll(pivotValue);
  }

  public interface Variables {

    float getVariableValue(int index);

    NodeEntry getVariable(int index);

    int getCurrentSize();

    void clear();

    boolean contains(NodeEntry variable);

    void put(NodeEntry variable, float value);

    float getValueOf(NodeEntry variable);

    float extract(NodeEntry v,
                  boolean removeFromDefinition);

    void divideAll(float value);

    void add(NodeEntry entry, float value,
             boolean readOnly);

    float use(StringEntry definition,
              boolean removeFromDefinition);

    void invert();
  }
}
