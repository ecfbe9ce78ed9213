/*
 * Declares an empty generic interface with an input type and an output type.
 */
package unnamed;

public interface Converter<I, O> {}
