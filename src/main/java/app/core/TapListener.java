package app.core;

/** Called when a card is tapped. */
public interface TapListener {
    void onTap(i1.f_2 event, float x, float y);
}
