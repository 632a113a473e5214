// Stand-in for the engine's touchable setting (libGDX Touchable): whether an actor takes taps.
package i1;

public enum i_2 {
    enabled, disabled
}
