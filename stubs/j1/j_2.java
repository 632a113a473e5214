// Stand-in for the engine's run action (libGDX RunnableAction): runs its Runnable once.
package j1;

public class j_2 extends i1.a_2 {
    private final Runnable d;
    private boolean e;

    j_2(Runnable runnable) {
        d = runnable;
    }

    @Override
    public boolean b(float delta) {
        if (!e) {
            e = true;
            d.run();
        }
        return true;
    }
}
