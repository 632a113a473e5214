package app.tasks;

import app.core.GameUtil;

/** A task: reach a target on one of the saved game counters, then claim the reward once. */
public class Task {
    public final int id;
    private final String title;
    /** The counter's preference key (as logged by Analytics2). */
    private final String counter;
    private final long target;
    private final long reward;

    public Task(int id, String title, String counter, long target, long reward) {
        this.id = id;
        this.title = title;
        this.counter = counter;
        this.target = target;
        this.reward = reward;
    }

    public String getTitle() {
        return title;
    }

    /** Such as "2/5"; it stops at the target. */
    public String getProgress() {
        return Math.min(GameUtil.loadLong(counter, 0), target) + "/" + target;
    }

    public long getReward() {
        return reward;
    }

    /** The target is reached and the reward not yet claimed. */
    public boolean isClaimable() {
        return !isClaimed() && GameUtil.loadLong(counter, 0) >= target;
    }

    public boolean isClaimed() {
        return GameUtil.loadBoolean("task_" + id, false);
    }

    /** Marks the reward claimed (saved); the caller pays it. */
    public void claim() {
        GameUtil.saveBoolean("task_" + id, true);
    }
}
