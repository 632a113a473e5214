/*
 * Declares an empty interface with no members; implementing it adds no methods.
 */
package reflect;

public interface PropertySetter {
}
