/*
 * Checks that a function object takes the expected number of arguments, and raises a
 * ClassCastException naming the expected function type otherwise. Arity comes from getArity for
 * ArityFunction, is 0 or 1 for the two single-arity interfaces, and is 2 for anything else.
 */
package unnamed;

public class FunctionCastUtils {
   public static Object checkFunctionArity(Object function, int expectedArity) {
      int arity;
      if (function instanceof ArityFunction) {
         arity = ((ArityFunction)function).getArity();
      } else if (function instanceof ZeroArgFunction) {
         arity = 0;
      } else if (function instanceof OneArgFunction) {
         arity = 1;
      } else {
         arity = 2;
      }

      // A null function passes any check and is returned as is. Example: a OneArgFunction checked
      // against 2 fails with "... cannot be cast to kotlin.jvm.functions.Function2".
      if (function != null && arity != expectedArity) {
         StringBuilder typeName = new StringBuilder();
         typeName.append("kotlin.jvm.functions.Function");
         typeName.append(expectedArity);
         throwCastError(function, typeName.toString());
         throw null;
      }

      return function;
   }

   /**
    * Always throws; the ClassCastException return type only lets a caller write throw around the
    * call.
    */
   public static ClassCastException rethrowCastError(ClassCastException exception) {
      StackTraceUtils.sanitizeStackTrace(exception, FunctionCastUtils.class.getName());
      throw exception;
   }

   public static void throwCastError(Object value, String typeName) {
      String className;
      // The message reads "<class name> cannot be cast to <typeName>", with "null" standing in as
      // the class name for a null value.
      if (value == null) {
         className = "null";
      } else {
         className = value.getClass().getName();
      }

      rethrowCastError(new ClassCastException(AppUtils2.concat(className, " cannot be cast to ", typeName)));
      throw null;
   }
}
