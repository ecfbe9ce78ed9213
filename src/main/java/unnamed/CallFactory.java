/*
 * Factory of Resource values that can also build a Call from given Options.
 */
package unnamed;

public interface CallFactory<T> extends Factory<Resource<T>>{
    Call createCall(Options options);
}
