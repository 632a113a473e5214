/*
 * The four visibility levels that Callable.getVisibility can return.
 */
package reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
