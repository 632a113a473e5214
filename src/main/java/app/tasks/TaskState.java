package app.tasks;

import java.util.List;

/** The tasks. */
public class TaskState {
    public static final List<Task> tasks = List.of(
            new Task(1, "Chơi 10 ván", "gameCount", 10, 20000),
            new Task(2, "Về nhất 5 ván", "completed_rank1", 5, 50000),
            new Task(3, "Chặt heo 3 lần", "chat_heo", 3, 30000),
            new Task(4, "Chặt bằng tứ quý 1 lần", "chat_tuquy", 1, 50000));

    /** Whether a task's reward waits to be claimed (the red dots). */
    public static boolean hasPending() {
        for (Task t : tasks) {
            if (t.isClaimable())
                return true;
        }
        return false;
    }
}
