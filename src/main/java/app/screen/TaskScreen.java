package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.game2.TaskRow;
import app.tasks.Task;
import app.tasks.TaskState;

/** The task list: a row per task, rebuilt on each show so that it reads the counters then. */
public class TaskScreen extends BaseScreen {
    public static TaskScreen instance;
    k1.p_2 table;

    public TaskScreen() {
        instance = this;
        k1.e_2 frame = createFrame(820, 560);

        createTitle(frame, "NHIỆM VỤ", 36);

        UiFactory.createTextButton("ĐÓNG", b1.b_2.e, 1, Assets.instance.getRegion("button_red"), Screen.width / 2,
                frame.M(4) + 15, 4, content).m(new ButtonListener() {
                    @Override
                    public void l(i1.f_2 event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        hide();
                    }
                });
    }

    @Override
    public void show() {
        if (table != null)
            table.a0();
        table = new k1.p_2();
        for (Task task : TaskState.tasks)
            new TaskRow(task, table);
        table.l0(Screen.width / 2, Screen.height / 2 + 10, 1);
        content.B0(table);
        super.show();
    }
}
