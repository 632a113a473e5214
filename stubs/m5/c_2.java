// Stand-in for the Kotlin runtime supertype of reflect.Function (a Kotlin function marker).
package m5;

public interface c_2 {
}
