package math;

import java.util.Random;

/** Random numbers for the bots' choices. */
public final class RandomSource {
    private static final Random random = new Random();

    private RandomSource() {
    }

    /** A number from 0 (included) up to max (excluded). */
    public static float nextFloat(float max) {
        return random.nextFloat() * max;
    }
}
