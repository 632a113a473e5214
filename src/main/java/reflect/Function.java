/*
 * A Callable that is also a kotlin.Function, with flags for function-only modifiers.
 */
package reflect;

public interface Function extends Callable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();

}
