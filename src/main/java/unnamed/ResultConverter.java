/*
 * Returns the input unchanged as a WorkValue after calling current() on ConversionContext's shared
 * instance.
 */
package unnamed;

public final class ResultConverter implements Converter2 {
  @Override
  public Object convert(Object data) {
    WorkValue workValue = (WorkValue) data;
    ConversionContext.instance.current();
    return workValue;
  }
}
