/*
 * Adds const and lateinit flags to Callable; Accessor is the Function base of a property's getter.
 */
package reflect;

public interface PropertyDescriptor extends Callable {
    boolean isConst();

    boolean isLateinit();

    public interface Accessor extends Function {
    }
}
